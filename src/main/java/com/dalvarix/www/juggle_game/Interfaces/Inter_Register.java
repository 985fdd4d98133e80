/*
 * Registration result: success returns name, password, email and mobile, and failure returns a
 * message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Register {
    void User_registration_Successfull(String name, String password, String email, String mobile);

    void Error_in_user_registration(String msg);
}
