/*
 * Loads the list of player positions for the stored sport and delivers them as Bean_player_pos
 * objects. doInBackground sends sport id, user id and token, all read from
 * Shared_preference_class, to the position endpoint through Async_class_do_in_bac. onPostExecute
 * parses the reply on the UI thread and calls Get_player_pos_list_bean once with every parsed row.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the player positions for the sport id read from Shared_preference_class and passes them to
 * Inter_player_pos_list. The execute params are not read.
 */
public class Async_fetch_player_pos extends AsyncTask<String, Void, String> {

    private Context context;
    private boolean Is_done=false;
    private Inter_player_pos_list inter_player_pos_list;
    private List<Bean_player_pos> list=new ArrayList<>();
    private Is_every_thing_completed is_every_thing_completed;

    public Async_fetch_player_pos(Context context, Inter_player_pos_list
            inter_player_pos_list,Is_every_thing_completed is_every_thing_completed) {
        this.context = context;

        this.inter_player_pos_list = inter_player_pos_list;
        this.is_every_thing_completed=is_every_thing_completed;

    }

    @Override
    protected String doInBackground(String... params) {

        // These values are read when the task runs on the background thread, so the sport id must
        // already be saved by then.
        String sport_id= new Shared_preference_class(context).GET_Sports_item_id();
        String user_id= new Shared_preference_class(context).Get_user_id();
        String token= new Shared_preference_class(context).Get_token();

         String data= null;
        try {
            data = URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sport_id, "UTF-8") +"&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") +
                    "&" + URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_sub_add = "https://www.api-host.example/app/User/Select_squad/Fetch_player_pos.php";


        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(url_sub_add,data);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try
        {

            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String messege=jsonObject.getString("messege");

            if (success==1)
            {

                // The reply uses the same array key as the player-in-position request,
                // fetch_player_position. Here each element carries only short_name,
                // image_id_extra, position_id and range.
                JSONArray jsonArray=jsonObject.getJSONArray("fetch_player_position");

                for (int i=0;i<jsonArray.length();i++)
                {

                    String short_name=jsonArray.getJSONObject(i).getString("short_name");
                    String image_id_extra=jsonArray.getJSONObject(i).getString("image_id_extra");
                    String position_id=jsonArray.getJSONObject(i).getString("position_id");
                    // range is kept as the server's string; nothing here parses or checks it.
                    String range=jsonArray.getJSONObject(i).getString("range");

                    Bean_player_pos bean_player_pos=
                            new Bean_player_pos(short_name,image_id_extra,position_id,range);
                    list.add(bean_player_pos);



                }
                // Called once after every row parses; an empty array gives an empty list. A
                // success other than 1, or any missing key, reaches no callback, and a parse error
                // partway through the array drops the rows already added.
                inter_player_pos_list.Get_player_pos_list_bean(list);
            }



        }catch (JSONException e)
        {
            e.printStackTrace();
        }



    }
}
