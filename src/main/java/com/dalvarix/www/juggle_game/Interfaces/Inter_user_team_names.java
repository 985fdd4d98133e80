/*
 * Single method that hands an implementer a list of Bean_team_names items.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Team_name.Bean_team_names;

import java.util.List;

public interface Inter_user_team_names {
    public void Fetch_all_team_names(List<Bean_team_names> list);
}
