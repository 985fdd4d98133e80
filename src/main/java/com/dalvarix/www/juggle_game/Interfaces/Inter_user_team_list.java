/*
 * Single method that hands an implementer a list of Bean_user_team_list items.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;

import java.util.List;

public interface Inter_user_team_list {
    public void Set_values_to_list(List<Bean_user_team_list> list);
}
