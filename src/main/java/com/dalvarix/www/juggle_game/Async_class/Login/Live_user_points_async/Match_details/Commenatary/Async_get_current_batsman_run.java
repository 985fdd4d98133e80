/*
 * Asks the server for the current striker and non-striker of a match and passes the reply's
 * "messege" text to Inter_bean_fetch_commentary. The constructor's come_from decides whether the
 * stored token and user id are sent. For any come_from other than "inside_app", the literal text
 * "null" is sent for both. Success 1 goes to Batsman_details_strike_offstrike and success 0 to
 * No_result_from_Batsman_details_strike_offstrike, each with the message. Callers pass strings =
 * {match_id}, and match_id must not be null.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_fetch_commentary;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_current_batsman_run extends AsyncTask<String ,Void ,String >  {

    private Context context;
    /**
     * Must not be null: it is compared with equalsIgnoreCase and URL-encoded in doInBackground.
     */
    private String come_from=null;
    private Inter_bean_fetch_commentary inter_bean_fetch_commentary;

    public Async_get_current_batsman_run(Context context, Inter_bean_fetch_commentary inter_bean_fetch_commentary, String come_from) {
        this.context = context;
        this.come_from = come_from;
        this.inter_bean_fetch_commentary = inter_bean_fetch_commentary;
    }

    @Override
    protected String doInBackground(String... strings) {

        // strings[0] is match_id and must not be null.
        String match_id = strings[0];

        // Shared preferences are read only when come_from equals "inside_app" in any case.
        // Otherwise the four-letter text "null" goes out as both token and user_id.
        String token = "null";
        String user_id = "null";

        if (come_from.equalsIgnoreCase("inside_app")){
            token = new Shared_preference_class(context).Get_token();
            user_id = new Shared_preference_class(context).Get_user_id();
        }

        String encodedData = null;
        try {
            encodedData = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Get_current_strike_offstrike_details.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(END_POINT, encodedData);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // This check and the next are separate ifs. For a result of "exception",
        // No_internet_on_call runs first, then new JSONObject("exception") throws, and that error
        // is only logged.
        if (result.equalsIgnoreCase("exception")) {

            inter_bean_fetch_commentary.No_internet_on_call();
        }

        if (!result.equals("unsuccessfull")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                int success = jsonObject.getInt("success");
                String messege = jsonObject.getString("messege");

                // Both outcomes pass the raw message text on. A success value other than 0 or 1
                // calls neither method.
                if (success == 1) {

                    inter_bean_fetch_commentary.Batsman_details_strike_offstrike(messege);
                }
                if (success == 0) {

                    inter_bean_fetch_commentary.No_result_from_Batsman_details_strike_offstrike(messege);
                }

            } catch (JSONException e) {
                // Parse failures, including a missing "messege", give the caller no callback.
                e.printStackTrace();
            }

        }
    }

}
