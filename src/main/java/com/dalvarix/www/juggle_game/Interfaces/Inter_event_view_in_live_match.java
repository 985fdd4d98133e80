/*
 * Live match callbacks: open a user team view by id, or show a fixture with team names, overs,
 * runs, summary and status.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_event_view_in_live_match {

    void Change_view_to_user_team_view(String id);

    void Show_live_match(String fixtureID, String first_team_name, String second_team_name, String overs_one, String overs_two, String runs_one, String runs_two, String summary, String match_status);
}
