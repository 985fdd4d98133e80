/*
 * Asks the payment endpoint for checksum and order parameters for the signed-in user and turns the
 * reply into models. doInBackground encodes user_id and token from shared preferences as a form
 * body and sends it through Async_class_do_in_bac. onPostExecute parses the JSON on the main
 * thread and adds one Join_team_success_activity_model per entry of the "Params" array to the
 * task's list.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Paytm_Async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Model.Join_team_success_activity_model;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Join_team_success_activity_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_check_sum_and_other_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Join_team_success_activity_presenter.View presenter;
    private List<Join_team_success_activity_model> list =new ArrayList<>();

    /**
     * context is set only when the presenter is itself a Context; otherwise it stays null, and
     * that null is what Shared_preference_class receives in doInBackground.
     */
    public  Async_get_check_sum_and_other_details(Join_team_success_activity_presenter.View presenter) {
        this.presenter = presenter;
        if (presenter instanceof Context) {
            this.context = (Context) presenter;
        }
    }

    @Override
    protected String doInBackground(String... strings) {


        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();

        String data = null;
        try {

            // Body shape is user_id=<id>&token=<token>, with each key and value URL-encoded as
            // UTF-8; if encoding throws, data stays null.
            data = URLEncoder.encode("user_id","UTF-8") +"=" +URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8") +"=" +URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://www.sports-api.example/juggle/User/Paytm/encdec_paytm.php";

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }


    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

        try {

            // A result that is not a JSON object throws JSONException here, which is only printed,
            // so the list stays empty.
            JSONObject jb=new JSONObject(result);

            int success=jb.getInt("success");
            String messege=jb.getString("messege");

            // Any success value other than 1 leaves the list untouched.
            if(success==1){

                JSONArray params=jb.getJSONArray("Params");

                for(int i=0;i<params.length();i++){

                    // Constructor arguments follow this fixed field order. replaceAll drops every
                    // backslash from CALLBACK_URL and CHECK_SUM, so a parsed value "ab\cd" becomes
                    // "abcd".
                    list.add(new Join_team_success_activity_model(params.getJSONObject(i).getString("MID"),
                            params.getJSONObject(i).getString("ORDER_ID"),
                            params.getJSONObject(i).getString("CUST_ID"),
                            params.getJSONObject(i).getString("CALLBACK_URL").replaceAll("\\\\",""),
                            params.getJSONObject(i).getString("INDUSTRY_TYPE_ID"),
                            params.getJSONObject(i).getString("CHANNEL_ID"),
                            params.getJSONObject(i).getString("TXN_AMOUNT"),
                            params.getJSONObject(i).getString("CHECK_SUM").replaceAll("\\\\",""),
                            params.getJSONObject(i).getString("MOBILE_NO"),
                            params.getJSONObject(i).getString("EMAIL"),
                            params.getJSONObject(i).getString("WEBSITE")));


                }



            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



}
