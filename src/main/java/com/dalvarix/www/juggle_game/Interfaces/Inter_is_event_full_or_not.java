/*
 * Two outcomes: the event is full, which carries a key String, or space is left, which carries
 * nothing.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_is_event_full_or_not {
    void Event_full(String key);
    void Has_some_space_left();
}
