/*
 * Delivers an upcoming count as an int, or a separate no-information case.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_count2 {
    void No_information_upcoming();
    void Get_count_upcoming(int count);
}
