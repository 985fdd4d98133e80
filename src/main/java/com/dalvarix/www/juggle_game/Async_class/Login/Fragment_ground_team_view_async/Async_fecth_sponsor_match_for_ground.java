/*
 * Looks up the sponsor images for a user team's ground preview and passes up to two image file
 * names to an Inter_get_match_sponsors listener. doInBackground posts the user id and token from
 * Shared_preference_class together with the team id. onPostExecute runs on the UI thread and picks
 * the first two entries of the fetch_sponsor array.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_sponsors;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the sponsor images shown beside the ground preview of a user team. The first two image
 * file names are handed on; a missing one is passed as "".
 */
public class Async_fecth_sponsor_match_for_ground extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Called at most once, and only for code 1.
     */
    private Inter_get_match_sponsors inter_get_match_sponsors;

    public Async_fecth_sponsor_match_for_ground(Context context, Inter_get_match_sponsors inter_get_match_sponsors) {
        this.context = context;
        this.inter_get_match_sponsors = inter_get_match_sponsors;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the user team id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // The user team id alone chooses the sponsors; no match id is sent.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/User_team_list/Ground_preview/Fetch_sponsor_images.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only code 1 reaches the callback; "exception" and other replies fail the parse.
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                JSONArray array = object.getJSONArray("fetch_sponsor");
                // The length checks keep a short array from throwing. With one sponsor the call
                // gets (name, ""); with none it gets ("", ""). Any entry after the second is
                // ignored.
                String image_1 = array.length() > 0 ? array.getJSONObject(0).getString("sponsor_image") : "";
                String image_2 = array.length() > 1 ? array.getJSONObject(1).getString("sponsor_image") : "";
                // Both names always arrive, so the listener receives "" wherever no image exists
                // rather than a missing argument.
                inter_get_match_sponsors.Get_sponsor_images_for_match(image_1, image_2);
            }
        } catch (JSONException e) {
            // A missing sponsor_image key in either of the first two entries lands here, and no
            // names are passed, even if the other entry was fine.
            e.printStackTrace();
        }
    }
}
