/*
 * Mobile number verification outcomes: passed or not passed after OTP, each with a message,
 * verified or not verified, and no network.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Fr_check_opt_code {
    void Mobile_number_varified_after_otp_not_pass(String msg);

    void Mobile_number_varified_afetr_opt_pass(String msg);

    void Phone_number_varified();

    void Phone_number_not_varified();

    void No_network_connection();
}
