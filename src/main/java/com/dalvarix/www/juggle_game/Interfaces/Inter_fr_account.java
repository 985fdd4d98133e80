/*
 * Account screen callbacks: details inserted or save error text, primary account details as a
 * list, or a message when no primary account exists.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;

import java.util.List;

public interface Inter_fr_account {
    void Account_details_inserted(String str);

    void Save_error(String str);

    void Get_primary_account_details(List<For_Bank_Details> bankDetails);

    void No_primary_account(String msg);
}
