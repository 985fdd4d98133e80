package com.dalvarix.www.juggle_game.Bean_class.For_select_squade;

/**
 * One slot of the team-size bar: its index, whether a player fills it and that player's team id
 * (null while empty).
 */
public class Bean_player_count {
    private int count;
    private boolean is_Selected;
    private String team_id;

    public Bean_player_count(int count, boolean is_Selected, String team_id) {
        this.count = count;
        this.is_Selected = is_Selected;
        this.team_id = team_id;
    }

    public int getCount() {
        return count;
    }

    public boolean getIs_Selected() {
        return is_Selected;
    }

    public void setIs_Selected(boolean is_Selected) {
        this.is_Selected = is_Selected;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
