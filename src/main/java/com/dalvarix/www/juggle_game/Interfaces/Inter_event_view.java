/*
 * Event view callbacks: not joined yet, change screen for an event id with a live flag, and the
 * joined event count.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_event_view {
    void Not_joined_yet();

    void Change_intent(String eventID, boolean is_live);

    void Get_joined_events_count(int joined_event_count);
}
