/*
 * Delivers spinner entries as a list of Transaction_history_model, or a no-argument case when
 * there are none.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Model.Transaction_history_model;

import java.util.List;

public interface Inter_get_spinner_data {
    void Fetch_spinner_list(List<Transaction_history_model> spinner_list);
    void No_spinner_data();
}
