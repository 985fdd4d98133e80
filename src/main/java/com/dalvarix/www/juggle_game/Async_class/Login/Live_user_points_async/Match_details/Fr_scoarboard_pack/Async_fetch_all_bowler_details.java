/*
 * Loads the full bowling list of one team for a match and passes it to
 * Inter_fetch_scoarboard.Get_all_bowler_details, together with the innings_id given to the
 * constructor. The request form holds match_id, team_id and come_from from strings, in that order,
 * plus the stored token and user id. Each entry of "All_players_bowling" becomes a
 * Bean_batting_bowler built with the nine-argument form that ends in "nothing".
 * Async_fetch_current_bowler uses the same form, so beans from both tasks match. Only a parsed
 * reply with success 1 produces a callback.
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

public class Async_fetch_all_bowler_details extends AsyncTask<String ,Void ,String >  {

    private Context context;
    /**
     * Not included in the request. It is handed back unchanged with the bowler list.
     */
    private String innings_id;
    /**
     * Populated in onPostExecute, once per execution, and passed on as the same object.
     */
    private List<Bean_batting_bowler> bean_bowler_list=new ArrayList<>();
    private Inter_fetch_scoarboard inter_fetch_scoarboard;

    public Async_fetch_all_bowler_details(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard, String innings_id) {
        this.context = context;
        this.innings_id = innings_id;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Expects strings = {match_id, team_id, come_from}, read by index. None may be null, since
        // URLEncoder.encode throws NullPointerException on null.
        String match_id = strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String team_id = strings[1];
        String come_from = strings[2];

        String encodedData = null;
        try {
            encodedData = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("team_id", "UTF-8") + "=" + URLEncoder.encode(team_id, "UTF-8")+"&" +
                    URLEncoder.encode("come_from", "UTF-8") + "=" + URLEncoder.encode(come_from, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String END_POINT = "https://www.app-server.example/app/User/Live_user_team_list/Match_details/Scoreboard/Get_all_bowling_list.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(END_POINT, encodedData);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Only "unsuccessfull" is filtered. Other non-JSON text, such as "exception", fails in the
        // JSONObject constructor and is just logged.
        if (!result.equals("unsuccessfull")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                int success = jsonObject.getInt("success");
                String updated_on_message = jsonObject.getString("messege");

                // Unlike the current-bowler task, success 0 has no callback here, so the receiver
                // is not told.
                if (success==1){

                    JSONArray jsonArray=jsonObject.getJSONArray("All_players_bowling");

                    // Every entry needs all eight keys. A single missing key throws and drops the
                    // whole list.
                    for (int i=0;i<jsonArray.length();i++){

                        String player_id=jsonArray.getJSONObject(i).getString("player_id");
                        String player_name=jsonArray.getJSONObject(i).getString("player_name");
                        String bowler_total_over=jsonArray.getJSONObject(i).getString("bowler_total_over");
                        String bowler_maiden_over_count=jsonArray.getJSONObject(i).getString("bowler_maiden_over_count");
                        String player_image=jsonArray.getJSONObject(i).getString("player_image");
                        String bowler_conceeded_run=jsonArray.getJSONObject(i).getString("bowler_conceeded_run");
                        String bowler_total_wicket_earn=jsonArray.getJSONObject(i).getString("bowler_total_wicket_earn");
                        String bowler_economy=jsonArray.getJSONObject(i).getString("bowler_economy");

                        // Argument order is id, name, overs, maidens, image, runs conceded,
                        // wickets, economy, then "nothing".
                        bean_bowler_list.add(new Bean_batting_bowler(player_id,player_name,
                                bowler_total_over,bowler_maiden_over_count,player_image,
                                bowler_conceeded_run,bowler_total_wicket_earn,bowler_economy,"nothing"));
                    }

                    // An empty "All_players_bowling" array still calls back, with an empty list.
                    inter_fetch_scoarboard.Get_all_bowler_details(bean_bowler_list,innings_id);

                }

            } catch (JSONException e) {
                // On a parse error nothing is delivered and the stack trace is printed.
                e.printStackTrace();
            }

        }

    }

}
