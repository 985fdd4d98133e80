/*
 * Single callback that delivers a player's match details as a list of Bean_player_info_details.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_details;

import java.util.List;

public interface Inter_player_match_details {
    void Get_player_match_Details(List<Bean_player_info_details> bean_arrayList);


}
