/*
 * Requests the number of completed matches the user has joined for the sport id stored in
 * Shared_preference_class, and hands it to an Inter_get_count listener. doInBackground takes
 * nothing from execute; it reads the sport id, user id and token and posts them through
 * Async_class_do_in_bac. onPostExecute splits the outcome into a network failure, a count, or no
 * information.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the number of completed joined matches and reports it through Inter_get_count, like
 * Load_values_to_live_joined_recycler_view_async_count does for live ones.
 */
public class Load_values_to_stoped_joined_recycler_view_async_count extends AsyncTask<String, Void, String> {

    private Context context;

    /**
     * Gets at most one call per reply, from the UI thread.
     */
    private Inter_get_count inter_get_count;

    public Load_values_to_stoped_joined_recycler_view_async_count(Context context, Inter_get_count inter_get_count) {
        this.context = context;
        this.inter_get_count = inter_get_count;
    }

    /**
     * params is ignored; every input comes from shared preferences.
     */
    @Override
    protected String doInBackground(String... params) {
        String RequestData = null;
        String sports_id = new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String Urls = "https://www.sports-app.example/app/User/Home_page/Joined_events/Fetch_completed_match_count.php";

        try {
            // Sport id, user id and token are each encoded separately, so their order in the
            // string does not matter to the form format.
            RequestData = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Urls, RequestData);
    }

    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);

        // Tested before parsing, so a network failure gets No_inter_net_on_count rather than
        // No_information.
        if (results.equalsIgnoreCase("exception")) {
            inter_get_count.No_inter_net_on_count();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(results);
            int succ = jsonObject.getInt("success");
            String mess = jsonObject.getString("messege");

            if (succ == 1) {
                // A code-1 reply that lacks count throws, and the catch reports it as
                // No_information.
                inter_get_count.Get_count(jsonObject.getInt("count"));
            }
            if (succ == 0) {
                // Code 0 and a reply that cannot be read share this callback, so the caller cannot
                // tell an empty result from a broken one. Codes other than 0 and 1 call nothing.
                inter_get_count.No_information();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The "unsuccessfull" marker is not JSON and also ends here.
            inter_get_count.No_information();
        }
    }
}
