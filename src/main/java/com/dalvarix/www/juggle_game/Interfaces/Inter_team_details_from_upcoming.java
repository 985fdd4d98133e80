/*
 * Delivers user team details as a list of Bean_user_team_details, or calls a no-argument method
 * when no user has joined yet.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;

import java.util.List;

public interface Inter_team_details_from_upcoming {
    void Get_team_details(List<Bean_user_team_details> user_team_details);
    void No_user_joined_yet();

}
