/*
 * Requests the fall-of-wicket record for one team in a match and turns each entry into a one-line
 * text bean for the scoreboard listener. The match id, team id and origin tag arrive as execute
 * arguments, and the session token and user id come from shared preferences. The innings id from
 * the constructor is not sent; it is returned with the list so the listener knows which innings
 * the list belongs to.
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

public class Async_get_fall_of_wicket extends AsyncTask<String,Void,String>{
    private Context context;
    private String innigs_id;
    private List<Bean_batting_bowler> bean_fall_of_wicket_list = new ArrayList<>();
    private Inter_fetch_scoarboard inter_fetch_scoarboard;

    public Async_get_fall_of_wicket(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard, String innigs_id) {
        this.context = context;
        this.innigs_id = innigs_id;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Requires at least three execute arguments, in the order match id, team id, origin tag.
        String match_id =strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String team_id = strings[1];
        String come_from = strings[2];
        String link = "https://www.game-server.example/api/User/Live_user_team_list/Match_details/Scoreboard/Get_current_get_fall_of_wicket.php";
        String data = null;
        try {
            // Same five-field encoded body as the other scoreboard requests. Only the endpoint
            // differs.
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
        if (!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                // The result is unused. Its only effect is that a response without a message key
                // throws and is dropped.
                jsonObject.getString("messege");
                if (success== 1)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("Fall_of_wicket");
                    for (int i =0;i<jsonArray.length();i++)
                    {
                        String team_score = jsonArray.getJSONObject(i).getString("team_score");
                        String wickets = jsonArray.getJSONObject(i).getString("wickets");
                        String ball_number = jsonArray.getJSONObject(i).getString("ball_number");
                        String over_number = jsonArray.getJSONObject(i).getString("over_number");
                        String how_out = jsonArray.getJSONObject(i).getString("how_out");
                        // e.g. "45/2 (caught,7.3)"
                        String fall_of_wicket_line = team_score + "/" + wickets + " (" + how_out + "," + over_number + "." + ball_number + ")";
                        bean_fall_of_wicket_list.add(new Bean_batting_bowler(fall_of_wicket_line));
                    }
                    // Delivered once after the loop, as an empty list when the server returns no
                    // wickets. A JSONException in any row skips this call.
                    inter_fetch_scoarboard.Get_fall_of_wicket(bean_fall_of_wicket_list,innigs_id);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
