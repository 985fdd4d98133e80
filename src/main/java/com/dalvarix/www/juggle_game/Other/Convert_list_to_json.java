/*
 * Builds a JSONArray with one JSONObject per team entry, in list order, each holding the same
 * eight keys read from the entry's getters.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Convert_list_to_json is used to convert the player details from the list
 * of players to json format,so that they can be transfer to server
 * easily */
public class Convert_list_to_json
{
    /**
     * Kept by reference, so entries added to the list after construction still appear in
     * Return_array.
     */
    private List<Bean_user_team_temp> list;
    private Context context;
    public Convert_list_to_json(List<Bean_user_team_temp> list,Context context)
    {
        this.list = list;
        this.context = context;
    }
    public JSONArray Return_array()
    {
        // An empty list gives an empty array.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++)
        {
            JSONObject temp = new JSONObject();
            // If a put throws, for example on a NaN or infinite number, the later keys are skipped
            // but the object is still added below, so the array keeps one element per entry.
            try
            {
                temp.put("player_point",list.get(i).getPlayer_point());
                temp.put("player_pos_name",list.get(i).getPlayer_pos_name());
                temp.put("player_id",list.get(i).getPlayer_id());
                temp.put("player_home_team_id",list.get(i).getPlayer_home_team_id());
                temp.put("player_pos_id",list.get(i).getPlayer_pos_id());
                temp.put("image_id",list.get(i).getImage_id());
                temp.put("player_name",list.get(i).getPlayer_name());
                temp.put("team_name",list.get(i).getTeam_name());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            jsonArray.put(temp);
        }
        return jsonArray;
    }
}
