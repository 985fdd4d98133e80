/*
 * Loads the innings summary of a match in the background and reports it to the scoreboard listener
 * on the main thread. The origin tag passed to the constructor decides whether the stored token
 * and user id are sent, and the tag is sent itself. Only the match id comes from the execute
 * arguments. The server's success code selects one of three listener calls: a list of innings
 * beans, a no-scorecard message or a no-data message.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_innings_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_scoarboard.Inter_fetch_scoarboard;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_firts_innings_details extends AsyncTask<String,Void,String>{
    private Context context;
    private Inter_fetch_scoarboard inter_fetch_scoarboard;
    /**
     * This list is filled only in onPostExecute and handed to the listener whole. Each request
     * needs a new task, because an AsyncTask can be executed only once.
     */
    private List<Bean_innings_details> bean_innings_details = new ArrayList<>();
    private String come_from;
    public Async_fetch_firts_innings_details(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard,String come_from) {
        this.context = context;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
        this.come_from = come_from;
    }

    @Override
    protected String doInBackground(String... strings) {
        String match_id =strings[0];
        // Outside the app the request is sent without a session
        String token="null";
        String user_id = "null";
        // The match ignores case, so "Inside_App" also loads the session values. Any other tag
        // keeps the literal string "null" for both the token and the user id.
        if (come_from.equalsIgnoreCase("inside_app"))
        {
            token = new Shared_preference_class(context).Get_token();
            user_id = new Shared_preference_class(context).Get_user_id();
        }
        String link = "https://www.game-server.example/api/User/Live_user_team_list/Match_details/Fetch_innings_details_new.php";
        String data = null;
        try {
            // The token and user id are encoded like any other value, so the placeholder arrives
            // as the four-letter text null, not as a missing field.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8");
            data += "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
            data += "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8");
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
        if (!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                String message = jsonObject.getString("messege");
                // The three codes checked are 9, 1 and 0, and they exclude each other. Any other
                // code, or the failure marker, produces no callback at all.
                if (success == 9)
                {
                    inter_fetch_scoarboard.No_score_Card_data_to_show(message);
                }
                if (success==1)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("Innings_details");
                    // Each element becomes one bean, in server order. Runs, wickets, overs and
                    // balls stay strings, so no arithmetic or validation happens here. A missing
                    // key in any element throws, and then the listener gets nothing, not a partial
                    // list.
                    for (int i =0;i<jsonArray.length();i++)
                    {
                        String innings_id = jsonArray.getJSONObject(i).getString("innings_id");
                        String team_name = jsonArray.getJSONObject(i).getString("team_name");
                        String team_score = jsonArray.getJSONObject(i).getString("team_run");
                        String team_wicket = jsonArray.getJSONObject(i).getString("team_wicket");
                        String team_over = jsonArray.getJSONObject(i).getString("team_over");
                        String team_ball = jsonArray.getJSONObject(i).getString("team_ball");
                        String team_logo = jsonArray.getJSONObject(i).getString("team_logo");
                        String team_id = jsonArray.getJSONObject(i).getString("team_id");
                        bean_innings_details.add(new Bean_innings_details(innings_id,team_name,team_score,team_wicket,team_over,team_ball,team_logo,team_id));
                    }
                    // Called even when the array is empty, in which case it passes an empty list.
                    inter_fetch_scoarboard.Fetch_innings_details(bean_innings_details);
                }
                if (success ==0)
                {
                    inter_fetch_scoarboard.No_data_in_Fetch_innings_details(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
