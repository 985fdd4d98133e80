/*
 * Loads one page of the user's bank accounts other than the primary one and delivers them to an
 * Inter_get_all_bank listener. The caller supplies offset and limit as the first two execute
 * arguments. doInBackground sends them with the stored user id and token to
 * Get_user_non_primary_account_details.php through Async_class_do_in_bac. onPostExecute turns each
 * Non_primary_account_details entry into a For_Bank_Details, collects them in the task's list and
 * passes the list on. Otherwise it reports that there are no extra banks or that the check failed.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Bank_details;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_all_bank;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Get_all_bank_details extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_get_all_bank inter_get_all_bank;

    /**
     * Starts empty for each task, because an AsyncTask runs once. Fetching several pages needs a
     * new task per page, and each page arrives as its own list.
     */
    private List<For_Bank_Details> list = new ArrayList<>();

    public Get_all_bank_details(Context context,
                                Inter_get_all_bank inter_get_all_bank)
    {
        this.context = context;
        this.inter_get_all_bank = inter_get_all_bank;
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = new Shared_preference_class(context).Get_user_id();

        String token = new Shared_preference_class(context).Get_token();

        // offset and limit are strings sent as given, and execute needs at least two arguments;
        // for example execute("0", "10") sends offset=0&limit=10 after the token.
        String offset = strings[0];
        String limit = strings[1];


        String data = null;

        // parameter
        //user_id,token,offset,limit

        try {
            data = URLEncoder.encode("user_id","UTF-8") + "=" + URLEncoder.encode(user_id,"UTF-8") + "&" +
                    URLEncoder.encode("token","UTF-8") + "=" + URLEncoder.encode(token,"UTF-8") + "&" +
                    URLEncoder.encode("offset","UTF-8") + "=" + URLEncoder.encode(offset,"UTF-8") + "&" +
                    URLEncoder.encode("limit","UTF-8") + "=" + URLEncoder.encode(limit,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Transaction/Bank_pan/Get_user_non_primary_account_details.php",data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // There is no "exception" check here. A reply that is not JSON throws, and the catch
            // below reports No_network_on_check.
            JSONObject object = new JSONObject(s);

            int success = object.getInt("success");
            String messege = object.getString("messege");

            if(success == 1)
            {
                JSONArray jsonArray = object.getJSONArray("Non_primary_account_details");

                for(int i=0;i<jsonArray.length();i++)
                {
                    // Each entry must carry all seven string fields. If one is missing, the code
                    // throws and the listener gets No_network_on_check even though the server
                    // answered.
                    list.add(new For_Bank_Details(jsonArray.getJSONObject(i).getString("bank_name")
                            ,jsonArray.getJSONObject(i).getString("bank_account")
                            ,jsonArray.getJSONObject(i).getString("ifsc")
                            ,jsonArray.getJSONObject(i).getString("account_holder_name")
                            ,jsonArray.getJSONObject(i).getString("status")
                            ,jsonArray.getJSONObject(i).getString("branch_name")
                            ,jsonArray.getJSONObject(i).getString("primary_id")));
                }

                inter_get_all_bank.Get_all_bank_details_except_primary(list);
            }

            // Code 0 reports no extra banks without passing the messege on; other codes reach no
            // callback.
            if(success == 0)
            {
                inter_get_all_bank.No_extra_banks_other_than_primary();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            inter_get_all_bank.No_network_on_check();
        }



    }
}
