/*
 * Fetches the sponsors for a user team and hands them to Inter_fetch_sponsor as Bean_sponsor_list
 * objects. Only a JSON reply with success 1 produces a callback. Other codes, the marker strings
 * and parse failures are printed or dropped, and the listener gets no signal for them.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_sponsor;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fecth_sponsor_details extends AsyncTask<String,Void,String> {


    private Context context;
    private int response_code=0;
    private boolean Is_done = false;
    /**
     * Collected in onPostExecute and passed by reference to Return_list, so the listener receives
     * this same list object.
     */
    private List<Bean_sponsor_list> lists = new ArrayList<>();
    private Inter_fetch_sponsor inter_fetch_sponsor;

    public Async_fecth_sponsor_details(Context context, Inter_fetch_sponsor inter_fetch_sponsor) {
        this.context = context;
        this.inter_fetch_sponsor = inter_fetch_sponsor;
    }

    @Override
    protected String doInBackground(String... strings) {
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The team id is the only execute argument read; with no arguments, this index throws.
        String user_team_id = strings[0];


        String Url = "https://www.server.example/app/User/Join_team_to_event/Fetch_sponsor_image.php";


        String data = null;
        try {
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("user_team_id","UTF-8")+"="+URLEncoder.encode(user_team_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // No check is made for "exception" or "unsuccessfull"; such results fail to parse and
            // end silently in the catch.
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            // Required even though it is unused; without "messege", getString throws and no list
            // is delivered.
            String messeage = object.getString("messege");


            if (success==1){
                JSONArray jsonArray  = object.getJSONArray("fetch_sponsor");
                for(int i=0;i<jsonArray.length();i++){
                    // Constructor order is name, id, image. The id is read from the key spelled
                    // "sponser_id", unlike the other two keys. A missing key in any entry throws,
                    // and the whole list is withheld.
                    lists.add(new Bean_sponsor_list(jsonArray.getJSONObject(i).getString("sponsor_name"),
                            jsonArray.getJSONObject(i).getString("sponser_id"),jsonArray.getJSONObject(i).getString("sponsor_image")));


                }


                // An empty fetch_sponsor array still delivers an empty list.
                inter_fetch_sponsor.Return_list(lists);

            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
