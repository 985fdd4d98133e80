/*
 * Returns a list of Bean_live_user_team together with a prize value, which is passed as a String.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;

import java.util.List;

public interface Inter_live_match_fetch_made_team_details_call_back {
    void Return_list(List<Bean_live_user_team> our_team_list, String prize);
}
