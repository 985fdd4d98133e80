/*
 * Single callback passing one boolean that tells whether everything completed.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Is_every_thing_completed {
    void Inter_is_every_thing_completed_(boolean is_all_done);
}
