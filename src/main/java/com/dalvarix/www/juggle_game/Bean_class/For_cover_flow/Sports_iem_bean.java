/*
 * Holds three string values (sp_id, name, image_id) that callers fill either all at once through
 * the three-argument constructor or one by one through the setters, and read back unchanged
 * through the getters.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_cover_flow;

public class Sports_iem_bean {
    private String sp_id;
    private String name;
    private String image_id;

    /**
     * Leaves every field null until the setters run.
     */
    public Sports_iem_bean() {
    }

    public Sports_iem_bean(String sp_id, String name, String image_id) {
        this.sp_id = sp_id;
        this.name = name;
        this.image_id = image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public String getSp_id() {
        return sp_id;
    }
}
