/*
 * Asks the server for the ground image name of the sport currently stored in preferences and
 * reports it through Inter_for_ground_image. doInBackground builds a form from sport id, user id
 * and token and returns the raw reply from Async_class_do_in_bac. onPostExecute parses that reply
 * on the UI thread and calls either Get_ground_details with the image name or No_response.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_for_ground_image;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the ground image name for the sport id read from Shared_preference_class. The execute params are not read.
 */
public class Async_fetch_ground_image extends AsyncTask<String, Void, String> {


    private Context context;
    private Inter_for_ground_image inter_for_ground_image;


    public Async_fetch_ground_image(Context context,Inter_for_ground_image inter_for_ground_image) {
        this.context = context;
        this.inter_for_ground_image=inter_for_ground_image;


    }

    @Override
    protected String doInBackground(String... params) {


        // All three values are read from Shared_preference_class on the background thread. The
        // sport must therefore be stored before this task runs; the request carries whichever
        // sport id is saved at that moment.
        String sport_id= new Shared_preference_class(context).GET_Sports_item_id();
        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();

        String url_sub_add = null;

        String data= null;
        try {
            data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sport_id, "UTF-8") +"&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

            url_sub_add="https://www.api-host.example/app/User/User_team_list/Ground_preview/Fetch_ground_image.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub_add,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try
        {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String messege=jsonObject.getString("messege");

            // Only 1 and 0 lead to a callback from here. Any other success value leaves the listener
            // uncalled; a missing key or a parse failure calls No_response.
            if (success==1)
            {
                // With success 1 the reply must also hold Image_name. If it is absent, getString
                // throws and the catch below reports No_response instead.
                inter_for_ground_image.Get_ground_details(jsonObject.getString("Image_name"));
            }
            if (success==0)
            {
                inter_for_ground_image.No_response();
            }



        }catch (JSONException e)
        {
            inter_for_ground_image.No_response();
        }


    }
}
