/*
 * Posts the stored user id and token plus an event id and a match id to the single-event endpoint
 * on a background thread, then parses the JSON reply on the main thread. doInBackground builds the
 * form body and hands it to Async_class_do_in_bac, whose returned string reaches onPostExecute.
 * When success is 1, each entry of fetch_single_event becomes a Bean_events_get and the whole list
 * goes to the Event_view_list_return listener in one call; any other outcome produces no callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_single_event_details extends AsyncTask<String, Void, String> {
    private Context context;
    private Event_view_list_return event_view_list_return;
    private Is_every_thing_completed is_every_thing_completed;
    /**
     * Collects the parsed events; an AsyncTask runs once, so this holds one reply's results and is
     * the very list handed to the listener.
     */
    private List<Bean_events_get> list = new ArrayList<>();
    private boolean Is_done = false;
    private int response_code = 0;

    public Async_load_single_event_details(Context context, Is_every_thing_completed is_every_thing_completed, Event_view_list_return event_view_list_return) {
        this.context = context;
        this.event_view_list_return = event_view_list_return;
        this.is_every_thing_completed = is_every_thing_completed;
    }

    @Override
    protected String doInBackground(String... strings) {

        // id of actual event
        String event_id=strings[0];
        // Callers must pass at least two strings, event id first and match id second, or this
        // indexing throws before any request is made.
        String match_id=strings[1];

        String User_id = new Shared_preference_class(context).Get_user_id();
        String User_token = new Shared_preference_class(context).Get_token();
        // STEP 1 - First of all convert all Data in urlencoded format
        String Data_to_send = null;
        try {
            // Each key and value is encoded separately and joined with = and &, giving a body like
            // user_id=7&token=abc&event_id=3&match_id=9; if encoding fails, the body stays null
            // and is still passed on.
            Data_to_send = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(User_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(User_token, "UTF-8") + "&" +
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(event_id, "UTF-8") + "&" +
                    URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // STEP 2 - returen whatever string is come from do_in_background
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Join_team_to_event/Fetch_single_event_details.php", Data_to_send);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int success = jsonObject.getInt("success");
            // The value is discarded, but getString throws when the key is absent, so a reply
            // without messege is treated as unparseable and skipped.
            jsonObject.getString("messege");

            if (success == 1)//to check whether data is return or not
            {
                JSONArray jsonArray = jsonObject.getJSONArray("fetch_single_event");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Constructor arguments go in the order name, id, entry fee, logo, total
                    // prize, total users, registered count, description; a missing key in any
                    // entry aborts the loop and no list is delivered.
                    list.add(new Bean_events_get(jsonArray.getJSONObject(i).getString("name_of_event"),
                            jsonArray.getJSONObject(i).getString("id_of_event"),
                            jsonArray.getJSONObject(i).getString("entry_fee_of_event"),
                            jsonArray.getJSONObject(i).getString("logo_of_event"),
                            jsonArray.getJSONObject(i).getString("total_prize_of_event"),
                            jsonArray.getJSONObject(i).getString("total_user_of_event"),
                            jsonArray.getJSONObject(i).getString("count_of_reg_users"),
                            jsonArray.getJSONObject(i).getString("description_of_event")));
                }
                event_view_list_return.return_event_list(list);

            }


        } catch (JSONException e) {
            // Malformed or non-JSON replies end here with only a stack trace, so the listener is
            // never called.
            e.printStackTrace();
        }
    }
}
