/*
 * Plain holder for five string ids. The full constructor sets them all at once, or setters set
 * them one at a time, and getters return them unchanged. No method validates or transforms them.
 */
package com.dalvarix.www.juggle_game.Model;

public class Choose_team_name_model {
    public Choose_team_name_model(String match_id, String event_id, String captain_id, String wise_cap_id, String get_sponsor_id) {
        this.match_id = match_id;
        this.event_id = event_id;
        this.captain_id = captain_id;
        this.wise_cap_id = wise_cap_id;
        this.get_sponsor_id = get_sponsor_id;
    }

    /**
     * These fields are package-private, so code in the same package can read or write them
     * directly, bypassing the setters. All are null when the no-argument constructor is used.
     */
    String match_id,event_id,captain_id,wise_cap_id,get_sponsor_id;

    public Choose_team_name_model() {
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getCaptain_id() {
        return captain_id;
    }

    public void setCaptain_id(String captain_id) {
        this.captain_id = captain_id;
    }

    public String getWise_cap_id() {
        return wise_cap_id;
    }

    public void setWise_cap_id(String wise_cap_id) {
        this.wise_cap_id = wise_cap_id;
    }

    public String getGet_sponsor_id() {
        return get_sponsor_id;
    }

    public void setGet_sponsor_id(String get_sponsor_id) {
        this.get_sponsor_id = get_sponsor_id;
    }
}
