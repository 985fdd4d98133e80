/*
 * Single callback that receives a league name when the activity changes.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_event_view_in_result_match {
    void Change_activity(String league_name);
}
