/*
 * Match detail callbacks: home and away overs with the active team id; runs, wickets, logos and
 * ids for both teams; and a signal that loading completed.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fetch_home_away_details {
    void Get_home_over_away_over_team_playing(String home_over, String away_over, String active_team_id);

    void Return_completeion_of_data_loding();


    void Get_match_point(String home_run, String home_wicket, String away_run, String away_wicket, String home_logo, String away_logo, String home_team_id, String away_team_id);
}
