/*
 * Registers a device instance id token with the server, together with the stored user id and
 * session token, and reports through an Inter_update listener whether the server accepted it.
 * doInBackground posts the form body through Async_class_do_in_bac, and onPostExecute reads the
 * integer success code from the JSON reply.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_update;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_place_instance_id_token extends AsyncTask<String,Void,String> {
    private Context context=null;
    private Inter_update inter_update;
    public Async_place_instance_id_token(Context context, Inter_update inter_update)
    {
        this.context =context;
        this.inter_update =inter_update;
    }
    @Override
    protected String doInBackground(String... strings) {
        String user_id =new Shared_preference_class(context).Get_user_id();
        String token =new Shared_preference_class(context).Get_token();
        // strings[0] carries the instance id token to register, and it is the only argument used.
        String instance_id =strings[0];
        if(instance_id==null)
        {
            instance_id =strings[0];
        }
        String params=null;
        try {
            // The body carries three URL-encoded fields in order: user_id, token and
            // Instance_id_token.
            params = URLEncoder.encode("user_id","UTF-8") +"="+ URLEncoder.encode(user_id,"UTF-8")+"&"
            +URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"
            +URLEncoder.encode("Instance_id_token","UTF-8")+"="+URLEncoder.encode(instance_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The request runs on the background thread, and its response string is then passed to
        // onPostExecute on the UI thread.
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.app-backend.example/api/User/Put_instance_id.php",params);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        JSONObject jsonObject;
        try {
            // The reply must be a JSON object with an integer success and a string messege. If
            // either key is missing, getInt or getString throws and the catch reports an error,
            // even when success itself was valid.
            jsonObject =new JSONObject(s);
            int success =jsonObject.getInt("success");
            String message =jsonObject.getString("messege");
            // Only codes 1 and 0 call back. Any other code leaves inter_update uncalled; a JSON
            // parse failure reports an error.
            if(success==1)
            {
                inter_update.Instance_id_insertion_success_full();
            }
            if(success==0)
            {
                inter_update.Some_error_in_instance_id_insetion();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_update.Some_error_in_instance_id_insetion();
        }

    }
}
