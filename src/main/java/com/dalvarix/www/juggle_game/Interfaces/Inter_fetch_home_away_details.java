package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fetch_home_away_details {
    void Get_home_over_away_over_team_playing(String first_team_id, String second_team_id, String series_name);

    void Return_completeion_of_data_loding();


    /**
     * Takes eight unnamed positional strings, so caller and implementer must agree on their order.
     */
    void Get_match_point(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8);
}
