/*
 * Downloads the players available for one match and returns them as Bean_user_team_list objects
 * through Inter_listener_all_player_fetched. The caller passes the match id as the first execute
 * argument, and user id and token come from Shared_preference_class. The background step posts the
 * encoded request through Async_class_do_in_bac. On the UI thread, onPostExecute turns each
 * load_player_list entry into a bean.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_listener_all_player_fetched;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_load_players_list_ extends AsyncTask<String,Void,String> {
    private String result_get=null;
    /**
     * Holds beans from the one reply this task handles, since an AsyncTask instance runs once;
     * this same list object is handed to the listener.
     */
    private List<Bean_user_team_list> list=new ArrayList<>();
    private Boolean val=false;
    private Inter_listener_all_player_fetched inter_listener_all_player_fetched;
    private Context context;
    public Async_load_players_list_(Context context,Inter_listener_all_player_fetched inter_listener_all_player_fetched){
        this.context=context;
        this.inter_listener_all_player_fetched=inter_listener_all_player_fetched;
    }
    @Override
    protected String doInBackground(String... strings) {
        String result=null;
        String data=null;
        String match_id=strings[0];
        String user_id=new Shared_preference_class(context).Get_user_id();
        String  token=new Shared_preference_class(context).Get_token();

        try {
            // Example: match "12" gives user_id=…&token=…&match_id=12, so match_id comes last
            // here.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("match_id", "UTF-8") + "=" + URLEncoder.encode(match_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //Creating Object for the background request
        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context) ;

        //Store the returning result

        result=async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Select_squad/Fetch_player_list_for_match.php",data);

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A parse error, or one missing key in any entry, skips the callback, so the listener
        // hears nothing for that request.
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String msg=jsonObject.getString("messege");
            // Only success code 1 builds the list; other codes produce no callback.
            if(success==1){
                JSONArray jsonArray=jsonObject.getJSONArray("load_player_list");
                for(int i=0;i<jsonArray.length();i++){
                    //Fetch all the details
                    String player_name=jsonArray.getJSONObject(i).getString("player_name");
                    // All eight fields are read as strings, with price and ids kept as text. They
                    // go to the bean constructor in read order: player name, price, photo, name,
                    // team name, player id, team id, position id.
                    String player_price=jsonArray.getJSONObject(i).getString("player_price");
                    String photo=jsonArray.getJSONObject(i).getString("photo");
                    String name=jsonArray.getJSONObject(i).getString("name");
                    String team_name=jsonArray.getJSONObject(i).getString("team_name");
                    String player_id=jsonArray.getJSONObject(i).getString("player_id");
                    String  team_id=jsonArray.getJSONObject(i).getString("team_id");
                    String  position_id=jsonArray.getJSONObject(i).getString("position_id");


                    //Creating the object for the Bean_user_Team_list
                    Bean_user_team_list bean_user_team_list=new Bean_user_team_list(player_name,player_price,photo,name,team_name,player_id,team_id,position_id);
                    //Add the object to the List to be returned


                    list.add(bean_user_team_list);
                }

                // Called once with every parsed player; an empty array still triggers the call,
                // with an empty list.
                inter_listener_all_player_fetched.Is_every_players_listed(list);
            }
        } catch (JSONException e) {

        }

    }
}
