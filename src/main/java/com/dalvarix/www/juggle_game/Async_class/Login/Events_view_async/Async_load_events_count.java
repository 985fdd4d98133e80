/*
 * Fetches how many events a match has and reports through three listeners: one for the count, one
 * for a token mismatch and one for no connection. doInBackground posts the match id with the
 * stored user id and token through Async_class_do_in_bac. onPostExecute returns early on an
 * "exception" reply. Otherwise it maps success 1 to Get_count, 0 to No_information and 5 to
 * Token_mismatched.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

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

public class Async_load_events_count extends AsyncTask <String,Void,String> {

    private Context context;
    private Inter_get_count inter_get_count;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;

    /**
     * Each listener is called from onPostExecute on the main thread, and only for the replies
     * routed to it.
     */
    public Async_load_events_count(Context context, Inter_get_count inter_get_count,Inter_token_mismatch inter_token_mismatch,Inter_no_inter_net_on_click inter_no_inter_net_on_click) {
        this.context = context;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_get_count = inter_get_count;
    }

    @Override
    protected String doInBackground(String... strings) {

        String result="exception";
        String match_id = strings[0];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_get_count = "https://www.fantasy-league.example/app/User/Event_view/Load_all_events_count.php";
        Async_class_do_in_bac do_in_bac = new Async_class_do_in_bac(context);
        result = do_in_bac.Retuen_do_in_bac_ground_Value(url_get_count, data);

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The early return keeps a failed request out of JSON parsing. It reaches the same
        // callback that a malformed reply gets in the catch below.
        if(s.equalsIgnoreCase("exception")){
            inter_no_inter_net_on_click.No_internet_on_click();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            int Succ = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");
            // The codes are checked by separate ifs. Any success code other than 1, 0 or 5 calls
            // no listener.
            if (Succ == 1) {
                // count must be a JSON number or a numeric string. Otherwise the catch prints the
                // error and reports no connection.
                int count = jsonObject.getInt("count");
                inter_get_count.Get_count(count);
            }
            if (Succ == 0) {
                inter_get_count.No_information();

            }
            if (Succ == 5) {
                inter_token_mismatch.Token_mismatched();


            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_no_inter_net_on_click.No_internet_on_click();
        }

    }
}
