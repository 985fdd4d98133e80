/*
 * Fetches the signed-in user's primary bank account records and hands them to an Inter_fr_account
 * listener. doInBackground posts the stored user id and token to
 * Get_user_primary_account_details.php through Async_class_do_in_bac, and onPostExecute parses the
 * JSON reply on the UI thread. On code 1, each entry of Primary_account_details becomes a
 * For_Bank_Details added to the task's list, and the whole list is then passed to the listener.
 * Code 0 reports the server messege instead.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_account;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Asycn_Primary_Bank_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_account inter_fr_account;

    /**
     * Filled only in onPostExecute. Since an AsyncTask instance can execute once, the list starts
     * empty for each run, and it is the same object handed to the listener.
     */
    private List<For_Bank_Details> list = new ArrayList<>();

    public Asycn_Primary_Bank_details(Context context, Inter_fr_account inter_fr_account)
    {
        this.context = context;
        this.inter_fr_account = inter_fr_account;
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String data = null;

        try {
            data = URLEncoder.encode("user_id","UTF-8") + "=" + URLEncoder.encode(user_id,"UTF-8") + "&" +
                    URLEncoder.encode("token","UTF-8") + "=" + URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Transaction/Bank_pan/Get_user_primary_account_details.php",data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // There is no check for the marker string "exception" here; a reply that is not JSON
            // throws and ends without a callback.
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            String messege = object.getString("messege");

            if(success == 1)
            {
                // Every entry must hold all seven string fields. A missing one throws
                // JSONException, the catch only prints it, and no callback runs, even for entries
                // already added.
                JSONArray jsonArray = object.getJSONArray("Primary_account_details");

                for(int i = 0;i<jsonArray.length();i++)
                {
                    list.add(new For_Bank_Details(jsonArray.getJSONObject(i)
                            .getString("bank_name"),jsonArray.getJSONObject(i).getString("bank_account")
                            ,jsonArray.getJSONObject(i).getString("ifsc"),jsonArray.getJSONObject(i)
                            .getString("account_holder_name"),jsonArray.getJSONObject(i).getString("status"),
                            jsonArray.getJSONObject(i).getString("branch_name")
                            ,jsonArray.getJSONObject(i).getString("primary_id")));
                }

                inter_fr_account.Get_primary_account_details(list);
            }

            if(success == 0)
            {
                inter_fr_account.No_primary_account(messege);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }




    }
}
