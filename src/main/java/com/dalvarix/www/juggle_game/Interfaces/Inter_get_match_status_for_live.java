package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_match_status_for_live {
    void No_data_to_fetch(String messege);
    /**
     * The three status methods share one signature: status, match id, series id, then both team
     * names. Separate methods let the receiver branch without comparing the status text.
     */
    void Match_not_completed(String status,String match_id,String series_id,String team_1,String team_2);
    void  Match_in_processing(String status,String match_id,String series_id,String team_1,String team_2);
    void  Match_completed(String status,String match_id,String series_id,String team_1,String team_2);
}
