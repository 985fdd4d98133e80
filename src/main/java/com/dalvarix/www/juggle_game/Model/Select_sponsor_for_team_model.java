/*
 * Holds three string ids and an int count, with no constructor except the implicit default one, so
 * every value is set through setters. Until then the strings are null and recycler_view_count is
 * 0.
 */
package com.dalvarix.www.juggle_game.Model;

public class Select_sponsor_for_team_model {
    String match_id,captain_id,wise_cap_id;
    int recycler_view_count;

    public int getRecycler_view_count() {
        return recycler_view_count;
    }

    public void setRecycler_view_count(int recycler_view_count) {
        this.recycler_view_count = recycler_view_count;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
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
}
