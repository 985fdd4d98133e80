/*
 * Requests the number of joined upcoming matches and reports it to an Inter_get_count2 listener.
 * doInBackground posts the stored sports id, user id and token through Async_class_do_in_bac with
 * no page number, and onPostExecute maps the JSON reply to Get_count_upcoming or
 * No_information_upcoming.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count2;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Load_values_to_upcoming_joined_recycler_view_async_count extends AsyncTask<String, Void, String> {

    private Context context;

    private Inter_get_count2 inter_get_count2;

    public Load_values_to_upcoming_joined_recycler_view_async_count(Context context, Inter_get_count2 inter_get_count2) {
        this.context = context;
        this.inter_get_count2=inter_get_count2;
    }

    @Override
    protected String doInBackground(String... params) {
        String RequestData=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        String Urls="https://www.sports-app.example/app/User/Home_page/Joined_events/Fetch_joined_upcoming_match_count.php";

        try {
            // Builds a body such as "sports_id=3&user_id=7&token=abc"; execute arguments are not
            // used.
            RequestData= URLEncoder.encode("sports_id","UTF-8")+"="+URLEncoder.encode(sports_id,"UTF-8")+"&"+URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Urls,RequestData);
    }


    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);

        try
        {

            // There is no "exception" check first, so a failure result from the helper ends in the
            // catch, which reports no information.
            JSONObject jsonObject=new JSONObject(results);
            int succ=jsonObject.getInt("success");
            // Read before branching, so a reply missing "messege" ends in the catch even when a
            // count is present.
            String mess=jsonObject.getString("messege");

            // Only codes 1 and 0 are handled. Code 1 must carry an integer "count", or getInt
            // throws and the catch reports no information.
            if(succ==1)
            {


                // A count of 0 under code 1 still goes to Get_count_upcoming, not to
                // No_information_upcoming.
                int count=jsonObject.getInt("count");
                inter_get_count2.Get_count_upcoming(count);


            }

            if(succ==0)
            {


                // A server code 0 and a parse failure both end in this callback, so the listener
                // sees one outcome for both; code 10 or any other value makes no call.
                inter_get_count2.No_information_upcoming();


            }




        }catch (JSONException e)
        {
            e.printStackTrace();
            inter_get_count2.No_information_upcoming();
        }

    }
}
