/*
 * Holds one commentary entry as Strings: an id, a ball number, a run text and a comment.
 * Bean_commentary keeps a list of these in its ball_run field.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_commentary_list {

    /**
     * over_id is not a parameter, so it stays null until setOver_id is called. The argument order
     * differs from the assignment order: commentary_id comes first.
     */
    public Bean_commentary_list(String commentary_id, String ball_number, String ball_run, String commentary_text) {
        this.ball_number = ball_number;
        this.ball_run = ball_run;
        this.commentary_text = commentary_text;
        this.commentary_id = commentary_id;
    }

    public String getCommentary_id() {
        return commentary_id;
    }

    public void setCommentary_id(String commentary_id) {
        this.commentary_id = commentary_id;
    }

    /**
     * Returns null unless setOver_id has run, since no constructor sets over_id.
     */
    public String getOver_id() {
        return over_id;
    }

    public void setOver_id(String over_id) {
        this.over_id = over_id;
    }

    public String getCommentary_text() {
        return commentary_text;
    }

    public void setCommentary_text(String commentary_text) {
        this.commentary_text = commentary_text;
    }

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    public String getBall_run() {
        return ball_run;
    }

    public void setBall_run(String ball_run) {
        this.ball_run = ball_run;
    }

    private String over_id;
    private String ball_number;
    private String ball_run;
    private String commentary_text;
    private String commentary_id;

}
