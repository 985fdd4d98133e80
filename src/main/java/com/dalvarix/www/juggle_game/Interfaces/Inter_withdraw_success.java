/*
 * One method receives amount and transaction id strings, and the other two take no arguments.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_withdraw_success {
    public void Withdraw_success(String amount,String transaction_id);
    public void Withdraw_unscussefull();
    public void Withdraw_server_error();
}
