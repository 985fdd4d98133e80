/*
 * Holds one entry of player history as Strings: a team name, a date text, the player's points and
 * a selected_by value. The constructor fills all four, and public fields and setters allow later
 * changes.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_player_info_view_2 {

    /**
     * date_get is the second argument but is assigned third. Since all four are Strings, a call
     * with the arguments out of order still compiles.
     */
    public Bean_player_info_view_2(String team_name, String date_get, String point_of_player, String selected_by)
    {
        this.team_name = team_name;
        this.point_of_player = point_of_player;
        this.date_get = date_get;
        this.selected_by = selected_by;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getDate_get() {
        return date_get;
    }

    public void setDate_get(String date_get) {
        this.date_get = date_get;
    }

    public String getPoint_of_player() {
        return point_of_player;
    }

    public void setPoint_of_player(String point_of_player) {
        this.point_of_player = point_of_player;
    }

    public String getSelected_by() {
        return selected_by;
    }

    public void setSelected_by(String selected_by) {
        this.selected_by = selected_by;
    }

    /**
     * These fields are public, so callers can change them without the setters. The getters return
     * these same fields.
     */
    public String team_name,point_of_player,date_get, selected_by;
}
