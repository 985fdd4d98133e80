/*
 * Asks the server which payment gateway is active for the stored user and reports the answer to
 * one of two listeners. Each constructor sets only one of inter_gateway and view, and
 * onPostExecute uses whether view is null to choose which one to call. The Inter_gateway listener
 * hears code 1 through Paytm_is_active, code 2 through Razar_pay_is_Active, and code 0 as a server
 * error. The presenter View only ever hears server errors.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Loading_indication_package;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_gateway;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Presenter.Join_team_success_activity_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_Which_Gateway_is_Active extends AsyncTask<String,Void,String>{
    private Context context =null;
    private Inter_gateway inter_gateway;
    /**
     * This stays null when the task is built with the Inter_gateway constructor; a non-null value
     * marks presenter-view mode.
     */
    private Join_team_success_activity_presenter.View view=null;

    public Async_Which_Gateway_is_Active(Context context,Inter_gateway inter_gateway)
    {
        this.context=context;
        this.inter_gateway =inter_gateway;
    }
    /**
     * With this constructor inter_gateway stays null, so every path that could reach it first
     * checks whether view is set.
     */
    public Async_Which_Gateway_is_Active(Context context,Join_team_success_activity_presenter.View view)
    {
        this.context=context;
        this.view=view;
    }
    @Override
    protected String doInBackground(String... strings) {
        // No task arguments are read; the request is built only from the stored user id and token.
        String user_id =new Shared_preference_class(context).Get_user_id();
        String token =new Shared_preference_class(context).Get_token();
        String params=null;
        try {
            params = URLEncoder.encode("user_id","UTF-8") +"="+ URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.app-backend.example/api/User/Transaction/Bank_pan/Fetch_transaction_gateway.php",params);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A response that is not valid JSON, or lacks success or messege, lands in the catch
        // and is reported as a server error.
        JSONObject jsonObject;
        try {
            jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String messege=jsonObject.getString("messege");
            // Gateway codes are acted on only in listener mode. In view mode, codes 1 and 2
            // produce no callback.
            if(success==1)
            {
                if(view==null) {
                    inter_gateway.Paytm_is_active();
                }
            }
            if(success==2)
            {
                if(view==null) {
                    inter_gateway.Razar_pay_is_Active();
                }
            }
            // Code 0 and any parse failure both go to whichever listener was supplied.
            if(success==0)
            {
                if(view!=null)
                {
                    view.Server_error();
                }else {
                    inter_gateway.Server_error();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if(view!=null)
            {
                view.Server_error();
            }else {
                inter_gateway.Server_error();
            }
        }
    }
}
