/*
 * Deletes one of the user's teams on the server in the background and reports the outcome through
 * a single listener. The caller passes the team id as the first execute argument. doInBackground
 * adds the stored user id and token and posts the form through Async_class_do_in_bac.
 * onPostExecute turns the reply into a completion, error or no-internet call.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_Delete_team_async;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_Delete_team extends AsyncTask<String, Void, String> {

    private Inter_Delete_team_async inter_delete_team_async;
    private Context context;

    public Async_Delete_team(Context context,Inter_Delete_team_async inter_delete_team_async)
    {
        this.context = context;
        this.inter_delete_team_async = inter_delete_team_async;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();


        // execute must get at least one argument. With none, this line throws
        // ArrayIndexOutOfBoundsException on the background thread.
        String team_id_from_fragment = params[0];


        String data = null;
        try {
            // The field order is user_team_id, user_id, token. For example, team 9, user 42 and
            // token t give user_team_id=9&user_id=42&token=t.
            data = URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(team_id_from_fragment, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/User_team_add_view/Delete_team_details.php",data);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // A failed request goes to the same listener through its No_internet_on_click method.
        if(result.equalsIgnoreCase("exception"))
        {
            inter_delete_team_async.No_internet_on_click();
        }
        else
        {

       try {
            JSONObject jsonObject = new JSONObject(result);

            int success = jsonObject.getInt("success");
            // The message is read before the code is checked. A response without "messege" gives
            // an empty message.
            String message = jsonObject.optString("messege", "");

            // Codes 0 and 2 both reach the error callback with the server's message. Any other
            // code calls nothing.
            if (success == 1)
            {
                inter_delete_team_async.Inter_async_delete_completed();
            }
            if (success == 0)
            {
                inter_delete_team_async.Inter_async_delete_some_error(message);
            }
            if(success == 2)
            {
                inter_delete_team_async.Inter_async_delete_some_error(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be parsed is also reported as an error, with the parser's
            // message text in place of a server message.
            inter_delete_team_async.Inter_async_delete_some_error(e.getMessage());
        }
        }
    }
}
