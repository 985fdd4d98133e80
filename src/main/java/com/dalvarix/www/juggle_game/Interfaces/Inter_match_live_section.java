/*
 * Either signals that data population is okay, or passes index details as a String when it is not.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_match_live_section {
    void Is_okay_for_data_population();
    void Not_okay_to_proceed(String index_details);

}
