/*
 * Holds one ranking row for a user team: the team id, user_ran, the total points and the team
 * name. It can optionally carry a nickname, an amount and sponsor name, id, image and details. The
 * ten-argument constructor fills every field. The four-argument one fills only the team fields and
 * leaves the nickname, the amount and the sponsor fields null. Every value is a String, so sorting
 * rows by user_ran or by points as numbers needs parsing first.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_ran_Details {

    /**
     * Full form. The parameter order differs from the field order: user_nic_name is second, and
     * sponsor_name and sponsor_id come before amount_get and sponsor_image. Since all ten are
     * Strings, a misplaced argument compiles and stores the wrong value.
     */
    public Bean_ran_Details(String user_team_id, String user_nic_name, String user_ran, String user_total_point, String user_team_name, String sponsor_name, String sponsor_id, String amount_get, String sponsor_image, String sponsor_details) {
        this.user_team_id = user_team_id;
        this.amount_get = amount_get;
        this.sponsor_image =sponsor_image;
        this.sponsor_details = sponsor_details;
        this.user_nic_name = user_nic_name;
        this.sponsor_id = sponsor_id;
        this.sponsor_name = sponsor_name;
        this.user_ran = user_ran;
        this.user_total_point = user_total_point;
        this.user_team_name = user_team_name;
    }

    /**
     * Short form with no nickname or sponsor data. For rows built this way, getUser_nic_name,
     * getAmount_get and every sponsor getter return null until a setter runs.
     */
    public Bean_ran_Details(String user_team_id, String user_ran, String user_total_point, String user_team_name) {
        this.user_team_id = user_team_id;
        this.user_ran = user_ran;
        this.user_total_point = user_total_point;
        this.user_team_name = user_team_name;
    }

    public String getAmount_get() {
        return amount_get;
    }

    public void setAmount_get(String amount_get) {
        this.amount_get = amount_get;
    }

    public String getSponsor_image() {
        return sponsor_image;
    }

    public void setSponsor_image(String sponsor_image) {
        this.sponsor_image = sponsor_image;
    }

    public String getSponsor_details() {
        return sponsor_details;
    }

    public void setSponsor_details(String sponsor_details) {
        this.sponsor_details = sponsor_details;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getSponsor_id() {
        return sponsor_id;
    }

    public void setSponsor_id(String sponsor_id) {
        this.sponsor_id = sponsor_id;
    }

    public String getUser_team_id() {
        return user_team_id;
    }

    public void setUser_team_id(String user_team_id) {
        this.user_team_id = user_team_id;
    }

    public String getUser_nic_name() {
        return user_nic_name;
    }

    public void setUser_nic_name(String user_nic_name) {
        this.user_nic_name = user_nic_name;
    }

    public String getUser_ran() {
        return user_ran;
    }

    public void setUser_ran(String user_ran) {
        this.user_ran = user_ran;
    }

    public String getUser_total_point() {
        return user_total_point;
    }

    public void setUser_total_point(String user_total_point) {
        this.user_total_point = user_total_point;
    }

    public String getUser_team_name() {
        return user_team_name;
    }

    public void setUser_team_name(String user_team_name) {
        this.user_team_name = user_team_name;
    }

    /**
     * Both constructors set these four team fields.
     */
    private String user_team_id;
    private String user_ran;
    private String user_total_point;
    private String user_team_name;
    /**
     * Declared together on one line. Only the ten-argument constructor or the matching setters
     * give them values.
     */
    private String amount_get,sponsor_image,sponsor_details, user_nic_name,sponsor_id,sponsor_name;


}
