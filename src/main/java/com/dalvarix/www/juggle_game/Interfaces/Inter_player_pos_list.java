/*
 * Single callback that hands back a list of Bean_player_pos entries.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;

import java.util.List;

public interface Inter_player_pos_list {
    void  Get_player_pos_list_bean(List<Bean_player_pos> bean_array_list);

}
