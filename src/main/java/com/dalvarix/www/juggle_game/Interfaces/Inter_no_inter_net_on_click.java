/*
 * Single no-argument callback, which Inter_logout also inherits.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_no_inter_net_on_click {
    void No_internet_on_click();
}
