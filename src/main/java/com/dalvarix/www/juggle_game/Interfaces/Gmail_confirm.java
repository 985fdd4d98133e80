/*
 * Single callback reporting, as one boolean, whether the work is all done.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Gmail_confirm {
    void Is_all_done(boolean is_done);
}
