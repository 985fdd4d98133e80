/*
 * Fetches how many events the current user has joined for a match and reports that number to one
 * of two listener types. The constructor decides which listener is used: the two-argument form
 * reports through Inter_event_view, and the three-argument form with val true reports through
 * Inter_get_count. doInBackground sends match id, user id and token to the count endpoint.
 * onPostExecute parses the reply on the UI thread.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_joined_events_count extends AsyncTask<String, Void, String> {

    private Context context;
    private Inter_get_count inter_get_count;
    /**
     * Routes the result in onPostExecute. Only the second constructor sets it; passing false there
     * would send the result to the Inter_event_view field, which that constructor leaves unset.
     */
    private boolean val=false;
    private  Inter_event_view inter_event_view;

    public Async_load_joined_events_count(Context context, Inter_event_view inter_event_view) {
        this.context = context;
        this.inter_event_view=inter_event_view;
    }

    public Async_load_joined_events_count(Context context,Inter_get_count inter_get_count,boolean val) {
        this.context = context;
        this.val=val;
        this.inter_get_count=inter_get_count;
    }

    @Override
    protected String doInBackground(String... params) {

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // Only params[0], the match id, is read.
        String match_id = params[0];

        String data = null;
        try {
                data =
                        URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                                URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                                URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        String result_get = null;

        String url_sub="https://www.api-host.example/app/User/Event_view/Joined/Load_all_joined_events_count.php";
        result_get = new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub,data);
        return result_get;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try
        {

            JSONObject jsonObject = new JSONObject(s);
            int success = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");

            if (success == 1) {

                // A success of 1 also requires an integer count key. If that key is missing,
                // getInt throws and neither listener is called.
                if (val)
                {
                    inter_get_count.Get_count(jsonObject.getInt("count"));
                }else
                {

                    inter_event_view.Get_joined_events_count(jsonObject.getInt("count"));
                }

            }
            // A success of 0 means there is no count. Any other value, and any JSON error, ends
            // with no callback at all.
            if (success==0)
            {
                if (val)
                {
                    inter_get_count.No_information();
                }else
                {
                    inter_event_view.Not_joined_yet();
                }

            }


        }catch (JSONException e)
        {
            e.printStackTrace();
        }

    }
}
