/*
 * Three no-argument callbacks: load the slider, change to live if live is available, or show a
 * snack bar message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_slider_adapter_call_back {
    void Load_slider();
    void Change_to_live_if_live_available();
    void Snack_bar_messege_from_Upcoming_matches();
}
