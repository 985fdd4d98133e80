/*
 * Fetches one page of live matches for the stored sport and user, and delivers them as
 * Fetch_upcoming_match_bean objects to an InterLiveMatches listener. doInBackground posts the
 * sports id, user id and token from preferences, plus the page size from the first execute
 * argument. onPostExecute runs on the main thread. It first screens two plain-text replies, then
 * parses JSON and routes on its success code.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.InterLiveMatches;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Constant_fields;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_All_live_mathces extends AsyncTask<String,Void,String> {

    /**
     * Filled only in onPostExecute and then handed whole to the listener; an AsyncTask instance
     * runs once, so the list starts empty for each fetch.
     */
    private List<Fetch_upcoming_match_bean> list = new ArrayList<>();
    private Context context;
    private InterLiveMatches inter_live_matches;


    public Async_fetch_All_live_mathces(Context co, InterLiveMatches inter_live_matches){
        context=co;
        this.inter_live_matches=inter_live_matches;
    }

    @Override
    protected String doInBackground(String... arguments) {

        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();

        // execute must be given at least one argument, the page size, or this index throws.
        String page_size=arguments[0];

        String post_data=null;
        try {
            // Joins four key=value pairs with &: sports id, user id, token, page size. Each part
            // is URL-encoded, and the page-size key name comes from Constant_fields.PAGESIZE.
            post_data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(page_size,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this catch is not expected to run; if
            // it did, post_data would stay null.
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Home_page/Matches/Demo_Fetch_live_matches.php",post_data);
    }


    @Override
    protected void onPostExecute(String json_string) {
        super.onPostExecute(json_string);

        // "exception" in any letter case counts as lost connectivity, and the listener receives
        // the tap-to-refresh string instead of data.
        if (json_string.equalsIgnoreCase("exception")){


            inter_live_matches.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));

        }

        // An exact "unsuccessfull" reply produces no callback.
        else if (json_string.equals("unsuccessfull")) {
        }


        else{


            try {
                JSONObject obj = new JSONObject(json_string);
                int success = obj.getInt("success");
                String messege=obj.getString("messege");
                if (success == 1) {
                    // For code 1 the "live_match" array must exist. Each element needs all
                    // thirteen keys read below, or getString throws and the page is reported like
                    // a connectivity failure.
                    JSONArray array=obj.getJSONArray("live_match");



                    for (int i=0;i<array.length();i++){
                        // Away_goal is passed before Home_goal, and the last argument marks the
                        // bean as TYPE_LIVE.
                        Fetch_upcoming_match_bean fetch_live_match_bean=new Fetch_upcoming_match_bean(array.getJSONObject(i).getString("match_id"),array.getJSONObject(i).getString("p_home"),array.getJSONObject(i).getString("p_away"),array.getJSONObject(i).getString("p_home_logo"),array.getJSONObject(i).getString("p_away_logo"),
                                array.getJSONObject(i).getString("start_time"),array.getJSONObject(i).getString("match_status"),array.getJSONObject(i).getString("name"),array.getJSONObject(i).getString("team_id_home"),
                                array.getJSONObject(i).getString("team_id_away"),array.getJSONObject(i).getString("stadium_name"),array.getJSONObject(i).getString("Away_goal"),array.getJSONObject(i).getString("Home_goal"),Fetch_upcoming_match_bean.TYPE_LIVE);

                        list.add(fetch_live_match_bean);
                    }
                    // An empty array still triggers this callback, with an empty list.
                    inter_live_matches.Get_previous_matches(list);
                }
                // The code checks are separate ifs on one value, so at most one fires; codes other
                // than 1, 0, 2 and 10 produce no callback.
                if (success == 0) {
                    inter_live_matches.noDataToShow(messege);
                }

                if (success==2){
                    // Code 2 only shows a toast, which works here because onPostExecute runs on
                    // the main thread; the listener is not told.
                    Toast.makeText(context,"some server error.....",Toast.LENGTH_SHORT).show();
                }


                if (success==10){

                    inter_live_matches.noMoreDatasToShow(messege);

                }

            }catch(JSONException e){
                e.printStackTrace();
                // Malformed JSON or a missing key is reported the same way as the "exception"
                // reply, with the tap-to-refresh text.
                inter_live_matches.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));
            }




        }
    }
}
