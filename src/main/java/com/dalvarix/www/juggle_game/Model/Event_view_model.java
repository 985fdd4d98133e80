/*
 * Plain holder for eight string values whose names start with get_intent. The full constructor
 * sets all of them in parameter order, and each has a getter and setter that store and return the
 * value unchanged. Nothing checks for null or empty input, so a null passed in is returned as
 * null.
 */
package com.dalvarix.www.juggle_game.Model;

public class Event_view_model {
    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String get_intent_match_id,get_intent_team_home_name,get_intent_team_away_name,get_intent_team_home_logo,
            get_intent_team_away_logo,get_intent_leaugue_name,get_intent_stadium_name,get_intent_come_from;

    /**
     * Leaves every field null, and callers then fill values through the setters.
     */
    public Event_view_model() {
    }

    /**
     * Every argument is a String, so swapping, for example, the home and away logo arguments still
     * compiles. Only the position decides which field gets which value.
     */
    public Event_view_model(String get_intent_match_id, String get_intent_team_home_name, String get_intent_team_away_name, String get_intent_team_home_logo, String get_intent_team_away_logo, String get_intent_leaugue_name, String get_intent_stadium_name, String get_intent_come_from) {
        this.get_intent_match_id = get_intent_match_id;
        this.get_intent_team_home_name = get_intent_team_home_name;
        this.get_intent_team_away_name = get_intent_team_away_name;
        this.get_intent_team_home_logo = get_intent_team_home_logo;
        this.get_intent_team_away_logo = get_intent_team_away_logo;
        this.get_intent_leaugue_name = get_intent_leaugue_name;
        this.get_intent_stadium_name = get_intent_stadium_name;
        this.get_intent_come_from = get_intent_come_from;
    }

    public String getGet_intent_match_id() {
        return get_intent_match_id;
    }

    public void setGet_intent_match_id(String get_intent_match_id) {
        this.get_intent_match_id = get_intent_match_id;
    }

    public String getGet_intent_team_home_name() {
        return get_intent_team_home_name;
    }

    public void setGet_intent_team_home_name(String get_intent_team_home_name) {
        this.get_intent_team_home_name = get_intent_team_home_name;
    }

    public String getGet_intent_team_away_name() {
        return get_intent_team_away_name;
    }

    public void setGet_intent_team_away_name(String get_intent_team_away_name) {
        this.get_intent_team_away_name = get_intent_team_away_name;
    }

    public String getGet_intent_team_home_logo() {
        return get_intent_team_home_logo;
    }

    public void setGet_intent_team_home_logo(String get_intent_team_home_logo) {
        this.get_intent_team_home_logo = get_intent_team_home_logo;
    }

    public String getGet_intent_team_away_logo() {
        return get_intent_team_away_logo;
    }

    public void setGet_intent_team_away_logo(String get_intent_team_away_logo) {
        this.get_intent_team_away_logo = get_intent_team_away_logo;
    }

    /**
     * The getter and setter keep the spelling leaugue in their names, so callers must use these
     * exact names.
     */
    public String getGet_intent_leaugue_name() {
        return get_intent_leaugue_name;
    }

    public void setGet_intent_leaugue_name(String get_intent_leaugue_name) {
        this.get_intent_leaugue_name = get_intent_leaugue_name;
    }

    public String getGet_intent_stadium_name() {
        return get_intent_stadium_name;
    }

    public void setGet_intent_stadium_name(String get_intent_stadium_name) {
        this.get_intent_stadium_name = get_intent_stadium_name;
    }

    /**
     * Returns whatever come-from value was stored; no fixed set of allowed strings is enforced
     * here.
     */
    public String getGet_intent_come_from() {
        return get_intent_come_from;
    }

    public void setGet_intent_come_from(String get_intent_come_from) {
        this.get_intent_come_from = get_intent_come_from;
    }
}
