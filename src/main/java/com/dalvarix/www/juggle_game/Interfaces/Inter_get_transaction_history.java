/*
 * Delivers a list of Bean_transaction, or calls a separate no-argument method when there is no
 * data.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

public interface Inter_get_transaction_history {
    void No_data();
    void Get_history(List<Bean_transaction> bean_transaction_list);
}
