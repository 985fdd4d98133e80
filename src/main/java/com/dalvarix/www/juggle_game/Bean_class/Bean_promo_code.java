/*
 * Holds one promo code record: an id, a description and a prize, all Strings. The single
 * constructor sets them and the setters can change them.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_promo_code {


    /**
     * The prize is kept as text. Nothing parses or checks it, and null arguments are stored as
     * null.
     */
    public Bean_promo_code(String promo_code_id, String promo_code_description, String promo_code_prize) {
        this.promo_code_id = promo_code_id;
        this.promo_code_description = promo_code_description;
        this.promo_code_prize = promo_code_prize;
    }

    public String getPromo_code_id() {
        return promo_code_id;
    }

    public void setPromo_code_id(String promo_code_id) {
        this.promo_code_id = promo_code_id;
    }

    public String getPromo_code_description() {
        return promo_code_description;
    }

    public void setPromo_code_description(String promo_code_description) {
        this.promo_code_description = promo_code_description;
    }

    public String getPromo_code_prize() {
        return promo_code_prize;
    }

    public void setPromo_code_prize(String promo_code_prize) {
        this.promo_code_prize = promo_code_prize;
    }

    private String promo_code_id;
    private String promo_code_description;
    private String promo_code_prize;
}
