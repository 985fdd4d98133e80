/*
 * Single callback that carries a key String for changing the primary bank.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_primary_bank_change {
    void Change_Activity_to_primary_bank_change(String key);
}
