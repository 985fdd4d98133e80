/*
 * Loads one page of upcoming matches for the stored sport and user, and delivers them as
 * Fetch_upcoming_match_bean objects to an InterUpcomingMatches listener. doInBackground posts the
 * sports id, user id and token from preferences, plus the page size from execute's first argument.
 * onPostExecute runs on the main thread and logs the raw reply. It then handles two text markers
 * and parses anything else as JSON, routing on the success code. These beans carry no scores.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Upcoming_matches;
import com.dalvarix.www.juggle_game.Interfaces.InterUpcomingMatches;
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

public class Load_values_to_upcoming_recycler_view_async extends AsyncTask<String,Void,String> {


    /**
     * Holds the beans of this one run; an AsyncTask instance executes once, so the list starts
     * empty for every fetch.
     */
    private List<Fetch_upcoming_match_bean> list = new ArrayList<>();
    private Context context;
    private InterUpcomingMatches inter_upcoming_matches;


    public Load_values_to_upcoming_recycler_view_async(Context co, InterUpcomingMatches inter_upcoming_matches){
        context=co;
        this.inter_upcoming_matches=inter_upcoming_matches;
    }

    @Override
    protected String doInBackground(String... arguments) {

        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        // A page size must be passed as the first execute argument, or this line throws.
        String page_size=arguments[0];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();

        String post_data=null;
        try {
            // Four URL-encoded key=value pairs joined by &: sports id, user id, token and page
            // size. The page-size key comes from Constant_fields.PAGESIZE.
            post_data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(page_size,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Home_page/Demo_Fetch_upcoming_matches1.php",post_data);
    }


    @Override
    protected void onPostExecute(String json_string) {
        super.onPostExecute(json_string);

        // Logged under Upcoming_matches' simple name, not this class's, before any check, so every
        // reply appears in logcat.
        Log.d(Upcoming_matches.class.getSimpleName(), "Data="+json_string);

        // "exception" in any case is shown to the listener as lost connectivity, carrying the
        // tap-to-refresh string.
        if (json_string.equalsIgnoreCase("exception")){


            inter_upcoming_matches.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));

        }

       else if (json_string.equalsIgnoreCase("unsuccessfull")) {
        }


        else{


            try {
                JSONObject obj = new JSONObject(json_string);
                int success = obj.getInt("success");
                String messege=obj.getString("messege");
                if (success == 1) {
                    // For code 1 the "load_upcoming" array must exist. Each element needs all
                    // eleven keys read below, or the reply goes to the catch.
                    JSONArray array=obj.getJSONArray("load_upcoming");



                    for (int i=0;i<array.length();i++){
                        String match_id=array.getJSONObject(i).getString("match_id");
                        String p_home=array.getJSONObject(i).getString("p_home");
                        String p_away=array.getJSONObject(i).getString("p_away");
                        String p_home_logo=array.getJSONObject(i).getString("p_home_logo");
                        String p_away_logo=array.getJSONObject(i).getString("p_away_logo");
                        String start_time=array.getJSONObject(i).getString("start_time");
                        String team_home_id=array.getJSONObject(i).getString("team_id_home");
                        String team_away_id=array.getJSONObject(i).getString("team_id_away");
                        String match_status=array.getJSONObject(i).getString("match_status");
                        String leaque_name=array.getJSONObject(i).getString("name");
                        String stadium_name=array.getJSONObject(i).getString("stadium_name");

                        // Fields are read in one order but passed in the bean's order: status and
                        // league name come before the two team ids, and the last argument is the
                        // literal 1.
                        Fetch_upcoming_match_bean fetch_upcoming_match=new Fetch_upcoming_match_bean(match_id,p_home,p_away,p_home_logo,p_away_logo,start_time,
                                match_status,leaque_name,team_home_id,team_away_id,stadium_name,1);
                        list.add(fetch_upcoming_match);

                    }
                    // Runs even for an empty array, passing an empty list.
                    inter_upcoming_matches.getUpomingMatches(list);
                }
                // Separate ifs on one code mean at most one branch runs; codes other than 1, 10
                // and 0 give no callback.
                if (success == 10) {
                    inter_upcoming_matches.noMoreDatasToShow(messege);
                }

                if (success == 0) {
                    // Code 0 calls noDataFound without the server message, unlike code 10.
                    inter_upcoming_matches.noDataFound();
                }

            }catch(JSONException e){
                // Log.e keeps the exception's stack trace in logcat. The failure is then reported
                // like a connectivity loss, so the user gets the refresh prompt.
                Log.e(Upcoming_matches.class.getSimpleName(), "Malformed reply", e);
                inter_upcoming_matches.No_network_connectivity(context.getResources().getString(R.string.TapHereToRefresh));
            }
        }
    }
}
