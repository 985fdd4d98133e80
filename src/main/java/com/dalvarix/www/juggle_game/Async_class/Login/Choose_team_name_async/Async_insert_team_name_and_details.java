/*
 * Sends a new team to the server in the background and reports the outcome to an
 * Inter_fr_join_team listener. doInBackground reads the user id and token from
 * Shared_preference_class and turns the locally stored team list into a JSON array through
 * Database_con and Convert_list_to_json. It posts all of it as URL-encoded form fields through
 * Async_class_do_in_bac. onPostExecute runs on the UI thread and maps the reply to one callback,
 * or to none for a success code it does not know.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Convert_list_to_json;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new team: its name, captain, vice-captain, sponsor and the players stored locally, as
 * Async_update_user_team does for an existing team. The server answers with the new team's id.
 */
public class Async_insert_team_name_and_details extends AsyncTask<String,Void,String> {

    /**
     * Read only in doInBackground, for the preferences, the local database and the network helper.
     */
    private Context context;
    /**
     * Called from onPostExecute, on the UI thread, never from the background thread.
     */
    private Inter_fr_join_team inter_fr_join_team;

    public Async_insert_team_name_and_details(Context context, Inter_fr_join_team inter_fr_join_team) {
        this.context = context;
        this.inter_fr_join_team = inter_fr_join_team;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: match id, captain, vice-captain, team name, sponsor id.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The team sent is whatever Database_con returns when the task runs, so it reflects the
        // players stored locally at that moment. The array is turned into a JSON string and sent
        // as the single user_team field.
        JSONArray array = new Convert_list_to_json(new Database_con(context).Return_user_team_list(), context).Return_array();
        String data = null;
        try {
            // Each key and value is encoded on its own before being joined with = and &, so an &
            // or a space in a team name cannot split a field; e.g. the name A & B goes out as
            // name=A+%26+B.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("captain_id", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("vice_cap_id", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8") + "&" +
                    URLEncoder.encode("sponsor_id", "UTF-8") + "=" + URLEncoder.encode(strings[4], "UTF-8") + "&" +
                    URLEncoder.encode("user_team", "UTF-8") + "=" + URLEncoder.encode(array.toString(), "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reply string is handed as it is to onPostExecute.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-league.example/app/User/Choose_team_name/Insert_team_name_and_details.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The network marker is tested before parsing, so it gets its own callback instead of
        // landing in the JSON error path.
        if (s.equalsIgnoreCase("exception")) {
            inter_fr_join_team.No_inter_net_on_insert_team();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            // messege is read for every code, so a reply without it fails the parse and ends in
            // Team_problem_insertion, even on success.
            String messege = object.getString("messege");
            // 1 saved (with "user_team_id"), 0 or 3 not saved, 5 token mismatch, 25 the match has
            // gone live, as in Is_same_name_Exists.
            if (success == 1) {
                // A code-1 reply without user_team_id throws here and is then reported by the
                // catch as a failed insertion.
                inter_fr_join_team.Team_insertion_successfull(object.getString("user_team_id"));
            }
            if (success == 0 || success == 3) {
                inter_fr_join_team.Team_problem_insertion();
            }
            if (success == 5) {
                inter_fr_join_team.Token_mismatched();
            }
            if (success == 25) {
                inter_fr_join_team.Match_goes_to_live(messege);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be read, such as the "unsuccessfull" marker, is treated the same
            // as code 0 or 3.
            inter_fr_join_team.Team_problem_insertion();
        }
    }
}
