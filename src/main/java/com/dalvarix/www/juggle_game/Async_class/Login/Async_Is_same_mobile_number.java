package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_same_mobile_number;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether a mobile number is already registered, before a new user is saved. The user has
 * no id or token yet, so only the number and its country code are sent.
 */
public class Async_Is_same_mobile_number extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_same_mobile_number inter_same_mobile_number;
    private String mobile_number;

    public Async_Is_same_mobile_number(Context context, Inter_same_mobile_number inter_same_mobile_number) {
        this.context = context;
        this.inter_same_mobile_number = inter_same_mobile_number;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the mobile number, strings[1] the country code.
        mobile_number = strings[0];
        String data = null;
        try {
            data = URLEncoder.encode("phone_number", "UTF-8") + "=" + URLEncoder.encode(mobile_number, "UTF-8") + "&" +
                    URLEncoder.encode("country_code", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Is_mobile_number_exist.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // "exception" and "unsuccessfull" are not JSON; they fail the parse and reach no callback.
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 1 means the number is taken, 0 that it is free.
            if (success == 1) {
                inter_same_mobile_number.Is_same_number(mobile_number);
            }
            if (success == 0) {
                inter_same_mobile_number.Number_not_exists();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
