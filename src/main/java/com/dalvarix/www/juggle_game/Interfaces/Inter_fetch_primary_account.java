/*
 * Delivers primary account details as a list of For_Bank_Details, or makes a no-argument call when
 * there is no primary account.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;

import java.util.List;

public interface Inter_fetch_primary_account {
    void Get_primary_account_details(List<For_Bank_Details> bankDetails);

    void No_primary_account();
}
