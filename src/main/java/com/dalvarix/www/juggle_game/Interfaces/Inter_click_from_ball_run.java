/*
 * Passes the selected ball and selected run value, both as strings.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_click_from_ball_run {
    void Pass_ball_runmber(String selected_ball, String selected_running);
}
