/*
 * Reports a wallet transaction count as an int, with the zero case given its own method.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_wallet_trans_count {
    void Get_wallet_trans_count(int count);
    void Get_wallet_trans_count_zero();

}
