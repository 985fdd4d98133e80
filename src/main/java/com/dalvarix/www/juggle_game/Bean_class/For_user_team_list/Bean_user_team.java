package com.dalvarix.www.juggle_game.Bean_class.For_user_team_list;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;

/**
 * A user team by id and name, as listed for a live match. It is a Bean_user_team_details and
 * uses that bean's two-string form and getters.
 */
public class Bean_user_team extends Bean_user_team_details {
    public Bean_user_team(String user_team_id, String user_team_name) {
        super(user_team_id, user_team_name);
    }
}
