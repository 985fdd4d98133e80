/*
 * Three outcomes of a PAN check: no PAN, with an error; a PAN that has an approval error, with a
 * message; or an approved PAN, with no data.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_is_user_pan_Exists {
    void  User_pan_card_not_Exists(String error);
    void   User_pan_Exists_and_error_in_approving(String msg);
    void     User_pan_Exists_and_approved();

}
