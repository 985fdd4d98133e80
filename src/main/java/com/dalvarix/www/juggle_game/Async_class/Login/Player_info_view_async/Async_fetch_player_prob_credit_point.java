/*
 * Loads a player's probability, credit and point values for a match and passes them to
 * Inter_store_match_details. doInBackground posts player_id, user_id, token and match_id through
 * Async_class_do_in_bac and returns its string. onPostExecute parses it on the main thread,
 * reading each field under a key taken from the app's string resources. It then calls
 * Fetch_team_prob_credit_point_details.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_player_prob_credit_point extends AsyncTask<String,Void,String> {

    private Context context;
    private ArrayList<String> player_match_prob_crdt_point =new ArrayList<>();
    private Inter_store_match_details inter_store_match_details;

    public Async_fetch_player_prob_credit_point (Context context, Inter_store_match_details inter_store_match_details) {

        this.context = context;
        this.inter_store_match_details = inter_store_match_details;


    }


    @Override
    protected String doInBackground(String... strings) {

        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();



        // strings[0] is the player id and strings[1] the match id.
        String playes_id= strings[0];
        String match_id=strings[1];

        String data = null;
        try {

            data =  URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8")+"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        String url = "https://www.sports-api.example/juggle/User/Player_info_view/Fetch_player_previous_match_details_count.php";

        String result=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);




        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Both markers are compared ignoring case, so "EXCEPTION" or "Unsuccessfull" also skip
        // parsing, and no callback runs.
        if(!result.equalsIgnoreCase("exception") && !result.equalsIgnoreCase("unsuccessfull")) {

            try {

                JSONObject jb=new JSONObject(result);

                int success=jb.getInt("success");
                String messege=jb.getString("messege");

                // Other success values, like parse errors below, bring no callback.
                if(success==1){

                    // A missing "PLayer_match_details" key, with exactly that casing, throws into
                    // the catch.
                    JSONArray data=jb.getJSONArray("PLayer_match_details");

                    for(int i=0;i<data.length();i++){


                        // The JSON key names are the resource values of Probability, Credits and
                        // Points, so changing those strings changes which fields are read.
                        // Inserting at 0, 1 and 2 puts a later row's three values before an
                        // earlier row's.
                        player_match_prob_crdt_point.add(0,data.getJSONObject(i).getString(context.getResources().getString(R.string.Probability)));
                        player_match_prob_crdt_point.add(1,data.getJSONObject(i).getString(context.getResources().getString(R.string.Credits)));
                        player_match_prob_crdt_point.add(2,data.getJSONObject(i).getString(context.getResources().getString(R.string.Points)));

                    }
                    // Runs for success 1 even with an empty array, passing an empty list.
                    inter_store_match_details.Fetch_team_prob_credit_point_details(player_match_prob_crdt_point);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }
}
