/*
 * Loads the user's teams for a match and event and hands the parsed teams to
 * Inter_bean_team_detail. It picks one of two server endpoints from an origin tag in params[3].
 * execute takes user id, match id, event id and that tag as params[0] to params[3]. The form is
 * posted through Async_class_do_in_bac, and onPostExecute builds Bean_user_team_details objects
 * from the reply.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_team_detail;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the user id from the arguments instead of Shared_preference_class, and expects the reply to be a bare JSON
 * array.
 */
public class Async_load_user_teams_3 extends AsyncTask<String, Void, String> {

    private Context context;

    private List<Bean_user_team_details> user_team_list = new ArrayList<>();
    private RecyclerView recyclerView;
    private String result_get;
    private Inter_bean_team_detail inter_bean_team_detail;

    /**
     * Of the constructor arguments, only inter_bean_team_detail is called back. The context is
     * passed on to Async_class_do_in_bac.
     */
    public Async_load_user_teams_3(Context context, RecyclerView recyclerView, Inter_bean_team_detail inter_bean_team_detail)
    {
        this.context = context;

        this.recyclerView = recyclerView;

        this.inter_bean_team_detail = inter_bean_team_detail;
    }

    @Override
    protected String doInBackground(String... params)
    {
        String user_id = params[0];
        String match_id = params[1];
        String event_id = params[2];

        // from.equals is called on this value below, so a null origin tag throws
        // NullPointerException.
        String from = params[3];

        String data = null;
        try {
            // No token is sent here. For example, match 3, event 1 and user 42 give
            // match_id=3&event_id=1&user_id=42.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(event_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Async_class_do_in_bac async_class_do_in_bac = null;
        String result = "";

        // Joined live/result tabs use the joined-team endpoint
        if(from.equals("come_from_match_joined_result_tab_click") || from.equals("come_from_match_joined_live_tab_click"))
        {
            async_class_do_in_bac = new Async_class_do_in_bac(context);
            result = async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/User_team_add_view/Fetch_single_user_joined_team_in_live_match.php", data);
        }
        else
        {
            async_class_do_in_bac = new Async_class_do_in_bac(context);
            result = async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/User_team_add_view/Fetch_single_user_match.php", data);
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

           try {
            JSONArray jsonArray = new JSONArray(result);

            // An empty array calls no listener, so the caller gets no callback when no teams come
            // back.
            if (jsonArray.length() != 0)
            {
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String user_team_id = jsonObject.getString("user_team_id");
                    String team_name = jsonObject.getString("team_name");
                    String captain = jsonObject.getString("captain");

                    // Uses the three-argument Bean_user_team_details constructor, without the
                    // joined value that Async_load_user_teams_1 reads.
                    user_team_list.add(new Bean_user_team_details( user_team_id, team_name, captain));
                }

                inter_bean_team_detail.Is_all_teams_created(user_team_list);


                }
            } catch (JSONException e)
         {
              // A reply that is not a JSON array, such as an object or the string "exception", is
              // only printed, and no callback runs.
              e.printStackTrace();
          }

    }
}
