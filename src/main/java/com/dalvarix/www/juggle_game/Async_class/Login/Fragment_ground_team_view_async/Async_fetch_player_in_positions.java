/*
 * Fetches the players placed in one position of one user team and hands them to an
 * Inter_user_team_list listener as Bean_user_team_list objects. The caller passes position id and
 * user team id as execute params. doInBackground adds the user id and token from
 * Shared_preference_class, encodes them as a form and returns the reply from
 * Async_class_do_in_bac. onPostExecute parses it on the UI thread and calls Set_values_to_list
 * only when success is 1.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async;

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

public class Async_fetch_player_in_positions extends AsyncTask<String, Void, String> {

    private Context context;
    private boolean Is_done=false;
    private Inter_user_team_list inter_user_team_list;
    /**
     * Collects the parsed players for a single run; an AsyncTask executes only once, so the list
     * is empty when parsing starts.
     */
    private List<Bean_user_team_list> lists=new ArrayList<>();

    public Async_fetch_player_in_positions(Context context, Inter_user_team_list inter_user_team_list) {
        this.context = context;

        this.inter_user_team_list = inter_user_team_list;

    }

    @Override
    protected String doInBackground(String... params) {

        String user_id = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();

        // params must hold position id and then user team id; fewer than two throws
        // ArrayIndexOutOfBoundsException on the background thread.
        String position_id = params[0];
        String user_team_id = params[1];

        String data=null;

            try {
                data = URLEncoder.encode("position_id", "UTF-8") + "=" + URLEncoder.encode(position_id, "UTF-8") + "&" +
                        URLEncoder.encode("user_team_id", "UTF-8") + "=" + URLEncoder.encode(user_team_id, "UTF-8") + "&" +
                        URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8") + "&" +
                        URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        String url_sub_add = "https://www.api-host.example/app/User/User_team_list/Ground_preview/Fetch_players_in_a_position.php";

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

            // A success of 0, or a JSON error, ends without any listener call, so the caller
            // receives nothing in those cases.
            if (success==1)
            {

                // Each element of fetch_player_position must have all ten keys read below. One
                // missing key throws, skips the callback and drops the rows already parsed.
                JSONArray jsonArray=jsonObject.getJSONArray("fetch_player_position");

                for (int i=0;i<jsonArray.length();i++)
                {

                    String player_name=jsonArray.getJSONObject(i).getString("player_name");
                    String player_price=jsonArray.getJSONObject(i).getString("player_price");
                    String photo=jsonArray.getJSONObject(i).getString("photo");
                    String position_name=jsonArray.getJSONObject(i).getString("position_name");
                    String team_name=jsonArray.getJSONObject(i).getString("team_name");
                    String player_id=jsonArray.getJSONObject(i).getString("player_id");
                    String captain=jsonArray.getJSONObject(i).getString("captain");
                    String wise_captain=jsonArray.getJSONObject(i).getString("wise_captain");
                    String team_id=jsonArray.getJSONObject(i).getString("team_id");
                    String position_id=jsonArray.getJSONObject(i).getString("position_id");

                    // Arguments follow the Bean_user_team_list constructor order. captain and
                    // wise_captain stay as the raw strings the server sent.
                    Bean_user_team_list bean_user_team_list=
                            new Bean_user_team_list(player_name,player_price,photo,position_name,team_name,
                                    player_id,captain,wise_captain,team_id,position_id);
                    lists.add(bean_user_team_list);



                }

                // Called once with the whole list after the loop; an empty array gives an empty
                // list.
                inter_user_team_list.Set_values_to_list(lists);

            }


        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }
}
