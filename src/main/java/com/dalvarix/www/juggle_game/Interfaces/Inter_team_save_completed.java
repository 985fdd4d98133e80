/*
 * Single callback that reports, as a boolean, whether a team save completed.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_team_save_completed {

    void Is_team_save_completed(boolean status);
}
