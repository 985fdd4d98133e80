/*
 * Loads batting, bowling and fielding stats for a player in a match and passes them to
 * Inter_store_match_details. doInBackground posts player_id, user_id, token and match_id through
 * Async_class_do_in_bac. onPostExecute parses "Player_Stats" on the main thread. It calls
 * Store_match_details with a string list, or No_data when success is 0 or parsing fails.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_player_match_details extends AsyncTask<String,Void,String> {

    private Context context;
    private ArrayList< String> list =new ArrayList<>();
    private Inter_store_match_details inter_store_match_details;

    public Async_fetch_player_match_details (Context context, Inter_store_match_details inter_store_match_details) {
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

            // Body order is player_id, user_id, token, match_id, with each part URL-encoded as
            // UTF-8.
            data =  URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8")+"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "https://www.sports-api.example/juggle/User/Player_info_view/new_stats.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);



            // There is no failure-marker check here, so a marker string fails parsing and is
            // reported through No_data().
            try {

                JSONObject jb=new JSONObject(result);

                int success=jb.getInt("success");
                String messege=jb.getString("messege");


                if(success==1){

                    JSONArray data=jb.getJSONArray("Player_Stats");

                    for(int i=0;i<data.length();i++){

                        // Inserting at 0, 1 and 2 puts each row's three values ahead of those of
                        // earlier rows: rows A then B give [B batting, B bowling, B fielding, A
                        // batting, A bowling, A fielding].
                        list.add(0,data.getJSONObject(i).getString("batting_stat"));
                        list.add(1,data.getJSONObject(i).getString("bowling_stat"));
                        list.add(2,data.getJSONObject(i).getString("fielding_stat"));
                    }

                    // Called for success 1 even when the array is empty, in which case the list is
                    // empty.
                    inter_store_match_details.Store_match_details(list);

                }

                // A success value other than 0 or 1 brings neither callback.
                if(success==0){

                    inter_store_match_details.No_data();
                }



            } catch (JSONException e) {
                // Reached for a missing key as well as for an unparsable body.
                e.printStackTrace();
                inter_store_match_details.No_data();
            }



    }
}
