/*
 * Asks the server, off the main thread, whether the user may add another team for a match, and
 * routes the answer to a Choose_team_success_presenter.View. doInBackground takes the match id as
 * its only argument, reads the stored user id and token, form-encodes all three and posts them
 * through Async_class_do_in_bac. onPostExecute then runs on the main thread with the reply string.
 * It picks one view callback from the success code, or from the kind of failure when the reply is
 * not JSON.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Choose_team_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_team_count_for_match extends AsyncTask <String,Void,String> {

    private Context context;
    private Choose_team_success_presenter.View view;

    public Async_fetch_team_count_for_match(Context context, Choose_team_success_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "exception";
        String data = null;
        // strings[0] must be present: calling execute with no argument throws
        // ArrayIndexOutOfBoundsException here, before any request is made.
        String match_id = strings[0];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        try {
            // Builds a form-encoded body such as match_id=12&user_id=7&token=ab%2Bc, with each
            // value percent-encoded so an '&' or '+' inside a token cannot split or change a
            // field.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" +URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url_fetch_team_count = "https://www.fantasy-league.example/app/User/User_team_add_view/Fetch_team_count.php";
        Async_class_do_in_bac do_in_bac = new Async_class_do_in_bac(context);
        // The helper's reply string is returned unchanged and becomes the argument of
        // onPostExecute.
        result = do_in_bac.Retuen_do_in_bac_ground_Value(url_fetch_team_count,data);
        return result;


    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // The reply must be a JSON object with an integer success and a string messege. A
            // missing key throws JSONException and falls to the catch below.
            JSONObject jsonObject = new JSONObject(s);
            int Succ = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");

            // A success of 1 calls User_created_all_teams_for_match and 0 calls
            // User_can_create_new_team. Other codes reach no view callback.
            if (Succ == 1) {
                view.User_created_all_teams_for_match();
            }
            if (Succ == 0) {
                view.User_can_create_new_team();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON is "exception" when the request failed, else a server fault.
            if (s.equalsIgnoreCase("exception")) {
                view.No_network_found();
            } else {
                view.Some_server_problem();
            }
        }

    }
}
