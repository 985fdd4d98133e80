/*
 * Asks the server how many sponsors are available for one match and reports the number to
 * Inter_fr_join_team. The caller passes the match id as the only execute argument. User id and
 * token are read from Shared_preference_class in the background step, and the URL-encoded body is
 * sent through Async_class_do_in_bac. The reply is parsed on the UI thread, where the success code
 * decides whether the count is passed on.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Select_sponsor_for_team_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_sponsor_list_count extends AsyncTask<String,Void,String> {
    private Context context;
    String match_id=null;
   private Select_sponsor_for_team_presenter.View view;
    private Inter_fr_join_team inter_fr_join_team;

    public  Async_fetch_sponsor_list_count(Context context,Inter_fr_join_team inter_fr_join_team){
        this.context=context;
        this.inter_fr_join_team=inter_fr_join_team;
    }

    @Override
    protected String doInBackground(String... strings) {

        String result="";
        match_id=strings[0];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // Example: match "12" gives match_id=12&user_id=…&token=…, with the three keys in that
            // order.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //Creating Object for the background request
        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context) ;

        //Store the returning result

        result=async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Select_sponsor_for_team/Fetch_sponsor_for_a_match_count.php",data);



        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String msg=jsonObject.getString("messege");
            // Only success code 1 produces a callback, carrying the integer count field; other
            // codes produce no callback.
            if(success==1){
                int count=jsonObject.getInt("count");
                //Return the sponsor count
                inter_fr_join_team.Get_count(count);
            }
        } catch (JSONException e) {
            // Any parse failure, including a missing count when success is 1, is reported through
            // Error_msg with a fixed text rather than the server message.
            e.printStackTrace();
            inter_fr_join_team.Error_msg("Count Fetch_error");
        }

    }
}
