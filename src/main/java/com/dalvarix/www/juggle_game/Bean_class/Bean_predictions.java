/*
 * Holds prediction data in two shapes. The first is an over with a predictable text and a list of
 * ball entries. The second is a single ball with the user's chosen value and an is_answered text.
 * A no-argument constructor leaves every field null, and value is filled only by setValue. Readers
 * must know which constructor built the object, since the other shape's fields read null.
 */
package com.dalvarix.www.juggle_game.Bean_class;

import java.util.ArrayList;

public class Bean_predictions {

    /**
     * Over form. It stores the caller's ArrayList reference, so later edits to that list show
     * through getBall_num. ball_number, user_selected_value and is_answered stay null.
     */
    public Bean_predictions(String over_number, String predictable, ArrayList<String> ball_num) {
        this.over_number = over_number;
        this.predictable = predictable;
        this.ball_num = ball_num;
    }

    /**
     * Single-ball form. is_answered is kept as a String rather than a boolean, and predictable and
     * ball_num stay null.
     */
    public Bean_predictions(String over_number, String ball_number, String user_selected_value, String is_answered) {
        this.over_number = over_number;
        this.is_answered = is_answered;
        this.ball_number =ball_number;
        this.user_selected_value = user_selected_value;
    }

    public String getIs_answered() {
        return is_answered;
    }

    public void setIs_answered(String is_answered) {
        this.is_answered = is_answered;
    }

    public String getUser_selected_value() {
        return user_selected_value;
    }

    public void setUser_selected_value(String user_selected_value) {
        this.user_selected_value = user_selected_value;
    }

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    /**
     * ball_number holds a single ball, while ball_num below holds the over form's list. The two
     * are set by different constructors.
     */
    private String ball_number;
    String user_selected_value;

    public ArrayList<String> getBall_num() {
        return ball_num;
    }

    public void setBall_num(ArrayList<String> ball_num) {
        this.ball_num = ball_num;
    }

    public String getPredictable() {
        return predictable;
    }

    public void setPredictable(String predictable) {
        this.predictable = predictable;
    }

    private String predictable;
    private ArrayList<String> ball_num;



    /**
     * Leaves every field null, so the values must come through the setters.
     */
    public Bean_predictions() {
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    private String over_number;
    String is_answered;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * No constructor sets this field; only setValue does.
     */
    private String value;



}
