/*
 * Posts a one-time code to the server with the stored user id and token on a background thread;
 * the reply is checked only to show a toast when something goes wrong. Transport failures show a
 * fixed message and a success other than 1 shows the server's messege. Success 1 and an unparsable
 * reply show nothing.
 */
package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has the server send the one-time code the app made (and checks itself) to the user's mobile
 * number. Nothing waits for it; a failure only shows a toast.
 */
public class Async_otp extends AsyncTask<String,Void,String> {

    private Context context;

    public Async_otp(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: otp, mobile number (null when the registered number is used), "true" when the
        // user typed a new number.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // A null number becomes an empty string because URLEncoder.encode cannot take null; the
        // third argument gets no such default and must be given.
        String phone_number = strings[1] == null ? "" : strings[1];
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("phone_number", "UTF-8") + "=" + URLEncoder.encode(phone_number, "UTF-8") + "&" +
                    URLEncoder.encode("otp", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("is_new_number", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/OTP/Send_otp.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Both words are matched ignoring case and handled before parsing, since neither is JSON.
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // Success is silent, so the user sees a toast only when the send did not go through.
            if (success != 1) {
                Toast.makeText(context, messege, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, so the user is not told about it.
            e.printStackTrace();
        }
    }
}
