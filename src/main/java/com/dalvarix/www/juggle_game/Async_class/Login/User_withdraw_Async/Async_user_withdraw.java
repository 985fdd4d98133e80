/*
 * Sends a withdrawal request for an amount and reports the outcome through Inter_fr_withdaw. The
 * amount comes from the first execute argument and is posted with the stored user id and token
 * through Async_class_do_in_bac. onPostExecute parses the reply. Success 1 delivers the
 * transaction list, success 0 delivers the server's message, and a parse failure delivers a
 * generic server-problem string from resources.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_withdraw_Async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_withdaw;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_user_withdraw extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_fr_withdaw inter_fr_withdaw;
    /**
     * Holds one Bean_transaction for each element of Transaction_details and is filled only in
     * onPostExecute.
     */
    private List<Bean_transaction> list=new ArrayList<>();
    public Async_user_withdraw(Context context, Inter_fr_withdaw inter_fr_withdaw) {
        this.context=context;
        this.inter_fr_withdaw=inter_fr_withdaw;
    }

    @Override
    protected String doInBackground(String... args)
    {
        String amount=args[0];
        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();
        String post_url="https://api.example/app/User/Transaction/Insert_user_withdraw_request.php";
        String data = null;
        try {
            // The amount goes last in the body, as withdraw_amount, after user_id and token.
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
            +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("withdraw_amount","UTF-8")+"="+URLEncoder.encode(amount,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(post_url,data);
    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            // mess is read before either branch, so a reply without "messege" is handled by the
            // catch below.
            String mess=jsonObject.getString("messege");
            // Success values other than 0 and 1 fall through both checks, so no callback runs.
            if(success==1)
            {
                JSONArray jsonArray=jsonObject.getJSONArray("Transaction_details");
                for(int i=0;i<jsonArray.length();i++)
                {
                    // Constructor arguments are positional: id, amount, time, status, then info
                    // text.
                    list.add(new Bean_transaction(jsonArray.getJSONObject(i).getString("Transaction_id"),
                            jsonArray.getJSONObject(i).getString("Amount"),
                            jsonArray.getJSONObject(i).getString("Time"),
                            jsonArray.getJSONObject(i).getString("Status"),
                            jsonArray.getJSONObject(i).getString("Info_text")));
                }
                // If any element lacks one of its keys, the exception skips this call and the
                // catch reports the generic problem instead.
                inter_fr_withdaw.Withdraw_request(list);
            }
            if(success==0)
            {
                inter_fr_withdaw.Some_server_problem_in_withdraw_process(mess);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Runs for any JSONException, including one thrown while reading the transactions of a
            // reply whose success was 1.
            inter_fr_withdaw.Some_server_problem_in_withdraw_process(context.getString(R.string.screens_other_server_problem));
        }

    }
}
