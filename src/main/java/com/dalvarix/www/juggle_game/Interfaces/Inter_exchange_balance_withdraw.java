/*
 * Withdrawal outcome: success passes transaction id, bank transaction id, bank status, amount and
 * status; failure is either a bare error or a message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_exchange_balance_withdraw {
    void Withdraw_success(String txn_id, String bank_tnx_id, String bank_status, String tnx_amount, String status);

    void Withdraw_error();

    void Error_msg(String msg);
}
