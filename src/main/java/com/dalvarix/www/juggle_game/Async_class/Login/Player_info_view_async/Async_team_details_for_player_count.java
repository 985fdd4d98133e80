/*
 * Asks the previous-match count endpoint about a player and notifies Inter_store_match_details.
 * doInBackground posts player_id, user_id and token through Async_class_do_in_bac. onPostExecute,
 * on the main thread, calls Fetch_player_previous_series_details_count_no_data with null whenever
 * the reply is a JSON object.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_team_details_for_player_count extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_store_match_details inter_store_match_details;

    public Async_team_details_for_player_count(Context context, Inter_store_match_details inter_store_match_details) {
        this.context = context;
        this.inter_store_match_details = inter_store_match_details;

    }

    @Override
    protected String doInBackground(String... strings) {


        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();



        // Only strings[0], the player id, is read; Async_fetch_player_prob_credit_point posts to
        // the same URL with a match_id added.
        String playes_id= strings[0];



        String data = null;
        try {

            data =  URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8")+"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "https://www.sports-api.example/juggle/User/Player_info_view/Fetch_player_previous_match_details_count.php";

        String result=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);



        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Either marker, compared ignoring case, skips the callback.
        if(!result.equalsIgnoreCase("exception") && !result.equalsIgnoreCase("unsuccessfull")) {

            try {

                // only checks that the response parses as JSON
                new JSONObject(result);

                // The call happens for any JSON object, whatever its fields: {"success":0} and
                // {"success":1,"count":5} both lead here with null.
                inter_store_match_details.Fetch_player_previous_series_details_count_no_data(null);

            } catch (JSONException e) {
                // A reply that is not a JSON object is only printed, and no callback runs.
                e.printStackTrace();
            }


        }

    }
}
