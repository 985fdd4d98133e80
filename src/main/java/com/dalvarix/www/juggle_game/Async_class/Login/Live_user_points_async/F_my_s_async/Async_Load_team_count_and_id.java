/*
 * Loads the teams the stored user built for a given match and event, as id/name pairs, and reports
 * them to Inter_user_team. doInBackground posts event_id, user_id, match_id and token through
 * Async_class_do_in_bac. onPostExecute maps success 1 to Get_user_team_id with the parsed list,
 * and success 0 to No_user_created_teams.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_Load_team_count_and_id extends AsyncTask<String,Void,String> {

    /**
     * Collects Bean_user_team entries during the single run of this task and is passed whole to
     * the listener.
     */
    private List<Bean_user_team> team_list=new ArrayList<>();
    private Context context;
    private Inter_user_team inter_user_team;

    public Async_Load_team_count_and_id(Context context, Inter_user_team inter_user_team) {
        this.context=context;
        this.inter_user_team=inter_user_team;
    }

    @Override
    protected String doInBackground(String... strings) {

        String data = null;
        String url="https://www.game-host.example/app/User/Live_user_team_list/My_squad/Fetch_user_made_teams.php";
        // Execute arguments are positional: [0] is the match id and [1] the event id.
        String match_id=strings[0];
        String event_id=strings[1];
        String token=new Shared_preference_class(context).Get_token();
        String login_id=new Shared_preference_class(context).Get_user_id();
        try {
            data= URLEncoder.encode("event_id", "UTF-8")+"="+ URLEncoder.encode(event_id, "UTF-8")+"&"+
                    URLEncoder.encode("user_id", "UTF-8")+"="+ URLEncoder.encode(login_id, "UTF-8")+"&"+
                    URLEncoder.encode("match_id", "UTF-8")+"="+ URLEncoder.encode(match_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8")+"="+ URLEncoder.encode(token, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url,data);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success= jsonObject.getInt("success");
            // "messege" is required even though its value is not used. A response without it
            // throws, and neither callback fires.
            String messege=jsonObject.getString("messege");
            // success is tested with two separate ifs. A value other than 0 or 1, or a parse
            // failure, calls neither listener method.
            if(success==1){
                JSONArray jsonArray=jsonObject.getJSONArray("user_team_count");
                for(int i=0;i<jsonArray.length();i++){
                    // Each element must supply user_team_id and user_team_name. An empty array
                    // still goes to Get_user_team_id, as an empty list, rather than to
                    // No_user_created_teams.
                    this.team_list.add(new Bean_user_team(
                            jsonArray.getJSONObject(i).getString("user_team_id"),
                            jsonArray.getJSONObject(i).getString("user_team_name")
                    ));
                }
                inter_user_team.Get_user_team_id(this.team_list);
            }
            if(success==0){
                inter_user_team.No_user_created_teams();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
