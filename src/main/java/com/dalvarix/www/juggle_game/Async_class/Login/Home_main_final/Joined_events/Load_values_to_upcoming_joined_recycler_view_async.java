/*
 * Fetches one page of the user's joined upcoming matches and delivers them to an
 * Inter_live_upcoming_matches listener. doInBackground posts the stored sports id, user id and
 * token plus the page number from params[0] through Async_class_do_in_bac. onPostExecute, on the
 * UI thread, screens the helper's "exception" and "unsuccessfull" results, then parses rows from
 * "load_upcoming" into Fetch_live_match_bean objects tagged TYPE_UPCOMING_JOINED. The reply it
 * expects differs from the live joined task in its array key, its name key and which end callback
 * receives the message.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_upcoming_matches;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Constant_fields;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Load_values_to_upcoming_joined_recycler_view_async extends AsyncTask<String, Void, String> {

    private Context context;
    private Shared_preference_class shared_preference = null;
    /**
     * Holds this page's rows; it uses the same bean type as the live joined task, with a different
     * type tag.
     */
    private List<Fetch_live_match_bean> list=new ArrayList<>();
    private String TAGLOG=Load_values_to_upcoming_joined_recycler_view_async.class.getSimpleName();

    private Inter_live_upcoming_matches inter_live_upcoming_matches;

    public Load_values_to_upcoming_joined_recycler_view_async(Context context, Inter_live_upcoming_matches inter_live_upcoming_matches) {
        this.context = context;
        this.inter_live_upcoming_matches=inter_live_upcoming_matches;
    }

    @Override
    protected String doInBackground(String... params) {

        String RequestData=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        // A required page number; calling execute with no arguments throws here, before any
        // request is made.
        String current_page=params[0];

        String URL="https://www.sports-app.example/app/User/Home_page/Joined_events/Demo_Fetch_joined_upcoming_match1.php";

        try {
            RequestData=URLEncoder.encode("sports_id","UTF-8")+"="+URLEncoder.encode(sports_id,"UTF-8")+"&"+URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(current_page,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(URL,RequestData);
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        Log.d(TAGLOG, "Data Here here="+s);

        // The branches exclude each other: "exception" reports no network, "unsuccessfull" makes
        // no callback, and anything else is parsed.
        if(s.equalsIgnoreCase("exception"))
        {

            inter_live_upcoming_matches.noNetworkOnAsync();

        }else if(s.equalsIgnoreCase("unsuccessfull"))
        {



        } else {
            try {
                JSONObject jsonObject = new JSONObject(s);

                int succ = jsonObject.getInt("success");
                // Read before branching, so a reply without "messege" goes to noNetworkOnAsync
                // even with code 1.
                String mess = jsonObject.getString("messege");

                if (succ == 1) {

                    // Rows come under "load_upcoming", not "load_values"; a reply that uses the
                    // other key throws and is shown as no network.
                    JSONArray jsonArray = jsonObject.getJSONArray("load_upcoming");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String match_id = jsonArray.getJSONObject(i).getString("match_id");
                        String p_home = jsonArray.getJSONObject(i).getString("p_home");
                        String p_away = jsonArray.getJSONObject(i).getString("p_away");
                        String p_home_logo = jsonArray.getJSONObject(i).getString("p_home_logo");
                        String p_away_logo = jsonArray.getJSONObject(i).getString("p_away_logo");
                        String start_time = jsonArray.getJSONObject(i).getString("start_time");
                        String team_id_home = jsonArray.getJSONObject(i).getString("team_id_home");
                        String team_id_away = jsonArray.getJSONObject(i).getString("team_id_away");
                        String match_status = jsonArray.getJSONObject(i).getString("match_status");
                        // The name key here is "l_name", whereas the live and completed tasks read
                        // "name".
                        String l_name = jsonArray.getJSONObject(i).getString("l_name");
                        String stadium_name = jsonArray.getJSONObject(i).getString("stadium_name");
                        String home_goal = jsonArray.getJSONObject(i).getString("Home_goal");
                        String away_goal = jsonArray.getJSONObject(i).getString("Away_goal");

                        Fetch_live_match_bean fetch_live_match_bean = new Fetch_live_match_bean(match_id, p_home, p_away, p_home_logo, p_away_logo, start_time, match_status, l_name, team_id_home, team_id_away, stadium_name, home_goal, away_goal,Fetch_live_match_bean.TYPE_UPCOMING_JOINED);
                        list.add(fetch_live_match_bean);

                    }

                    // An empty array still lands here, so the listener gets an empty list and not
                    // noItemsToShow.
                    inter_live_upcoming_matches.Get_upcoming_matches(list);

                }

                if (succ == 0) {

                    // Here code 0 carries the server message and code 10 carries none, the reverse
                    // of the live joined task.
                    inter_live_upcoming_matches.noItemsToShow(mess);

                }

                if (succ == 10) {
                    inter_live_upcoming_matches.noMoreDataToFetch();

                }


            } catch (JSONException e) {

                e.printStackTrace();
                // Parse failures share the no-network callback with the "exception" result, and a
                // code other than 1, 0 or 10 makes no callback.
                inter_live_upcoming_matches.noNetworkOnAsync();

                Log.d(TAGLOG, "Data Error="+e.toString());

            }

        }

    }
}
