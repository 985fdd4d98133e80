/*
 * Posts the payment record for joining an event to the server and tells an
 * Inter_Register_userteam_from_bank_to_game listener whether it was stored. doInBackground takes
 * three caller strings, adds the stored user id and token, and sends them as URL-encoded form
 * fields through Async_class_do_in_bac. onPostExecute makes one of two callbacks for every reply:
 * code 1 calls User_team_created_success, and any other code, or a reply that is not JSON, calls
 * Transaction_error.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Register_userteam_from_bank_to_game;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the payment made to join an event: the gateway, the gateway's transaction id and the
 * amount (keys as in Async_add_transaction_bank_to_wallet).
 */
public class Async_Insert_event_register_transaction_details extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Called once per reply, on the UI thread.
     */
    private Inter_Register_userteam_from_bank_to_game inter_register_userteam_from_bank_to_game;

    public Async_Insert_event_register_transaction_details(Context context, Inter_Register_userteam_from_bank_to_game inter_register_userteam_from_bank_to_game) {
        this.context = context;
        this.inter_register_userteam_from_bank_to_game = inter_register_userteam_from_bank_to_game;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: gateway id, gateway transaction id, amount.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // The gateway id and the gateway's transaction id go under separate keys, taken from
            // the first and second arguments. If the caller swaps them, each value is stored under
            // the wrong key.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("gateway_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("razor_id", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("amount", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Only logged here.
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Transaction/Insert_event_register_transaction_details.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                inter_register_userteam_from_bank_to_game.User_team_created_success();
            } else {
                // Any code other than 1 counts as a failed record, whatever the messege says.
                inter_register_userteam_from_bank_to_game.Transaction_error();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Plain-text markers such as "exception" are not JSON, so they end here as a
            // transaction error rather than getting a separate network callback.
            inter_register_userteam_from_bank_to_game.Transaction_error();
        }
    }
}
