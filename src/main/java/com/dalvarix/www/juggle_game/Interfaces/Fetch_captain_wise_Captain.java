/*
 * Single-method callback through which the implementer receives a list of
 * Bean_cap_wise_cap_details records.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_join_team_to_event.Bean_cap_wise_cap_details;

import java.util.List;

public interface Fetch_captain_wise_Captain {
    void Fetch_cap_wise_Cap(List<Bean_cap_wise_cap_details> beanCapWiseCapDetails);
}
