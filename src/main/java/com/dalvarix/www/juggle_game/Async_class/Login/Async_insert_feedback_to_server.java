/*
 * Posts the user's feedback text with the stored user id and token on a background thread, then
 * maps the reply to a success or failure callback on Inter_feedback. Async_class_do_in_bac makes
 * the request, and onPostExecute checks for its failure words before it parses the JSON.
 */
package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_feedback;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's feedback text. One of the two callbacks always runs, since the caller's dialog
 * can only be closed by them.
 */
public class Async_insert_feedback_to_server extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_feedback inter_feedback;

    public Async_insert_feedback_to_server(Context context, Inter_feedback inter_feedback) {
        this.context = context;
        this.inter_feedback = inter_feedback;
    }

    @Override
    protected String doInBackground(String... strings) {
        String user_id = new Shared_preference_class(context).Get_user_id();
        // Both credentials are read again on each run, so the token is sent as it is stored at
        // that moment.
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("feedback", "UTF-8") + "=" + URLEncoder.encode(strings[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Feedback/Insert_feedback.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Neither word is JSON, so both are handled before parsing and mapped to a fixed retry
        // message.
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            inter_feedback.Data_insetion_not_successfull("Check your connection and try again");
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                inter_feedback.Insertion_of_feedback_successfull(messege);
            } else {
                inter_feedback.Data_insetion_not_successfull(messege);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Also reached when success or messege is missing, so the dialog still gets an answer.
            inter_feedback.Data_insetion_not_successfull("Feedback not sent. Try again");
        }
    }
}
