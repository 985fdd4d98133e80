/*
 * Fetches the other users' teams for a match in the background and delivers them as
 * Bean_ran_Details to an Inter_other_team_ran listener. doInBackground takes match id, event id,
 * offset and limit from the caller, adds the stored user id and token, and sends the form body
 * through Async_class_do_in_bac. The reply reaches onPostExecute on the main thread. There each
 * user_team_details entry becomes a ten-field bean, and Get_other_team_ran is called only when
 * success is 1 and the whole array parses.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_other_team_ran;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_other_user_team_ran extends AsyncTask<String,Void,String> {
    private Context context;


    private Inter_other_team_ran inter_other_team_ran;

    public Async_fetch_other_user_team_ran(Context context, Inter_other_team_ran inter_other_team_ran) {
        this.context = context;

        this.inter_other_team_ran = inter_other_team_ran;
    }


    /**
     * Holds the rows of this task's single run; the listener receives this same list object, not a
     * copy made here.
     */
    private List<Bean_ran_Details> bean_ran_details=new ArrayList<>();

    @Override
    protected String doInBackground(String... strings) {

        String return_data=null;
        String postData=null;
        String match_id=null;
        String event_id=null;
        String offset=null;
        String limit=null;
        String user_id=null;
        String token=null;


        // Argument order is fixed as match id, event id, offset, limit. Offset and limit are sent
        // as the strings given, so an offset of 20 and a limit of 10 go out as offset=20 and
        // limit=10.
        match_id=strings[0];
        event_id=strings[1];
        offset=strings[2];
        limit=strings[3];


        user_id=new Shared_preference_class(context).Get_user_id();
        token=new Shared_preference_class(context).Get_token();


        try {
            // Each name and value is UTF-8 percent-encoded and the pairs are joined by &. The
            // pairs are named, so their order here differs from the argument order: user_id sits
            // between offset and limit.
            postData= URLEncoder.encode("match_id", "UTF-8")+"="+URLEncoder.encode(match_id, "UTF-8")+"&"
                                 + URLEncoder.encode("event_id", "UTF-8")+"="+URLEncoder.encode(event_id, "UTF-8")+"&"
                                 + URLEncoder.encode("offset", "UTF-8")+"="+URLEncoder.encode(offset, "UTF-8")+"&"
                                 + URLEncoder.encode("user_id", "UTF-8")+"="+URLEncoder.encode(user_id, "UTF-8")+"&"
                                 + URLEncoder.encode("limit", "UTF-8")+"="+URLEncoder.encode(limit, "UTF-8")+"&"
                                 + URLEncoder.encode("token", "UTF-8")+"="+URLEncoder.encode(token, "UTF-8");


        } catch (UnsupportedEncodingException e) {
            // Not expected with UTF-8; if reached, postData stays null.
            e.printStackTrace();
        }

        return_data=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Fr_top_plays/Fetch_other_user_made_teams_new.php",postData);


        return return_data;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The "unsuccessfull" reply is dropped without a callback, so the caller is told nothing.
        if (!s.equals("unsuccessfull"))
        {
            try {
                JSONObject jsonObject=new JSONObject(s);
                int success= jsonObject.getInt("success");
                // the response must carry a message field
                jsonObject.getString("messege");

                // Any success value other than 1 ends here with no callback and no message passed
                // on.
                if (success==1)
                {

                    JSONArray jsonArray=jsonObject.getJSONArray("user_team_details");


                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Every entry needs all ten keys, including the sponsor fields. A missing
                        // key throws JSONException, so none of the rows are delivered.
                        bean_ran_details.add(new Bean_ran_Details(

                                jsonArray.getJSONObject(i).getString("id_of_user_team"),
                                jsonArray.getJSONObject(i).getString("nic_of_user"),
                                jsonArray.getJSONObject(i).getString("ran_of_user"),
                                jsonArray.getJSONObject(i).getString("tot_point"),
                                jsonArray.getJSONObject(i).getString("name_of_user_team"),
                                jsonArray.getJSONObject(i).getString("sponsor_name"),
                                jsonArray.getJSONObject(i).getString("sponsor_id"),
                                jsonArray.getJSONObject(i).getString("amount"),
                                jsonArray.getJSONObject(i).getString("sp_image"),
                                jsonArray.getJSONObject(i).getString("sp_details"))

                        );


                    }//for loop yahan tak hai

                    // Called once, after the loop, with the complete list; an empty array gives an
                    // empty list.
                    inter_other_team_ran.Get_other_team_ran(bean_ran_details);

                }

            } catch (JSONException e) {
                // Errors are logged only; the listener is not told.
                e.printStackTrace();
            }

        }


    }
}
