/*
 * Delivers a list of Bean_user_team_temp entries together with an is_not_over flag sent alongside
 * the list.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;

import java.util.List;

public interface Inter_Return_user_list {
    void Return_user_team_list(List<Bean_user_team_temp> beanUserTeamTemps, boolean is_not_over);
}
