/*
 * Fetches one page of the user's joined matches from the completed-match URL and delivers them to
 * an Inter_live_results listener. doInBackground posts the stored sports id, user id and token
 * plus the page number from params[0] through Async_class_do_in_bac. onPostExecute, on the UI
 * thread, first screens the helper's "exception" and "unsuccessfull" results, then parses the JSON
 * into Fetch_joined_result_bean rows tagged TYPE_JOINED_RESULT. Results reach the listener as
 * Get_live_stoped, noDatasToFetch, noMoreDatasToFetch or noNetworkInAsyncTask.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_joined_result_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_results;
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

public class Load_values_to_stoped_joined_recycler_view_async extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Collects this page's rows and is passed to Get_live_stoped itself; a new task starts with an
     * empty list.
     */
    private List<Fetch_joined_result_bean> list=new ArrayList<>();

    private RecyclerView.Adapter adapter;

    String result_get = null;

    private Shared_preference_class shared_preference = null;

    private Inter_live_results inter_live_results;

    public Load_values_to_stoped_joined_recycler_view_async(Context context, Inter_live_results inter_live_results) {
        this.context = context;
        this.inter_live_results=inter_live_results;
    }

    @Override
    protected String doInBackground(String... params) {

        String RequestData=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        // The page number is required as the first execute argument and is sent under the key in
        // Constant_fields.PAGESIZE, for example "...&token=abc&<page key>=3".
        String current_page=params[0];

        String URL="https://www.sports-app.example/app/User/Home_page/Joined_events/Demo_Fetch_completed_match.php";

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

        Log.d(Load_values_to_stoped_joined_recycler_view_async.class.getSimpleName(), "Data="+s);

        // The three branches exclude each other: "exception" reports no network, "unsuccessfull"
        // in any letter case makes no callback, and only other text reaches the JSON parser.
        if(s.equalsIgnoreCase("exception"))
        {

            inter_live_results.noNetworkInAsyncTask();

        }

        else if(s.equalsIgnoreCase("unsuccessfull"))
        {



        }else {

            try {
                JSONObject jsonObject = new JSONObject(s);

                int success = jsonObject.getInt("success");
                // Read before the success check, so a reply without "messege" lands in the catch
                // and is reported as no network, whatever the code.
                String messege=jsonObject.getString("messege");

                if (success == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("load_values");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        // This constructor takes name first, unlike the live bean, where it
                        // follows match_status. A missing key in any row sends the whole page to
                        // the catch, and no rows are delivered.
                        list.add(new Fetch_joined_result_bean(jsonArray.getJSONObject(i).getString("name"),
                                jsonArray.getJSONObject(i).getString("match_id"),
                                jsonArray.getJSONObject(i).getString("p_home"),
                                jsonArray.getJSONObject(i).getString("p_away"),
                                jsonArray.getJSONObject(i).getString("p_home_logo"),
                                jsonArray.getJSONObject(i).getString("p_away_logo"),
                                jsonArray.getJSONObject(i).getString("start_time"),
                                jsonArray.getJSONObject(i).getString("team_id_home"),
                                jsonArray.getJSONObject(i).getString("team_id_away"),
                                jsonArray.getJSONObject(i).getString("match_status"),
                                jsonArray.getJSONObject(i).getString("stadium_name"),
                                jsonArray.getJSONObject(i).getString("Home_goal"),
                                jsonArray.getJSONObject(i).getString("Away_goal"),Fetch_joined_result_bean.TYPE_JOINED_RESULT));

                    }

                    Log.d(Load_values_to_stoped_joined_recycler_view_async.class.getSimpleName(), "Fetch Okay");

                    // Called even when "load_values" is empty, in which case the listener gets an
                    // empty list rather than noDatasToFetch.
                    inter_live_results.Get_live_stoped(list);

                }

                if (success==0) {
                    Log.d(Load_values_to_stoped_joined_recycler_view_async.class.getSimpleName(), "No Data");

                    inter_live_results.noDatasToFetch();

                }

                // Code 10 passes the server's message on; a code other than 1, 0 or 10 reaches no
                // callback.
                if (success==10) {

                    Log.d(Load_values_to_stoped_joined_recycler_view_async.class.getSimpleName(), "End");

                    inter_live_results.noMoreDatasToFetch(messege);

                }

            }catch (JSONException e)
            {

                Log.d(Load_values_to_stoped_joined_recycler_view_async.class.getSimpleName(), "Error="+e.toString());

                e.printStackTrace();
                // This is the same callback as the "exception" result, so the listener gets one
                // signal for a parse failure and for a lost connection.
                inter_live_results.noNetworkInAsyncTask();

            }

        }

    }
}
