/*
 * Passes a chosen team back as two Strings, the id first, then the name.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fr_top_plays {
    void fr_get_team_name_id(String team_id, String team_name);
}
