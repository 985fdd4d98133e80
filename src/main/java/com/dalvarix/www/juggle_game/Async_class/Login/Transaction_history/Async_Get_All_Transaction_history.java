/*
 * Fetches one page of the user's transaction history from the server, filtered by transaction
 * type, and delivers the parsed Bean_transaction list to one of two presenter views. The
 * constructor used decides the target. The first leaves from_with_success at not, so results go to
 * the Transaction_history_presenter view along with from_sort. The second stores the caller's
 * marker, and only the value from_success, in any letter case, selects the
 * Withdraw_money_success_presenter view.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Transaction_history_presenter;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_money_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_Get_All_Transaction_history extends AsyncTask<String,Void,String>{

    private Context context;
    private Transaction_history_presenter.View view;
    /**
     * Filled once in onPostExecute; an AsyncTask instance can only be executed once, so the list
     * starts empty for each fetch.
     */
    private List<Bean_transaction> bean_transactions = new ArrayList<>();
    private Withdraw_money_success_presenter.View view_with_success;
    private boolean from_sort;
    String type_id = null;
    String from_with_success = "not";

    public Async_Get_All_Transaction_history(Transaction_history_presenter.View view, boolean from_sort, Context context) {
        this.view = view;
        this.context = context;
        this.from_sort = from_sort;
    }

    public Async_Get_All_Transaction_history(Withdraw_money_success_presenter.View view_with_success, String from_with_success, Context context) {
        this.view_with_success = view_with_success;
        this.from_with_success = from_with_success;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {

        String str_userid = new Shared_preference_class(context).Get_user_id();
        String str_token = new Shared_preference_class(context).Get_token();
        // Execute arguments are transaction type id, offset and limit, in that order; for example
        // ("2", "0", "10") sends type 2 with offset 0 and limit 10.
        type_id = strings[0];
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

        // There is no check for the literal exception reply here; that text is not valid JSON, so
        // it lands in the catch block and is shown as a load error.
        try {
            JSONObject object=new JSONObject(s);

            int success=object.getInt("success");
            // The value is discarded, but reading it makes a reply without messege fail as a parse
            // error.
            object.getString("messege");

            // Codes other than 1 reach neither view.
            if(success==1)
            {
                JSONArray array=object.getJSONArray("Trans_details");

                for (int i=0;i<array.length();i++)
                {
                    bean_transactions.add(new Bean_transaction(array.getJSONObject(i).getString("trans_id"), array.getJSONObject(i).getString("amount"), array.getJSONObject(i).getString("time"), array.getJSONObject(i).getString("status"), array.getJSONObject(i).getString("info_text"), array.getJSONObject(i).getString("trans_type_id")));
                }

                if(from_with_success.equalsIgnoreCase("from_success"))
                {
                    view_with_success.Get_transaction_history_above_10(bean_transactions);
                }
                else
                {
                    view.Get_list_of_transaction_history(bean_transactions, from_sort);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The same marker test as the success path picks which view gets the error text, built
            // as Load error followed directly by the exception's toString.
            if(from_with_success.equalsIgnoreCase("from_success"))
            {
                view_with_success.Error_msg("Load error"+e.toString());
            }
            else
            {
                view.Error_msg("Load error"+e.toString());
            }

        }

    }
}
