/*
 * Posts a PAN card entry for the signed-in user on a background thread and reports the outcome to
 * an Inter_fr_add_pan_card listener on the main thread. doInBackground reads the stored user id
 * and token, form-encodes them with the three caller strings and sends them through
 * Async_class_do_in_bac. onPostExecute then turns the reply into one listener call.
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

/**
 * Saves the user's PAN card details: holder name, card number and the name of the card image
 * uploaded just before.
 */
public class Async_Add_pan_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_add_pan_card inter_fr_add_pan_card;

    public Async_Add_pan_details(Context context, Inter_fr_add_pan_card inter_fr_add_pan_card) {
        this.context = context;
        this.inter_fr_add_pan_card = inter_fr_add_pan_card;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: name on the card, card number, uploaded image file name.
        String user_id = new Shared_preference_class(context).Get_user_id();
        // Both values come from Shared_preference_class, so the task expects a signed-in user;
        // URLEncoder.encode cannot take a null value.
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            // Builds a form-urlencoded body: each key and value is percent-encoded as UTF-8 and
            // the pairs are joined with &, so a holder name "A B" goes out as holder_name=A+B.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("holder_name", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("pan_number", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("pan_image_name", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Transaction/Bank_pan/Insert_pan_details.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Neither word is JSON, so both are handled before parsing; the match ignores case.
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            inter_fr_add_pan_card.Pan_add_error("Connection error");
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 1 saved, 5 token mismatch, anything else an error; each passes the server's messege.
            if (success == 1) {
                inter_fr_add_pan_card.Pan_add_completed(messege);
            } else if (success == 5) {
                inter_fr_add_pan_card.Token_mismatch_in_pan_card_Addition(messege);
            } else {
                inter_fr_add_pan_card.Pan_add_error(messege);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply without an int success or a string messege also lands here, so the listener
            // still hears of the failure.
            inter_fr_add_pan_card.Pan_add_error("Pan card not saved");
        }
    }
}
