/*
 * Reports the user's teams as a list of Bean_user_team_details, or makes a no-argument call when
 * none were created.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;

import java.util.List;

public interface Inter_bean_team_detail {
    void Is_all_teams_created(List<Bean_user_team_details> beanUserTeamDetails);

    void No_Teams_are_created_by_user();
}
