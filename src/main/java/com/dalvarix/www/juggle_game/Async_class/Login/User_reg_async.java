package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new user on the server under the Firebase user id, and reports with one boolean
 * whether it worked. The password stays with Firebase Auth and is not sent.
 */
public class User_reg_async extends AsyncTask<String,Void,String> {

    private Context context;
    private Is_every_thing_completed is_every_thing_completed;

    public User_reg_async(Context context, Is_every_thing_completed is_every_thing_completed) {
        this.context = context;
        this.is_every_thing_completed = is_every_thing_completed;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: firebase uid, name, country code, mobile number, password, email.
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8") + "&" +
                    URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("country_code", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8") + "&" +
                    URLEncoder.encode("phone_number", "UTF-8") + "=" + URLEncoder.encode(strings[3], "UTF-8") + "&" +
                    URLEncoder.encode("email", "UTF-8") + "=" + URLEncoder.encode(strings[5], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/User_registration.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        boolean done = false;
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            done = success == 1;
        } catch (JSONException e) {
            // "exception", "unsuccessfull" or a broken reply: not registered
            e.printStackTrace();
        }
        is_every_thing_completed.Is_all_process_done(done);
    }
}
