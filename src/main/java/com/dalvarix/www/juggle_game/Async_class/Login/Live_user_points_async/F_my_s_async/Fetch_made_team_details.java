/*
 * Fetches the players of one user-made team for a match and event, along with the user's point
 * total, and hands them to Inter_live_match_fetch_made_team_details_call_back.Return_list. The
 * user id and token come from preferences. onPostExecute shows a "Network error" toast when the
 * helper returns its failure string. Otherwise it builds one Bean_live_user_team per entry of
 * team_details and calls back only when success is 1.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_match_fetch_made_team_details_call_back;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_made_team_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_live_match_fetch_made_team_details_call_back inter_live_match_fetch_made_team_details_call_back;

    public Fetch_made_team_details(Context context,Inter_live_match_fetch_made_team_details_call_back inter_live_match_fetch_made_team_details_call_back) {
        this.context=context;
        this.inter_live_match_fetch_made_team_details_call_back=inter_live_match_fetch_made_team_details_call_back;
    }

    @Override
    protected String doInBackground(String... strings) {
        String data = null;
        String url="https://www.game-host.example/app/User/Live_user_team_list/My_squad/Fetch_user_made_teams_details.php";
        // Execute arguments are positional: [0] is the user team id, [1] the match id and [2] the
        // event id.
        String user_team_id=strings[0];
        String match_id=strings[1];
        String event_id=strings[2];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        try {
            data= URLEncoder.encode("user_team_id", "UTF-8")+"="+ URLEncoder.encode(user_team_id, "UTF-8")+"&"+
                    URLEncoder.encode("match_id", "UTF-8")+"="+ URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("event_id", "UTF-8")+"="+ URLEncoder.encode(event_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8")+"="+ URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8")+"="+ URLEncoder.encode(user_id, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }


    /**
     * Filled only in onPostExecute, once per task instance, and then handed to the callback as a
     * whole.
     */
    private List<Bean_live_user_team> live_user_teams=new ArrayList<>();
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The helper's "unsuccessfull" string marks a failed request. The toast is the only
        // feedback in that case, and the callback is not called.
        if(s.equals("unsuccessfull")){
            Toast.makeText(context,"Network error",Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                // These five top-level keys are all read before success is checked. A response
                // missing any one of them, such as user_point, ends in the catch with no callback
                // and no toast, whatever success says.
                String messege=jsonObject.getString("messege");
                String user_point=jsonObject.getString("user_point");
                String p_home_team_id=jsonObject.getString("team_id_home");
                String p_away_team_id=jsonObject.getString("team_id_away");
                // Any success value other than 1 is silent: no callback and no toast.
                if(success==1){
                    JSONArray jsonArray=jsonObject.getJSONArray("team_details");
                    for(int i=0;i<jsonArray.length();i++){
                        // The per-player fields come from the array element, but captain_id and
                        // wise_captain_id come from the top-level object. So every bean in the
                        // list carries the same two ids, and each player must match them against
                        // its own player_id.
                        this.live_user_teams.add(new Bean_live_user_team(
                                jsonArray.getJSONObject(i).getString("player_id"),
                                jsonArray.getJSONObject(i).getString("name"),
                                jsonArray.getJSONObject(i).getString("point"),
                                jsonArray.getJSONObject(i).getString("photo"),
                                jsonArray.getJSONObject(i).getString("ishere"),
                                jsonArray.getJSONObject(i).getString("team_id"),
                                jsonArray.getJSONObject(i).getString("position_id"),
                                jsonArray.getJSONObject(i).getString("position_name"),
                                jsonObject.getString("captain_id"),
                                jsonObject.getString("wise_captain_id")
                        ));
                    }
                    // user_point is already a non-null String from getString, so String.valueOf
                    // passes it through unchanged.
                    inter_live_match_fetch_made_team_details_call_back.Return_list(this.live_user_teams,String.valueOf(user_point));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
}
