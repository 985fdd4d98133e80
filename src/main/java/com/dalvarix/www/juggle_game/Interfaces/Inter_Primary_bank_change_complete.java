/*
 * Primary bank change result: a success message or server error text.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Primary_bank_change_complete {
    void Primary_bank_change_completed(String msg);

    void Some_server_error_occured(String err);
}
