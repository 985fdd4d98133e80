/*
 * Fetches the live status of one match for the stored user and forwards it to
 * Inter_get_match_status_for_live. The response's success code picks the callback: 1 calls
 * Match_completed, 2 calls Match_not_completed and 3 calls Match_in_processing. Each callback gets
 * status, Home and AWAY from the first entry of match_status, plus MatchInningsId and isChatOn
 * from the top level. Only a match id is passed as an execute argument.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_status_for_live;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_async_live_points_for_match extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_get_match_status_for_live inter_get_match_status_for_live;

    public Fetch_async_live_points_for_match(Context context,Inter_get_match_status_for_live inter_get_match_status_for_live) {
        this.context=context;
        this.inter_get_match_status_for_live=inter_get_match_status_for_live;
    }

    @Override
    protected String doInBackground(String... strings) {

        String data = null;
        String url="https://www.game-host.example/app/User/Live_user_team_list/Fetch_match_status_v1112.php";
        String user_id= new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        // The match id is the only execute argument. The user id and token come from preferences.
        String match_id=strings[0];
        try {
            data= URLEncoder.encode("match_id", "UTF-8")+"="+ URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8")+"="+ URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8")+"="+ URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The raw body is logged before parsing, so it shows in the log even when parsing then
        // fails.
        Log.d("StatusFromActiveId=",s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            // "messege" is required even though only the success code is used. A body without it
            // throws, and no callback is made.
            String messege=jsonObject.getString("messege");
            // The three checks are separate ifs, but they test distinct codes, so at most one
            // callback runs. Any other code, including 0, and any JSONException call none of them.
            if(success==1){
                JSONArray jsonArray=jsonObject.getJSONArray("match_status");
                // Only index 0 of match_status is read. An empty array throws and no callback is
                // made, and extra entries are ignored. For example, success 2 with one status
                // entry calls Match_not_completed once.
                inter_get_match_status_for_live.Match_completed(
                        jsonArray.getJSONObject(0).getString("status"),
                        jsonArray.getJSONObject(0).getString("Home"),
                        jsonArray.getJSONObject(0).getString("AWAY"),
                        jsonObject.getString("MatchInningsId"),
                        jsonObject.getString("isChatOn")
                        );
            }
            if(success==2){
                JSONArray jsonArray=jsonObject.getJSONArray("match_status");
                inter_get_match_status_for_live.Match_not_completed(
                        jsonArray.getJSONObject(0).getString("status"),
                        jsonArray.getJSONObject(0).getString("Home"),
                        jsonArray.getJSONObject(0).getString("AWAY"),
                        jsonObject.getString("MatchInningsId"),
                        jsonObject.getString("isChatOn")
                        );
            }
            if(success==3){
                JSONArray jsonArray=jsonObject.getJSONArray("match_status");
                inter_get_match_status_for_live.Match_in_processing(
                        jsonArray.getJSONObject(0).getString("status"),
                        jsonArray.getJSONObject(0).getString("Home"),
                        jsonArray.getJSONObject(0).getString("AWAY"),
                        jsonObject.getString("MatchInningsId"),
                        jsonObject.getString("isChatOn")
                        );
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
