/*
 * Single callback passing a list of Bean_user_team_details records to the implementer.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;

import java.util.List;

public interface Inter_bean_team_details {
    void Fetch_teams(List<Bean_user_team_details> beanUserTeamDetails);
}
