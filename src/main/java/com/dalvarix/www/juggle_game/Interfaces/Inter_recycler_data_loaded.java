/*
 * Single no-argument signal that recycler data has loaded.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_recycler_data_loaded {
    void Recycler_data_loaded();
}
