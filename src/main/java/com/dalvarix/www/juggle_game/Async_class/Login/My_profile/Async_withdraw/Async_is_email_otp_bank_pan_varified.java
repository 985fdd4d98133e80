/*
 * Asks the server whether the stored user may withdraw the amount passed as params[0], and turns
 * the reply into one Inter_fr_withdaw callback. doInBackground form-encodes the token, user id and
 * amount and hands them with the URL to Async_class_do_in_bac off the main thread. On the main
 * thread, onPostExecute treats "exception" as no network, calls nothing for "unsuccessfull", and
 * otherwise parses JSON and walks a nested if-else on success. Codes 1 to 9 each have their own
 * callback, and every other code falls through to Token_mismatch.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.My_profile.Async_withdraw;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_withdaw;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_is_email_otp_bank_pan_varified extends AsyncTask<String,Void,String> {

    private Context context=null;
    private Inter_fr_withdaw inter_fr_withdaw=null;

    public Async_is_email_otp_bank_pan_varified(Context context,Inter_fr_withdaw inter_fr_withdaw) {
        this.context = context;
        this.inter_fr_withdaw=inter_fr_withdaw;
    }

    @Override
    protected String doInBackground(String... params) {

        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String token=shared_preference.Get_token();
        String user_id=shared_preference.Get_user_id();
        // execute must be given the amount; with no values, this line throws
        // ArrayIndexOutOfBoundsException.
        String amount=params[0];

        String for_param=null;
        try {
            // An amount such as "100.50" is sent unchanged, since URLEncoder leaves digits and "."
            // as they are.
            for_param=URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"
                    +URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("amount","UTF-8")+"="+URLEncoder.encode(amount,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, for_param stays null and is sent on as null.
            e.printStackTrace();
        }

        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context);
        String url="https://app-server.example/game/User/Home_page/User_profile/Is_everything_varified.php";
        return async_class_do_in_bac.Retuen_do_in_bac_ground_Value(url,for_param);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(s.equalsIgnoreCase("exception")){
            inter_fr_withdaw.No_network_connection();
        }else{
            // An "unsuccessfull" result, in any letter case, leaves onPostExecute without calling
            // any method on inter_fr_withdaw.
            if(s.equalsIgnoreCase("unsuccessfull")){

            }else{
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int success=jsonObject.getInt("success");
                    // messege is read before any code is checked, so a body without it raises
                    // JSONException and is reported as no network, even for code 9, which does not use it.
                    String messege=jsonObject.getString("messege");
                    // Each code is tested in turn, so a parsed reply leads to exactly one
                    // callback; for example, success 0, 10 or -1 passes every test and reaches
                    // Token_mismatch with messege.
                    if(success==1){
                        inter_fr_withdaw.Everything_clear_to_withdraw(messege);
                    }else{
                        if(success==2){
                            inter_fr_withdaw.Email_not_varified(messege);
                        }else{
                            if(success==3){

                                // Only code 3 reads mobile_num; if that key is absent, the
                                // JSONException is reported as no network.
                                String mobile_number=jsonObject.getString("mobile_num");
                                inter_fr_withdaw.Mobile_number_not_varified(mobile_number,messege);
                            }else{
                                if(success==4){
                                    inter_fr_withdaw.Bank_details_not_inserted(messege);
                                }else{
                                    if(success==5){
                                        inter_fr_withdaw.Bank_details_not_processed(messege);
                                    }else{
                                        if(success==6){
                                            inter_fr_withdaw.Pancard_not_added(messege);
                                        }else{
                                            if(success==7){
                                                inter_fr_withdaw.Pan_card_not_approved(messege);
                                            }else{
                                                if(success==8){
                                                    inter_fr_withdaw.Mobile_number_not_inserted(messege);
                                                }else{
                                                    if(success==9){
                                                        // Code 9 is the only branch that passes nothing to
                                                        // its callback.
                                                        inter_fr_withdaw.Otp_insert();
                                                    }else{
                                                        inter_fr_withdaw.Token_mismatch(messege);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    // Any parse failure, including a body that is not JSON or lacks success, is
                    // reported the same way as a failed request.
                    e.printStackTrace();
                    inter_fr_withdaw.No_network_connection();
                }
            }
        }
    }
}
