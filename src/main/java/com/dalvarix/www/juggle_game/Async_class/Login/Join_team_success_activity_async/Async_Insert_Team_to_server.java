/*
 * Registers an already saved user team to a paid event and reports success or failure to an
 * Inter_Team_insert_success listener. doInBackground reads the user id and token, adds the five
 * caller arguments as URL-encoded form fields, and posts them through Async_class_do_in_bac.
 * onPostExecute reduces every outcome to two callbacks: code 1 means success, and anything else,
 * including a reply that cannot be read, is an error.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_insert_success;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a user team to a paid event once the payment went through, with the amount paid and
 * the promo code used, if any.
 */
public class Async_Insert_Team_to_server extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Gets exactly one call per reply, from onPostExecute.
     */
    private Inter_Team_insert_success inter_team_insert_success;

    public Async_Insert_Team_to_server(Context context, Inter_Team_insert_success inter_team_insert_success) {
        this.context = context;
        this.inter_team_insert_success = inter_team_insert_success;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: user team id, event id, match id, amount, promo code id (null when none).
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // URLEncoder.encode throws on a null string, so a missing promo code becomes "" and is
        // sent as an empty field; e.g. a null fifth argument ends the data with promo_code_id=.
        String promo_code_id = strings[4] == null ? "" : strings[4];
        String data = null;
        try {
            // The amount is sent exactly as the caller formatted it; the client does not parse it
            // as a number.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("amount", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8") + "&" +
                    URLEncoder.encode("promo_code_id", "UTF-8") + "=" + URLEncoder.encode(promo_code_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reply goes unchanged to onPostExecute, where it is the only input.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-app.example/api/User/Join_team_to_event/Register_user_to_paid_event.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                inter_team_insert_success.Team_insert_success();
            } else {
                // Every JSON code except 1 is treated as an error, so each reply yields exactly
                // one callback.
                inter_team_insert_success.Team_insert_error();
            }
        } catch (JSONException e) {
            // "exception", "unsuccessfull" or a broken reply
            e.printStackTrace();
            // The "exception" marker also ends here, so a network failure looks the same as a
            // server rejection.
            inter_team_insert_success.Team_insert_error();
        }
    }
}
