/*
 * Fetches the events that a given team is registered in and shows them in a dialog on the
 * User_team_add_and_view screen, or shows a toast on failure. The team id arrives as params[0],
 * and the posted body carries only that id, with no user id or token. Parsed events collect in
 * event_details and are passed as a whole to Show_alert_box.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.User_team_add_and_view;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_Fetch_user_registered_events extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * A new list is made for each instance, and an AsyncTask can run only once. So each dialog
     * receives only this run's events.
     */
    private List<Bean_events_get> event_details = new ArrayList<>();

    public Async_Fetch_user_registered_events(Context context)
    {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String user_team_id_from_fragment = params[0];

        String data = null;
        try {
            data = URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(user_team_id_from_fragment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/User_team_add_view/Fetch_all_user_registered_events.php", data);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // Only the exact string "unsuccessfull" counts as a network failure here. Any other text
        // goes to the parser, and text that is not JSON shows the connection-error toast.
        if(result.equals("unsuccessfull"))
        {
            Toast.makeText(context,"Network error",Toast.LENGTH_SHORT).show();
        }
        else
           {
            try {
                JSONObject jsonObject = new JSONObject(result);

                int success = jsonObject.getInt("success");
                // Throws JSONException if "messege" is missing, so such replies show the error
                // toast.
                jsonObject.getString("messege");

                if (success == 1)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("event");

                    // Each entry needs event_name, event_id and event_logo. One missing key jumps
                    // to the catch, so a partial list is never shown.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        event_details.add(new Bean_events_get(jsonArray.getJSONObject(i).getString("event_name"),
                                jsonArray.getJSONObject(i).getString("event_id"),
                                jsonArray.getJSONObject(i).getString("event_logo")));
                    }

                    // The dialog opens only when the context is that activity. Otherwise the
                    // parsed events are dropped.
                    if(context instanceof User_team_add_and_view)
                    {
                    ((User_team_add_and_view) context).Show_alert_box(event_details);

                    }
                }
                // With code 0 the list is still empty, so the dialog opens with no events. The
                // context is cast directly here, so it has to be a User_team_add_and_view.
                if (success == 0)
                {
                    ((User_team_add_and_view)context).Show_alert_box(event_details);
                }
                if(success == 2)
                {
                    Toast.makeText(context,"Error In Connection",Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context,"Error In Connection",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
