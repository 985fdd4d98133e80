/*
 * Holds one commentary line as four strings: the batsman's name, the over number, the ball in the
 * over, and the commentary text. The values are stored as given and never parsed. Every field can
 * be replaced through its setter.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Fetch_upcoming_match_bean_batsman {
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly without going through the getters and setters.
     */
    String batsman_name, over_number,over_ball,commentary_text;

    public Fetch_upcoming_match_bean_batsman(String batsman_name, String over_number, String over_ball, String commentary_text) {
        this.batsman_name = batsman_name;
        this.over_number = over_number;
        this.over_ball = over_ball;
        this.commentary_text = commentary_text;
    }

    public String getBatsman_name() {
        return batsman_name;
    }

    public void setBatsman_name(String batsman_name) {
        this.batsman_name = batsman_name;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    public String getOver_ball() {
        return over_ball;
    }

    public void setOver_ball(String over_ball) {
        this.over_ball = over_ball;
    }

    public String getCommentary_text() {
        return commentary_text;
    }

    public void setCommentary_text(String commentary_text) {
        this.commentary_text = commentary_text;
    }
}
