/*
 * Holds one sponsor's name, id and image file name as strings. They are set once in the
 * constructor and afterwards only read through the three getters.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_sponsors;

/**
 * A sponsor a team can carry: name, id and image file name.
 */
public class Bean_sponsor_list {
    private String sponsor_name, sponsor_id, sponsor_image_id;

    public Bean_sponsor_list(String sponsor_name, String sponsor_id, String sponsor_image_id) {
        this.sponsor_name = sponsor_name;
        this.sponsor_id = sponsor_id;
        this.sponsor_image_id = sponsor_image_id;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public String getSponsor_id() {
        return sponsor_id;
    }

    public String getSponsor_image_id() {
        return sponsor_image_id;
    }
}
