/*
 * Declares void methods through which an implementer is handed scorecard data as strings or as
 * lists of Bean_batting_bowler or Bean_innings_details. Nothing is returned, so results flow from
 * the calling code into the implementer. Several data methods have a counterpart that carries only
 * a message string.
 */
package com.dalvarix.www.juggle_game.Interfaces.Inter_fr_scoarboard;

import com.dalvarix.www.juggle_game.Bean_class.Bean_batting_bowler;
import com.dalvarix.www.juggle_game.Bean_class.Bean_innings_details;

import java.util.List;

public interface Inter_fetch_scoarboard {
    public void No_current_batsman(String message);
    public void Get_current_batsman(List<Bean_batting_bowler> list);
    public void No_current_bowler(String message);
    public void No_fall_of_wicket_details(String message);
    public void Get_current_bowler(List<Bean_batting_bowler> list);
    public void Get_total_run(String run);
    /**
     * From here down to the innings methods, each method passes an innings_id with its data, while
     * Get_total_run above passes its run value alone.
     */
    public void Get_extras(String extras,String innings_id);
    public void Get_fall_of_wicket(List<Bean_batting_bowler> list,String innings_id);
    public void Get_yet_to_bat(List<Bean_batting_bowler> list,String innings_id);
    public void Get_all_batsman(List<Bean_batting_bowler> list,String innings_id);
    public void Get_all_bowler_details(List<Bean_batting_bowler> list,String innings_id);


    /**
     * Innings-level methods: one delivers Bean_innings_details items, and the other two carry only
     * a message string.
     */
    public void Fetch_innings_details(List<Bean_innings_details> list);
    public void No_data_in_Fetch_innings_details(String message);
    public void No_inter_net_in_innings_details(String message);

    public void No_score_Card_data_to_show(String message);
}
