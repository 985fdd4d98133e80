/*
 * Checks whether a user id is known to the server. It reports the answer as a boolean through
 * Is_every_thing_completed, or reports a connectivity problem through Inter_no_inter_net_on_click.
 * The id from strings[0] is posted as the single form field user_id. onPostExecute first checks
 * for the "exception" marker from the request helper and only then parses the JSON reply.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Login;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Is_user_exists extends AsyncTask<String,Void,String> {
    private Context context;
    private Is_every_thing_completed is_every_thing_completed;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    public Is_user_exists(Context context,Is_every_thing_completed is_every_thing_completed,Inter_no_inter_net_on_click inter_no_inter_net_on_click)
    {
        this.context =context;
        this.inter_no_inter_net_on_click =inter_no_inter_net_on_click;
        this.is_every_thing_completed =is_every_thing_completed;

    }
    @Override
    protected String doInBackground(String... strings) {
        // Only strings[0] is read. It is URL-encoded before sending, so an id such as abc@x goes
        // out as user_id=abc%40x.
        String user_id =strings[0];
        String urlParams=null;
        try {
            urlParams= URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.app-backend.example/api/User/Is_user_exist.php",urlParams);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // The helper's "exception" text, compared without regard to case, means the request itself
        // failed, so the connectivity callback fires without any parsing.
        if(s.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                // getString requires messege to be present; if it is absent, the whole reply
                // counts as a parse failure even though success was read.
                String messege = jsonObject.getString("messege");
                // Code 1 maps to true and code 0 to false. Other codes give no callback; a parse
                // failure is reported as a connectivity failure.
                if(success==1)
                {
                    is_every_thing_completed.Is_all_process_done(true);
                }
                if(success==0)
                {
                    is_every_thing_completed.Is_all_process_done(false);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                inter_no_inter_net_on_click.No_internet_on_click();
            }
        }
    }
}
