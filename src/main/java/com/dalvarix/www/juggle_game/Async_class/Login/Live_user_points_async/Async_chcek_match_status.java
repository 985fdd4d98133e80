/*
 * Asks the server whether the stored user may go on with a given match, then tells an
 * Inter_match_live_section listener the answer on the UI thread. doInBackground builds a
 * URL-encoded form body from the user id, token and match id, and sends it with the endpoint
 * through Async_class_do_in_bac. onPostExecute parses the returned JSON and calls exactly one of
 * the listener's two methods: Is_okay_for_data_population or Not_okay_to_proceed.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_match_live_section;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_chcek_match_status extends AsyncTask<String,Void,String> {

    private Context context;

    private Inter_match_live_section inter_match_live_section=null;

    public Async_chcek_match_status(Context context,Inter_match_live_section inter_match_live_section) {
        this.context=context;
        this.inter_match_live_section=inter_match_live_section;
    }

    @Override
    protected String doInBackground(String... strings) {
        String data = null;
        String url="https://www.game-host.example/app/User/Home_page/Matches/Check_players_count.php";
        String token=new Shared_preference_class(context).Get_token();
        String user_id=new Shared_preference_class(context).Get_user_id();
        // The match id must be the first execute argument. The token and user id are read fresh
        // from Shared_preference_class on every run.
        String match_id=strings[0];

        try {
            // The body comes out as user_id=..&token=..&match_id=.., with each key and value
            // percent-encoded as UTF-8. Java requires every platform to support UTF-8, so this
            // catch is not reached in practice.
            data= URLEncoder.encode("user_id", "UTF-8")+"="+ URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8")+"="+ URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("match_id", "UTF-8")+"="+ URLEncoder.encode(match_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            // "messege" is read before the branch, so a body without it is reported as not okay,
            // even when success is 1.
            String message=jsonObject.getString("messege");
            // Any value other than 1 goes to Not_okay_to_proceed with the server's text. A body
            // that fails to parse goes there too, with a message of its own.
            if(success==1){
                inter_match_live_section.Is_okay_for_data_population();
            }else{
                inter_match_live_section.Not_okay_to_proceed(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_match_live_section.Not_okay_to_proceed("Could not check the match status. Try again");
        }
    }
}
