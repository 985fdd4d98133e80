/*
 * Pairs a ball number with the answer given for that ball. Both are strings, and both are null on
 * the no-argument constructor.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

public class Bean_complete_answers {
    public Bean_complete_answers() {
    }

    public Bean_complete_answers(String ball_number, String answer) {
        this.ball_number = ball_number;
        this.answer = answer;
    }

    String ball_number;
    String answer;

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
