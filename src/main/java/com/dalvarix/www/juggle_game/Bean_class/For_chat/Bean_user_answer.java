/*
 * Records one user's answer value for a given ball of an over. It holds the user name, over
 * number, over id and ball number. All fields are strings, and all of them are set either by the
 * five-argument constructor or one by one after the empty constructor.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

public class Bean_user_answer {
    String user_name;
    String over_number;
    String over_id;
    String ball_number;
    String value;

    /**
     * The arguments run user_name, over_number, over_id, ball_number, value. Since all five are
     * strings, an argument given in the wrong place still compiles.
     */
    public Bean_user_answer(String user_name, String over_number, String over_id, String ball_number, String value) {
        this.user_name = user_name;
        this.over_number = over_number;
        this.over_id = over_id;
        this.ball_number = ball_number;
        this.value = value;
    }

    /**
     * Every field stays null until its setter is called.
     */
    public Bean_user_answer() {
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    public String getOver_id() {
        return over_id;
    }

    public void setOver_id(String over_id) {
        this.over_id = over_id;
    }

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
