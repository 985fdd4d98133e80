/*
 * Reports which payment gateway is active, or a server error, with no arguments.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_gateway {
    void Paytm_is_active();
    void Razar_pay_is_Active();
    void Server_error();
}
