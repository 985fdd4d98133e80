/*
 * Wraps a single user answer string. The no-argument constructor leaves it null.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

public class Bean_user_answer_for_resul {
    String user_answer;

    public Bean_user_answer_for_resul(String user_answer) {
        this.user_answer = user_answer;
    }

    public Bean_user_answer_for_resul() {
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }
}
