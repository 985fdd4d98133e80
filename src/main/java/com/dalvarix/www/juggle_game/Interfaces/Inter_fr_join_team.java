/*
 * Declares the callbacks a join-team flow reports through: sponsor data comes as a list of
 * Bean_sponsor_list or as a selected id, and name checks split into available, duplicate and
 * no-network cases. Nine of the fifteen methods carry no data.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;

import java.util.List;

public interface Inter_fr_join_team {
    void Match_goes_to_live(String messege);
    void Get_sponsor_details(List<Bean_sponsor_list> our_sponsor_list);
    void Get_selected_sponsor_id(String get_selected_sponsor_id);
    void No_internet_on_click();
    void Error_msg(String messege);
    void Team_join_successfull();
    void Team_join_error();
    /**
     * Only a successful insertion passes data back, the user team id as a String.
     */
    void Team_insertion_successfull(String user_team_id);
    /**
     * Get_count passes a plain int, unlike the String values elsewhere in this interface.
     */
    void Get_count(int count);
    void Token_mismatched();
    void Team_problem_insertion();
    void No_inter_net_on_insert_team();
    void Same_name_exists();
    void No_inter_net_on_team_name_check();
    void Name_available();
}
