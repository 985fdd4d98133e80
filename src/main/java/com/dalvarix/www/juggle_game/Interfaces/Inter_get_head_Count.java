/*
 * Reports a head count as a String, with the zero case given its own no-argument method.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_head_Count {

    void Get_head_count_is_zero();
    void Get_head_coun(String count);
}
