/*
 * Holds, as plain strings, the id, name and image of a cap entry paired with those of a wise cap
 * entry. The one constructor sets all of them at once, and getters and setters then read or
 * replace each field.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_join_team_to_event;

public class Bean_cap_wise_cap_details {

    String cap_id;
    String cap_name;
    String wise_cap_id;
    String wise_cap_name;
    String cap_image;
    String wise_capimage;

    /**
     * All six fields are filled here. The arguments are positional strings, so their order must
     * match: ids and names first, then cap_image, then wise_capimage. A swapped pair still
     * compiles and stores the values in the wrong fields.
     */
    public Bean_cap_wise_cap_details(String cap_id, String cap_name, String wise_cap_id, String wise_cap_name, String cap_image, String wise_capimage) {
        this.cap_id = cap_id;
        this.cap_name = cap_name;
        this.wise_cap_id = wise_cap_id;
        this.wise_cap_name = wise_cap_name;
        this.cap_image = cap_image;
        this.wise_capimage = wise_capimage;
    }

    public String getCap_id() {
        return cap_id;
    }

    public void setCap_id(String cap_id) {
        this.cap_id = cap_id;
    }

    public String getCap_name() {
        return cap_name;
    }

    public void setCap_name(String cap_name) {
        this.cap_name = cap_name;
    }

    public String getWise_cap_id() {
        return wise_cap_id;
    }

    public void setWise_cap_id(String wise_cap_id) {
        this.wise_cap_id = wise_cap_id;
    }

    public String getWise_cap_name() {
        return wise_cap_name;
    }

    public void setWise_cap_name(String wise_cap_name) {
        this.wise_cap_name = wise_cap_name;
    }

    public String getCap_image() {
        return cap_image;
    }

    public void setCap_image(String cap_image) {
        this.cap_image = cap_image;
    }

    public String getWise_capimage() {
        return wise_capimage;
    }

    public void setWise_capimage(String wise_capimage) {
        this.wise_capimage = wise_capimage;
    }
}
