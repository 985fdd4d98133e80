/*
 * Single callback that hands back a user count as an int.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_user_count {
    void Get_user_count(int  count);
}
