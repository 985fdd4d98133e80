/*
 * Requests the details of one match for a user team and hands them to an Inter_store_match_details
 * callback as a flat list of strings. doInBackground takes the team id from the first execute
 * argument, adds the user id and token read from Shared_preference_class, form-encodes all three
 * and posts them through Async_class_do_in_bac. onPostExecute receives the returned string on the
 * UI thread, parses it as JSON and fills single_match_details by fixed index. The callback runs
 * only when the reply parses and its success value is 1.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_match_details_from_user_team_id extends AsyncTask<String,Void,String> {


    private Context context;
    private Inter_store_match_details inter_store_match_details;
    /**
     * Filled only by onPostExecute, and callers read it by position: index 0 is home_logo and
     * index 10 is stadium_name.
     */
    private ArrayList<String> single_match_details=new ArrayList<>();
    public Async_fetch_match_details_from_user_team_id(Context context, Inter_store_match_details inter_store_match_details)
    {
        this.context=context;
        this.inter_store_match_details=inter_store_match_details;
    }

    @Override
    protected String doInBackground(String... strings) {
        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();
        // execute must be called with at least one argument, otherwise this access throws before
        // any request is sent.
        String user_team_id=strings[0];

        String post_url="https://api.example/app/User/User_team_list/Fetch_single_match_details.php";

        String data = null;
        // UTF-8 is always supported by Java, so the catch does not run in practice and data is
        // built here.
        try {
            data = URLEncoder.encode("user_team_id","UTF-8")+"="+URLEncoder.encode(user_team_id,"UTF-8")
                    +"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")
                    +"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(post_url,data);
    }

    @Override
    protected void onPostExecute(String s){
        super.onPostExecute(s);
        try
        {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            // read only to make sure the field is present
            jsonObject.getString("messege");
            // With any other success value, or a JSONException from a missing key, the callback is
            // never called and the exception is only printed.
            if(success==1)
            {
                JSONArray jsonArray=jsonObject.getJSONArray("fetch_match_details");
                for(int i=0;i<jsonArray.length();i++)
                {
                    // Each pass inserts at positions 0 to 10. One element leaves eleven values;
                    // with two elements the second one's values are inserted in front, pushing the
                    // first one's values to indices 11 to 21.
                    single_match_details.add(0,jsonArray.getJSONObject(i).getString("home_logo"));
                    single_match_details.add(1,jsonArray.getJSONObject(i).getString("home_id"));
                    single_match_details.add(2,jsonArray.getJSONObject(i).getString("away_logo"));
                    single_match_details.add(3,jsonArray.getJSONObject(i).getString("away_id"));
                    single_match_details.add(4,jsonArray.getJSONObject(i).getString("home_team_name"));
                    single_match_details.add(5,jsonArray.getJSONObject(i).getString("away_team_name"));
                    single_match_details.add(6,jsonArray.getJSONObject(i).getString("league_name"));
                    single_match_details.add(7,jsonArray.getJSONObject(i).getString("league_id"));
                    single_match_details.add(8,jsonArray.getJSONObject(i).getString("match_status"));
                    single_match_details.add(9,jsonArray.getJSONObject(i).getString("match_id"));
                    single_match_details.add(10,jsonArray.getJSONObject(i).getString("stadium_name"));
                }
               // Called even when fetch_match_details is empty, giving the callback an empty list.
               inter_store_match_details.Store_match_details(single_match_details);
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
