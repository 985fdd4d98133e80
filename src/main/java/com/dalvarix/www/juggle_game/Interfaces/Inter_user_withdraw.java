/*
 * Two methods carry only a message string, and the third hands the implementer a list of
 * Bean_transaction items.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

public interface Inter_user_withdraw {
    public void MalFormed_url(String message);
    public void Some_server_problem(String message);
    public void Withdraw_request(List<Bean_transaction> list);
}
