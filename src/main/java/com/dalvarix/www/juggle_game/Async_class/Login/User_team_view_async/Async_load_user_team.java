/*
 * Loads the players of one user team and passes them to Inter_user_team_list as
 * Bean_user_team_list objects. doInBackground takes the team id from the first execute argument,
 * joins it with the stored user id and token into a form-encoded body and posts it through
 * Async_class_do_in_bac. onPostExecute parses the reply on the UI thread and builds one bean for
 * each element of load_user_team, in array order. The list is handed over only when success is 1
 * and every element parses.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.User_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team_list;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_user_team extends AsyncTask<String,Void,String> {

    /**
     * The callback receives this same list object. An AsyncTask instance can be executed only
     * once, so the list starts empty for each request.
     */
    private List<Bean_user_team_list> list=new ArrayList<>();
    private Inter_user_team_list inter_user_team_list;
    private Context context;
    private String result_get;

    public Async_load_user_team(Context context, Inter_user_team_list inter_user_team_list) {
        this.context=context;
        this.inter_user_team_list=inter_user_team_list;
    }

    @Override
    protected String doInBackground(String... strings) {

        Shared_preference_class shared_preference=new Shared_preference_class(context);
        String user_id=shared_preference.Get_user_id();
        String token=shared_preference.Get_token();
        // strings[0] must exist. The post body carries user_team_id, user_id and token in that
        // order.
        String user_team_id=strings[0];

        String post_url="https://api.example/app/User/User_team_list/Fetch_team_details.php";
        String data = null;
        try {
            data = URLEncoder.encode("user_team_id","UTF-8")+"="+URLEncoder.encode(user_team_id,"UTF-8")+"&"+
                    URLEncoder.encode("user_id","UTF-8")+"="+URLEncoder.encode(user_id,"UTF-8")+"&"+
                    URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(post_url,data);
    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        try
        {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            // read only to make sure the field is present
            jsonObject.getString("messege");
            // With a success other than 1, or a JSONException from any missing key,
            // Set_values_to_list is never called and the failure shows only in the printed stack
            // trace.
            if(success==1)
            {
                JSONArray jsonArray=jsonObject.getJSONArray("load_user_team");
                for(int i=0;i<jsonArray.length();i++)
                {

                    // Arguments are positional and follow the bean constructor, so the ten keys
                    // must keep this sequence: captain and wise_captain sit between player_id and
                    // team_id.
                    list.add(new Bean_user_team_list(jsonArray.getJSONObject(i).getString("player_name"),
                            jsonArray.getJSONObject(i).getString("player_price"),
                            jsonArray.getJSONObject(i).getString("photo"),
                            jsonArray.getJSONObject(i).getString("position_name"),
                            jsonArray.getJSONObject(i).getString("team_name"),
                            jsonArray.getJSONObject(i).getString("player_id"),
                            jsonArray.getJSONObject(i).getString("captain"),
                            jsonArray.getJSONObject(i).getString("wise_captain"),
                            jsonArray.getJSONObject(i).getString("team_id"),
                            jsonArray.getJSONObject(i).getString("position_id")));
                }

                // An empty load_user_team array still reaches this call and delivers an empty
                // list.
                inter_user_team_list.Set_values_to_list(list);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
