/*
 * Posts a new bank account for the signed-in user on a background thread and reports the outcome
 * to an Inter_fr_account listener on the main thread. doInBackground reads the stored user id and
 * token and form-encodes them with six caller strings. onPostExecute sends transport failures,
 * error codes and parse failures to Save_error, and only success 1 to Account_details_inserted.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_account;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a new bank account of the user, with the name of the passbook image uploaded just
 * before. The field names are the ones Get_all_bank_details reads back.
 */
public class Insert_new_Bank_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_account inter_fr_account;

    public Insert_new_Bank_details(Context context, Inter_fr_account inter_fr_account) {
        this.context = context;
        this.inter_fr_account = inter_fr_account;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: bank name, holder name, IFSC, branch, account number, passbook image name.
        String user_id = new Shared_preference_class(context).Get_user_id();
        // The two credentials are read from Shared_preference_class on each run and head the form
        // body, ahead of the account fields.
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // The strings are read by position, so the caller must pass all six in the order
            // listed above; fewer throws ArrayIndexOutOfBoundsException on the background thread.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("bank_name", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("account_holder_name", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("ifsc", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("branch_name", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8") + "&" +
                    URLEncoder.encode("bank_account", "UTF-8") + "=" + URLEncoder.encode(strings[4], "UTF-8") + "&" +
                    URLEncoder.encode("passbook_image", "UTF-8") + "=" + URLEncoder.encode(strings[5], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Transaction/Bank_pan/Insert_user_account_details.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            // Neither failure word is JSON, so both are caught before parsing and mapped to a
            // fixed retry message.
            inter_fr_account.Save_error("Error in connection. Try again");
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 1 saved; 2 (account already added), 0 and 5 (token mismatch) show the server's messege.
            if (success == 1) {
                inter_fr_account.Account_details_inserted(messege);
            } else {
                // The server's messege is shown as given, so its wording is what the user reads
                // for each of those codes.
                inter_fr_account.Save_error(messege);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when success or messege is missing or the reply is not JSON, so the user
            // still gets a failure message.
            inter_fr_account.Save_error("Account details not saved");
        }
    }
}
