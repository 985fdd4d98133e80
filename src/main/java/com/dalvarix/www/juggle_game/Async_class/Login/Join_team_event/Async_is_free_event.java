/*
 * Asks whether an event is free for the signed-in user and routes the answer to one of three
 * listeners. Inter_free_event handles free or not free, Inter_token_mismatch handles success code
 * 3, and Inter_no_inter_net_on_click handles the "exception" result or an unparseable reply.
 * Success codes other than 0, 1 and 3 lead to no callback.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_free_event;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_is_free_event extends AsyncTask<String,Void,String> {

    private Context context;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_free_event inter_free_event;
    private Inter_token_mismatch inter_token_mismatch;

    public Async_is_free_event(Context context, Inter_no_inter_net_on_click inter_no_inter_net_on_click, Inter_free_event inter_free_event, Inter_token_mismatch inter_token_mismatch) {
        this.context = context;
        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;
        this.inter_free_event = inter_free_event;
        this.inter_token_mismatch = inter_token_mismatch;
    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The event id is the first execute argument; with no arguments, this index throws on the
        // background thread.
        String event_id = strings[0];


        String Url = "https://www.server.example/app/User/Join_team_to_event/Check_event_free_or_not.php";


        String data = null;
        try {
            // Three form fields: user_id, token and event_id, each URL-encoded in UTF-8 and joined
            // by &.
            data = URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+
                    URLEncoder.encode("event_id","UTF-8")+"="+URLEncoder.encode(event_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A result of "exception", in any letter case, is treated as no connection before any
        // parsing.
        if (s.equalsIgnoreCase("exception")){
            inter_no_inter_net_on_click.No_internet_on_click();
        } else {
            if (s.equalsIgnoreCase("exception")){
                inter_no_inter_net_on_click.No_internet_on_click();
            }else { //All ok
                try {
                    // Anything else is parsed as JSON; "unsuccessfull" or other plain text throws
                    // and is reported through the no-network callback.
                    JSONObject object = new JSONObject(s);

                    int success = object.getInt("success");
                    // A missing "messege" throws, and the catch reports No_internet_on_click even
                    // when success holds a valid code.
                    String messeage = object.getString("messege");


                    // Codes map one to one: 1 means free, 0 means not free, and 3 means a token
                    // mismatch. Since success holds one value, at most one of these listeners
                    // fires.
                    if (success==1){
                        //Free.
                        inter_free_event.Free_event();

                    }

                    if (success==0){
                        inter_free_event.Not_a_fre_event();
                    }

                    if (success==3){
                        inter_token_mismatch.Token_mismatched();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    inter_no_inter_net_on_click.No_internet_on_click();
                }
            }
        }

    }
}
