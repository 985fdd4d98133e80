/*
 * Fetches the home and away overs for a match, plus a playing value, and hands the three strings
 * to an Inter_fetch_home_away_details listener. doInBackground posts the match id and a come_from
 * value from the caller, with the stored token and user id, through Async_class_do_in_bac.
 * onPostExecute parses the reply on the main thread and calls Get_home_over_away_over_team_playing
 * only when success is 1.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_home_away_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_home_away_over extends AsyncTask<String,Void,String> {
    private Context context;
    private Inter_fetch_home_away_details inter_fetch_home_away_details;

    public Async_fetch_home_away_over(Context context, Inter_fetch_home_away_details inter_fetch_home_away_details) {
        this.context = context;
        this.inter_fetch_home_away_details = inter_fetch_home_away_details;
    }

    @Override
    protected String doInBackground(String... strings) {


        String returm_data=null;
        String postData=null;
        String match_id = null;
        String token=null;
        String user_id=null;
        String come_from=null;


        // Callers pass the match id first and then come_from, which is forwarded unchanged.
        match_id=strings[0];
        come_from=strings[1];



        token=new Shared_preference_class(context).Get_token();
        user_id=new Shared_preference_class(context).Get_user_id();


        try {
            // The pairs are UTF-8 form-encoded and joined by &, the same body layout the other
            // fetches use.
            postData= URLEncoder.encode("match_id", "UTF-8")+"="+URLEncoder.encode(match_id, "UTF-8")+"&"
                    +URLEncoder.encode("token", "UTF-8")+"="+URLEncoder.encode(token, "UTF-8")+"&"
                    + URLEncoder.encode("user_id", "UTF-8")+"="+URLEncoder.encode(user_id, "UTF-8")+"&"
                    + URLEncoder.encode("come_from", "UTF-8")+"="+URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Not expected with UTF-8; if reached, postData stays null.
            e.printStackTrace();
        }

        returm_data=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Match_details/Fetch_over_details_from_com.php",postData);



        return returm_data;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);


        // The "unsuccessfull" reply gives no callback.
        if (!s.equals("unsuccessfull"))
        {

            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");

                // the response must carry a message field
                jsonObject.getString("messege");

                if (success==1)
                {

                    // org.json's getString also accepts numeric JSON values and turns them into
                    // text, so an over value of 12.3 arrives as "12.3", with no other conversion
                    // here.
                    String home_team_over=jsonObject.getString("home_team_over");
                    String away_team_over=jsonObject.getString("away_team_over");
                    String playing=jsonObject.getString("playing");

                    inter_fetch_home_away_details.Get_home_over_away_over_team_playing(home_team_over,away_team_over,playing);

                }


            } catch (JSONException e) {
                // Failures are only logged, and no callback follows.
                e.printStackTrace();
            }

        }

    }
}
