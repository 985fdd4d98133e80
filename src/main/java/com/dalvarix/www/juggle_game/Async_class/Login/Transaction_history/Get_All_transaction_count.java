/*
 * Asks the server for the stored user's transaction count on a background thread, then reports the
 * reply to listeners on the UI thread. doInBackground builds a form body from the stored user id
 * and token and posts it through Async_class_do_in_bac. onPostExecute reads the reply's success
 * code and calls the count listener, the token-mismatch listener or the no-internet listener.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Transaction_history;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Get_All_transaction_count extends AsyncTask<String, Void, String> {

    private Context context;
    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;
    private Inter_get_count inter_get_count;

    /**
     * Keeps the three listeners that onPostExecute calls. Each one must be non-null for the
     * replies that reach it, or that callback throws NullPointerException.
     */
    public Get_All_transaction_count(Context context,Inter_get_count inter_get_count, Inter_token_mismatch inter_token_mismatch, Inter_no_inter_net_on_click inter_no_inter_net_on_click)
    {
        this.context = context;

        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;

        this.inter_token_mismatch = inter_token_mismatch;

        this.inter_get_count = inter_get_count;
    }

    @Override
    protected String doInBackground(String... params)
    {

        // Both values are read from Shared_preference_class each time the task runs, so the request carries whatever
        // id and token are stored at that moment.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        // data stays null only if encoding throws, and UTF-8 is a charset every Java platform must
        // support. For example, user id 42 and token "a b" encode to user_id=42&token=a+b.
        String data = null;
        try {
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/Transaction/Transaction_details/Get_all_transaction_count.php",data);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // A reply equal to "exception", in any letter case, is treated as a failed request. Any
        // other text goes to the JSON parser.
        if(result.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }
        else
        {
            try
            {

                JSONObject jsonObject = new JSONObject(result);

                // getInt throws JSONException when "success" is missing or not numeric, and that
                // also ends in the no-internet callback.
                int success = jsonObject.getInt("success");
                // "messege" must be present even though its value is unused. A missing key throws
                // JSONException, which is reported as a connection failure.
                jsonObject.getString("messege");

                // These are three separate ifs. A success value other than 1, 0 or 5, such as 2,
                // calls no listener at all.
                if (success == 1)
                {
                    // With code 1, "count" must be an integer. For example,
                    // {"success":1,"messege":"ok","count":7} passes 7 to Get_count.
                    inter_get_count.Get_count(jsonObject.getInt("count"));
                }
                if (success == 0)
                {
                    inter_get_count.No_information();
                }
                if (success == 5)
                {
                    inter_token_mismatch.Token_mismatched();
                }

            }
            catch(JSONException ignored)
            {
                inter_no_inter_net_on_click.No_internet_on_click();
            }
        }


    }
}
