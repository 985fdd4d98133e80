/*
 * Fetches a count for one player in one match and reports it through Inter_get_count.
 * doInBackground sends user_id and token from shared preferences, plus the caller's player and
 * match ids, to the count endpoint via Async_class_do_in_bac. onPostExecute parses the reply on
 * the main thread and calls Get_count or No_information.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_player_match_details_count extends AsyncTask<String,Void,String> {

    private Context context;

    private Inter_get_count inter_get_count;

    public Async_get_player_match_details_count(Context context, Inter_get_count inter_get_count) {
        this.context = context;
        this.inter_get_count = inter_get_count;
    }


    @Override
    protected String doInBackground(String... strings) {

        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();

        // Argument order is strings[0] for the player id and strings[1] for the match id; fewer
        // than two arguments throws ArrayIndexOutOfBoundsException.
        String playes_id= strings[0];
        String match_id=strings[1];


        String data = null;
        try {

            // The body is sent as user_id, token, match_id, player_id, with each key and value
            // URL-encoded as UTF-8.
            data =  URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8")+"&"+
                    URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "https://www.sports-api.example/juggle/User/Player_info_view/Fetch_player_info_points_count.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // A result equal to "unsuccessfull" skips parsing, and no callback runs.
        if(!result.equals("unsuccessfull")){
            try {

                JSONObject jb=new JSONObject(result);

                // "success" and "messege" must both be present; either one missing goes to the
                // catch.
                int success=jb.getInt("success");
                String messege=jb.getString("messege");


                // success 1 passes "count" on. Any other value brings no callback except the
                // success 0 case below; a parse error reports No_information.
                if(success==1){

                    // A missing or non-integer "count" throws JSONException, which the catch turns
                    // into No_information.
                    int count=jb.getInt("count");


                    inter_get_count.Get_count(count);

                }

                if (success == 0) {

                    inter_get_count.No_information();

                }


            } catch (JSONException e) {
                inter_get_count.No_information();
            }
        }

    }
}
