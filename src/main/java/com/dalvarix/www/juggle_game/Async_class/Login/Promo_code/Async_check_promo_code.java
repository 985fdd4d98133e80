/*
 * Sends a promo code check for one match and event to the server on a background thread, then
 * turns the JSON reply into a listener call on the UI thread. The caller passes event id, match id
 * and promo code, in that order, to execute. User id and token come from the
 * Shared_preference_class instance created in the constructor. The success code in the reply picks
 * between the promo listener, the token-mismatch listener and the no-internet listener.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Promo_code;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Promo_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_check_promo_code extends AsyncTask<String, Void, String> {
    private Context context;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;
    private Shared_preference_class shared_preference=null;
    private  Inter_Promo_code inter_promo_code;
    /**
     * Filled from the one reply this task handles; an AsyncTask instance can only be executed
     * once, so entries never carry over between checks.
     */
    private List<Bean_promo_code> list=new ArrayList<>();
    public Async_check_promo_code(Context context, Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_token_mismatch inter_token_mismatch, Inter_Promo_code inter_promo_code){
        this.context=context;
        this.inter_no_inter_net_on_click=inter_no_inter_net_on_click;
       this.inter_token_mismatch=inter_token_mismatch;
       this.inter_promo_code=inter_promo_code;
       shared_preference=new Shared_preference_class(context);
    }

    /**
     * Runs off the UI thread and returns the helper's raw reply string for onPostExecute. Example:
     * event "7", match "12" and code "A B" give the body
     * match_id=12&user_id=…&event_id=7&token=…&promo_code=A+B, since URLEncoder turns a space into
     * a plus.
     */
    @Override
    protected String doInBackground(String... strings) {
        /**
         * Take all the parameters
         */
        String result=null;
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();
        String event_id=strings[0];
        String match_id=strings[1];


        //Creating String data using the URLEncoder
        String data= null;
        // UTF-8 is always supported in Java, so the catch below does not run in practice.
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(event_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("promo_code", "UTF-8") + "=" + URLEncoder.encode(strings[2], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //Creating Object for the background request
        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context) ;

        //Store the returning result

        result=async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Promo_code/promo_code.php",data);


        return result;
    }

    /**
     * Runs on the UI thread with the background result; a result equal to "exception" in any
     * letter case is treated as a failed connection, and JSON parsing is skipped.
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        //Check for the No Internet Error
        if(s.equalsIgnoreCase("exception")){
            inter_no_inter_net_on_click.No_internet_on_click();
        }
        else{
        try {
            JSONObject jsonObject=new JSONObject(s);

            // The message key is spelled "messege" and must match the response exactly. If either
            // key is missing, the exception is caught and reported as no connection.
            int success=jsonObject.getInt("success");
            String msg=jsonObject.getString("messege");
            // Code 4 means the code applies: each entry of Promo_details becomes a Bean_promo_code
            // of id, description and prize, and the full list is handed over once after the loop.
            if(success==4){

                JSONArray jsonArray=jsonObject.getJSONArray("Promo_details");
                for(int i=0;i<jsonArray.length();i++){

                    //Creating the Bean Variable for the promo code
                    Bean_promo_code bean_promo_code=new Bean_promo_code(jsonArray.getJSONObject(i).getString("promo_code_id"),
                            jsonArray.getJSONObject(i).getString("promo_code_description"),
                            jsonArray.getJSONObject(i).getString("promo_code_prize"));
                    list.add(bean_promo_code);


                }
                //Returning the result
                inter_promo_code.Promo_code_available(list);
            }else if(success==3){

                inter_promo_code.Promo_code_maximum_usage_found(msg);


            }else if(success==1){
                inter_promo_code.Promo_code_not_valid(msg);

            }else if(success==2){
                // Code 2 goes to the token-mismatch listener without the message; a code outside 1
                // to 5 ends without any callback.
                inter_token_mismatch.Token_mismatched();
            }else if(success==5){
                inter_promo_code.Promo_code_used_by_other_users(msg);

            }
        } catch (JSONException e) {
            // A missing field inside any Promo_details entry also lands here, so no list is handed
            // over and the failure is reported as no internet.
            e.printStackTrace();
            inter_no_inter_net_on_click.No_internet_on_click();
        }
        }
    }
}
