/*
 * Fetches the home and away short names for a match so they can be shown when choosing a team
 * name. doInBackground posts the match id with the stored user id and token through
 * Async_class_do_in_bac. onPostExecute parses the reply on the main thread and passes the two
 * names to View.Team_name on success code 1. Code 0 and any JSON failure both end in
 * Some_server_problem, so a failed request is not reported apart from a server fault.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Choose_team_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_team_name extends AsyncTask <String,Void,String> {

    private Context context;
    private Choose_team_success_presenter.View view;

    public Async_fetch_team_name(Context context, Choose_team_success_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "exception";
        String match_id = strings[0];
        String user_ud = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;

        try {
            // Same three-field form body, with the same field names and order, as the team-count
            // request.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_ud, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" +URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_fetch_team_name = "https://www.fantasy-league.example/app/User/Choose_team_name/Fetch_match_short_names.php";
        Async_class_do_in_bac async_class_do_in_bac = new Async_class_do_in_bac(context);
        result = async_class_do_in_bac.Retuen_do_in_bac_ground_Value(url_fetch_team_name,data);
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // A reply of "exception" is not JSON, so a failed request lands in the catch and shows
            // up as a server problem.
            JSONObject jsonObject = new JSONObject(s);
            int Succ = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");

            if (Succ == 1) {
                // Only the first entry of Team_names is read. An empty array throws JSONException,
                // which is caught and reported through Some_server_problem.
                JSONArray jsonArray = jsonObject.getJSONArray("Team_names");
                // Home and Away must both be strings in that first object. A missing key throws
                // and is reported the same way.
                view.Team_name(jsonArray.getJSONObject(0).getString("Home"),jsonArray.getJSONObject(0).getString("Away"));

            }
            if (Succ == 0) {
                view.Some_server_problem();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            view.Some_server_problem();
        }


    }
}
