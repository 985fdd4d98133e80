/*
 * Passes a withdraw amount back as a String rather than as a number.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_withdraw_amount {
    void Get_withdraw_amount(String amount);
}
