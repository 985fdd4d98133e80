/*
 * Fetches the live score of a match, meaning runs, wickets, logos and team ids for both sides, and
 * hands it to an Inter_fetch_home_away_details listener through Get_match_point. doInBackground
 * posts the match id and come_from, with the stored token and user id, through
 * Async_class_do_in_bac. onPostExecute reads the user_team_count array on the main thread when
 * success is 1. It uses the same listener type as Async_fetch_home_away_over, so one listener can
 * take both the over and the score callbacks.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_home_away_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_home_away_run_point extends AsyncTask<String,Void,String> {
    private Context context;
    private Inter_fetch_home_away_details inter_fetch_home_away_details;

    public Async_get_home_away_run_point(Context context, Inter_fetch_home_away_details inter_fetch_home_away_details) {
        this.context = context;
        this.inter_fetch_home_away_details = inter_fetch_home_away_details;
    }

    @Override
    protected String doInBackground(String... strings) {

        String return_data=null;
        String postData=null;
        String user_id=null;
        String come_from=null;
        String match_id=null;
        String token=null;

        match_id=strings[0];
        come_from=strings[1];


        token=new Shared_preference_class(context).Get_token();
        user_id=new Shared_preference_class(context).Get_user_id();

        try {
            // If any value here is null, URLEncoder.encode throws NullPointerException, which the
            // second catch logs. postData then stays null and is still passed to
            // Retuen_do_in_bac_ground_Value.
            postData= URLEncoder.encode("match_id", "UTF-8")+"="+URLEncoder.encode(match_id, "UTF-8")+"&"
                   +URLEncoder.encode("token", "UTF-8")+"="+URLEncoder.encode(token, "UTF-8")+"&"
                   + URLEncoder.encode("user_id", "UTF-8")+"="+URLEncoder.encode(user_id, "UTF-8")+"&"
                   + URLEncoder.encode("come_from", "UTF-8")+"="+URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        return_data=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Match_details/Fetch_home_away_score_over_2_0.php",postData);

        return return_data;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (!s.equals("unsuccessfull"))
        {
            // These start as null and reach Get_match_point as null when the array is empty.
            String home_logo = null;
            String away_logo = null;
            String home_run = null;
            String away_run = null;
            String home_wicket = null;
            String away_wicket = null;
            String team_id_home = null;
            String team_id_away = null;

            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                // the response must carry a message field
                jsonObject.getString("messege");

                if (success==1)
                {


                    JSONArray jsonArray=jsonObject.getJSONArray("user_team_count");

                    // Each pass overwrites all eight values, so only the last entry counts; with
                    // two entries, the values from index 1 are sent.
                    for (int i=0;i<jsonArray.length();i++){

                        home_run = jsonArray.getJSONObject(i).getString("home_run");
                        home_wicket = jsonArray.getJSONObject(i).getString("home_wicket");
                        away_wicket = jsonArray.getJSONObject(i).getString("away_wicket");
                        away_run = jsonArray.getJSONObject(i).getString("away_run");
                        home_logo=jsonArray.getJSONObject(i).getString("home_logo");
                        away_logo=jsonArray.getJSONObject(i).getString("away_logo");
                        team_id_home=jsonArray.getJSONObject(i).getString("team_id_home");
                        team_id_away=jsonArray.getJSONObject(i).getString("team_id_away");


                    }//for loop yahan tak hai

                    // The arguments go run then wicket for each side, then the logos, then the
                    // team ids. This is not the order in which the loop reads them, so keep the
                    // two in step when editing.
                    inter_fetch_home_away_details.Get_match_point(home_run,home_wicket,away_run,away_wicket,home_logo,away_logo,team_id_home,team_id_away);

                }



            } catch (JSONException e) {
                // A missing key in any entry lands here, and the listener gets no score.
                e.printStackTrace();
            }

        }
    }
}
