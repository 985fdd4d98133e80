/*
 * Asks the server how many earlier encounters exist between the two teams of a match and reports
 * the number to an Inter_get_head_Count listener. doInBackground posts the match id with the sport
 * id, user id and token read from Shared_preference_class. onPostExecute passes a positive count
 * to Get_head_coun as a string, and sends code 0 or a zero count to Get_head_count_is_zero.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_head_Count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the earlier encounters of the two teams of a match, the rows Async_fetch_head_to_head
 * loads page by page.
 */
public class Async_fetch_head_to_head_count extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Called at most once per reply, on the UI thread.
     */
    private Inter_get_head_Count inter_get_head_count;

    public Async_fetch_head_to_head_count(Context context, Inter_get_head_Count inter_get_head_count) {
        this.context = context;
        this.inter_get_head_count = inter_get_head_count;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the match id.
        String sports_id = new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // The sport id from preferences goes with the match id, so the same match id may be
            // counted per sport on the server.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-host.example/app/User/Live_user_team_list/Head_to_head/Fetch_head_to_head_team_details_count.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // count is read only on code 1, so a code-0 reply without count does not throw. e.g.
            // {success:1,count:3} gives "3", while {success:1,count:0} and {success:0} both lead
            // to the zero callback.
            int count = success == 1 ? object.getInt("count") : 0;
            // The caller parses the count back to a number; zero has its own callback.
            if (success == 1 && count > 0) {
                inter_get_head_count.Get_head_coun(String.valueOf(count));
            } else if (success == 1 || success == 0) {
                // A negative count with code 1 also takes this branch. Codes other than 0 and 1
                // reach neither callback.
                inter_get_head_count.Get_head_count_is_zero();
            }
        } catch (JSONException e) {
            // Network markers, a code-1 reply without count and other broken replies reach no
            // callback; they are only logged.
            e.printStackTrace();
        }
    }
}
