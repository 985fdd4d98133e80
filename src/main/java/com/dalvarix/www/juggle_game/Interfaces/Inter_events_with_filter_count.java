/*
 * Filter callbacks: a count with its type string, or no data for the filter.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_events_with_filter_count {
    void Get_count_for_filter(int count, String type);

    void No_data_for_filter();
}
