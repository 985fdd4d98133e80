/*
 * Single no-argument callback, which Inter_logout inherits alongside Inter_no_inter_net_on_click.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_token_mismatch {
    void Token_mismatched();
}
