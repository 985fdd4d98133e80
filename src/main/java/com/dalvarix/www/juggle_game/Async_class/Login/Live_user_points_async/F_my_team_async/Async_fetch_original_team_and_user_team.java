/*
 * Fetches one user team's players for a match in the background and hands them, with the home and
 * away team ids, to an Inter_list_ listener on the main thread. doInBackground reads three caller
 * strings (user team id, match id, event id) and the stored token and user id, form-encodes them
 * and sends them through Async_class_do_in_bac. AsyncTask then passes the reply string to
 * onPostExecute. There the JSON is parsed and each team_details entry becomes a
 * Bean_live_user_team. List_get fires only when success is 1 and every field it reads parses.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_team_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_list_;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_original_team_and_user_team extends AsyncTask<String,Void,String> {
    private Context context;
    private Inter_list_ inter_list_;

    /**
     * Holds the players from a single run. An AsyncTask instance can execute only once, so the
     * list starts empty for each fetch and is handed whole to the listener.
     */
    private List<Bean_live_user_team> lists=new ArrayList<>();

    public Async_fetch_original_team_and_user_team(Context context, Inter_list_ inter_list_) {
        this.context = context;
        this.inter_list_ = inter_list_;
    }

    @Override
    protected String doInBackground(String... strings) {


        String postData=null;
        String data_return = null;
        String user_team_id = null;
        String match_id = null;
        String token=null;
        String user_id=null;
        String event_id=null;


        // Callers must pass at least three strings in this order; fewer raises
        // ArrayIndexOutOfBoundsException on the background thread.
        user_team_id=strings[0];
        match_id=strings[1];
        event_id=strings[2];

        token=new Shared_preference_class(context).Get_token();
        user_id=new Shared_preference_class(context).Get_user_id();

        try {
            // Builds a form body in which each name and value is UTF-8 percent-encoded and the
            // pairs are joined with &; for example, a value containing a space, such as "12 34",
            // is sent as 12+34.
            postData= URLEncoder.encode("user_team_id", "UTF-8")+"="+URLEncoder.encode(user_team_id, "UTF-8")+"&"
                    + URLEncoder.encode("match_id", "UTF-8")+"="+URLEncoder.encode(match_id, "UTF-8")+"&"
                    +URLEncoder.encode("token", "UTF-8")+"="+URLEncoder.encode(token, "UTF-8")+"&"
                    +URLEncoder.encode("user_id", "UTF-8")+"="+URLEncoder.encode(user_id, "UTF-8")+"&"
                    +URLEncoder.encode("event_id", "UTF-8")+"="+URLEncoder.encode(event_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this catch is not expected to
            // run; if it did, postData would stay null.
            e.printStackTrace();
        }
        data_return=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Fr_og_team/Fetch_original_team_and_user_team.php",postData);

        return data_return;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A reply equal to "unsuccessfull" is skipped silently, with no listener call.
        if (!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                // the response must carry a message field
                jsonObject.getString("messege");
                // The team ids are read before success is checked, so a reply lacking either one
                // ends in the catch even when success is 1, and the listener is not called.
                String team_id_home=jsonObject.getString("team_id_home");
                String team_id_away=jsonObject.getString("team_id_away");

                if (success==1)
                {

                    // An empty team_details array still reaches List_get, with an empty list.
                    JSONArray jsonArray=jsonObject.getJSONArray("team_details");
                    for (int x=0;x<jsonArray.length();x++)
                    {
                        // Each entry must hold all eight keys; one missing key stops the loop
                        // through JSONException and drops the players already added.
                        lists.add(new Bean_live_user_team(jsonArray.getJSONObject(x).getString("player_id"),
                                jsonArray.getJSONObject(x).getString("name"),
                                jsonArray.getJSONObject(x).getString("point"),
                                jsonArray.getJSONObject(x).getString("photo"),
                                jsonArray.getJSONObject(x).getString("ishere"),
                                jsonArray.getJSONObject(x).getString("team_id"),
                                jsonArray.getJSONObject(x).getString("position_id"),
                                jsonArray.getJSONObject(x).getString("position_name")
                        ));
                    }

                    inter_list_.List_get(lists,"",team_id_home,team_id_away);

                }

            } catch (JSONException e) {
                // Parse failures are only logged, and the caller gets no callback.
                e.printStackTrace();
            }

        }
    }
}
