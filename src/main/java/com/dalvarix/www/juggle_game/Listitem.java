/*
 * Holds match and stat fields for a list row and exposes them through getters. The constructor
 * stores its argument only in f, which getF returns; no other field is assigned in this class, so
 * the other getters return null.
 */
package com.dalvarix.www.juggle_game;

public class Listitem {
    private String match_id;
    private String point;
    private String stat_type_id;
    private String stats;

    public String getStats() {
        return stats;
    }

    private String team, team_home, team_away;
    private String f;

    public Listitem(String team) {
        this.f = team;

    }

    public String getPoint() {
        return point;
    }

    public String getTeam() {
        return team;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getTeam_home() {
        return team_home;
    }

    public String getTeam_away() {
        return team_away;
    }

    public String getStat_type_id() {
        return stat_type_id;
    }

    public String getF() {
        return f;
    }
}
