/*
 * Single no-argument callback, Go_to_Select_squade, used to leave captain selection.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_go_back_from_select_captain {
    void Go_to_Select_squade();
}
