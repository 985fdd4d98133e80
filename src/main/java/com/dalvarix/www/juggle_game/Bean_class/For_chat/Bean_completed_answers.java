/*
 * Records one user's full set of answers for an over: a time-stamp map, the user id and name, the
 * over number, a list of answer strings, and an okay_to_fetch string. The single constructor needs
 * all six values. The self-typed bean_completed_answers field is never set by the constructor, so
 * it stays null until its setter is called.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_chat;

import java.util.HashMap;
import java.util.List;

public class Bean_completed_answers {

    /**
     * This field has the same type as its enclosing class, so it can link one record to another.
     * It is only ever assigned through setBean_completed_answers.
     */
    Bean_completed_answers bean_completed_answers;
    HashMap<String, Object> time_stamp;
    String user_id;
    String over_number;

    /**
     * The map and list are stored by reference, not copied. Later changes the caller makes to
     * either one show up through getTime_stamp and getAnswers.
     */
    public Bean_completed_answers(HashMap<String, Object> time_stamp, String user_id, String over_number, String user_name, List<String> answers, String okay_to_fetch) {
        this.time_stamp = time_stamp;
        this.user_id = user_id;
        this.over_number = over_number;
        this.user_name = user_name;
        this.answers = answers;
        this.okay_to_fetch = okay_to_fetch;
    }

    String user_name;
    List<String> answers;
    /**
     * This is a plain string, not a boolean, so callers have to compare its text to decide
     * anything from it.
     */
    String okay_to_fetch;

    public HashMap<String, Object> getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(HashMap<String, Object> time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Bean_completed_answers getBean_completed_answers() {
        return bean_completed_answers;
    }

    public void setBean_completed_answers(Bean_completed_answers bean_completed_answers) {
        this.bean_completed_answers = bean_completed_answers;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getOkay_to_fetch() {
        return okay_to_fetch;
    }

    public void setOkay_to_fetch(String okay_to_fetch) {
        this.okay_to_fetch = okay_to_fetch;
    }
}
