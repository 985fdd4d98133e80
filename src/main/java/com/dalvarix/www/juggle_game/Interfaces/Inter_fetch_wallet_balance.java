/*
 * Two callbacks passing raw JSON: one for the win balance, one for the wallet balance.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fetch_wallet_balance {
    void Fetch_win_balance(String json_data);

    void Fetch_wallet_balance(String json_data);
}
