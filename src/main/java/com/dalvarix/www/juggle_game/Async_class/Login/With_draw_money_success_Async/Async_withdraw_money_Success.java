/*
 * Posts a withdrawal amount and, on success, reports the remaining win and wallet balances plus
 * the transaction's type, id and time through Inter_exchange_balance_withdraw. doInBackground
 * sends the user id, token and amount, the last as withdraw_balance, through
 * Async_class_do_in_bac. onPostExecute ignores the literal reply unsuccessfull. It calls
 * Withdraw_success for success 1, Withdraw_error for success 0, and Error_msg when the JSON cannot
 * be read.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.With_draw_money_success_Async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_exchange_balance_withdraw;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_withdraw_money_Success extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_exchange_balance_withdraw inter_exchange_balance_withdraw;
 public Async_withdraw_money_Success(Context context, Inter_exchange_balance_withdraw inter_exchange_balance_withdraw)
 {
     this.inter_exchange_balance_withdraw=inter_exchange_balance_withdraw;
     this.context=context;
 }

    @Override
    protected String doInBackground(String... strings)
    {

        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();
        // The first execute argument is the amount, and it is sent as given with no check here.
        String str_money=strings[0];

        String post_url="https://api.example/app/User/Withdraw_money_success/Fetch_win_and_wallet_balance.php";
        String data = null;
        try {
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("withdraw_balance","UTF-8")+"="+URLEncoder.encode(str_money,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(post_url,data);
    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);

        // A reply equal to unsuccessfull produces no callback at all, so the caller hears of
        // neither success nor error.
        if(!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                // read only to make sure the field is present
                jsonObject.getString("messege");
                if(success==1)
                {
                    JSONArray jsonArray=jsonObject.getJSONArray("amount_left");
                    // Only the first element of amount_left is read, and the two balances come
                    // from it. transaction_type_id, transaction_id and time are read from the
                    // top-level object.
                    inter_exchange_balance_withdraw.Withdraw_success(jsonArray.getJSONObject(0).getString("left_win_balance"),
                            jsonArray.getJSONObject(0).getString("left_wallet_balance")
                            ,jsonObject.getString("transaction_type_id"),
                            jsonObject.getString("transaction_id"),
                            jsonObject.getString("time"));
                }
                if(success==0)
                {
                    inter_exchange_balance_withdraw.Withdraw_error();
                }
            } catch (JSONException e) {
                // The message is the exception text prefixed with Here. For example, a missing
                // time key yields Here followed by that JSONException's string.
                inter_exchange_balance_withdraw.Error_msg("Here"+e.toString());
                e.printStackTrace();
            }
        }
    }
}
