/*
 * Holds one player entry of a user team as strings. Four constructors each fill a different subset
 * of fields, and every field a constructor skips stays null. Getters and setters read and replace
 * each field. The image is reached through getPlayer_image_id and setPlayer_image_id, which map to
 * the image_id field.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_user_team_list;

public class Bean_user_team_list {

    private String player_point;
    private String player_pos_name,away_team_id,home_team_id;
    private String image_id;
    private String player_name;
    private String player_team_name;
    private String player_id;
    private String captain,wisecaption,team_id,pos_id;

    /**
     * Fills only points, player id, team id and position id. Name, image, position name, team
     * name, captain and wisecaption stay null.
     */
    public Bean_user_team_list(String player_point, String player_id, String team_id,String pos_id) {
        this.player_point = player_point;
        this.player_id = player_id;
        this.team_id = team_id;
        this.pos_id = pos_id;
    }

    /**
     * Takes seven strings, with team_id last and no captain fields, so captain, wisecaption and
     * pos_id stay null. This form and the eight-argument one differ only by argument count. Adding
     * or dropping one argument therefore switches to the other constructor and changes the meaning
     * of the trailing values.
     */
    public Bean_user_team_list(String player_name, String player_point, String image_id, String player_pos_name, String player_team_name, String player_id, String team_id) {
        this.player_name = player_name;
        this.player_point = player_point;
        this.image_id = image_id;
        this.player_pos_name = player_pos_name;
        this.player_team_name = player_team_name;
        this.player_id = player_id;
        this.team_id = team_id;
    }

    /**
     * Sets captain and wisecaption but leaves team_id and pos_id null.
     */
    public Bean_user_team_list(String player_name, String player_point, String image_id, String player_pos_name, String player_team_name, String player_id, String captain, String wisecaption) {
        this.player_name = player_name;
        this.player_point = player_point;
        this.image_id = image_id;
        this.player_pos_name = player_pos_name;
        this.player_team_name = player_team_name;
        this.player_id = player_id;
        this.captain = captain;
        this.wisecaption = wisecaption;
    }

    /**
     * The only constructor that sets all ten of these fields. Its argument order matches the
     * eight-argument form, with team_id and pos_id appended.
     */
    public Bean_user_team_list(String player_name, String player_point, String image_id, String player_pos_name, String player_team_name, String player_id, String captain, String wisecaption, String team_id, String pos_id) {
        this.player_name = player_name;
        this.team_id = team_id;
        this.pos_id = pos_id;
        this.player_point = player_point;
        this.image_id = image_id;
        this.player_pos_name = player_pos_name;
        this.player_team_name = player_team_name;
        this.player_id = player_id;
        this.captain = captain;
        this.wisecaption = wisecaption;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    /**
     * No constructor assigns home_team_id or away_team_id, so both getters return null unless
     * their setters have been called.
     */
    public String getHome_team_id() {
        return home_team_id;
    }

    public void setHome_team_id(String home_team_id) {
        this.home_team_id = home_team_id;
    }

    public String getAway_team_id() {
        return away_team_id;
    }

    public void setAway_team_id(String away_team_id) {
        this.away_team_id = away_team_id;
    }

    public String getPos_id() {
        return pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    public String getWisecaption() {
        return wisecaption;
    }

    public void setWisecaption(String wisecaption) {
        this.wisecaption = wisecaption;
    }

    public String getPlayer_team_name() {
        return player_team_name;
    }

    public void setPlayer_team_name(String player_team_name) {
        this.player_team_name = player_team_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_point() {
        return player_point;
    }

    public String getPlayer_image_id() {
        return image_id;
    }

    public String getPlayer_pos_name() {
        return player_pos_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPlayer_point(String player_point) {
        this.player_point = player_point;
    }

    public void setPlayer_image_id(String image_id) {
        this.image_id = image_id;
    }

    public void setPlayer_pos_name(String player_pos_name) {
        this.player_pos_name = player_pos_name;
    }
}
