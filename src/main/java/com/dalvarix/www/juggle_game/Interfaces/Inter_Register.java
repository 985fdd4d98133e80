package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Register {
    /**
     * Takes four positional strings of the same type, so the argument order must stay in step with
     * callers.
     */
    void User_registration_Successfull(String fn, String eml, String pwd, String mobile);

    void Error_in_user_registration(String msg);
}
