/*
 * Bank-to-wallet outcome: completion passes transaction beans with the amount string, and a server
 * error carries no arguments.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

public interface Inter_add_to_bank_to_wallet {
    void Bank_to_wallet_completed(List<Bean_transaction> transactions, String amt);

    void Bank_to_wallet_server_error();
}
