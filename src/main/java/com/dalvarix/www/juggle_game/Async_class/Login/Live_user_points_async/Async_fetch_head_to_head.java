/*
 * Fetches one page of head-to-head match rows for a match and the stored sport, and turns each
 * JSON row into a Fetch_live_match_bean. It hands the resulting list to
 * Inter_load_more_head_to_head. The caller passes the match id, offset and limit as execute
 * arguments. The load-more flag given to the constructor decides whether the list goes to
 * If_from_load_more or to Get_head_to_head_data. The shimmer placeholder is stopped as soon as the
 * response arrives, whatever the response holds.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_load_more_head_to_head;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_head_to_head extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_load_more_head_to_head inter_load_more_head_to_head;
    private Is_every_thing_completed is_every_thing_completed;
    private RecyclerView.Adapter adapter;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Set once in the constructor and read only in onPostExecute, where it picks which listener
     * method receives the parsed list.
     */
    private boolean Load_more_get;

    public Async_fetch_head_to_head(Context context, Inter_load_more_head_to_head inter_load_more_head_to_head, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout,boolean Load_more_get) {
        this.context=context;
        this.Load_more_get=Load_more_get;
        this.inter_load_more_head_to_head=inter_load_more_head_to_head;
        this.shimmerFrameLayout=shimmerFrameLayout;
    }


    /**
     * A task instance runs only once, so this list holds one page of rows per instance, not a
     * running total across pages.
     */
    private List<Fetch_live_match_bean> live_match_beans=new ArrayList<>();
    @Override
    protected String doInBackground(String... strings) {
        String data = null;
        // Execute arguments are positional: [0] is the match id, [1] the offset and [2] the limit.
        // With fewer than three, the background thread throws ArrayIndexOutOfBoundsException.
        String match_id=strings[0];
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String offset=strings[1];
        String limit=strings[2];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        String url="https://www.game-host.example/app/User/Live_user_team_list/Head_to_head/Fetch_head_to_head_team_details.php";
        try {

            // Sends six form fields. sports_id, user_id and token come from preferences, not from
            // the execute arguments.
            data= URLEncoder.encode("match_id", "UTF-8")+"="+ URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("sports_id", "UTF-8")+"="+ URLEncoder.encode(sports_id, "UTF-8")+"&"+
                    URLEncoder.encode("offset", "UTF-8")+"="+ URLEncoder.encode(offset, "UTF-8")+"&"+
                    URLEncoder.encode("limit", "UTF-8")+"="+ URLEncoder.encode(limit, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8")+"="+ URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8")+"="+ URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The shimmer is stopped before any check, so it ends on a network failure, a parse error
        // and an empty result alike.
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
        // The literal "unsuccessfull" from the helper marks a failed request. In that case nothing
        // is parsed and no listener method is called.
        if(!s.equals("unsuccessfull")){
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                String messege=jsonObject.getString("messege");
                // If success is anything but 1, or the JSON fails to parse, neither callback runs,
                // so the caller sees only the shimmer stopping.
                if(success==1){
                    JSONArray jsonArray=jsonObject.getJSONArray("head_to_head");
                    for(int i=0;i<jsonArray.length();i++){
                        // Every row must carry all thirteen string keys. getString throws on a
                        // missing key, and that throw discards the whole page, including rows
                        // already added. The trailing 1 is the same for every row.
                        this.live_match_beans.add(new Fetch_live_match_bean(
                                jsonArray.getJSONObject(i).getString("match_id"),
                                jsonArray.getJSONObject(i).getString("p_home"),
                                jsonArray.getJSONObject(i).getString("p_away"),
                                jsonArray.getJSONObject(i).getString("p_home_logo"),
                                jsonArray.getJSONObject(i).getString("p_away_logo"),
                                jsonArray.getJSONObject(i).getString("start_time"),
                                jsonArray.getJSONObject(i).getString("match_status"),
                                jsonArray.getJSONObject(i).getString("name"),
                                jsonArray.getJSONObject(i).getString("team_id_home"),
                                jsonArray.getJSONObject(i).getString("team_id_away"),
                                jsonArray.getJSONObject(i).getString("stadium_name"),
                                jsonArray.getJSONObject(i).getString("Home_goal"),
                                jsonArray.getJSONObject(i).getString("Away_goal"),
                                1
                        ));
                    }
                    // An empty head_to_head array still reaches whichever callback is chosen, as
                    // an empty list.
                    if(Load_more_get){
                        inter_load_more_head_to_head.If_from_load_more(this.live_match_beans);
                    }else{
                        inter_load_more_head_to_head.Get_head_to_head_data(this.live_match_beans);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


}
