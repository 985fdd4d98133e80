/*
 * Logs a user in by posting the user id and device id. On success it saves the returned user id,
 * token and name into Shared_preference_class and then tells a Just_true_false listener.
 * onPostExecute defers all handling by two seconds through a Handler, then separates a failed
 * request, marked by "exception", from the server's success codes. A failed request is reported as
 * no internet, while a JSON parse failure is reported as Is_okay(false).
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Interfaces.Just_true_false;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_user_final extends AsyncTask<String,Void,String> {
    private Context context=null;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Is_every_thing_completed is_every_thing_completed;
    private Just_true_false just_true_false;
    public Login_user_final(Context context,Is_every_thing_completed is_every_thing_completed,Just_true_false just_true_false,Inter_no_inter_net_on_click inter_no_inter_net_on_click)
    {
        this.context =context;
        this.inter_no_inter_net_on_click =inter_no_inter_net_on_click;
        this.is_every_thing_completed =is_every_thing_completed;
        this.just_true_false =just_true_false;
    }
    @Override
    protected String doInBackground(String... strings) {
        // strings[0] is the user id and strings[1] the device id; both must be present.
        String user_id =strings[0];
        String urlParams=null;
        try {
            // The body takes the form user_id=...&device_id=..., with each part URL-encoded.
            urlParams= URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"
                    +URLEncoder.encode("device_id","UTF-8")+"="+URLEncoder.encode(strings[1],"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.app-backend.example/api/User/User_login1.php",urlParams);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
       // The result is handled after a 2 second delay
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               if(s.equalsIgnoreCase("exception"))
               {
                   inter_no_inter_net_on_click.No_internet_on_click();
               }else {
                   JSONObject jsonObject;
                   try {
                       jsonObject = new JSONObject(s);
                       int success = jsonObject.getInt("success");
                       String messege = jsonObject.getString("messege");
                       if(success==1)
                       {
                           // Only the first element of User_info is read. An empty array throws
                           // JSONException and leads to Is_okay(false).
                           JSONArray user_array=jsonObject.getJSONArray("User_info");
                           // The user id, token and name are stored before Is_okay(true), so the
                           // listener can read them back from Shared_preference_class.
                           new Shared_preference_class(context).Set_u_id(user_array.getJSONObject(0).getString("user_id"));
                           // Each value is written through a fresh Shared_preference_class. If a
                           // later key such as token is missing, the values already written stay
                           // saved while the callback reports false.
                           new Shared_preference_class(context).Set_token(user_array.getJSONObject(0).getString("token"));
                           new Shared_preference_class(context).Store_user_name(user_array.getJSONObject(0).getString("name"));
                           just_true_false.Is_okay(true);
                       }
                       // Codes other than 1 and 0 produce no callback at all.
                       if(success==0)
                       {
                           just_true_false.Is_okay(false);
                       }


                   } catch (JSONException e) {
                       e.printStackTrace();
                       // A malformed reply is treated as a failed login here, not as lost
                       // connectivity, unlike the "exception" case above.
                       just_true_false.Is_okay(false);
                   }
               }
           }
       },2000);
    }
}
