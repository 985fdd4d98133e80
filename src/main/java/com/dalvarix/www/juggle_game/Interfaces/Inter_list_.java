/*
 * Single callback that passes a list of Bean_live_user_team together with team ids, an error and a
 * message, all as Strings, in one call.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;

import java.util.List;

public interface Inter_list_ {
    void List_get(List<Bean_live_user_team> team_array_details, String team_ids, String error, String msg);
}
