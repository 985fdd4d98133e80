/*
 * Asks the server how many transactions of one type the user has and delivers the count to one of
 * three receivers. Each constructor stores its own receiver. onPostExecute checks the
 * Inter_get_wallet_trans_count listener first, then the val flag, to choose between the
 * Transaction_history_presenter view and the Withdraw_money_success_presenter view. The caller
 * passes the transaction type id as the first execute argument.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_money_success;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_wallet_trans_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Transaction_history_presenter;
import com.dalvarix.www.juggle_game.Presenter.Withdraw_money_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_get_wallet_transaction_count extends AsyncTask<String, Void, String> {

    private Context context;
    private Withdraw_money_success_presenter.View view;
    private Transaction_history_presenter.View trans_view;
    /**
     * Set only by the second constructor; when it is non-null, it receives every result.
     */
    private Inter_get_wallet_trans_count inter_get_wallet_trans_count;
    /**
     * When true, results go to trans_view; when false, to view. Only the first constructor sets it
     * to true. A listener given to the second constructor takes the results before either.
     */
    private boolean val=false;
    /**
     * Pass true for b. With false, onPostExecute sends results to view, which this constructor
     * leaves null.
     */
    public Async_get_wallet_transaction_count(Transaction_history_presenter.View transaction_history_presenter, boolean b, Context context) {

        this.trans_view=transaction_history_presenter;
        this.context=context;
        this.val=b;
    }

    public Async_get_wallet_transaction_count(Context context, Inter_get_wallet_trans_count inter_get_wallet_trans_count) {
        this.context = context;
        this.inter_get_wallet_trans_count = inter_get_wallet_trans_count;
    }

    public Async_get_wallet_transaction_count(Withdraw_money_success_presenter.View view, Context context) {

        this.view=view;
        this.context=context;
    }



    @Override
    protected String doInBackground(String... strings) {


        String urlString="https://www.game-server.example/juggle/User/Transaction/Get_transaction_history_count.php";

        // execute must get the type id first, for example execute("3"); with no arguments, this
        // read throws.
        String trans_type_id=strings[0];

        String data=null;
        String user_id=new Shared_preference_class(context).Get_user_id();
        new Shared_preference_class(context).Get_token();
        try {
            // The body carries just two pairs, user_id and transaction_type_id, such as
            // user_id=7&transaction_type_id=3.
            data= URLEncoder.encode("user_id","UTF-8")+"="+ URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("transaction_type_id","UTF-8")+"="+ URLEncoder.encode(trans_type_id,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(urlString,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // A JSONException, from a malformed reply or a missing success or messege key, is only
            // printed, and no receiver is called.
            JSONObject jsonObject=new JSONObject(s);
            int success;
            success=jsonObject.getInt("success");
            String msg;
            msg=jsonObject.getString("messege");

            // count is read only when success is 1. When success is 0, the server's messege goes
            // to Error_msg on the same receiver, or Get_wallet_trans_count_zero is called.
            if (success==1){
                if (inter_get_wallet_trans_count!=null){
                    // count is read separately in each branch; if it is missing, the chosen
                    // receiver is not called.
                    inter_get_wallet_trans_count.Get_wallet_trans_count(jsonObject.getInt("count"));
                }else if (val){
                    trans_view.Get_count_of_single_transaction_type(jsonObject.getInt("count"));
                }else {
                    view.Set_count_of_trans_histoty(jsonObject.getInt("count"));
                }

            }else if (success==0){
                if (inter_get_wallet_trans_count!=null){
                    inter_get_wallet_trans_count.Get_wallet_trans_count_zero();
                }else if (val){
                    trans_view.Error_msg(msg);
                }else {
                    view.Error_msg(msg);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
