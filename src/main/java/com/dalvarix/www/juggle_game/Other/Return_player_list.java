/*
 * Collects the entries whose getWisecaption matches pos_id, ignoring case; a null pos_id matches
 * none.
 */
package com.dalvarix.www.juggle_game.Other;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;

import java.util.ArrayList;
import java.util.List;

public class Return_player_list
{
    private List<Bean_user_team_list> lists;
    /**
     * A field, not a local, so each call appends to the same list and returns it, and matches from
     * earlier calls remain.
     */
    private List<Bean_user_team_list> list_temp = new ArrayList<>();
    public Return_player_list(List<Bean_user_team_list> lists)
    {
        this.lists = lists;
    }
    public List<Bean_user_team_list> Return_list_of_players(String pos_id)
    {
        for (int i = 0;i < lists.size(); i++)
        {
            if (lists.get(i).getWisecaption().equalsIgnoreCase(pos_id))
            {
                list_temp.add(lists.get(i));
            }
        }
        return list_temp;
    }
}
