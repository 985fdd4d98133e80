package com.dalvarix.www.juggle_game.Other;

import android.content.Context;

import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks, from the players of a live match, those who play for one side.
 */
public class Sort_user_live_team
{
    private Context context;
    private List<Bean_live_user_team> list;

    public Sort_user_live_team(Context context, List<Bean_live_user_team> list)
    {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns a new list, in the original order, of the players whose team id is team_id.
     */
    public List<Bean_live_user_team> Return_list_in_a_team(String team_id)
    {
        List<Bean_live_user_team> list_in_team = new ArrayList<>();
        for (Bean_live_user_team bean : list)
        {
            if (bean.getPlayer_team_id().equals(team_id))
            {
                list_in_team.add(bean);
            }
        }
        return list_in_team;
    }
}
