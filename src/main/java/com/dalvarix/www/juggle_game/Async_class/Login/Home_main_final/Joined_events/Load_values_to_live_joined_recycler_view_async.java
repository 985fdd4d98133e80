/*
 * Fetches one page of the user's joined live matches in the background and gives the parsed rows
 * to an Inter_live_matches_joined listener on the UI thread. doInBackground reads the sports id,
 * user id and token from Shared_preference_class, form-encodes them with the page number from
 * params[0], and posts them through Async_class_do_in_bac. onPostExecute turns the reply into
 * Fetch_live_match_bean rows tagged TYPE_LIVE_JOINED, or into one of the listener's empty, end or
 * connectivity callbacks. An AsyncTask instance can run only once, so each page needs a new task.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_matches_joined;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.Other.Constant_fields;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Load_values_to_live_joined_recycler_view_async extends AsyncTask<String, Void, String> {

    private Context context;

    private Inter_live_matches_joined inter_live_matches_joined;

    /**
     * Filled in onPostExecute and passed to the listener itself, so the listener gets only this
     * task's page of rows, starting from an empty list.
     */
    private List<Fetch_live_match_bean> list=new ArrayList<>();
    private String LOGTAG=Load_values_to_live_joined_recycler_view_async.class.getSimpleName();

    public Load_values_to_live_joined_recycler_view_async(Context context, Inter_live_matches_joined inter_live_matches_joined) {
        this.context = context;
        this.inter_live_matches_joined = inter_live_matches_joined;
    }

    @Override
    protected String doInBackground(String... params) {
        String RequestData=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        // The caller must pass the page number as the first execute argument; with no arguments
        // this throws ArrayIndexOutOfBoundsException before any request is made.
        String current_page = params[0];
        String Urls="https://www.sports-app.example/app/User/Home_page/Joined_events/Demo_Fetch_live_match.php";

        try {
            // Builds a form body such as "sports_id=3&user_id=7&token=ab+c&<page key>=2", where
            // URLEncoder has turned a space in the token into "+". The page number goes under the
            // key held in Constant_fields.PAGESIZE.
            RequestData= URLEncoder.encode("sports_id","UTF-8")+"="+URLEncoder.encode(sports_id,"UTF-8")+"&"+URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8")+"&"+URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(current_page,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Urls,RequestData);
    }


    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);

        Log.d(LOGTAG, "Data="+results);

        // "exception" is the helper's failure result; nothing is parsed after it.
        if(results.equalsIgnoreCase("exception"))
        {

            inter_live_matches_joined.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));
            return;
        }

        // This check does not return, so an "unsuccessfull" result falls through to the JSON parse
        // below, which throws on it, and the catch reports it through No_network_connectivity.
        if(results.equalsIgnoreCase("unsuccessfull"))
        {



        }

        try
        {

            JSONObject jsonObject=new JSONObject(results);
            // Both "success" and "messege" are read before any branch, so a reply without
            // "messege" goes to the catch even when success is 1. A code other than 1, 0 or 10
            // makes no callback at all.
            int succ=jsonObject.getInt("success");
            String mess=jsonObject.getString("messege");

            if(succ==1)
            {

                JSONArray jsonArray=jsonObject.getJSONArray("load_values");
                for(int i=0;i<jsonArray.length();i++)
                {

                    // Each row must carry all thirteen keys, including the capitalised "Home_goal"
                    // and "Away_goal"; getString throws on any missing one.
                    String match_id=jsonArray.getJSONObject(i).getString("match_id");
                    String p_home= jsonArray.getJSONObject(i).getString("p_home");
                    String p_away=jsonArray.getJSONObject(i).getString("p_away");
                    String p_home_logo =jsonArray.getJSONObject(i).getString("p_home_logo");
                    String p_away_logo =jsonArray.getJSONObject(i).getString("p_away_logo");
                    String start_time =jsonArray.getJSONObject(i).getString("start_time");
                    String team_id_home  =jsonArray.getJSONObject(i).getString("team_id_home");
                    String team_id_away  =jsonArray.getJSONObject(i).getString("team_id_away");
                    String match_status   =jsonArray.getJSONObject(i).getString("match_status");
                    String name    =jsonArray.getJSONObject(i).getString("name");
                    String stadium_name  =jsonArray.getJSONObject(i).getString("stadium_name");
                    String home_goal   =jsonArray.getJSONObject(i).getString("Home_goal");
                    String away_goal   =jsonArray.getJSONObject(i).getString("Away_goal");

                    // Arguments follow the constructor's order, which puts match_status and name
                    // before the two team ids, unlike the read order above.
                    Fetch_live_match_bean fetch_live_match_bean=new Fetch_live_match_bean(match_id,p_home,p_away,p_home_logo,p_away_logo,start_time,match_status,name,team_id_home,team_id_away,stadium_name,home_goal,away_goal,Fetch_live_match_bean.TYPE_LIVE_JOINED);
                    list.add(fetch_live_match_bean);

                    Log.d(LOGTAG, "Data here");

                }

                // Called once per page, after every row has parsed. One malformed row sends the
                // whole page into the catch, which reports it like a lost connection.
                inter_live_matches_joined.getLiveJoinedMatches(list);

            }

            // Separate ifs rather than else-if; since succ holds one value, at most one branch
            // runs.
            if(succ==0)
            {


                inter_live_matches_joined.nodatasToShow();


            }

            if(succ==10)
            {
                inter_live_matches_joined.noMoreDatasToShow(mess);

            }


        }catch (JSONException e)
        {
            e.printStackTrace();
            // Any parse failure, including a non-JSON reply, shows the same tap-to-refresh message
            // as the "exception" result.
            inter_live_matches_joined.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));
            Log.d(LOGTAG, "Data here 1234"+e.toString());
        }

    }
}
