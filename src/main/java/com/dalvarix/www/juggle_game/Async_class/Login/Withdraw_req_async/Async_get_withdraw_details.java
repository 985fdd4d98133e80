package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_req_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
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

/**
 * Loads one page of the user's withdraw requests (the rows Async_get_withdraw_count counts).
 */
public class Async_get_withdraw_details extends AsyncTask<String, Void, String> {

    private Context context;
    private Withdraw_money_success_presenter.View view;
    /** New for every task, so each page reaches the view as its own list. */
    private List<Bean_transaction> list = new ArrayList<>();

    public Async_get_withdraw_details(Context context, Withdraw_money_success_presenter.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Order: transaction id (null when not known, then sent as "no_transaction_id" like
        // Async_get_withdraw_count), offset, limit.
        String transaction_id = strings[0] == null ? "no_transaction_id" : strings[0];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&" +
                    URLEncoder.encode("transaction_id", "UTF-8") + "=" + URLEncoder.encode(transaction_id, "UTF-8") + "&" +
                    URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8") + "&" +
                    URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-server.example/juggle/User/Transaction/User_request_withdraw_details.php", data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s.equalsIgnoreCase("exception") || s.equalsIgnoreCase("unsuccessfull")) {
            view.Error_msg("Connection error");
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            int success = object.getInt("success");
            String messege = object.getString("messege");
            if (success == 1) {
                JSONArray array = object.getJSONArray("Trans_details");
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Bean_transaction(array.getJSONObject(i).getString("trans_id"),
                            array.getJSONObject(i).getString("amount"),
                            array.getJSONObject(i).getString("time"),
                            array.getJSONObject(i).getString("status"),
                            array.getJSONObject(i).getString("info_text")));
                }
                view.Get_transaction_history_below_10(list);
            }
            if (success == 0) {
                view.No_items_to_show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.Error_msg("Load error");
        }
    }
}
