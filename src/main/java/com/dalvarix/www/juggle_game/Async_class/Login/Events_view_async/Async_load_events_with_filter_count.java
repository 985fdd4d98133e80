/*
 * Counts the events for one match that fit a sort and filter choice, and returns that count with
 * the sort type to an Inter_events_with_filter_count listener. The sort type is given twice: to
 * the constructor, where it is kept only to be passed back, and as strings[1], which is what the
 * server receives. doInBackground needs seven arguments and posts them with the stored user id and
 * token. onPostExecute maps success 1 to Get_count_for_filter and 0 to No_data_for_filter.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_events_with_filter_count;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_events_with_filter_count extends AsyncTask <String,Void,String> {

    private Context context;
    private Inter_events_with_filter_count inter_events_with_filter_count;

    /**
     * Passed back unchanged with the count and never sent to the server, so it differs from the
     * posted sort_type if the caller passes two different values.
     */
    String sort_tpe ;
    public Async_load_events_with_filter_count(Context context,Inter_events_with_filter_count inter_events_with_filter_count,String sort_type) {
        this.context = context;
        this.sort_tpe = sort_type;
        this.inter_events_with_filter_count = inter_events_with_filter_count;
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "exception";
        String data = null;
        String match_id = strings[0];
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        try {
            // Positions are fixed: [1] sort_type, [2] Entry_fee_max, [3] Entry_fee_min, [4]
            // Prize_min, [5] Prize_max, [6] Show_available. These are the same names and order as
            // in Async_load_events' nine-argument request, shifted down two places because no
            // offset or limit is sent.
            data = URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8") + "&"
                    + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&"
                    + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8") + "&"
                    + URLEncoder.encode("sort_type", "UTF-8") + "=" + URLEncoder.encode(strings[1], "UTF-8")+ "&"
                    +URLEncoder.encode("Entry_fee_max","UTF-8") + "=" +URLEncoder.encode(strings[2], "UTF-8")+ "&"
                    +URLEncoder.encode("Entry_fee_min","UTF-8") + "=" +URLEncoder.encode(strings[3],"UTF-8")+ "&"
                    +URLEncoder.encode("Prize_min","UTF-8") + "=" +URLEncoder.encode(strings[4],"UTF-8")+ "&"
                    +URLEncoder.encode("Prize_max","UTF-8") + "=" +URLEncoder.encode(strings[5],"UTF-8")+ "&"
                    +URLEncoder.encode("Show_available","UTF-8") + "=" +URLEncoder.encode(strings[6],"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_count = "https://www.fantasy-league.example/app/User/Event_view/Load_sorted_events_with_filter_count.php";
        Async_class_do_in_bac async_class_do_in_bac = new Async_class_do_in_bac(context);
        result = async_class_do_in_bac.Retuen_do_in_bac_ground_Value(url_count,data);
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // An unparsable reply is caught and printed, and No_data_for_filter is called.
        try {
            // A failed request is not told apart from an empty result: both end in
            // No_data_for_filter.
            JSONObject jsonObject = new JSONObject(s);
            int Succ = jsonObject.getInt("success");
            String messege = jsonObject.getString("messege");
            if (Succ == 1) {
                // count may be a JSON number or a numeric string. For example
                // {"success":1,"count":"7"} gives 7.
                int count = jsonObject.getInt("count");
                inter_events_with_filter_count.Get_count_for_filter(count,sort_tpe);

            }
            // Any code other than 1 or 0 calls no listener, so the caller gets no answer at all.
            if (Succ == 0) {
                inter_events_with_filter_count.No_data_for_filter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            inter_events_with_filter_count.No_data_for_filter();
        }

    }
}
