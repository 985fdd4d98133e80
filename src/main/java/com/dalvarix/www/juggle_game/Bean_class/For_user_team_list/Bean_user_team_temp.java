/*
 * One type serves two roles. As a player entry it holds strings for points, position, team, image
 * and name, plus optional gold and silver values. As a group entry it holds a position id, a list
 * of player entries and two selection flags. Three constructors build player entries with five,
 * eight or ten fields, and a separate one builds the group entry. Fields a constructor skips stay
 * null and the flags stay false.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_user_team_list;

import java.util.List;

public class Bean_user_team_temp {

    private String player_point;
    private String player_pos_name;
    private String player_pos_id;
    private String player_home_team_id;
    private String player_id;
    private String image_id;
    private String player_name;
    private String team_name;
    private String gold;
    private String silver;

    /**
     * Set only by the grouping constructor or setList, so it is null on player entries. The
     * reference passed in is stored as is, so later changes the owner makes to that list show
     * through getList.
     */
    private List<Bean_user_team_temp> list;


    /**
     * Both flags stay false under every constructor except the grouping one, which takes them as
     * arguments.
     */
    private boolean is_cap_selected;
    private boolean is_wise_cap_selected;

    /**
     * The argument order puts player_id before player_home_team_id and player_pos_id. All are
     * strings, so a misordered call compiles and stores ids in the wrong fields. Gold, silver and
     * the list stay null, and the flags stay false.
     */
    public Bean_user_team_temp(String player_point, String player_pos_name, String player_id, String player_home_team_id, String player_pos_id, String image_id, String player_name, String team_name) {
        this.player_point = player_point;
        this.player_pos_name = player_pos_name;
        this.player_home_team_id = player_home_team_id;
        this.player_pos_id = player_pos_id;
        this.player_id = player_id;
        this.image_id = image_id;
        this.player_name = player_name;
        this.team_name = team_name;
    }

    // Each flag takes its own argument.
    public Bean_user_team_temp(String player_pos_id,List<Bean_user_team_temp> list,boolean is_cap_selected,boolean is_wise_cap_selected) {
        // On a grouping entry only player_pos_id, list and the flags are set; the point, name,
        // team and image fields remain null.
        this.list=list;
        this.is_cap_selected = is_cap_selected;
        this.is_wise_cap_selected = is_wise_cap_selected;
        this.player_pos_id = player_pos_id;
    }

    public List<Bean_user_team_temp> getList() {
        return list;
    }

    public void setList(List<Bean_user_team_temp> list) {
        this.list = list;
    }

    /**
     * The smallest player form, setting only points, position name, player id, home team id and
     * position id. Image, name, team name, gold and silver stay null.
     */
    public Bean_user_team_temp(String player_point, String player_pos_name, String player_id, String player_home_team_id, String player_pos_id) {
        this.player_point = player_point;
        this.player_pos_id = player_pos_id;
        this.player_pos_name = player_pos_name;
        this.player_home_team_id = player_home_team_id;
        this.player_id = player_id;
    }

    /**
     * Takes the same first eight arguments as the eight-argument player constructor, with gold and
     * silver appended. It is the only constructor that sets those two.
     */
    public Bean_user_team_temp(String player_point, String player_pos_name, String player_id, String player_home_team_id, String player_pos_id, String image_id, String player_name, String team_name, String gold, String silver) {
        this.player_point = player_point;
        this.player_pos_name = player_pos_name;
        this.player_home_team_id = player_home_team_id;
        this.player_pos_id = player_pos_id;
        this.player_id = player_id;
        this.image_id = image_id;
        this.player_name = player_name;
        this.team_name = team_name;
        this.gold = gold;
        this.silver = silver;
    }

    public boolean isIs_wise_cap_selected() {
        return is_wise_cap_selected;
    }

    public void setIs_wise_cap_selected(boolean is_wise_cap_selected) {
        this.is_wise_cap_selected = is_wise_cap_selected;
    }

    public boolean isIs_cap_selected() {
        return is_cap_selected;
    }

    public void setIs_cap_selected(boolean is_cap_selected) {
        this.is_cap_selected = is_cap_selected;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getPlayer_pos_id() {
        return player_pos_id;
    }

    public void setPlayer_pos_id(String player_pos_id) {
        this.player_pos_id = player_pos_id;
    }

    public String getPlayer_point() {
        return player_point;
    }

    public void setPlayer_point(String player_point) {
        this.player_point = player_point;
    }

    public String getPlayer_pos_name() {
        return player_pos_name;
    }

    public void setPlayer_pos_name(String player_pos_name) {
        this.player_pos_name = player_pos_name;
    }

    public String getPlayer_home_team_id() {
        return player_home_team_id;
    }

    public void setPlayer_home_team_id(String player_home_team_id) {
        this.player_home_team_id = player_home_team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }
}
