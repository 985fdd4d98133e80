/*
 * Carries one player's row for a live match as strings: identity, name, points, photo, team,
 * position, and optionally a captain id and a wise cap id. Two constructors build it, one without
 * those last two ids and one with them. Getters and setters then read or replace each field on its
 * own, and no value is checked or converted.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_live_match;

public class Bean_live_user_team {

    String player_id;
    String position_name;
    String player_name;
    /**
     * Points are kept as a string, so any arithmetic on them needs the caller to parse them first.
     */
    String player_point;
    String player_photo;
    String player_team_name;
    String player_team_id;
    String player_position_id;
    String wise_cap_id;
    String captain_id;

    /**
     * Leaves captain_id and wise_cap_id null, so getCaptain_id and getWise_cap_id return null for
     * rows built here until their setters are called. position_name is the last argument even
     * though it is the second field declared.
     */
    public Bean_live_user_team(String player_id, String player_name, String player_point, String player_photo, String player_team_name, String player_team_id, String player_position_id, String position_name) {
        this.player_id = player_id;
        this.position_name = position_name;
        this.player_name = player_name;
        this.player_point = player_point;
        this.player_photo = player_photo;
        this.player_team_name = player_team_name;
        this.player_team_id = player_team_id;
        this.player_position_id = player_position_id;
    }

    /**
     * Takes the same first eight arguments as the shorter constructor, then captain_id before
     * wise_cap_id. That order is the reverse of the field declarations. Since both are strings, a
     * swapped call compiles and stores each id in the other field.
     */
    public Bean_live_user_team(String player_id, String player_name, String player_point, String player_photo, String player_team_name, String player_team_id, String player_position_id, String position_name, String captain_id, String wise_cap_id) {
        this.player_id = player_id;
        this.position_name = position_name;
        this.player_name = player_name;
        this.player_point = player_point;
        this.player_photo = player_photo;
        this.player_team_name = player_team_name;
        this.player_team_id = player_team_id;
        this.player_position_id = player_position_id;
        this.wise_cap_id = wise_cap_id;
        this.captain_id = captain_id;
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

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_point() {
        return player_point;
    }

    public void setPlayer_point(String player_point) {
        this.player_point = player_point;
    }

    public String getPlayer_photo() {
        return player_photo;
    }

    public void setPlayer_photo(String player_photo) {
        this.player_photo = player_photo;
    }

    public String getPlayer_team_name() {
        return player_team_name;
    }

    public void setPlayer_team_name(String player_team_name) {
        this.player_team_name = player_team_name;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }

    public String getPlayer_position_id() {
        return player_position_id;
    }

    public void setPlayer_position_id(String player_position_id) {
        this.player_position_id = player_position_id;
    }
}
