/*
 * Update result: either an error message, or success carrying the team count as a String.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_team_update_completed {
    void Team_update_error(String error_msg);
    void Team_update_successfull(String team_count );
}
