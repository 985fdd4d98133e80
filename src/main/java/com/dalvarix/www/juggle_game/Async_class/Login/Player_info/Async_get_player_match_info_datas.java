/*
 * Loads one page of per-match rows for a player and hands them to Inter_player_match_details.
 * doInBackground builds a form body from the stored user_id and token and the caller's player id,
 * match id and offset, and posts it through Async_class_do_in_bac. onPostExecute, on the main
 * thread, turns each "live_match" entry into a Bean_player_info_details and passes the filled list
 * on.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Player_info;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_player_match_info_datas extends AsyncTask<String,Void,String> {

    private Context context;

    private Inter_player_match_details inter_player_match_details;

    /**
     * Filled only in onPostExecute; an AsyncTask instance runs once, so the list holds just this
     * run's rows.
     */
    private List<Bean_player_info_details> list =new ArrayList<>();

    public Async_get_player_match_info_datas(Context context, Inter_player_match_details inter_player_match_details) {
        this.context = context;
        this.inter_player_match_details = inter_player_match_details;
    }


    @Override
    protected String doInBackground(String... strings) {

        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();


        // Arguments in order are player id, match id and offset; fewer than three throws
        // ArrayIndexOutOfBoundsException.
        String playes_id= strings[0];
        String match_id=strings[1];
        String offset=strings[2];



        String data = null;
        try {

            data =  URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("match_id","UTF-8")+"="+URLEncoder.encode(match_id,"UTF-8")+"&"+
                    URLEncoder.encode("player_id","UTF-8")+"="+URLEncoder.encode(playes_id,"UTF-8")+"&"+
                    URLEncoder.encode("limit","UTF-8")+"="+URLEncoder.encode("10","UTF-8")+"&"+
                    URLEncoder.encode("offset","UTF-8")+"="+URLEncoder.encode(offset,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://www.sports-api.example/juggle/User/Player_info_view/Fetch_player_info_points.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The "unsuccessfull" marker skips parsing, with no callback.
        if(!result.equals("unsuccessfull")){
            try {

                JSONObject jb=new JSONObject(result);

                int success=jb.getInt("success");
                String messege=jb.getString("messege");

                // Success values other than 1 bring no callback.
                if(success==1){

                    // An empty "live_match" array ends the run without a callback, as does a
                    // missing key, which throws.
                    JSONArray data=jb.getJSONArray("live_match");

                    for(int i=0;i<data.length();i++){

                        // Bean arguments are type_name, point and value in that order, all read as
                        // strings.
                        list.add(new Bean_player_info_details(data.getJSONObject(i).getString("type_name"),
                                data.getJSONObject(i).getString("point"),
                                data.getJSONObject(i).getString("value")));

                    }

                    // The callback runs once after the loop, with every row in the list.
                    if(data.length()>0){
                        inter_player_match_details.Get_player_match_Details(list);
                    }

                }




            } catch (JSONException e) {
                // Parse failures are only printed and logged under the "some_error" tag; the
                // caller hears nothing.
                e.printStackTrace();
                Log.d("some_error",e.toString());
            }
        }
    }
}
