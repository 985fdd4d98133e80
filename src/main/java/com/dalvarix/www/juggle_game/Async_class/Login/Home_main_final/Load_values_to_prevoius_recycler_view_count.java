/*
 * Fetches the total number of previous matches for the stored sport, user id and token. The total
 * goes to an Inter_get_count listener, while an "exception" reply goes to an
 * Inter_no_inter_net_on_click listener. No page size is sent, so execute needs no arguments.
 * onPostExecute runs on the main thread and routes on the success code.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Load_values_to_prevoius_recycler_view_count extends AsyncTask<String,Void,String> {


    private Context context;
    /**
     * Told only when the reply equals "exception" ignoring case; every other outcome goes to
     * inter_get_count or nowhere.
     */
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_get_count inter_get_count;


    public Load_values_to_prevoius_recycler_view_count(Context co, Inter_get_count inter_get_count, Inter_no_inter_net_on_click inter_no_inter_net_on_click){
        context=co;
        this.inter_no_inter_net_on_click=inter_no_inter_net_on_click;
        this.inter_get_count=inter_get_count;

    }

    @Override
    protected String doInBackground(String... arguments) {

        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();

        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();

        String post_data=null;
        try {
            post_data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Home_page/Matches/Fetch_previous_matches_count.php",post_data);
    }


    @Override
    protected void onPostExecute(String json_string) {
        super.onPostExecute(json_string);

        // There is no return or else after this callback, so the same text still reaches the
        // parser below and ends in the catch.
        if (json_string.equalsIgnoreCase("exception")){

            inter_no_inter_net_on_click.No_internet_on_click();
        }


        try {
            JSONObject obj = new JSONObject(json_string);
            int success = obj.getInt("success");
            // The message value is dropped, but the key must be present, or getString throws and
            // no count is delivered.
            obj.getString("messege");
            // Only codes 1 and 0 call the listener; other codes are ignored.
            if (success == 1) {
                int count=obj.getInt("count");
                inter_get_count.Get_count(count);
            }
            if (success == 0) {

                inter_get_count.No_information();
            }
        }catch(JSONException e){
            // Non-JSON replies are only printed, and inter_get_count is not called.
            e.printStackTrace();
        }
    }
}
