/*
 * Sends the phone number in params[0], with the stored user id and token, to the server, and
 * reports through Inter_Fr_check_opt_code whether the number passed verification. The constructor
 * takes the callback first and the context second. On the main thread, onPostExecute maps
 * "exception" to No_network_connection and calls nothing for "unsuccessfull". Otherwise it parses
 * JSON, and codes 1 and 0 pass messege to their two callbacks.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.My_profile.Async_withdraw;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_check_opt_code;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_send_otp_to_mobile_number extends AsyncTask<String,Void,String> {
    private Inter_Fr_check_opt_code inter_fr_check_opt_code=null;
    private Context context=null;
    private Shared_preference_class shared_preference=null;


    public Async_send_otp_to_mobile_number(Inter_Fr_check_opt_code inter_fr_check_opt_code, Context context) {
        this.inter_fr_check_opt_code = inter_fr_check_opt_code;
        this.context = context;
        // Shared_preference_class is built once here, and doInBackground reads the user id and token from it when
        // the request body is built.
        shared_preference=new Shared_preference_class(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String mobile_number=params[0];
        String for_param=null;
        try {
            // The body starts with phone_number; a number such as "98 76" is sent as
            // "phone_number=98+76", followed by user_id and token.
            for_param= URLEncoder.encode("phone_number","UTF-8")+"="+URLEncoder.encode(mobile_number,"UTF-8")+"&"
                    +URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(shared_preference.Get_user_id(),"UTF-8")+"&"
                    +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(shared_preference.Get_token(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, for_param stays null and is handed to the request as null.
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://app-server.example/game/User/Home_page/User_profile/for_response.php",for_param);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(s.equalsIgnoreCase("exception")){
            inter_fr_check_opt_code.No_network_connection();
        }else{
            // An "unsuccessfull" result, in any letter case, makes no callback.
            if(s.equalsIgnoreCase("unsuccessfull")){

            }else{
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int success=jsonObject.getInt("success");
                    // A reply without messege throws here, so even a reply with code 1 or 0 then
                    // reaches the catch and makes no callback.
                    String messege=jsonObject.getString("messege");
                    // Codes other than 1 and 0 call nothing on inter_fr_check_opt_code.
                    if(success==1){
                        inter_fr_check_opt_code.Mobile_number_varified_afetr_opt_pass(messege);
                    }
                    if(success==0){
                        inter_fr_check_opt_code.Mobile_number_varified_after_otp_not_pass(messege);
                    }
                } catch (JSONException e) {
                    // A parse failure only prints the stack trace, so the caller receives no
                    // callback.
                    e.printStackTrace();
                }
            }
        }
    }
}
