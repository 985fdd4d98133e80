/*
 * Loads a page of a player's previous matches and passes them to Inter_store_match_details.
 * doInBackground posts player_id, user_id, token and an offset through Async_class_do_in_bac.
 * onPostExecute parses the reply on the main thread and builds one Bean_player_info_view_2 per
 * entry of "Player_previous_match_details". It then calls Fetch_player_previous_series_details
 * with the list.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_team_details_for_player extends AsyncTask<String,Void,String> {

    private Context context;
    /**
     * Filled during onPostExecute of this task's single run.
     */
    private List<Bean_player_info_view_2> list =new ArrayList<>();
    private Inter_store_match_details inter_store_match_details;

    public Async_team_details_for_player(Context context, Inter_store_match_details inter_store_match_details) {

        this.context = context;
        this.inter_store_match_details = inter_store_match_details;

    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();



        // strings[0] is the player id and strings[1] the offset; unlike the stats tasks, this one
        // sends no match_id.
        String playes_id= strings[0];
        String offset=strings[1];

        String data = null;
        try {

            data =  URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8")+"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("offset","UTF-8")+"="+URLEncoder.encode(offset,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        String url = "https://www.sports-api.example/juggle/User/Player_info_view/Fetch_player_previous_match_details.php";

        String result=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);




        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Either marker, in any letter case, skips parsing, and no callback runs.
        if(!result.equalsIgnoreCase("exception") && !result.equalsIgnoreCase("unsuccessfull")) {

            try {

                JSONObject jb=new JSONObject(result);

                // Any success value other than 1, or a JSON error, which the empty catch swallows,
                // leaves the caller without a callback.
                int success=jb.getInt("success");
                String messege=jb.getString("messege");

                //team_name,date_get,point_of_player,selected_by

                if(success==1){

                    JSONArray data=jb.getJSONArray("Player_previous_match_details");

                    for(int i=0;i<data.length();i++){


                        // Bean arguments follow the order team_name, date_get, point_of_player,
                        // selected_by, all read as strings; a missing key in any entry throws, and
                        // no callback runs.
                        list.add(new Bean_player_info_view_2(data.getJSONObject(i).getString("team_name"),data.getJSONObject(i).getString("date_get"),
                                data.getJSONObject(i).getString("point_of_player"),data.getJSONObject(i).getString("selected_by")));


                    }

                    // Called for success 1 even when the array is empty.
                    inter_store_match_details.Fetch_player_previous_series_details(list);

                }

            } catch (JSONException e) {
            }


        }

    }
}
