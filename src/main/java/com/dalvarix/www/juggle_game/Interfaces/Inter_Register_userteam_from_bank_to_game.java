/*
 * Two no-argument outcomes: user team created, or transaction error.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Register_userteam_from_bank_to_game {

    void User_team_created_success();

    void Transaction_error();
}
