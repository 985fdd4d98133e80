/*
 * Single no-argument callback, Move_to_login_page, with no other cases.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_token_mismatch_alert_listener {
    void Move_to_login_page();
}
