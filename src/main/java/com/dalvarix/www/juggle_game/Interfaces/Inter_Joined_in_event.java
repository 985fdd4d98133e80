/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Joined_in_event {
}
