package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_add_bank {
    /**
     * All five parameters are strings, so swapping any two still compiles and the order must match
     * callers.
     */
    void Add_bank(String email, String msg, String number, String code, String city);
}
