package com.dalvarix.www.juggle_game.Other;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;

import java.util.List;

/**
 * Answers questions about the team the user is building. value means what the method asks about:
 * a position id, a player id, the players per match, the total credit or the players per side.
 */
public class Fetch_user_team_details
{
    private List<Bean_user_team_temp> user_team;
    private String value;

    public Fetch_user_team_details(List<Bean_user_team_temp> user_team, String value)
    {
        this.user_team = user_team;
        this.value = value;
    }

    /** value is a position id. */
    public int Get_count_of_players_for_a_position()
    {
        int count = 0;
        for (Bean_user_team_temp bean : user_team)
        {
            if (bean.getPlayer_pos_id().equalsIgnoreCase(value))
            {
                count++;
            }
        }
        return count;
    }

    /** True when both teams hold the same players, in any order. */
    public boolean Is_same_list(List<Bean_user_team_temp> other)
    {
        if (other.size() != user_team.size())
        {
            return false;
        }
        for (Bean_user_team_temp bean : other)
        {
            if (!Contains_player(bean.getPlayer_id()))
            {
                return false;
            }
        }
        return true;
    }

    public boolean Is_player_already_selected(String player_id)
    {
        return Contains_player(player_id);
    }

    /** value is a player id. */
    public boolean Is_player_already_selected()
    {
        return Contains_player(value);
    }

    /** value is the number of players a team holds. */
    public boolean Is_maximum_player_for_a_match_attained()
    {
        return user_team.size() >= Integer.parseInt(value);
    }

    /** value is the total credit; true when adding player_point would go past it. */
    public boolean Is_point_reached(String player_point)
    {
        double total = Double.parseDouble(player_point);
        for (Bean_user_team_temp bean : user_team)
        {
            total += Double.parseDouble(bean.getPlayer_point());
        }
        return total > Double.parseDouble(value);
    }

    /** value is the most players allowed from one side. */
    public boolean Is_single_team_count_reached(String team_id)
    {
        int count = 0;
        for (Bean_user_team_temp bean : user_team)
        {
            if (bean.getPlayer_home_team_id().equalsIgnoreCase(team_id))
            {
                count++;
            }
        }
        return count >= Integer.parseInt(value);
    }

    /** value is a position id; pos_range is "min-max" or a single number, as in Fr_create_team. */
    public boolean Is_maximum_position_reached(String pos_range)
    {
        String[] range = pos_range.split("-");
        int max = Integer.parseInt(range[range.length - 1].trim());
        return Get_count_of_players_for_a_position() >= max;
    }

    private boolean Contains_player(String player_id)
    {
        for (Bean_user_team_temp bean : user_team)
        {
            if (bean.getPlayer_id().equalsIgnoreCase(player_id))
            {
                return true;
            }
        }
        return false;
    }
}
