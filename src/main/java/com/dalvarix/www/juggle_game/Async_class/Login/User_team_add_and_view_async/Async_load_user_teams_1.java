/*
 * Loads the user's teams for one match and event and passes them to a listener. Separate callbacks
 * cover no teams found, a token mismatch and a failed request. The caller gives match id and event
 * id as params[1] and params[2]. doInBackground adds the stored user id and token and posts the
 * form through Async_class_do_in_bac. onPostExecute parses the JSON reply and picks the callback
 * by its success code.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_team_detail;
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

public class Async_load_user_teams_1 extends AsyncTask<String, Void, String> {

    private Context context;
    private Inter_bean_team_detail inter_bean_team_detail;

    private Inter_no_inter_net_on_click inter_no_inter_net_on_click;
    private Inter_token_mismatch inter_token_mismatch;

    /**
     * An AsyncTask runs only once, so Is_all_teams_created receives a list that holds only this
     * reply's teams.
     */
    private List<Bean_user_team_details> user_team_list = new ArrayList<>();

    /**
     * Callers pass the listeners in this order: token mismatch, no internet, team detail. Each one
     * is called from onPostExecute, so it must be non-null for the replies that reach it.
     */
    public Async_load_user_teams_1(Context context, Inter_token_mismatch inter_token_mismatch,
                                   Inter_no_inter_net_on_click inter_no_inter_net_on_click,Inter_bean_team_detail inter_bean_team_detail)
    {
        this.context = context;

        this.inter_no_inter_net_on_click = inter_no_inter_net_on_click;

        this.inter_token_mismatch = inter_token_mismatch;

        this.inter_bean_team_detail = inter_bean_team_detail;
    }

    @Override
    protected String doInBackground(String... params)
    {
        // execute needs at least four arguments, because params[3] is read below. With fewer, the
        // background thread throws ArrayIndexOutOfBoundsException.
        String match_id = params[1];
        String event_id = params[2];

        String check = params[3];

        // The token and user id come from Shared_preference_class, not from the arguments.
        String token = new Shared_preference_class(context).Get_token();
        String user_id = new Shared_preference_class(context).Get_user_id();

        String data = null;
        try {
            // For example, match 3, event 1, user 42 and token t give
            // match_id=3&event_id=1&user_id=42&token=t.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("event_id", "UTF-8") + "=" + URLEncoder.encode(event_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.game-server.example/app/User/User_team_add_view/Fetch_single_user_match.php", data);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // A reply of "exception", in any letter case, is treated as a failed request and is never
        // parsed.
        if(result.equalsIgnoreCase("exception"))
        {
            inter_no_inter_net_on_click.No_internet_on_click();
        }
        else
           {
            try
              {
                JSONObject jsonObject = new JSONObject(result);

                int success = jsonObject.getInt("success");
                // "messege" must be present even though its value is unused. A missing key ends in
                // the catch, which reports no connection.
                jsonObject.getString("messege");

                if (success == 1)
                {
                    // The array key is "User_team_details", with exactly that capitalisation. Each
                    // entry needs user_team_id, team_name, captain and joined. One missing key
                    // sends the whole reply to the no-internet callback, and Is_all_teams_created
                    // is not called.
                    JSONArray jsonArray = jsonObject.getJSONArray("User_team_details");

                    for (int i = 0; i < jsonArray.length(); i++)
                          {
                        user_team_list.add(new Bean_user_team_details(jsonArray.getJSONObject(i).getString("user_team_id"),
                                                                      jsonArray.getJSONObject(i).getString("team_name"),
                                                                      jsonArray.getJSONObject(i).getString("captain"),
                                                                      jsonArray.getJSONObject(i).getString("joined")));

                             }

                    // The listener is called after the loop, so it sees the full list. An empty
                    // array with code 1 still calls it, with an empty list.
                    inter_bean_team_detail.Is_all_teams_created(user_team_list);
                }
                // As with code 1, these are separate ifs, so codes other than 1, 0 and 5 reach no
                // callback.
                if (success == 0)
                {
                    inter_bean_team_detail.No_Teams_are_created_by_user();
                }
                if (success == 5)
                {
                    inter_token_mismatch.Token_mismatched();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                inter_no_inter_net_on_click.No_internet_on_click();
                }
             }
    }
}
