/*
 * Plain holder for ten string values: event name and description, home and away team logos, names
 * and ids, match id and event id. The full constructor sets all ten, and each has a getter and
 * setter that store and return values unchanged, with no check for null or empty strings.
 */
package com.dalvarix.www.juggle_game.Model;

public class Transaction_Detailed_for_event_model {
    /**
     * These fields are package-private, so they are readable and writable directly from this
     * package.
     */
    String event_name,event_description,team_home_logo,team_away_logo,team_home_name,team_away_name,match_id,event_id,
            team_id_away,team_id_home;

    /**
     * Leaves all ten fields null until setters fill them.
     */
    public Transaction_Detailed_for_event_model() {
    }

    /**
     * Parameter order differs from field declaration order: team_id_home comes before
     * team_id_away, and event_id is last. Because every parameter is a String, passing values in
     * field order still compiles. For example, match, event, away, home in that order puts the
     * event id into team_id_home and the home id into event_id.
     */
    public Transaction_Detailed_for_event_model(String event_name, String event_description, String team_home_logo,
                                                String team_away_logo, String team_home_name, String team_away_name,
                                                String match_id,String team_id_home,String team_id_away,String event_id) {
        this.event_name = event_name;
        this.event_description = event_description;
        this.team_home_logo = team_home_logo;
        this.team_away_logo = team_away_logo;
        this.team_home_name = team_home_name;
        this.team_away_name = team_away_name;
        this.match_id = match_id;
        this.event_id = event_id;
        this.team_id_away = team_id_away;
        this.team_id_home = team_id_home;
    }

    public String getTeam_id_home() {
        return team_id_home;
    }

    public void setTeam_id_home(String team_id_home) {
        this.team_id_home = team_id_home;
    }

    public String getTeam_id_away() {
        return team_id_away;
    }

    public void setTeam_id_away(String team_id_away) {
        this.team_id_away = team_id_away;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_description() {
        return event_description;
    }

    public void setEvent_description(String event_description) {
        this.event_description = event_description;
    }

    public String getTeam_home_logo() {
        return team_home_logo;
    }

    public void setTeam_home_logo(String team_home_logo) {
        this.team_home_logo = team_home_logo;
    }

    public String getTeam_away_logo() {
        return team_away_logo;
    }

    public void setTeam_away_logo(String team_away_logo) {
        this.team_away_logo = team_away_logo;
    }

    public String getTeam_home_name() {
        return team_home_name;
    }

    public void setTeam_home_name(String team_home_name) {
        this.team_home_name = team_home_name;
    }

    public String getTeam_away_name() {
        return team_away_name;
    }

    public void setTeam_away_name(String team_away_name) {
        this.team_away_name = team_away_name;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
}
