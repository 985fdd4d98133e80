/*
 * Splits a free-event check into two no-argument outcomes, free or not.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_free_event {
    void Free_event();
    void Not_a_fre_event();
}
