/*
 * Facebook login outcome: failure with a message, or success with no arguments.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_facebook_login_successfull {
    void Fb_login_not_successfull(String fb_msg);

    void Fb_login_success();

}
