/*
 * Fetches how many non-primary bank accounts the user has and reports the number to an
 * Inter_get_count listener. doInBackground form-encodes the stored user id and token and posts
 * them to Get_user_non_primary_account_details_count.php through Async_class_do_in_bac.
 * onPostExecute reads the JSON reply on the UI thread. Code 1 passes the integer count, code 0
 * reports no information, and a parse failure reports no internet.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Get_all_bank_details_count extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_get_count inter_get_count;

    public Get_all_bank_details_count(Context context, Inter_get_count inter_get_count)
    {
        this.context = context;
        this.inter_get_count = inter_get_count;
    }

    @Override
    protected String doInBackground(String... strings) {
        
        String user_idd = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String data = null;

        // parameter
        //user_id,token

        try {

            // The local is named user_idd but is sent under the key user_id, for example
            // user_id=42&token=abc.
            data = URLEncoder.encode("user_id","UTF-8") + "=" + URLEncoder.encode(user_idd,"UTF-8") + "&" +
                    URLEncoder.encode("token","UTF-8") + "=" + URLEncoder.encode(token,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(
                "https://www.backend.example/app/User/Transaction/Bank_pan/Get_user_non_primary_account_details_count.php",data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // There is no "exception" check here. A reply that is not JSON throws, and the catch
            // below reports No_inter_net_on_count.
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            // The reply must carry "messege"; without it getString throws and the catch reports No_inter_net_on_count.
            String messege = object.getString("messege");

            if(success == 1)
            {
                // count must be present and readable as an int. getInt also accepts a numeric
                // string such as "3"; for anything else it throws, and the catch reports
                // No_inter_net_on_count.
                inter_get_count.Get_count(object.getInt("count"));
            }

            // Other codes, including 5, reach no callback here.
            if(success == 0)
            {
                inter_get_count.No_information();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            inter_get_count.No_inter_net_on_count();
        }


    }
}
