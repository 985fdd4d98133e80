/*
 * Loads the events the current user has joined for one match, one page at a time, and hands them
 * to an Event_view_list_return listener. doInBackground builds a URL-encoded form from the execute
 * params plus the user id and token read from Shared_preference_class. It picks one of three
 * endpoints by the number of params and returns the raw reply from Async_class_do_in_bac.
 * onPostExecute runs on the UI thread, parses that JSON into Bean_events_get objects, and reports
 * the list, a no-data signal or, on a parse error, an empty list.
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

public class Async_load_joined_events extends AsyncTask<String, Void, String> {

    private InputStream inputStream = null;
    String line = null;
    String result_get = null;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Filled by onPostExecute and passed to the listener as it is; an AsyncTask instance can
     * execute only once, so this list starts empty for each load.
     */
    private List<Bean_events_get> list = new ArrayList<>();

    private Context context;
    private Shared_preference_class shared_preference = null;

    private String Get_intent_team_home_name;
    private String Get_intent_team_away_name;
    private String Get_intent_leaugue_name;
    private String Get_intent_team_home_logo;
    private String Get_intent_team_away_logo;
    private String Get_intent_match_id;

    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView recyclerView_prize;
    private Event_view_list_return event_view_list_return;
    public Async_load_joined_events(Context context, RecyclerView recyclerView, String intent_team_home_name,
                                    String intent_team_away_name, String intent_leaugue_name,
                                    String intent_team_home_logo, String intent_team_away_logo, String intent_match_id,
                                    BottomSheetBehavior bottomSheetBehavior, RecyclerView recyclerView_prize, Event_view_list_return event_view_list_return) {
        this.recyclerView = recyclerView;
        this.context = context;

        this.bottomSheetBehavior = bottomSheetBehavior;

        this.Get_intent_team_home_name = intent_team_home_name;
        this.Get_intent_team_away_name = intent_team_away_name;
        this.Get_intent_leaugue_name = intent_leaugue_name;
        this.Get_intent_team_home_logo = intent_team_home_logo;
        this.Get_intent_team_away_logo = intent_team_away_logo;
        this.Get_intent_match_id = intent_match_id;
        this.recyclerView_prize = recyclerView_prize;
        this.event_view_list_return = event_view_list_return;


    }
    @Override
    protected String doInBackground(String... params) {


        // The first three params are required in this order: match id, offset, limit. Fewer than
        // three throws ArrayIndexOutOfBoundsException on the background thread. The match id sent
        // comes from here, not from the constructor's match id.
        String match_id = params[0],offset=params[1],limit=params[2];

        // User id and token are read each time the task runs, so the request carries whatever the
        // preferences hold at that moment.
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String data = null;

            try {

                // For execute("12","0","10") this builds a body like
                // match_id=12&...&offset=0&limit=10. Every key and value goes through URLEncoder,
                // so spaces or ampersands inside a value cannot split the pairs.
                data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&" +
                        URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                        URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                        URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+ "&" +
                        URLEncoder.encode("offset", "UTF-8") + "=" + URLEncoder.encode(offset, "UTF-8") +"&"+
                        URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(limit, "UTF-8");



                // Exactly four params adds only sort_type. Exactly nine adds sort_type plus the
                // fee, prize and availability filters from params[4] to params[8]. With five to
                // eight params nothing is added after limit, so every param past the third is
                // ignored.
                if (params.length==4)
                {
                    data=data+ "&" +URLEncoder.encode("sort_type", "UTF-8") + "=" + URLEncoder.encode(params[3], "UTF-8");
                }
                else if (params.length==9)
                {

                    data=data+ "&" +URLEncoder.encode("sort_type", "UTF-8") + "=" + URLEncoder.encode(params[3], "UTF-8") +"&" +

                            URLEncoder.encode("Entry_fee_max", "UTF-8") + "=" + URLEncoder.encode(params[4], "UTF-8") +"&" +

                            URLEncoder.encode("Entry_fee_min", "UTF-8") + "=" + URLEncoder.encode(params[5], "UTF-8")+"&" +

                            URLEncoder.encode("Prize_min", "UTF-8") + "=" + URLEncoder.encode(params[6], "UTF-8")+"&" +

                            URLEncoder.encode("Prize_max", "UTF-8") + "=" + URLEncoder.encode(params[7], "UTF-8")+  "&"+
                                      URLEncoder.encode("Show_available", "UTF-8") + "=" + URLEncoder.encode(params[8], "UTF-8");

                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run; if it did, data would stay null.
                e.printStackTrace();
            }

        String url_sub;
        // The endpoint is chosen by the same counts as the body above: 4 params go to the sort
        // endpoint, 9 to the sort-with-filter endpoint, and any other count to the plain list
        // endpoint. The body and the endpoint therefore always agree.
        if (params.length==4)//sort type
        {
            url_sub="https://www.api-host.example/app/User/Event_view/Joined/Load_all_joined_events_sort.php";
            return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub,data);
        }else if (params.length==9)//sort type with filters
        {

            url_sub="https://www.api-host.example/app/User/Event_view/Joined/Load_all_joined_events_sort_with_filter.php";
            return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub,data);
        }

        else
        {

            url_sub="https://www.api-host.example/app/User/Event_view/Joined/Load_all_joined_events.php";
            return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub,data);
        }

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // Runs on the UI thread with the string that doInBackground returned.
            JSONObject jsonObject = new JSONObject(s);

            // Both "success" and "messege" must be present even though messege is never used. A
            // missing key throws, and an empty list is reported.
            int success = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");

            if (success == 1) {


                // A success of 1 requires the load_join_event array. Each element must carry all
                // eight string keys read below, or getString throws and control jumps to the
                // catch.
                JSONArray jsonArray = jsonObject.getJSONArray("load_join_event");


                for (int i = 0; i < jsonArray.length(); i++) {

                    String event_name = jsonArray.getJSONObject(i).getString("event_name");
                    String event_id = jsonArray.getJSONObject(i).getString("event_id");
                    String entry_fee = jsonArray.getJSONObject(i).getString("entry_fee");
                    String event_logo = jsonArray.getJSONObject(i).getString("event_logo");
                    String total_price = jsonArray.getJSONObject(i).getString("total_price");
                    String total_users = jsonArray.getJSONObject(i).getString("total_users");
                    String count = jsonArray.getJSONObject(i).getString("count");
                    String event_description = jsonArray.getJSONObject(i).getString("event_description");

                    // Arguments must follow the Bean_events_get constructor order. Every value
                    // stays a string, including fees, prize totals and counts.
                    Bean_events_get bean_events_get = new Bean_events_get(event_name, event_id,
                            entry_fee, event_logo, total_price, total_users, count, event_description);


                    list.add(bean_events_get);


                }



                // Called once after the loop, so the listener gets the whole page at once. An
                // empty array still reports an empty list rather than No_data_to_fetch.
                event_view_list_return.return_event_list(list);


            }
            // A success of 0 calls No_data_to_fetch. Any other value ends with no callback.
            if (success == 0) {
                event_view_list_return.No_data_to_fetch();
            }
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
            // A parse error partway through the loop drops the rows already added to the field and
            // reports a new empty list instead, so the listener never receives a partial page.
            event_view_list_return.return_event_list(new ArrayList<Bean_events_get>());
        }

    }
}
