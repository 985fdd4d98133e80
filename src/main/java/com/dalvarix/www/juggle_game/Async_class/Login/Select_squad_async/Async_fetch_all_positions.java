/*
 * Loads the list of player positions for the current sport from the server and returns them as
 * Bean_player_pos objects to Inter_player_pos_list. No execute arguments are read; sport id, user
 * id and token all come from Shared_preference_class. The background step posts the encoded body
 * through Async_class_do_in_bac. On the UI thread, onPostExecute builds one bean per entry of the
 * fetch_player_position array.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Async_fetch_all_positions extends AsyncTask<String,Void,String> {
    private String result_get=null;
   /**
    * Collects beans from the single reply this task handles, since an AsyncTask instance can only
    * be executed once.
    */
   private List<Bean_player_pos> list=new ArrayList<>();
   protected Context context;
   private Inter_player_pos_list player_pos_list;
    public Async_fetch_all_positions(Context context,Inter_player_pos_list player_pos_list){
        this.context=context;
        this.player_pos_list=player_pos_list;
    }
    @Override
    protected String doInBackground(String... strings) {
        String result=null;
        String data=null;
        String sports_id=new Shared_preference_class(context).GET_Sports_item_id();
        String user_id=new Shared_preference_class(context).Get_user_id();
        String  token=new Shared_preference_class(context).Get_token();

        try {
            // Body keys go in the order user_id, token, sports_id; with sports id "3" the last
            // pair is sports_id=3.
            data = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(user_id, "UTF-8")+"&"+
                    URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode(token, "UTF-8")+"&"+
                    URLEncoder.encode("sports_id", "UTF-8") + "=" + URLEncoder.encode(sports_id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //Creating Object for the background request
        Async_class_do_in_bac async_class_do_in_bac=new Async_class_do_in_bac(context) ;

        //Store the returning result

        result=async_class_do_in_bac.Retuen_do_in_bac_ground_Value("https://www.fantasy-sports.example/juggle/User/Select_squad/Fetch_player_pos.php",data);

        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A JSON error on any entry, or a missing key, drops the whole list and no listener is
        // called.
        try {
            JSONObject jsonObject=new JSONObject(s);
            int success=jsonObject.getInt("success");
            String msg=jsonObject.getString("messege");
            // Only success code 1 yields a callback, and the whole list is passed once after every
            // entry is parsed.
            if(success==1){
                JSONArray jsonArray=jsonObject.getJSONArray("fetch_player_position");
                for(int i=0;i<jsonArray.length();i++){
                    String short_name=jsonArray.getJSONObject(i).getString("short_name");
                    String image_id_extra=jsonArray.getJSONObject(i).getString("image_id_extra");
                    String position_id=jsonArray.getJSONObject(i).getString("position_id");
                    String range=jsonArray.getJSONObject(i).getString("range");
                    // The range value stays the string the server sent, with no parsing.
                    Bean_player_pos bean_player_pos=new Bean_player_pos(short_name,image_id_extra,position_id,range);
                    //Add count to the Bean_player_pos, starting at zero
                    String count="0";
                    // The count is set after construction, so each bean in the returned list
                    // carries "0" whatever the reply holds.
                    bean_player_pos.setCount(count);
                    list.add(bean_player_pos);
                }

                //Returning the result when all the items are retreived
                player_pos_list.Get_player_pos_list_bean(list);

            }
        } catch (JSONException e) {

        }
    }
}
