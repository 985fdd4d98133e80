/*
 * Asks the server whether an event of a match can take one more team and reports the answer to a
 * Join_team_success_activity_presenter.View. doInBackground posts the user id and token from
 * Shared_preference_class with the event and match ids. onPostExecute turns the success code into
 * exactly one of three view calls. Plain-text markers and broken replies fail the parse and are
 * reported as Server_error, the same as an unknown code.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Join_team_success_activity_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether an event of a match still has room for another team before the user pays.
 */
public class Async_is_event_full extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Receives one call per reply, from the UI thread.
     */
    private Join_team_success_activity_presenter.View view;

    public Async_is_event_full(Context context, Join_team_success_activity_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: event id, match id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // Both the event id and the match id are sent, so the caller must pass them in that
            // order.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Join_team_to_event/Is_event_full.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 1 room left, 0 full (with the server's messege), anything else a server error.
            if (success == 1) {
                view.Has_some_space_left();
            } else if (success == 0) {
                // The server's messege is passed through unchanged, so the view can show its exact
                // wording.
                view.Event_full(messege);
            } else {
                view.Server_error();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Network failures also end here, so the view cannot tell them apart from a server
            // fault.
            view.Server_error();
        }
    }
}
