/*
 * Asks the server for the user's withdraw count, optionally for one transaction id, and reports
 * the result to a Withdraw_money_success_presenter.View. It calls Set_count_of_trans_histoty with
 * the count when success is 1, and No_items_to_show when success is 0.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_req_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_money_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_withdraw_count extends AsyncTask<String, Void, String> {


    private Context context;

    private Withdraw_money_success_presenter.View view;

    public Async_get_withdraw_count(Context context, Withdraw_money_success_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {


        String urlString="https://www.game-server.example/juggle/User/Transaction/User_request_withdraw_count.php";

        // Default when execute is called with no arguments; this literal is then sent as the
        // transaction_id value.
        String transaction_id="no_transaction_id";
        if (strings.length > 0) {
            transaction_id = strings[0];
        }
        String data=null;
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        try {
            // Sends user_id, token and transaction_id as one form-encoded body.
            data= URLEncoder.encode("user_id","UTF-8")+"="+ URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+ URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("transaction_id","UTF-8")+"="+ URLEncoder.encode(transaction_id,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(urlString,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            JSONObject jsonObject=new JSONObject(s);
            int success;
            success=jsonObject.getInt("success");
            // Read only to require the key; if it is missing, the JSONException means the view is
            // not called.
            jsonObject.getString("messege");

            // Success values 1 and 0 are checked separately; any other value, or a parse failure,
            // leaves the view without a call.
            if (success==1){
                view.Set_count_of_trans_histoty(jsonObject.getInt("count"));
            }

            if (success==0){
                view.No_items_to_show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
