/*
 * One argument-free method, and one that hands the implementer a list of Bean_user_team items.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team;

import java.util.List;

public interface Inter_user_team {
    public void No_user_created_teams();
    public void Get_user_team_id(List<Bean_user_team> list);
}
