/*
 * Fetches the bowler or bowlers currently on for a team in a match and reports them to
 * Inter_fetch_scoarboard. The form sends match_id, the stored token and user id, team_id and
 * come_from, taken from strings = {match_id, team_id, come_from}. Each entry of the reply's
 * "Current_bowler" array becomes a Bean_batting_bowler. It uses the same nine-argument form ending
 * in "nothing" as the all-bowler task. Success 1 delivers the list through Get_current_bowler, and
 * success 0 passes the server's message to No_current_bowler. No innings id is kept or returned.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_batting_bowler;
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

public class Async_fetch_current_bowler extends AsyncTask<String ,Void ,String >  {

    private Context context;
    private List<Bean_batting_bowler> bean_current_bowler_list =new ArrayList<>();
    private Inter_fetch_scoarboard inter_fetch_scoarboard;

    public Async_fetch_current_bowler(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard) {
        this.context = context;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Expects strings = {match_id, team_id, come_from}, read by index. None may be null, since
        // URLEncoder.encode throws NullPointerException on null.
        String match_id = strings[0];
        // team_id is read before the credentials here, but the strings layout matches the other
        // scoreboard tasks: index 1 is team_id and index 2 is come_from.
        String team_id = strings[1];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String come_from = strings[2];

        String encodedData = null;
        try {
            encodedData = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("team_id", "UTF-8") + "=" + URLEncoder.encode(team_id, "UTF-8") + "&" +
                    URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Fetch_innings_details_new.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(END_POINT, encodedData);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // "unsuccessfull" is skipped silently. Other non-JSON text reaches the parser, fails and
        // is only logged.
        if (!result.equals("unsuccessfull")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                int success = jsonObject.getInt("success");
                String messege = jsonObject.getString("messege");

                if (success == 1) {

                    // Every entry in the array is added, so the receiver may get more than one
                    // current bowler.
                    JSONArray jsonArray=jsonObject.getJSONArray("Current_bowler");

                    for (int i=0;i<jsonArray.length();i++){

                        String player_id=jsonArray.getJSONObject(i).getString("player_id");
                        String player_name=jsonArray.getJSONObject(i).getString("player_name");
                        String bowler_total_over=jsonArray.getJSONObject(i).getString("bowler_total_over");
                        String bowler_maiden_over_count=jsonArray.getJSONObject(i).getString("bowler_maiden_over_count");
                        String player_image=jsonArray.getJSONObject(i).getString("player_image");
                        String bowler_conceeded_run=jsonArray.getJSONObject(i).getString("bowler_conceeded_run");
                        String bowler_total_wicket_earn=jsonArray.getJSONObject(i).getString("bowler_total_wicket_earn");
                        String bowler_economy=jsonArray.getJSONObject(i).getString("bowler_economy");

                        // Same argument order as the all-bowler task: id, name, overs, maidens,
                        // image, runs conceded, wickets, economy, "nothing".
                        bean_current_bowler_list.add(new Bean_batting_bowler(player_id,player_name,
                                bowler_total_over,bowler_maiden_over_count,player_image,
                                bowler_conceeded_run,bowler_total_wicket_earn,bowler_economy,"nothing"));
                    }

                    inter_fetch_scoarboard.Get_current_bowler(bean_current_bowler_list);
                }

                // The two branches exclude each other. Any success value other than 0 or 1 calls
                // neither method.
                if (success==0){

                    inter_fetch_scoarboard.No_current_bowler(messege);
                }

            } catch (JSONException e) {
                // Parse failures, including a success 1 entry that lacks a key, are only logged,
                // and neither callback runs.
                e.printStackTrace();
            }

        }
    }

}
