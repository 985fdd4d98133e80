/*
 * Asks the server whether the signed-in user's PAN details exist, and reports the outcome through
 * one of five callbacks. doInBackground reads the user id and token from shared preferences,
 * form-encodes them and posts them through Async_class_do_in_bac to Is_pan_details_exists.php.
 * onPostExecute then runs on the UI thread with the reply string. The reply's numeric success code
 * picks the callback, and each callback gets the server's messege text.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Add_pan_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_add_pan_card;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_Is_pan_card_added extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_add_pan_card inter_fr_add_pan_card;

    public Async_Is_pan_card_added(Context context, Inter_fr_add_pan_card inter_fr_add_pan_card)
    {
        this.context = context;
        this.inter_fr_add_pan_card = inter_fr_add_pan_card;
    }


    @Override
    protected String doInBackground(String... strings) {


        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        // parameter

        // user_id,token

        String data = null;

        try {

            // Builds an application/x-www-form-urlencoded body; for user_id 42 and token "a b" it
            // yields user_id=42&token=a+b.
            data = URLEncoder.encode("user_id","UTF-8") + "=" + URLEncoder.encode(user_id,"UTF-8") + "&" +
                    URLEncoder.encode("token","UTF-8") + "=" + URLEncoder.encode(token,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Transaction/Bank_pan/Is_pan_details_exists.php",data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // These two marker strings arrive instead of JSON, and nothing is reported for them, so
        // the caller gets no callback.
        if(s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull"))
        {

        }
        else
            {

                try {
                    JSONObject object = new JSONObject(s);

                    int success = object.getInt("success");
                    String messege = object.getString("messege");

                    // Codes 1, 0, 3, 4 and 5 each map to one callback. The checks are separate
                    // ifs, but success holds a single value, so at most one fires. Any other code,
                    // or a JSON parse failure, leads to no callback.
                    if(success == 1)
                    {
                        inter_fr_add_pan_card.Pancard_added_and_processed(messege);
                    }

                    if(success == 0)
                    {
                        inter_fr_add_pan_card.Pancard_not_added(messege);
                    }

                    if(success == 3)
                    {
                        inter_fr_add_pan_card.Pancard_Added_and_varification_fails(messege);
                    }

                    if(success == 4)
                    {
                        inter_fr_add_pan_card.Pancard_Added_but_not_processed(messege);
                    }

                    if(success == 5)
                    {
                        inter_fr_add_pan_card.Token_mismatch_in_pan_card_Addition(messege);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
    }
}
