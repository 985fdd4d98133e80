/*
 * Sends a logout request for the stored user and turns the server's JSON reply into one callback
 * on Inter_logout. doInBackground reads the user id and token from Shared_preference_class,
 * form-encodes them with the two values the caller passes to execute, and hands the body and
 * endpoint URL to Async_class_do_in_bac off the main thread. onPostExecute then runs on the main
 * thread and picks the callback from the reply.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Logout_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_logout;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_logout extends AsyncTask<String,Void,String> {

   private Context context=null;
   private Inter_logout inter_logout=null;


    public Async_logout(Context context, Inter_logout inter_logout) {
        this.context = context;
        this.inter_logout = inter_logout;
    }

    /**
     * params must hold at least two values: params[0] is sent as cate and params[1] as device_id,
     * so a call with fewer values throws ArrayIndexOutOfBoundsException on the background thread.
     */
    @Override
    protected String doInBackground(String... params) {

        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();

        String for_param_logout=null;
        try {
            // Each key and value is percent-encoded so that "&" and "=" inside a value cannot
            // split the pairs; for example "a b&c" becomes "a+b%26c".
            for_param_logout= URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"
                    +URLEncoder.encode("cate","UTF-8")+"="+URLEncoder.encode(params[0],"UTF-8")+"&"
                    +URLEncoder.encode("device_id","UTF-8")+"="+URLEncoder.encode(params[1],"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, for_param_logout stays null and is handed to the request as null.
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://app-server.example/game/User/User_logout.php",for_param_logout);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The string "exception", in any letter case, marks a failed request; every other reply is
        // parsed as JSON, so a reply that is not JSON ends in the catch below.
        if(s.equalsIgnoreCase("exception")){
            inter_logout.No_internet_on_click();
        }else{
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                String messege=jsonObject.getString("messege");

                // Codes 1, 2, 3, 5 and 0 each map to one callback; any other code gives no
                // callback, and a body missing success or messege is reported as a server problem.
                if(success==1){
                    inter_logout.Log_out_completed();
                }

                if(success==2){
                    inter_logout.Normal_logout();
                }

                if(success==3){
                    inter_logout.Log_out_all_except_user();
                }

                if(success==5){
                    inter_logout.Token_mismatched();
                }
                if(success==0){
                    inter_logout.Some_server_problem_in_logout();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                inter_logout.Some_server_problem_in_logout();
            }
        }
    }
}
