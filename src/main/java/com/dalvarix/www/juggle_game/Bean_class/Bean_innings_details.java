/*
 * Holds the header data for one innings: the innings id, the team's id, name and logo, and its
 * runs, wickets, overs and balls. The single constructor sets all eight Strings, and the setters
 * can change any of them later. Nothing here checks that overs and balls agree or turns them into
 * numbers.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_innings_details {
    /**
     * team_id is the last argument but is stored second. All eight parameters are Strings, so
     * calling with a misplaced argument compiles and silently stores wrong values.
     */
    public Bean_innings_details(String innings_id, String team_name, String team_run, String team_wicket, String team_over, String team_ball, String team_logo, String team_id) {

        this.innings_id = innings_id;
        this.team_id = team_id;
        this.team_name = team_name;
        this.team_run = team_run;
        this.team_wicket = team_wicket;
        this.team_over = team_over;
        this.team_ball = team_ball;
        this.team_logo = team_logo;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getInnings_id() {
        return innings_id;
    }

    public void setInnings_id(String innings_id) {
        this.innings_id = innings_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_run() {
        return team_run;
    }

    public void setTeam_run(String team_run) {
        this.team_run = team_run;
    }

    public String getTeam_wicket() {
        return team_wicket;
    }

    public void setTeam_wicket(String team_wicket) {
        this.team_wicket = team_wicket;
    }

    public String getTeam_over() {
        return team_over;
    }

    public void setTeam_over(String team_over) {
        this.team_over = team_over;
    }

    public String getTeam_ball() {
        return team_ball;
    }

    public void setTeam_ball(String team_ball) {
        this.team_ball = team_ball;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    /**
     * These fields are package-private, so classes in the same package can read or write them
     * without going through the accessors.
     */
    String innings_id;
    String team_id;
    String team_name;
    String team_run;
    String team_wicket;
    String team_over;
    String team_ball;
    String team_logo;
}
