/*
 * Single method through which an implementer is given one boolean result.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Is_every_thing_completed {
    public void Is_all_process_done(boolean test);
}
