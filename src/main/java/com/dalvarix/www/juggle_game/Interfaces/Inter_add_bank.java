/*
 * Single callback carrying bank name, holder name, IFSC, account number and branch name as
 * strings.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_add_bank {
    void Add_bank(String bank_name, String holder_name, String ifsc, String account_number, String branch_name);
}
