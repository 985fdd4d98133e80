/*
 * Callbacks for a live scorecard. The interface extends Inter_match_live_section, so implementers
 * also handle the okay-to-populate and not-okay cases. Match data arrives either as a list of
 * Fetch_upcoming_match_bean or through Show_match_details, whose twelve Strings run: match id,
 * series id, both team names, both team ids, both scores, both overs, status and venue.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;

import java.util.List;

public interface Inter_scoar_card_main extends Inter_match_live_section{
    /**
     * Update_score_details and Upate_score_on_top each take only a boolean status.
     */
    void Update_score_details(boolean update_status);
    void Upate_score_on_top(boolean update_status_);
    void Get_live_match_count(int live_count);
    void Get_live_match_details(List<Fetch_upcoming_match_bean> list_match_details);
    void Snackbar_show(String Message);
    void Show_match_details(String match_id,String series_id,String team_1_name,String team_2_name,String team_1_id,String team_2_id,String teamName_1_score,String teamName_2_score,String teamName_1_overs,String teamName_2_overs,String status,String venue);
    void loadOverData();
    void loadScoreData();
    void loadOriginalTeam();//this method loads the original team when passed to load
    void noDataToShow();
    void loadStatsPage();
    void Batsman_details_strike_offstrike(String details);
    void loadMoreDataOnNetworkErrorClick();
    void noNetworkOnAsync();
    void NoBatsmanDetailsToShow();
    void noNewDataToLoad(String msg);
}
