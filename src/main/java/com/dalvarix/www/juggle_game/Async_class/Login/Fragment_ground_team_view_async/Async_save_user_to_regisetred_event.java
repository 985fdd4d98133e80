/*
 * Saves the locally built team under a name and registers it to an event, reporting each outcome
 * to a Choose_team_success_presenter.View. doInBackground reads the user id and token and turns
 * the stored team list into JSON through Database_con and Convert_list_to_json. It posts these
 * with the event, name and match as form fields through Async_class_do_in_bac. onPostExecute tests
 * the two plain-text markers before parsing, then maps the JSON success code to a view method.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Convert_list_to_json;
import com.dalvarix.www.juggle_game.Presenter.Choose_team_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the team built locally under its name and registers it to an event of the match. The
 * server answers with the id of the saved team.
 */
public class Async_save_user_to_regisetred_event extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Every view call happens in onPostExecute, on the UI thread.
     */
    private Choose_team_success_presenter.View view;

    public Async_save_user_to_regisetred_event(Context context, Choose_team_success_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: event id, team name, match id and, when given, the vice-captain id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The team comes from local storage as it stands when the task runs; none of the caller's
        // arguments carries it.
        JSONArray array = new Convert_list_to_json(new Database_con(context).Return_user_team_list(), context).Return_array();
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("user_team", "UTF-8") + "=" + URLEncoder.encode(array.toString(), "UTF-8");
            // The vice-captain field is appended only when a fourth argument exists, so a
            // three-argument call sends no vice_cap_id key at all. e.g. execute(e, n, m) sends six
            // fields and execute(e, n, m, v) sends seven.
            if (strings.length > 3) {
                data += "&" + URLEncoder.encode("vice_cap_id", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Join_team_to_event/Register_user_to_event.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Both markers are plain text, not JSON, so they are tested before the parse. Without
        // these checks, both would fall into the catch and show the generic message instead of
        // their own view methods.
        if (s.equalsIgnoreCase("exception")) {
            view.No_network_found();
            return;
        }
        if (s.equalsIgnoreCase("unsuccessfull")) {
            view.Some_server_problem();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 1 saved (with "user_team_id"), 0 or 3 not saved, 5 token mismatch.
            if (success == 1) {
                // A code-1 reply without user_team_id throws and ends in the generic error
                // message.
                view.Get_user_team_id(object.getString("user_team_id"));
            }
            if (success == 0 || success == 3) {
                view.Some_problem_in_data_insertion();
            }
            if (success == 5) {
                view.Wrong_token_found();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a reply that cannot be parsed gets this fixed message. JSON codes other than 0,
            // 1, 3 and 5 reach no view method at all.
            view.Error_messege("Team not saved. Try again");
        }
    }
}
