/*
 * Asks the server how many prize rows an event has and hands the number to an
 * Inter_get_count_async_prize listener. doInBackground posts the event id with the stored user id
 * and token. onPostExecute reads the success code and the count on the UI thread. Codes 1 and 0
 * both go through the same callback, so the caller sees an event without a prize table as a count
 * of zero.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count_async_prize;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the rows of an event's prize table; 0 when it has none.
 */
public class Show_evnt_prize_async_count extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Called at most once, from onPostExecute.
     */
    private Inter_get_count_async_prize inter_get_count_async_prize;

    public Show_evnt_prize_async_count(Context context, Inter_get_count_async_prize inter_get_count_async_prize) {
        this.context = context;
        this.inter_get_count_async_prize = inter_get_count_async_prize;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the event id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // Only three fields are sent; paging plays no part in the count.
            data = URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-league.example/app/User/Event_view/Load_event_prize_count.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                // count may be an integer or a numeric string in the reply, since getInt converts
                // it. If count is missing, the code throws and no callback is made.
                inter_get_count_async_prize.Get_count_async_prize(object.getInt("count"));
            }
            if (success == 0) {
                // e.g. {"success":0,"messege":"..."} yields Get_count_async_prize(0), the same
                // call a real count of zero would make.
                inter_get_count_async_prize.Get_count_async_prize(0);
            }
        } catch (JSONException e) {
            // Network markers and broken replies end here, and codes other than 0 and 1 fall
            // through; in every one of these cases there is no callback, only a log entry.
            e.printStackTrace();
        }
    }
}
