/*
 * Form-encodes the credentials and posts them through Async_class_do_in_bac. On the UI thread, it
 * calls Get_user_total_win_balance only when the reply is JSON with success 1; every other outcome
 * ends without any callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_profile_2;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed-in user's total winnings and hands them to the profile callback, using the
 * Shared_preference_class built in the constructor for credentials.
 */
public class Async_get_user_total_winning_balance extends AsyncTask<String, Void, String> {

    private Context context;
    private Inter_Fr_profile_2 inter_fr_profile_2;
    private Shared_preference_class shared_preference = null;

    public Async_get_user_total_winning_balance(Context context, Inter_Fr_profile_2 inter_fr_profile_2) {
        this.context = context;
        this.inter_fr_profile_2 = inter_fr_profile_2;
        // Built once, when the task is created, and reused by doInBackground for both credential
        // reads.
        shared_preference = new Shared_preference_class(context);
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = shared_preference.Get_user_id();
        String token = shared_preference.Get_token();


        String Url = "https://www.server.example/app/User/Home_page/Fetch_user_total_win_amount";


        String data = null;
        try {
            // Two form fields, user_id and token, each key and value URL-encoded in UTF-8 and
            // joined by &.
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The "exception" and "unsuccessfull" results, matched in any letter case, are dropped
        // before parsing and the callback is not notified.
        if (!s.equalsIgnoreCase("exception")){
            if (!s.equalsIgnoreCase("unsuccessfull")){
                try {
                    JSONObject object = new JSONObject(s);

                    int success = object.getInt("success");
                    // getString throws when "messege" is absent. A reply without it therefore ends
                    // in the catch before success is checked, even when success is 1.
                    String message = object.getString("messege");


                    if (success==1){
                        // The balance is passed on as the raw string, with no numeric parsing
                        // here.
                        String user_total_win_balance = object.getString("User_total_win_balance");
                        inter_fr_profile_2.Get_user_total_win_balance(user_total_win_balance);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
