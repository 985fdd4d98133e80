/*
 * Single callback that delivers another team's ran details as a list of Bean_ran_Details.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;

import java.util.List;

public interface Inter_other_team_ran {
    void Get_other_team_ran(List<Bean_ran_Details> bean_ran_details);
}
