/*
 * Chat-screen callbacks: an answer click passes a question id and answer text, and a ball click
 * passes match id, series id and over, all as Strings.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fragment_chat {
    void On_answer_Click(String question_id,String answer);
    void Pass_key(String key);

    void On_ball_click(String match_id, String series_id,String over);
    void No_network_on_click();
}
