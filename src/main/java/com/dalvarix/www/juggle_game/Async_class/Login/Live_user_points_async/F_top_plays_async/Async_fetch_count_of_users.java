package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_user_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the teams other users entered in an event of a match, the rows
 * Async_fetch_other_user_team_ran loads page by page.
 */
public class Async_fetch_count_of_users extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_get_user_count inter_get_user_count;

    public Async_fetch_count_of_users(Context context, Inter_get_user_count inter_get_user_count) {
        this.context = context;
        this.inter_get_user_count = inter_get_user_count;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: match id, event id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Fr_top_plays/Fetch_other_user_made_teams_count.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                inter_get_user_count.Get_user_count(object.getInt("count"));
            }
            if (success == 0) {
                inter_get_user_count.Get_user_count(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
