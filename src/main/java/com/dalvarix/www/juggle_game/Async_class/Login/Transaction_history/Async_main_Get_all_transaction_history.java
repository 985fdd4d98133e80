/*
 * Fetches one page of transaction history from the same endpoint as
 * Async_Get_All_Transaction_history, with the same parameters, but reports through listener
 * interfaces instead of presenter views. The literal exception reply and any parse failure both go
 * to the no-internet listener. Success code 1 delivers the parsed Bean_transaction list, and code
 * 5 signals a token mismatch.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_transaction_history;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_main_Get_all_transaction_history extends AsyncTask<String,Void,String>{

    private Context context;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_get_transaction_history inter_get_transaction_history;
    /**
     * Filled once in onPostExecute; a task instance runs only once, so it holds the rows of a
     * single reply.
     */
    private List<Bean_transaction> bean_transactions = new ArrayList<>();

    /**
     * Each listener is called without a null check, so each must be set for the outcome it
     * handles.
     */
    public Async_main_Get_all_transaction_history(Context context, Inter_get_transaction_history inter_get_transaction_history, Inter_token_mismatch inter_token_mismatch, Inter_no_inter_net_on_click inter_no_inter_net_on_click) {
        this.context = context;
        this.inter_token_mismatch = inter_token_mismatch;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_get_transaction_history = inter_get_transaction_history;
    }

    @Override
    protected String doInBackground(String... strings) {

        String str_userid = new Shared_preference_class(context).Get_user_id();
        String str_token = new Shared_preference_class(context).Get_token();
        // Execute arguments are transaction type id, offset and limit, in that order, each sent as
        // a separate form field.
        String type_id = strings[0];
        String offset = strings[1];
        String limit = strings[2];

        String urlParameters  = null;
        try {
            urlParameters = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(str_userid, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(str_token, "UTF-8")+"&"+
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(offset, "UTF-8") + "&" +
                    URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(limit, "UTF-8") + "&" +
                    URLEncoder.encode("transaction_type_id","UTF-8")+"="+URLEncoder.encode(type_id,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.fantasy-app.example/app/User/Transaction/Transaction_details/Get_all_transaction_details.php", urlParameters);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Checked before parsing because the literal exception reply is not JSON.
        if(s.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }
        else
        {
            try {
                JSONObject object=new JSONObject(s);

                int success=object.getInt("success");
                // Read only so that a reply without messege fails into the catch block.
                object.getString("messege");

                // For example, a reply with success 1 and an empty Trans_details array still calls
                // Get_history, with an empty list.
                if(success==1)
                {
                    JSONArray array=object.getJSONArray("Trans_details");

                    for (int i=0;i<array.length();i++)
                    {
                        bean_transactions.add(new Bean_transaction(array.getJSONObject(i).getString("trans_id"), array.getJSONObject(i).getString("amount"), array.getJSONObject(i).getString("time"), array.getJSONObject(i).getString("status"), array.getJSONObject(i).getString("info_text"), array.getJSONObject(i).getString("trans_type_id")));
                    }

                    inter_get_transaction_history.Get_history(bean_transactions);
                }

                // Codes other than 1 and 5 are parsed and then ignored without any callback.
                if(success==5)
                {
                    inter_token_mismatch.Token_mismatched();
                }

            } catch (JSONException e) {
                // Parse failures are logged and reported as no connection.
                e.printStackTrace();
                // A malformed reply is reported the same way as a lost connection, so the listener
                // cannot tell the two apart.
                inter_no_inter_net_on_click.No_internet_on_click();
            }

        }
    }
}
