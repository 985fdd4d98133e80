/*
 * Loads the user's winning balance on a background thread and reports it on the main thread.
 * doInBackground posts the stored user id and token through Async_class_do_in_bac. onPostExecute
 * shows a toast on a connection failure; otherwise it parses the JSON and passes balance strings
 * to the listener. Success codes other than 0 and 1 produce no callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_wallet_balance;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_win_balance;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's winning balance (prize money that can be withdrawn) and hands it on as the
 * server's text, like Async_fetch_user_wallet_balance does for the wallet. A listener that is also an
 * Inter_fetch_wallet_balance (Wallet_balance_main) gets the wallet balance of the same reply too.
 */
public class Async_fetch_win_balance extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fetch_win_balance inter_fetch_win_balance;

    public Async_fetch_win_balance(Context context, Inter_fetch_win_balance inter_fetch_win_balance) {
        this.context = context;
        this.inter_fetch_win_balance = inter_fetch_win_balance;
    }

    @Override
    protected String doInBackground(String... strings) {
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.backend.example/app/User/Join_team_to_event/Fetch_user_win_balance.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Transport failures are only shown as a toast, and the listener gets no callback for
        // them.
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            Toast.makeText(context, "Connection error", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            // A reply lacking either key throws JSONException here, so no callback runs.
            String messege = object.getString("messege");
            // 1 carries the balance as "balance":[{"win_balance":...}] (or a plain "win_balance");
            // 0 means nothing won yet, shown as "0".
            if (success == 1) {
                String balance = null;
                // Starts at "0", so a reply without a wallet figure still passes "0" to a wallet
                // listener.
                String wallet_balance = "0";
                JSONArray array = object.optJSONArray("balance");
                if (array != null) {
                    // Each entry overwrites the one before, so the last entry's win_balance wins,
                    // while wallet_balance keeps its last present value. For example, [{win 50,
                    // wallet 20},{win 70}] yields 70 and 20. An empty array leaves balance null,
                    // and null is passed on.
                    for (int i = 0; i < array.length(); i++) {
                        balance = array.getJSONObject(i).getString("win_balance");
                        wallet_balance = array.getJSONObject(i).optString("wallet_balance", wallet_balance);
                    }
                } else {
                    // In this shape no wallet figure is read, so a wallet listener gets the
                    // default "0".
                    balance = object.getString("win_balance");
                }
                inter_fetch_win_balance.Fetch_win_balance(balance);
                if (inter_fetch_win_balance instanceof Inter_fetch_wallet_balance) {
                    ((Inter_fetch_wallet_balance) inter_fetch_win_balance).Fetch_wallet_balance(wallet_balance);
                }
            }
            if (success == 0) {
                // Only the win listener is told; the wallet callback is not made for success 0.
                inter_fetch_win_balance.Fetch_win_balance("0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
