/*
 * Contract of two no-argument boolean checks, one for network availability and one for its
 * absence.
 */
package com.dalvarix.www.juggle_game.Inf;

public interface Net_availability {
    boolean Is_available();

    boolean Is_notavailable();
}
