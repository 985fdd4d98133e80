/*
 * Fetches one page of an event's prize table in the background and passes the rows, as
 * Bean_event_prize objects, to an Inter_Event_prize_get_list listener. doInBackground posts the
 * event id, offset and limit with the stored user id and token. onPostExecute parses the reply on
 * the UI thread and fills this task's own list. An AsyncTask instance can be executed only once,
 * so each page needs a new task, and therefore gets a fresh list.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Event_prize_get_list;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of the prize table of an event: which ranks (from, to) win how much cash.
 */
public class Show_evnt_prize_async extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Gets at most one call, and only on code 1.
     */
    private Inter_Event_prize_get_list inter_event_prize_get_list;
    /** New for every task, so each page reaches the caller as its own list. */
    private List<Bean_event_prize> list = new ArrayList<>();

    public Show_evnt_prize_async(Context context, Inter_Event_prize_get_list inter_event_prize_get_list) {
        this.context = context;
        this.inter_event_prize_get_list = inter_event_prize_get_list;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: event id, offset, limit.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // offset and limit are sent exactly as the caller formatted them, so the caller alone
            // decides which page is asked for.
            data = URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-league.example/app/User/Event_view/Load_event_prize.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // "exception" and "unsuccessfull" fail the parse and reach no callback, as any code but 1.
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                JSONArray array = object.getJSONArray("Prize_details");
                // Each element must hold from_count, to_count and cash. If one key is missing, the
                // code throws, the catch only logs it, and the listener gets nothing at all, not
                // even the rows already parsed.
                for (int i = 0; i < array.length(); i++) {
                    // The three values are kept as strings in the order from, to, cash; no number
                    // parsing happens here.
                    list.add(new Bean_event_prize(array.getJSONObject(i).getString("from_count"),
                            array.getJSONObject(i).getString("to_count"),
                            array.getJSONObject(i).getString("cash")));
                }
                // An empty Prize_details array still reaches the listener, as an empty list.
                inter_event_prize_get_list.Get_prize_list(list);
            }
        } catch (JSONException e) {
            // Only logged; no callback follows, so a caller waiting on this page hears nothing.
            e.printStackTrace();
        }
    }
}
