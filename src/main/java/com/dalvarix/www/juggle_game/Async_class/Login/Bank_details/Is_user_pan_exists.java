/*
 * Checks whether the user's PAN details exist, using the same Is_pan_details_exists.php endpoint
 * and user id and token body as Async_Is_pan_card_added, but routes the result to three separate
 * listeners. doInBackground reads the credentials from shared preferences and posts them through
 * Async_class_do_in_bac, and onPostExecute runs on the UI thread. The marker reply "exception" and
 * any unparsable reply go to the no-internet listener. A success code of 5 goes to the token
 * listener, and codes 0, 1, 3 and 4 go to the PAN listener.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_is_user_pan_Exists;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Is_user_pan_exists extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_is_user_pan_Exists inter_is_user_pan_exists;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;

    public Is_user_pan_exists(Context context, Inter_is_user_pan_Exists inter_is_user_pan_exists,
                              Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_token_mismatch inter_token_mismatch)
    {
        this.context = context;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_is_user_pan_exists = inter_is_user_pan_exists;
    }

    @Override
    protected String doInBackground(String... strings) {


        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String data = null;

        // parameter
        // user_id,token
        try {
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

        // The comparison ignores case, so "EXCEPTION" also counts as a lost connection.
        if(s.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }

        else
            {

                try {
                    JSONObject object = new JSONObject(s);

                    int success = object.getInt("success");
                    String messege = object.getString("messege");

                    // Code 4, which Async_Is_pan_card_added reports as added but not processed,
                    // counts here as existing and approved, and messege is not passed on.
                    if(success == 1 || success == 4 )
                    {
                        inter_is_user_pan_exists.User_pan_Exists_and_approved();
                    }

                    if(success == 0)
                    {
                        inter_is_user_pan_exists.User_pan_card_not_Exists(messege);
                    }

                    if(success == 3)
                    {
                        inter_is_user_pan_exists.User_pan_Exists_and_error_in_approving(messege);
                    }

                    // Code 5 skips the PAN listener entirely; codes other than 0, 1, 3, 4 and 5
                    // reach no callback.
                    if(success == 5)
                    {
                        inter_token_mismatch.Token_mismatched();
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON, or that lacks success or messege, is treated
                    // like a lost connection.
                    inter_no_inter_net_on_click.No_internet_on_click();
                }


        }

    }
}
