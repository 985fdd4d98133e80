/*
 * Single callback that hands back the number of completed prizes as an int.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_count_async_prize {
    void Get_count_async_prize(int no_of_completed_prize);
}
