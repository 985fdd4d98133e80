/*
 * Reports each outcome of a withdraw check through its own method. Nine cases carry only a message
 * String, Withdraw_request carries a list of Bean_transaction, Mobile_number_not_varified passes
 * the number before the message, and No_network_connection and Otp_insert carry nothing.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

public interface Inter_fr_withdaw {

    void Token_mismatch(String messege);
    void Bank_details_not_inserted(String messege);
    void Pancard_not_added(String messege);
    void Email_not_varified(String messege);
    void Mobile_number_not_inserted(String messege);
    void  Mobile_number_not_varified(String number, String messege);
    void Pan_card_not_approved(String messege);
    void Withdraw_request(List<Bean_transaction> bean_transactions );
    void Some_server_problem_in_withdraw_process(String messege);
    void No_network_connection();
    void Bank_details_not_processed(String messege);
    void Everything_clear_to_withdraw(String  messege);
    void Otp_insert();
}
