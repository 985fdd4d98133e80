/*
 * Loads one page of previous matches for the stored sport and user, and passes them as
 * Fetch_upcoming_match_bean objects to an Inter_Previous_matches listener. doInBackground posts
 * the sports id, user id and token from preferences, plus the page size from execute's first
 * argument. onPostExecute runs on the main thread and logs the raw reply. It then screens two text
 * markers and parses the rest as JSON. Only success codes 1 and 10 reach the listener's data
 * callbacks.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Previous_matches;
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

public class Load_values_to_prevoius_recycler_view extends AsyncTask<String,Void,String> {


    /**
     * Collects the beans of this single run; an AsyncTask instance can be executed once, so no
     * earlier page is ever left in it.
     */
    private List<Fetch_upcoming_match_bean> list = new ArrayList<>();
    private Context context;
    private Inter_Previous_matches inter_previous_matches;


    public Load_values_to_prevoius_recycler_view(Context co, Inter_Previous_matches inter_previous_matches){
        context=co;
        this.inter_previous_matches=inter_previous_matches;
    }

    @Override
    protected String doInBackground(String... arguments) {

        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        // execute must pass the page size as its first argument, or this index throws.
        String page_size=arguments[0];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String token=new Shared_preference_class(context).Get_token();

        String post_data=null;
        try {
            // The pairs go in the order sports id, user id, token, page size, each URL-encoded.
            // The page-size key name is taken from Constant_fields.PAGESIZE.
            post_data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8") + "&" + URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+URLEncoder.encode(Constant_fields.PAGESIZE,"UTF-8")+"="+URLEncoder.encode(page_size,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value("https://www.api-host.example/app/User/Home_page/Matches/Demo_Fetch_previous_matches.php",post_data);
    }


    @Override
    protected void onPostExecute(String json_string) {
        super.onPostExecute(json_string);
        // Logging happens before any check, so every reply, including the text markers, shows in
        // logcat under this class's simple name.
        Log.d(Load_values_to_prevoius_recycler_view.class.getSimpleName(), "Data="+json_string);
        // "exception" in any case is reported with the fixed text "no network", not with a string
        // resource.
        if (json_string.equalsIgnoreCase("exception")){

            inter_previous_matches.No_network_connectivity("no network");

        }

       else if (json_string.equalsIgnoreCase("unsuccessfull")) {
        }


        else{


            try {
                JSONObject obj = new JSONObject(json_string);
                int success = obj.getInt("success");
                String messege=obj.getString("messege");
                if (success == 1) {
                    // Code 1 requires the "load_previous" array. Every element must carry all
                    // thirteen keys read below, or the whole reply falls into the catch.
                    JSONArray array=obj.getJSONArray("load_previous");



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
                        String home_score=array.getJSONObject(i).getString("Home_goal");
                        String away_score=array.getJSONObject(i).getString("Away_goal");
                        // The bean takes the away score before the home score, and its last
                        // argument is the literal 1.
                        Fetch_upcoming_match_bean fetch_previous_match=new Fetch_upcoming_match_bean(match_id,p_home,p_away,p_home_logo,p_away_logo,start_time,
                                match_status,leaque_name,team_home_id,team_away_id,stadium_name,away_score,home_score,1);

                        list.add(fetch_previous_match);

                    }
                    // Called even when the array is empty, with an empty list.
                    inter_previous_matches.Get_previous_matches(list);
                }

                // Codes other than 1 and 10, including 0, trigger no callback in this task.
                if (success==10){
                    inter_previous_matches.noMoreDatasToShow(messege);
                }
            }catch(JSONException e){
                // A parse failure is both printed and logged under this class's tag, and reported
                // like a lost connection.
                e.printStackTrace();
                inter_previous_matches.No_network_connectivity("no network");
                Log.d(Load_values_to_prevoius_recycler_view.class.getSimpleName(), "Error Here"+e.toString());
            }
        }
    }
}
