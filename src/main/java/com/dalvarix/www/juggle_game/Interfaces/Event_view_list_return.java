/*
 * Callback pair: one method delivers a list of event beans, the other signals there is nothing to
 * fetch.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;

import java.util.List;

public interface Event_view_list_return {
    void return_event_list(List<Bean_events_get> eventGetsList);
    void No_data_to_fetch();
}
