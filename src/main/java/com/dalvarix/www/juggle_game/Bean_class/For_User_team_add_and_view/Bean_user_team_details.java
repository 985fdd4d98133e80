/*
 * Represents a user's team by id, name, captain name and an is_all_team_created string, with
 * constructors that set two, three or all four of these. Fields a constructor does not take stay
 * null until their setters run. The shared BY_NAME comparator orders teams by name without regard
 * to case.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view;

import java.util.Comparator;

public class Bean_user_team_details {

    /**
     * Each name is upper-cased before compareTo. For example, "alpha" and "Beta" become "ALPHA"
     * and "BETA", so alpha sorts first. A plain compareTo would put "Beta" first, because 'B' (66)
     * is less than 'a' (97). A team with a null name makes toUpperCase throw NullPointerException
     * during sorting.
     */
    public static final Comparator<Bean_user_team_details> BY_NAME = new Comparator<Bean_user_team_details>() {
        @Override
        public int compare(Bean_user_team_details a, Bean_user_team_details b) {
            return a.getUser_team_name().toUpperCase().compareTo(b.getUser_team_name().toUpperCase());
        }
    };




    private String user_team_id;
    private String user_team_name;
    private String captain_name;
    /**
     * This flag is a string, not a boolean, and the four-argument constructor is the only one that
     * sets it.
     */
    private String is_all_team_created;

    public Bean_user_team_details() {
    }

    public Bean_user_team_details(String user_team_id, String user_team_name, String captain_name) {
        this.user_team_id = user_team_id;
        this.user_team_name = user_team_name;
        this.captain_name = captain_name;
    }

    public Bean_user_team_details(String user_team_id, String user_team_name, String captain_name, String is_all_team_created) {
        this.user_team_name = user_team_name;
        this.user_team_id = user_team_id;
        this.captain_name = captain_name;
        this.is_all_team_created = is_all_team_created;

    }

    public String getIs_all_team_created() {
        return is_all_team_created;
    }

    public void setIs_all_team_created(String is_all_team_created) {
        this.is_all_team_created = is_all_team_created;
    }

    /**
     * Leaves captain_name and is_all_team_created null.
     */
    public Bean_user_team_details(String user_team_id, String user_team_name) {
        this.user_team_id = user_team_id;
        this.user_team_name = user_team_name;
    }

    public void setCaptain_name(String captain_name) {
        this.captain_name = captain_name;
    }

    public String getCaptain_name() {
        return captain_name;
    }

    public void setUser_team_id(String user_team_id) {
        this.user_team_id = user_team_id;
    }

    public void setUser_team_name(String user_team_name) {
        this.user_team_name = user_team_name;
    }

    public String getUser_team_id() {
        return user_team_id;
    }

    public String getUser_team_name() {
        return user_team_name;
    }
}
