/*
 * Delivers head-to-head matches as lists of Fetch_live_match_bean through two methods of the same
 * shape, one for the first fetch and one for load-more results.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;

import java.util.List;

public interface Inter_load_more_head_to_head {
    void Get_head_to_head_data(List<Fetch_live_match_bean> fetch_upcoming_match_head_tobeans);
    void If_from_load_more(List<Fetch_live_match_bean> fetch_upcoming_match_head_tobeans_from_load_more );
}
