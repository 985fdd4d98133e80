package com.dalvarix.www.juggle_game.Async_class.Login.Nic_name_change_aysnc;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the nickname the user chose, and reports with one boolean whether it was saved.
 */
public class Async_save_nic_name extends AsyncTask<String,Void,String> {

    private Context context;
    private Is_every_thing_completed is_every_thing_completed;

    public Async_save_nic_name(Context context, Is_every_thing_completed is_every_thing_completed) {
        this.context = context;
        this.is_every_thing_completed = is_every_thing_completed;
    }

    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the nickname.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("nickname", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.sports-api.example/juggle/User/Nic_name_change/save_nickname.php", data);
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
            // "exception", "unsuccessfull" or a broken reply: not saved
            e.printStackTrace();
        }
        is_every_thing_completed.Is_all_process_done(done);
    }
}
