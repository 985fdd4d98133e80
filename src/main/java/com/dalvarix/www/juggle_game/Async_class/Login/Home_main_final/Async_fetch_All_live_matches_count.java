/*
 * Asks the server how many live matches the sport stored in shared preferences has, and hands that
 * number to an Inter_get_count listener. doInBackground posts the form-encoded body through
 * Async_class_do_in_bac on a worker thread. onPostExecute then parses the reply as JSON on the
 * main thread and picks the callback from the success code.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_All_live_matches_count extends AsyncTask<String,Void,String> {
    private Context context;

    private Inter_get_count inter_get_count;

    public Async_fetch_All_live_matches_count(Context co, Inter_get_count inter_get_count){
        context=co;
        this.inter_get_count=inter_get_count;
    }


    @Override
    protected String doInBackground(String... arguments) {
        // String.valueOf turns a null preference value into the text "null", so URLEncoder never
        // receives null.
        String sports_id = String.valueOf(new Shared_preference_class(context).GET_Sports_item_id());

        String post_data=null;
        try {
            // the live match count is requested for the stored sports id
            post_data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Home_page/Matches/Fetch_live_matches_count.php",post_data);
    }


    @Override
    protected void onPostExecute(String json_string) {
        super.onPostExecute(json_string);
        super.onPostExecute(json_string);
        try {
            JSONObject obj = new JSONObject(json_string);
            int success = obj.getInt("success");
            // The message is discarded, but getString throws when the key is absent, so a reply
            // without it lands in the catch and no callback runs.
            obj.getString("messege");
            // Only codes 1 and 0 reach the listener; any other code is ignored.
            if (success == 1) {
                int count=obj.getInt("count");
                inter_get_count.Get_count(count);
            }
            if (success == 0) {

                inter_get_count.No_information();
            }
        }catch(JSONException e){
            // A reply that is not JSON is only printed here, and the listener hears nothing.
            e.printStackTrace();
        }
    }
}
