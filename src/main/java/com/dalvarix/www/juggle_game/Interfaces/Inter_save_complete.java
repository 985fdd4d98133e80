/*
 * Three save outcomes, each carrying one String: success, same bank account, or error.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_save_complete {
    void  Save_complete(String save_completed);
    void  Same_bank_account_(String bank_account);
    void Save_error(String error_msg);
}
