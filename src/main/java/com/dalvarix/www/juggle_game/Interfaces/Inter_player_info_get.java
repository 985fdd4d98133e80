/*
 * Two outcomes, Get_player_info or Some_server_error, and neither carries data.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_player_info_get {
    void Get_player_info();
    void Some_server_error();
}
