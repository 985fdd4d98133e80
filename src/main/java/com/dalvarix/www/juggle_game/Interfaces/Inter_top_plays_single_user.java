/*
 * Delivers one user's ran details as a list of Bean_ran_Details, or an error message when the user
 * has no teams.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;

import java.util.List;

public interface Inter_top_plays_single_user {
    void Get_user_ran_details(List<Bean_ran_Details> bean_ran_details);
    void No_user_teams(String error_mssg);
}
