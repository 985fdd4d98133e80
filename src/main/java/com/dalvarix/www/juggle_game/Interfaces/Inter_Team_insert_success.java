/*
 * Two no-argument outcomes for inserting a team: success or error.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Team_insert_success {
    void Team_insert_success();

    void Team_insert_error();
}
