/*
 * Posts the match id, the stored token and user id, and a come_from value as a URL-encoded form on
 * a background thread, then reports the reply to Inter_get_count on the main thread. Callers pass
 * strings = {match_id, come_from}. The reply string is first compared with "exception" and
 * "unsuccessfull", and only then parsed as JSON. A parsed reply leads to Get_count with the
 * server's count on success 1, or to No_information on success 0. Every other outcome, including a
 * parse failure, is logged and produces no callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_commentary_count extends AsyncTask<String ,Void ,String >  {

    private Context context;
    private Inter_get_count inter_get_count;

    public Async_get_commentary_count(Context context, Inter_get_count inter_get_count) {
        this.context=context;
        this.inter_get_count=inter_get_count;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Read by index from {match_id, come_from}. Neither may be null, since URLEncoder.encode
        // throws NullPointerException on null.
        String match_id = strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String come_from = strings[1];

        // UTF-8 is always supported in Java, so the catch is not expected to run; if it did,
        // encodedData would stay null and still be sent.
        String encodedData = null;
        try {
            encodedData = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Fetch_innings_commentary_new.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(END_POINT, encodedData);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // "exception" is matched ignoring case, while "unsuccessfull" must match exactly.
        if (result.equalsIgnoreCase("exception")) {

            inter_get_count.No_network_on_check();
        }

        else if (result.equals("unsuccessfull")) {

            inter_get_count.No_inter_net_on_count();
        }

        else {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // Both "success" and "messege" must be present: if either is missing, getInt or
                // getString throws and no callback runs.
                int success = jsonObject.getInt("success");
                String messege = jsonObject.getString("messege");

                // Only 1 and 0 are handled, so a success value of 2, for example, ends the method
                // silently.
                if (success==1){
                    int count=jsonObject.getInt("count");
                    inter_get_count.Get_count(count);
                }
                if (success==0){

                    inter_get_count.No_information();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the caller gets no callback.
                e.printStackTrace();
            }

        }

    }

}
