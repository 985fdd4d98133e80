/*
 * Posts a bank-to-wallet transaction for the signed-in user and hands the server's reply to an
 * Inter_add_to_bank_to_wallet listener. doInBackground reads the user id and token from
 * Shared_preference_class, form-encodes them with the razor_id and amount given to the
 * constructor, and sends the request through Async_class_do_in_bac. onPostExecute runs on the UI
 * thread with the returned string. It parses the JSON reply into a list of Bean_transaction and
 * passes that list, with the server's message, to the listener, or reports a server error.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_from_ban_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_add_to_bank_to_wallet;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_add_transaction_bank_to_wallet extends AsyncTask<String, Void, String> {


    private String amount;
    private String razor_id;
    boolean Is_done = false;
    private Context context;
    /**
     * Filled only in onPostExecute, with one entry per element of Trans_details, and then passed
     * as-is to the listener.
     */
    private List<Bean_transaction> list = new ArrayList<>();
    private Inter_add_to_bank_to_wallet inter_add_to_bank_to_wallet;

    public Async_add_transaction_bank_to_wallet(Context context,String razor_id, String amount, Inter_add_to_bank_to_wallet inter_add_to_bank_to_wallet) {
        this.context = context;
        this.razor_id=razor_id;
        this.amount=amount;
        this.inter_add_to_bank_to_wallet = inter_add_to_bank_to_wallet;
    }

    @Override
    protected String doInBackground(String... params) {

        String urlString = "https://www.game-server.example/juggle/User/Wallet_updation/Insert_transaction_bank_to_wallet.php";
        // Stays null only if encoding throws; UTF-8 is a charset every Java platform must support.
        String data = null;
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();
        try {
            // Builds a form body such as user_id=7&token=abc&razor_id=pay_1&amount=100. Each name
            // and value is encoded separately, so an & or = inside a value cannot split a pair.
            // URLEncoder.encode throws on a null value, and this catch does not handle that.
            data = URLEncoder.encode("user_id","UTF-8")+"="+ URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+ URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("razor_id","UTF-8")+"="+ URLEncoder.encode(razor_id,"UTF-8")+"&"+
                    URLEncoder.encode("amount","UTF-8")+"="+ URLEncoder.encode(amount,"UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The string returned here becomes the argument of onPostExecute.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(urlString,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // A null result becomes an empty string, so the parse fails with a JSONException and
            // the catch below reports a server error.
            JSONObject jsonObject = new JSONObject(s == null ? "" : s);
            int success = jsonObject.getInt("success");
            // This key must be present even when success is 1; if it is missing, a JSONException
            // sends the reply to the server-error path.
            String messege=jsonObject.getString("messege");
            if (success == 1) {

                JSONArray jsonArray = jsonObject.getJSONArray("Trans_details");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every element needs all six string fields. If one is missing, the whole loop
                    // stops with a JSONException, so Bank_to_wallet_completed is skipped and
                    // Bank_to_wallet_server_error is called instead.
                    list.add(new Bean_transaction(jsonArray.getJSONObject(i).getString("trans_id"),
                            jsonArray.getJSONObject(i).getString("amount"),
                            jsonArray.getJSONObject(i).getString("time"),
                            jsonArray.getJSONObject(i).getString("status"),
                            jsonArray.getJSONObject(i).getString("info_text"),
                            jsonArray.getJSONObject(i).getString("trans_type_id")));
                }

                // Called once, after the loop, with the complete list and the server's message.
                inter_add_to_bank_to_wallet.Bank_to_wallet_completed(list,messege);
            }

            // Only success values 1 and 0 reach the callback. Any other value ends without a
            // reply; a JSONException is reported as a server error.
            if (success == 0) {
                inter_add_to_bank_to_wallet.Bank_to_wallet_server_error();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_add_to_bank_to_wallet.Bank_to_wallet_server_error();
        }
    }
}
