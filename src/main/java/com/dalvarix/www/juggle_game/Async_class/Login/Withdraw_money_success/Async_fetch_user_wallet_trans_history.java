/*
 * Fetches one page of the user's transaction history, filtered to the transaction name "Wallet
 * Updated", and gives it to a Withdraw_money_success_presenter.View. The caller passes the offset
 * and limit as execute arguments. doInBackground encodes them with the stored user id and token
 * and posts them through Async_class_do_in_bac. onPostExecute builds Bean_transaction objects from
 * the reply and sends them to one of two view methods, chosen by the flag given to the
 * constructor.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_trans_history;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_money_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_user_wallet_trans_history extends AsyncTask<String, Void, String> {

    private Context context;
    private Withdraw_money_success_presenter.View view;
    private Inter_get_trans_history inter_get_trans_history;
    private List<Bean_transaction> bean_transactions=new ArrayList<>();
    /**
     * Set from the constructor's primitive argument; selects which view method receives the parsed
     * page.
     */
    private Boolean on_load_or_not;

    public Async_fetch_user_wallet_trans_history(Withdraw_money_success_presenter.View view, boolean on_load_or_not, Context context) {

        this.view = view;
        this.context = context;
        this.on_load_or_not=on_load_or_not;
    }

    @Override
    protected String doInBackground(String... strings) {


        String urlString="https://www.game-server.example/juggle/User/Transaction/Get_transaction_history.php";

        String limit;
        // execute needs at least two arguments, for example execute("0", "10") for the first ten
        // rows. With fewer, these array reads throw in the background thread.
        String ofset=strings[0];
        limit=strings[1];
        String data=null;
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        try {
            // The last pair is fixed, so this task only asks for transactions named "Wallet
            // Updated".
            data= URLEncoder.encode("user_id","UTF-8")+"="+ URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+ URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("offset","UTF-8")+"="+ URLEncoder.encode(ofset,"UTF-8")+"&"+
                    URLEncoder.encode("limit","UTF-8")+"="+ URLEncoder.encode(limit,"UTF-8")+"&"+
                    // transaction_name
                    URLEncoder.encode("transaction_name","UTF-8")+"="+ URLEncoder.encode("Wallet Updated","UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(urlString,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // Any parse failure or missing key only prints the stack trace, and the view is not
            // called.
            JSONObject jsonObject=new JSONObject(s);
            int success;
            success=jsonObject.getInt("success");
            // The message is discarded, but the key must still exist; without it, a JSONException
            // skips the view call.
            jsonObject.getString("messege");

            // Any success value other than 1 ends without a view call.
            if (success==1){
                JSONArray jsonArray=jsonObject.getJSONArray("Trans_details");

                for (int i=0;i<jsonArray.length();i++){
                    // Uses the five-argument Bean_transaction constructor. Unlike the
                    // bank-to-wallet task, trans_type_id is not read.
                    bean_transactions.add(new Bean_transaction(jsonArray.getJSONObject(i).getString("trans_id"),
                            jsonArray.getJSONObject(i).getString("amount"),
                            jsonArray.getJSONObject(i).getString("time"),
                            jsonArray.getJSONObject(i).getString("status"),
                            jsonArray.getJSONObject(i).getString("info_text")));

                }

                // A true flag sends the page to Get_transaction_history_above_10 and a false flag
                // to Get_transaction_history_below_10.
                if (on_load_or_not) {
                    view.Get_transaction_history_above_10(bean_transactions);
                }else {
                    view.Get_transaction_history_below_10(bean_transactions);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
