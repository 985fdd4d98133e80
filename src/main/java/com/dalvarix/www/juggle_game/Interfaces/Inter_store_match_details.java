/*
 * Carries data in mixed shapes: String ArrayLists for match details and credit point details, a
 * list of Bean_player_info_view_2 for previous series, an int count or a no-data message for those
 * series, and a bare No_data case.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;

import java.util.ArrayList;
import java.util.List;

public interface Inter_store_match_details {
    void Store_match_details(ArrayList<String> bean_arrayList);
    void Fetch_team_prob_credit_point_details(ArrayList<String> bean_arrayList);
    void Fetch_player_previous_series_details(List<Bean_player_info_view_2> bean_arrayList);
    void Fetch_player_previous_series_details_count(int play_count);
    void Fetch_player_previous_series_details_count_no_data(String messege);
    void No_data();
}
