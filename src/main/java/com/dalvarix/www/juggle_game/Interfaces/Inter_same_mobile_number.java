/*
 * Either the number does not exist, or it matches and is passed back as a String.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_same_mobile_number {
    void Number_not_exists();
    void Is_same_number(String mobile_number);
}
