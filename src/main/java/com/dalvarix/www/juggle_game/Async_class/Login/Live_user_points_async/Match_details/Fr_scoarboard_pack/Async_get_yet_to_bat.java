/*
 * Fetches the players of one team who have not yet batted and passes them to the scoreboard
 * listener as beans of id, name and image. The request carries the match id, team id and origin
 * tag from the execute arguments, plus the stored token and user id. The innings id given to the
 * constructor is only echoed back with the list.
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

public class Async_get_yet_to_bat extends AsyncTask<String,Void,String> {
    private Context context;
    private String innings_id;
    private List<Bean_batting_bowler> bean_yet_to_bat_list = new ArrayList<>();
    private Inter_fetch_scoarboard inter_fetch_scoarboard;

    public Async_get_yet_to_bat(Context context, Inter_fetch_scoarboard inter_fetch_scoarboard, String innings_id) {
        this.context = context;
        this.innings_id = innings_id;
        this.inter_fetch_scoarboard = inter_fetch_scoarboard;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0], [1] and [2] must be the match id, team id and origin tag. Fewer than three
        // arguments throw before any request is made.
        String match_id =strings[0];
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String team_id = strings[1];
        String come_from = strings[2];
        String link = "https://www.game-server.example/api/User/Live_user_team_list/Match_details/Scoreboard/Get_yet_to_bat.php";
        String data = null;
        try {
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
                jsonObject.getString("messege");
                // Only code 1 is handled. Any other code ends quietly without notifying the
                // listener.
                if (success==1)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("Yet_to_bat");
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        String player_id = jsonArray.getJSONObject(i).getString("player_id");
                        String bats_men_id = jsonArray.getJSONObject(i).getString("batsman_id");
                        // Skip players who are already batting
                        if (!player_id.equalsIgnoreCase(bats_men_id)) {
                            // The name and image are read only for kept rows, so a skipped row can
                            // lack them without causing an exception.
                            String palyer_name = jsonArray.getJSONObject(i).getString("player_name");
                            String player_image = jsonArray.getJSONObject(i).getString("player_image");
                            bean_yet_to_bat_list.add(new Bean_batting_bowler(player_id, palyer_name, player_image));
                        }
                    }
                    // Sent once after filtering, possibly as an empty list if every row was
                    // skipped or the array was empty.
                    inter_fetch_scoarboard.Get_yet_to_bat(bean_yet_to_bat_list,innings_id);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
