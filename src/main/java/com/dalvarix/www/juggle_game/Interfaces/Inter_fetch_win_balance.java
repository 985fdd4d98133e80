/*
 * Single callback passing the win balance as a raw JSON string.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fetch_win_balance {
    void Fetch_win_balance(String json);
}
