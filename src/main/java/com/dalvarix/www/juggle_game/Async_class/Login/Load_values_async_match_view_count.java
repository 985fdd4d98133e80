/*
 * Fetches a count tied to one match by posting the match id, with the stored user id and token, to
 * Fetch_each_team_stats_count.php through Async_class_do_in_bac. The result is split over three
 * listeners. The count or a no-information signal goes to Inter_get_count, and a success code of 5
 * goes to Inter_token_mismatch. The "exception" marker or an unparsable reply goes to
 * Inter_no_inter_net_on_click. The caller must pass the match id as the first execute argument,
 * and each instance runs once.
 */
package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Load_values_async_match_view_count extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_get_count inter_get_count;

    public Load_values_async_match_view_count(Context context, Inter_get_count inter_get_count, Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_token_mismatch inter_token_mismatch)
    {
        this.context = context;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_get_count = inter_get_count;
    }

    @Override
    protected String doInBackground(String... strings) {

        // strings[0] is the match id; calling execute with no argument throws on the background
        // thread before any request is sent.
        String match_id = strings[0];

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String data = null;

        try {

            // match_id leads the body here; for match 15, user 42 and token abc it reads
            // match_id=15&user_id=42&token=abc.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // parameter
        // match_id,user_id,token

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Fetch_each_team_stats_count.php",data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Only the "exception" marker is checked here. Any other reply that is not JSON ends in
        // the catch, which reports the same no-internet callback.
        if(s.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }

        else
            {
                try {
                    JSONObject object = new JSONObject(s);

                    int success = object.getInt("success");
                    // The reply must carry "messege"; without it getString throws and the catch
                    // reports no connection, even when success is 1.
                    String messege = object.getString("messege");

                    if(success == 1)
                    {
                        inter_get_count.Get_count(object.getInt("count"));
                    }

                    if(success == 0)
                    {
                        inter_get_count.No_information();
                    }

                    // Codes other than 0, 1 and 5 reach no callback.
                    if(success == 5)
                    {
                        inter_token_mismatch.Token_mismatched();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    inter_no_inter_net_on_click.No_internet_on_click();
                }


        }

    }
}
