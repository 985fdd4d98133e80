/*
 * Holds match commentary in two shapes. The first is a row carrying ball_number, ball_run_temp and
 * commentary_text. The second is an over holding a List of Bean_commentary_list entries in
 * ball_run. The three constructors fill different subsets: the twelve-argument form has no list,
 * the eleven-argument form has the list plus running totals and bowler text, and the
 * three-argument form has only the id, number and list. Fields a constructor does not cover stay
 * null, so readers should know which form built the object before using a getter. Every value is a
 * String as supplied, and nothing is summed or parsed here.
 */
package com.dalvarix.www.juggle_game.Bean_class;

import java.util.List;

public class Bean_commentary {


    /**
     * Twelve-argument form without a list, so ball_run and run_after stay null. All arguments are
     * Strings matched by position, so a swapped pair compiles without error. runs_scored_in_over
     * comes last here but fourth in the list form.
     */
    public Bean_commentary(String over_id, String over_number, String ball_number, String commentary_text, String ball_run_temp, String run_after_team, String run_ball_by_ball, String strike_batsman_run_ball, String offstrike_batsman_run_ball, String bowler_name, String bowler_stats, String runs_scored_in_over) {
        this.over_id = over_id;
        this.ball_number = ball_number;
        this.ball_run_temp = ball_run_temp;
        this.commentary_text = commentary_text;
        this.over_number = over_number;
        this.run_ball_by_ball = run_ball_by_ball;
        this.run_after_team = run_after_team;
        this.strike_batsman_run_ball = strike_batsman_run_ball;
        this.offstrike_batsman_run_ball = offstrike_batsman_run_ball;
        this.bowler_name = bowler_name;
        this.bowler_stats = bowler_stats;
        this.runs_scored_in_over = runs_scored_in_over;
    }



    /**
     * Eleven-argument form with a ball list. It sets run_after and leaves ball_number,
     * ball_run_temp and commentary_text null. The list reference is stored as given, not copied.
     */
    public Bean_commentary(String over_id, String over_number, List<Bean_commentary_list> ball_run, String runs_scored_in_over, String run_ball_by_ball, String run_after, String run_after_team, String strike_batsman_run_ball, String offstrike_batsman_run_ball, String bowler_name, String bowler_stats ) {
        this.over_id = over_id;
        this.ball_run = ball_run;
        this.over_number = over_number;
        this.runs_scored_in_over = runs_scored_in_over;
        this.run_ball_by_ball = run_ball_by_ball;
        this.run_after = run_after;
        this.run_after_team = run_after_team;
        this.strike_batsman_run_ball = strike_batsman_run_ball;
        this.offstrike_batsman_run_ball = offstrike_batsman_run_ball;
        this.bowler_name = bowler_name;
        this.bowler_stats = bowler_stats;
    }

    /**
     * Short form. Only over_id, over_number and ball_run are set, and every total and the bowler
     * text stay null.
     */
    public Bean_commentary(String over_id, String over_number,  List<Bean_commentary_list> ball_run)
    {
        this.over_id = over_id;
        this.over_number =over_number;
        this.ball_run =ball_run;
    }

    public String getBall_run_temp() {
        return ball_run_temp;
    }

    public void setBall_run_temp(String ball_run_temp) {
        this.ball_run_temp = ball_run_temp;
    }


    public String getRuns_scored_in_over() {
        return runs_scored_in_over;
    }

    public void setRuns_scored_in_over(String runs_scored_in_over) {
        this.runs_scored_in_over = runs_scored_in_over;
    }

    public String getRun_ball_by_ball() {
        return run_ball_by_ball;
    }

    public void setRun_ball_by_ball(String run_ball_by_ball) {
        this.run_ball_by_ball = run_ball_by_ball;
    }

    public String getRun_after() {
        return run_after;
    }

    public void setRun_after(String run_after) {
        this.run_after = run_after;
    }

    public String getRun_after_team() {
        return run_after_team;
    }

    public void setRun_after_team(String run_after_team) {
        this.run_after_team = run_after_team;
    }

    public String getStrike_batsman_run_ball() {
        return strike_batsman_run_ball;
    }

    public void setStrike_batsman_run_ball(String strike_batsman_run_ball) {
        this.strike_batsman_run_ball = strike_batsman_run_ball;
    }

    public String getOffstrike_batsman_run_ball() {
        return offstrike_batsman_run_ball;
    }

    public void setOffstrike_batsman_run_ball(String offstrike_batsman_run_ball) {
        this.offstrike_batsman_run_ball = offstrike_batsman_run_ball;
    }

    public String getBowler_name() {
        return bowler_name;
    }

    public void setBowler_name(String bowler_name) {
        this.bowler_name = bowler_name;
    }

    public String getBowler_stats() {
        return bowler_stats;
    }

    public void setBowler_stats(String bowler_stats) {
        this.bowler_stats = bowler_stats;
    }

    public String getBall_number() {
        return ball_number;
    }

    public void setBall_number(String ball_number) {
        this.ball_number = ball_number;
    }

    public String getCommentary_text() {
        return commentary_text;
    }

    public void setCommentary_text(String commentary_text) {
        this.commentary_text = commentary_text;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object. It is null when
     * the twelve-argument constructor was used.
     */
    public List<Bean_commentary_list> getBall_run() {
        return ball_run;
    }

    public void setBall_run(List<Bean_commentary_list> ball_run) {
        this.ball_run = ball_run;
    }

    public String getOver_id() {
        return over_id;
    }

    public void setOver_id(String over_id) {
        this.over_id = over_id;
    }

    public String getOver_number() {
        return over_number;
    }

    public void setOver_number(String over_number) {
        this.over_number = over_number;
    }

    /**
     * These fields are package-private, so other classes in Bean_class can read and write them
     * directly. The private fields below are reachable only through the accessors.
     */
    String over_id;
    String over_number;
    String ball_number;
    String ball_run_temp;
    String commentary_text;
    private String run_after;
    private String run_after_team;
    private String runs_scored_in_over;
    private String run_ball_by_ball;
    private String strike_batsman_run_ball;
    private String offstrike_batsman_run_ball;
    private String bowler_name;
    private String bowler_stats;

    /**
     * Despite the name it shares with the ball_run_temp String, this holds a list of
     * Bean_commentary_list entries.
     */
    List<Bean_commentary_list> ball_run;
}
