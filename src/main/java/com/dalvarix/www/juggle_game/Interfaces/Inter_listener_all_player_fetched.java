/*
 * Single callback that hands over a list of Bean_user_team_list entries, named name_list in the
 * signature.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;

import java.util.List;

public interface Inter_listener_all_player_fetched {
    void Is_every_players_listed(List<Bean_user_team_list> name_list);
}
