/*
 * Asks the server to make a chosen bank account the user's primary one, and reports success or
 * failure to an Inter_Primary_bank_change_complete listener. The caller passes the account id as
 * the first execute argument. doInBackground adds the stored user id and token and posts all
 * three, form-encoded, to Change_user_primary_account_details.php through Async_class_do_in_bac.
 * onPostExecute parses the reply's success code and messege on the UI thread.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Primary_bank_change_complete;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_Change_Primary_Account extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_Primary_bank_change_complete inter_primary_bank_change_complete;

    public Async_Change_Primary_Account(Context context
            ,Inter_Primary_bank_change_complete inter_primary_bank_change_complete)
    {
        this.context = context;
        this.inter_primary_bank_change_complete = inter_primary_bank_change_complete;
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // execute must get at least one argument; with none, strings[0] throws
        // ArrayIndexOutOfBoundsException on the background thread.
        String user_account_id = strings[0];

        String data = null;

        try {
            // For user_id 7, token t1 and account id 3 the body is
            // user_id=7&token=t1&user_account_id=3, with each key and value URL-encoded.
            data = URLEncoder.encode("user_id","UTF-8") + "=" + URLEncoder.encode(user_id,"UTF-8") + "&" +
                    URLEncoder.encode("token","UTF-8") + "=" + URLEncoder.encode(token,"UTF-8") + "&" +
                    URLEncoder.encode("user_account_id","UTF-8") + "=" + URLEncoder.encode(user_account_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(
                "https://www.backend.example/app/User/Transaction/Bank_pan/Change_user_primary_account_details.php",data);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            String messege = object.getString("messege");

            // Only codes 1 and 0 reach a callback, each with the server's messege. Any other code
            // reaches no callback; a reply that is not JSON is reported as a server error.
            if(success == 1)
            {
                inter_primary_bank_change_complete.Primary_bank_change_completed(messege);
            }

            if(success == 0)
            {
                inter_primary_bank_change_complete.Some_server_error_occured(messege);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The listener gets the fixed text "Primary account not changed" because a reply that
            // failed to parse gives no messege to forward.
            inter_primary_bank_change_complete.Some_server_error_occured("Primary account not changed");
        }


    }
}
