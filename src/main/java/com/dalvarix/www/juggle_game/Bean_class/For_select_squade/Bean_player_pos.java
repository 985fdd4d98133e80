/*
 * Describes one player position as strings: short name, image id, position id and range, plus a
 * count that is kept apart from construction.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_select_squade;

public class Bean_player_pos {
    /**
     * The constructor does not set this, so getCount returns null until setCount is called.
     */
    String count;
    String pos_short_name;
    String pos_image_id;
    String pos_id;
    /**
     * Held as a string; nothing here parses it or checks it against count.
     */
    String pos_range;

    public Bean_player_pos(String pos_short_name, String pos_image_id, String pos_id, String pos_range) {
        this.pos_short_name = pos_short_name;
        this.pos_image_id = pos_image_id;
        this.pos_id=pos_id;
        this.pos_range=pos_range;
    }

    public String getPos_short_name() {
        return pos_short_name;
    }

    public void setPos_short_name(String pos_short_name) {
        this.pos_short_name = pos_short_name;
    }

    public String getPos_image_id() {
        return pos_image_id;
    }

    public void setPos_image_id(String pos_image_id) {
        this.pos_image_id = pos_image_id;
    }

    public String getPos_id() {
        return pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public String getPos_range() {
        return pos_range;
    }

    public void setPos_range(String pos_range) {
        this.pos_range = pos_range;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
