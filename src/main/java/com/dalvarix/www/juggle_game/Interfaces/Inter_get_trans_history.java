/*
 * Delivers transaction lists through two methods with the same parameter type, one for the first
 * load and one for load-more, so the receiver can tell the two loads apart.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

public interface Inter_get_trans_history {
    void Get_trans_history(List<Bean_transaction> bean_transactions);
    void Get_trans_history_on_load_more(List<Bean_transaction> bean_transactions);
}
