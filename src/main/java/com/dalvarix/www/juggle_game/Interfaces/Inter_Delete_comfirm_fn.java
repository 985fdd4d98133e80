/*
 * Confirm-or-cancel callback for deleting a team; only confirming carries the team id.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Delete_comfirm_fn {
    void Delete_team_cancel();

    void Delete_team_confirm(String team_id);
}
