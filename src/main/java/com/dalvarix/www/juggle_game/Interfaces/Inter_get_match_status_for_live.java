package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_match_status_for_live {
    void No_data_to_fetch(String messege);
    /**
     * The three status methods share one signature: status, home score, away score, innings id,
     * then the chat flag. Separate methods let the receiver branch without comparing the status text.
     */
    void Match_not_completed(String status,String home_score,String away_score,String innings_id,String is_chat_on);
    void  Match_in_processing(String status,String home_score,String away_score,String innings_id,String is_chat_on);
    void  Match_completed(String status,String home_score,String away_score,String innings_id,String is_chat_on);
}
