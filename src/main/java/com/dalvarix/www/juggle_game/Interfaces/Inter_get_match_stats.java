/*
 * Single callback that delivers match statistics as a list of Bean_match_stats.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_match_stats;

import java.util.List;

public interface Inter_get_match_stats {
    void Get_match_stats(List<Bean_match_stats> bean_matchStats);
}
