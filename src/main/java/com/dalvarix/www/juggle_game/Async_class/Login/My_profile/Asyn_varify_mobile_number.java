/*
 * Builds a form-encoded body from the stored user id and token plus the phone number passed as
 * params[0], and hands it with the endpoint URL to Async_class_do_in_bac off the main thread.
 * onPostExecute then maps the reply on the main thread to at most one Inter_Fr_check_opt_code
 * callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.My_profile;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_check_opt_code;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server whether the given phone number is verified for the stored user, and reports code
 * 1 or 0, or a failed request, to the callback.
 */
public class Asyn_varify_mobile_number extends AsyncTask<String,Void,String> {

    private Context context=null;
    private Inter_Fr_check_opt_code inter_fr_check_opt_code=null;

    public Asyn_varify_mobile_number(Context context, Inter_Fr_check_opt_code inter_fr_check_opt_code) {
        this.context = context;
        this.inter_fr_check_opt_code = inter_fr_check_opt_code;
    }

    @Override
    protected String doInBackground(String... params) {

        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String user_token=shared_preference.Get_token();
        // At least one value must be passed to execute; with none, this line throws
        // ArrayIndexOutOfBoundsException.
        String phone_number=params[0];
        String for_parm=null;

        try {
            // A number such as "+91 98" is sent as "%2B91+98", because URLEncoder encodes a plus
            // sign as %2B and a space as "+".
            for_parm= URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(user_token,"UTF-8")+"&"
                    +URLEncoder.encode("phone_number","UTF-8")+"="+URLEncoder.encode(phone_number,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure for_parm stays null and is passed to the request as null.
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://app-server.example/game/User/OTP/otp_second_section.php",for_parm);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Results of "exception" and "unsuccessfull", in any letter case, go to
        // No_network_connection.
        if(s.equalsIgnoreCase("exception")||s.equalsIgnoreCase("unsuccessfull")){
            inter_fr_check_opt_code.No_network_connection();
        }else{
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success=jsonObject.getInt("success");
                // messege is required even though neither branch uses it: a reply without it
                // throws here and reaches the catch.
                String messege=jsonObject.getString("messege");

                // Only codes 1 and 0 lead to a callback; a reply with any other code calls nothing
                // on inter_fr_check_opt_code.
                if(success==1){
                    inter_fr_check_opt_code.Phone_number_varified();
                }
                if(success==0){
                    inter_fr_check_opt_code.Phone_number_not_varified();
                }
            } catch (JSONException e) {
                // A parse failure, or a reply that is not JSON, only prints the stack trace, so
                // the caller receives no callback.
                e.printStackTrace();
            }
        }
    }
}
