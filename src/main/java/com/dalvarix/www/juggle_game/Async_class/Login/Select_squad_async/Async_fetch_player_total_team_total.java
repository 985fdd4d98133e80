/*
 * Fetches team count, total players and total points for the current sport from the server and
 * hands the three strings to Inter_Team_count_total. Sport id, user id and token are read from
 * Shared_preference_class, and no execute argument is used. The request goes through
 * Async_class_do_in_bac, and the reply is parsed on the UI thread in onPostExecute.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_count_total;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_player_total_team_total extends AsyncTask<String,Void,String> {
    Context context;
    Inter_Team_count_total inter_team_count_total;
    public Async_fetch_player_total_team_total(Context context,Inter_Team_count_total inter_team_count_total){
        this.context=context;
        this.inter_team_count_total=inter_team_count_total;
    }
    @Override
    protected String doInBackground(String... strings) {
        String result=null;
        String data=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id=new Shared_preference_class(context).Get_user_id();
        String  token=new Shared_preference_class(context).Get_token();

        try {
            // Same body keys and order as the positions request: user_id, token, sports_id.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //Creating Object for the background request
        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context) ;

        //Store the returning result

        result=async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Select_squad/Fetch_sports_team_count_and_total_players.php",data);

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A JSON error, including a missing key in any entry, ends without calling the listener.
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String msg=jsonObject.getString("messege");
            // Only success code 1 reaches the listener. It receives total players, team count and
            // total points in that order, which differs from the read order below.
            if(success==1){
                //Keep the values of the last entry
                String player_total=null,player_team=null,total_point=null;
                JSONArray jsonArray=jsonObject.getJSONArray("Fetch_player_count");
                // Each pass overwrites the three values, so only the last entry counts: with two
                // entries the second one's values are sent, and with an empty array all three
                // arrive as null.
                for(int i=0;i<jsonArray.length();i++){

                    player_team=jsonArray.getJSONObject(i).getString("player_team");

                    player_total=jsonArray.getJSONObject(i).getString("player_total");

                    total_point=jsonArray.getJSONObject(i).getString("total_point");

                }
                //Return  the result
                inter_team_count_total.Get_Team_count_and_player_count(player_total,player_team,total_point);

            }
        } catch (JSONException e) {

        }

    }
}
