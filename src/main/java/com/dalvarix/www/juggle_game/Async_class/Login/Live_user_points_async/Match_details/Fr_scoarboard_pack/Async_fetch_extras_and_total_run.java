/*
 * Fetches the extras for one team's innings of a match on a background thread and hands each value
 * to the scoreboard listener on the main thread. The caller supplies the match id, team id and
 * origin tag as execute arguments, and the session token and user id are read from shared
 * preferences. The innings id given to the constructor is never sent; it only travels back with
 * each result so the listener can tell innings apart.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_scoarboard.Inter_fetch_scoarboard;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_extras_and_total_run extends AsyncTask<String,Void,String>{
    private Context context;
    private String innings_id;
    private Inter_fetch_scoarboard inter_fetch_scoarboard;
    public Async_fetch_extras_and_total_run(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard, String innings_id) {
        this.context = context;
        this.innings_id = innings_id;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
    }

    @Override
    protected String doInBackground(String... strings) {
        // The arguments are positional: index 0 is the match id, 1 the team id and 2 the origin
        // tag, so execute must be given at least three strings.
        String match_id =strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String team_id = strings[1];
        String come_from = strings[2];
        String link = "https://www.game-server.example/api/User/Live_user_team_list/Match_details/Scoreboard/Get_extras_and_total_runs.php";
        String data = null;
        try {
            // Builds a form-encoded body of five key=value pairs joined by &, with each key and
            // value URL-encoded so that an & or = inside a value cannot break the pairing.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8");
            data += "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
            data += "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8");
            data += "&" + URLEncoder.encode("team_id", "UTF-8") + "=" + URLEncoder.encode(team_id, "UTF-8");
            data += "&" + URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data = null;
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(link,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Anything other than the helper's literal failure marker is parsed as JSON.
        if (!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                // The message value is thrown away, but reading it still throws JSONException when
                // the key is absent, and then the whole response is skipped.
                jsonObject.getString("messege");
                if (success==1)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("load_event");
                    // The listener is called once per array element rather than once with a list,
                    // so an empty array produces no callback and two elements produce two.
                    for (int i =0;i<jsonArray.length();i++)
                    {
                        String extras = jsonArray.getJSONObject(i).getString("extras");
                        inter_fetch_scoarboard.Get_extras(extras,innings_id);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
