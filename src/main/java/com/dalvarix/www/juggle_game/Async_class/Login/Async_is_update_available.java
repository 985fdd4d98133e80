/*
 * Sends the installed version code on a background thread and maps the server's answer to one of
 * Inter_update's callbacks on the main thread. Parse failures and the exception reply both go to
 * No_internet_on_click, while success codes other than 0, 1 and 2 call nothing.
 */
package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_update;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether a newer version of the app exists for the installed version code (the same check
 * Splash makes through Connect/API.isUpdateAvailable).
 */
public class Async_is_update_available extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_update inter_update;

    public Async_is_update_available(Context context, Inter_update inter_update) {
        this.context = context;
        this.inter_update = inter_update;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the installed version code.
        String data = null;
        try {
            // No user id or token is sent, so this check works before sign-in.
            data = URLEncoder.encode("version_code", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/checkForUpdation_v2_13.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only "exception" is checked here; any other non-JSON reply, such as "unsuccessfull",
        // fails the parse below and reaches the same callback through the catch.
        if (s.equalsIgnoreCase("exception")) {
            inter_update.No_internet_on_click();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            // 2 is a required update, 1 one that can be skipped, 0 none; as in Splash.
            if (success == 2) {
                inter_update.Update_available(messege);
            }
            if (success == 1) {
                inter_update.Skip_update(messege);
            }
            if (success == 0) {
                inter_update.No_update(messege);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_update.No_internet_on_click();
        }
    }
}
