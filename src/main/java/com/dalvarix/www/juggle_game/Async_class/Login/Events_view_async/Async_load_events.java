/*
 * Loads one page of events for a match and returns them through an Event_view_list_return
 * callback. doInBackground chooses among three endpoints by how many arguments it gets: four adds
 * a sort type, nine adds sort, fee, prize and availability filters, and any other count from three
 * up takes the plain list. It always posts the match id, stored user id and token, offset and
 * limit through Async_class_do_in_bac. onPostExecute turns each load_event entry into a
 * Bean_events_get and passes the whole list back on success code 1. It reports No_data_to_fetch
 * for code 0 or a reply it cannot parse.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

import android.content.Context;
import android.os.AsyncTask;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_events extends AsyncTask <String,Void,String> {

    private Context context;

    private RecyclerView.Adapter adapter;
    private InputStream inputStream = null;
    String line = null;
    String result_get = null;
    /**
     * Filled only in onPostExecute and passed to the listener as is. An AsyncTask instance can run
     * only once, so this list holds exactly one page.
     */
    private List<Bean_events_get> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private BottomSheetBehavior bottomSheetBehavior;

    private String Get_intent_team_home_name;
    private String Get_intent_team_away_name;
    private String Get_intent_leaugue_name;
    private String Get_intent_team_home_logo;
    private String Get_intent_team_away_logo;
    private String Get_intent_match_id;
    private RecyclerView recyclerView_prize;
    private String offset;
    private String comefrom;
    private Event_view_list_return event_view_list_return;

    public Async_load_events(Context context, RecyclerView recyclerView,
                             String home,String  away,
                             String leaugue,String team_home_logo,String team_away_logo,
                             String match_id,BottomSheetBehavior bottomSheetBehavior,
                             RecyclerView recyclerView_prize,Event_view_list_return event_view_list_return) {
        this.recyclerView=recyclerView;
        this.context = context;
        this.bottomSheetBehavior = bottomSheetBehavior;

        this.Get_intent_team_home_name = home;
        this.Get_intent_team_away_name = away;
        this.Get_intent_leaugue_name = leaugue;
        this.Get_intent_team_home_logo = team_home_logo;
        this.Get_intent_team_away_logo = team_away_logo;
        this.Get_intent_match_id = match_id;

        this.recyclerView_prize = recyclerView_prize;
        this.event_view_list_return = event_view_list_return;


    }

    @Override
    protected String doInBackground(String... strings) {

        String user_id;
        String result="exception";
        String data;
        // The first three arguments are required in every mode. For example,
        // execute("12","20","10") sends match_id=12&offset=20&limit=10 to the plain endpoint.
        String match_id = strings[0];
        offset = strings[1];
        String limit = strings[2];
        user_id = new Shared_preference_class(context).Get_user_id();
        String  token = new Shared_preference_class(context).Get_token();
        data = null;
        try {
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+ "&"
                    + URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(offset, "UTF-8")+ "&"
                    + URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(limit, "UTF-8");
            // The argument count picks the extra fields here. The same count is checked again
            // below to pick the endpoint, so the two if chains must stay in step.
            if (strings.length == 4) {

                String sort_type = strings[3];
                data = data + "&" + URLEncoder.encode("sort_type", "UTF-8") + "=" + URLEncoder.encode(sort_type, "UTF-8");
            }
            else if (strings.length == 9) {

                String sort_type = strings[3];
                String Entry_fee_max = strings[4];
                String Entry_fee_min = strings[5];
                String Prize_min = strings[6];
                String Prize_max = strings[7];
                String show_available = strings[8];
                // Filter values go in a fixed order. strings[4] is the maximum fee and comes
                // before strings[5], the minimum, while prizes come minimum then maximum, so
                // callers must pass them in that order.
                data = data + "&" + URLEncoder.encode("sort_type", "UTF-8") + "=" + URLEncoder.encode(sort_type, "UTF-8") + "&" +
                        URLEncoder.encode("Entry_fee_max","UTF-8")+ "=" + URLEncoder.encode(Entry_fee_max, "UTF-8") + "&"+
                        URLEncoder.encode("Entry_fee_min","UTF-8")+ "=" + URLEncoder.encode(Entry_fee_min, "UTF-8") + "&"+
                        URLEncoder.encode("Prize_min","UTF-8")+ "=" + URLEncoder.encode(Prize_min, "UTF-8") + "&"+
                        URLEncoder.encode("Prize_max","UTF-8")+ "=" + URLEncoder.encode(Prize_max, "UTF-8") + "&"+
                        URLEncoder.encode("Show_available","UTF-8")+ "=" + URLEncoder.encode(show_available, "UTF-8") ;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Four arguments use the sorted endpoint and nine the filtered one. Any other count falls
        // through to the plain list, so five to eight arguments send only the base fields to the
        // plain endpoint.
        if(strings.length==4) {
            String fetch_all = "https://www.fantasy-league.example/app/User/Event_view/Load_sorted_events.php";
            Async_class_do_in_bac do_in_bac = new Async_class_do_in_bac(context);
            result = do_in_bac.Retuen_do_in_bac_ground_Value(fetch_all, data);

        }
        else if(strings.length==9){
            String fetch_all = "https://www.fantasy-league.example/app/User/Event_view/Load_sorted_events_with_filter.php";
            Async_class_do_in_bac do_in_bac = new Async_class_do_in_bac(context);
            result = do_in_bac.Retuen_do_in_bac_ground_Value(fetch_all, data);


        }else{
            String fetch_all = "https://www.fantasy-league.example/app/User/Event_view/Load_all_events.php";
            Async_class_do_in_bac do_in_bac = new Async_class_do_in_bac(context);
            result = do_in_bac.Retuen_do_in_bac_ground_Value(fetch_all, data);
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // A reply of "exception" is not JSON, so a failed request ends in the catch and is
            // reported as No_data_to_fetch rather than as a network error.
            JSONObject jsonObject = new JSONObject(s);
            int Succ = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");
            if (Succ == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("load_event");
                // The loop length follows the array, so an empty load_event array still calls
                // return_event_list, with an empty list.
                for (int i = 0; i < jsonArray.length(); i++) {

                    // Every key read here is required. One missing key ends parsing and calls
                    // No_data_to_fetch, even for entries already added.
                    String event_name_get = jsonArray.getJSONObject(i).getString("event_name");
                    String event_id_get = jsonArray.getJSONObject(i).getString("event_id");
                    String entry_fee_get = jsonArray.getJSONObject(i).getString("entry_fee");
                    String event_logo_get = jsonArray.getJSONObject(i).getString("event_logo");
                    String total_price_get = jsonArray.getJSONObject(i).getString("total_price");
                    String total_users_get = jsonArray.getJSONObject(i).getString("total_users");
                    String matches_count_get = jsonArray.getJSONObject(i).getString("count");
                    String event_description_get = jsonArray.getJSONObject(i).getString("event_description");
                    Bean_events_get bean_events_get = new Bean_events_get(event_name_get, event_id_get, entry_fee_get, event_logo_get, total_price_get, total_users_get, matches_count_get, event_description_get);
                    list.add(bean_events_get);


                }
                // Called once after the loop, not once per entry.
                event_view_list_return.return_event_list(list);


            }
            if (Succ == 0) {
                event_view_list_return.No_data_to_fetch();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            event_view_list_return.No_data_to_fetch();
        }

    }

}
