/*
 * Checks whether a team name is already taken for a match and reports to an Inter_fr_join_team
 * listener. doInBackground needs the match id and the proposed name as its first two arguments. It
 * adds the stored user id and token before posting the form through Async_class_do_in_bac.
 * onPostExecute first treats an "exception" reply as no network, then maps success codes 1, 0, 5
 * and 25 to taken, available, token mismatch and match gone live. Any other code calls nothing.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Is_same_name_Exists extends AsyncTask <String,Void,String> {

    private Context context;
    private Inter_fr_join_team fr_join_team = null;

    public Is_same_name_Exists(Context context,Inter_fr_join_team fr_join_team) {
        this.context = context;
        this.fr_join_team = fr_join_team;
    }

    @Override
    protected String doInBackground(String... strings) {
        String data=null;
        String match_id = strings[0];
        // strings[1] is required: calling execute with only the match id throws
        // ArrayIndexOutOfBoundsException before any request is made.
        String team_name= strings[1];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        try {
            // The name is percent-encoded, so a team name like "Red & Blue" goes out as
            // Red+%26+Blue and stays one field.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(team_name, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" +URLEncoder.encode(user_id,"UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" +URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "https://www.fantasy-league.example/app/User/Choose_team_name/Is_name_exist1.php";
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // This string check runs before parsing, so a failed request is reported as no network
        // without going through the catch.
        if (s.equalsIgnoreCase("exception")) {
            fr_join_team.No_inter_net_on_team_name_check();
        }
        else{

            try {
                JSONObject jsonObject = new JSONObject(s);
                int Succ = jsonObject.getInt("success");
                String messege = jsonObject.getString("messege");

                if (Succ == 1) {
                    fr_join_team.Same_name_exists();
                }
                if (Succ == 5) {
                    fr_join_team.Token_mismatched();
                }
                if (Succ == 0) {
                    fr_join_team.Name_available();
                }
                if(Succ == 25){
                    // Only this callback receives the server's messege text, so the listener can
                    // show why the name check stopped.
                    fr_join_team.Match_goes_to_live(messege);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply is reported with the same callback as a failed request.
                fr_join_team.No_inter_net_on_team_name_check();
            }

        }
    }

}
