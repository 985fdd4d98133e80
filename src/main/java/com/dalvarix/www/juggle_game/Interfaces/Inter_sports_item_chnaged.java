/*
 * Single no-argument signal that the sports item has changed.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_sports_item_chnaged {
    void Sports_item_change();
}
