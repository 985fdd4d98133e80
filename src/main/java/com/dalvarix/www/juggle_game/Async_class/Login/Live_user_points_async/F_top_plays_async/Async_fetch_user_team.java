/*
 * Fetches the signed-in user's own teams for a match and reports them, or a message when there are
 * none, to an Inter_top_plays_single_user listener. doInBackground sends the stored user id and
 * token with the match and event ids through Async_class_do_in_bac. onPostExecute parses the reply
 * on the main thread. Unlike the other fetches here, it answers the listener for a parsed reply
 * whose success is 0 or 1, and also for any JSON failure.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_top_plays_single_user;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_user_team extends AsyncTask<String,Void,String> {
    private Context context;
    private Inter_top_plays_single_user inter_top_plays_single_user;

    public Async_fetch_user_team(Context context, Inter_top_plays_single_user inter_top_plays_single_user) {
        this.context = context;
        this.inter_top_plays_single_user = inter_top_plays_single_user;
    }

    private  List<Bean_ran_Details> list=new ArrayList<>();




    @Override
    protected String doInBackground(String... strings) {

        String return_data=null;
        String postData=null;
        String user_id=null;
        String match_id=null;
        String token=null;
        String event_id=null;


        // The match id comes from the second argument and the event id from the third, so callers
        // must pass at least three strings.
        match_id=strings[1];
        event_id=strings[2];


        user_id=new Shared_preference_class(context).Get_user_id();
        token=new Shared_preference_class(context).Get_token();


        try {
            // The body has four pairs, user_id, match_id, event_id and token, each UTF-8
            // form-encoded and joined by &.
            postData= URLEncoder.encode("user_id", "UTF-8")+"="+URLEncoder.encode(user_id, "UTF-8")+"&"
                    + URLEncoder.encode("match_id", "UTF-8")+"="+URLEncoder.encode(match_id, "UTF-8")+"&"
                    + URLEncoder.encode("event_id", "UTF-8")+"="+URLEncoder.encode(event_id, "UTF-8")+"&"
                    + URLEncoder.encode("token", "UTF-8")+"="+URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return_data=new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.cricket-league.example/app/User/Live_user_team_list/Fr_top_plays/Fetch_user_made_teams_ran.php",postData);



        return return_data;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);




        // There is no check for the "unsuccessfull" reply here. That text fails JSON parsing and
        // lands in the catch, which reports it through No_user_teams.
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");

            // Read up front so the success 0 branch can pass the server's own text to
            // No_user_teams; a reply without this field goes to the catch.
            String messege=jsonObject.getString("messege");

            if (success==1)
            {

                JSONArray jsonArray=jsonObject.getJSONArray("user_team_details");

                for (int i=0;i<jsonArray.length();i++)
                {
                    // Uses the four-value Bean_ran_Details constructor, with team id, ran_of_user,
                    // tot_point and team name in that order.
                    list.add(new Bean_ran_Details(jsonArray.getJSONObject(i).getString("id_of_user_team"),
                                jsonArray.getJSONObject(i).getString("ran_of_user"),
                                jsonArray.getJSONObject(i).getString("tot_point"),
                                jsonArray.getJSONObject(i).getString("name_of_user_team")
                    ));

                }

                // An empty user_team_details array still reaches Get_user_ran_details, with an
                // empty list, and not No_user_teams.
                inter_top_plays_single_user.Get_user_ran_details(list);
            }


            // Success values other than 0 and 1 get neither callback.
            if (success==0)
            {
                inter_top_plays_single_user.No_user_teams(messege);
            }




        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key inside any team entry also lands here, so the listener gets the
            // resource text instead of a partial list.
            inter_top_plays_single_user.No_user_teams(context.getString(R.string.Nwt_ch_again));
        }



    }
}
