/*
 * Two private strings, each reachable only through its getter and setter. Both constructors leave
 * the fields null, so values arrive only through the setters.
 */
package com.dalvarix.www.juggle_game.Model;

public class Withdraw_from_ban_model {
    private String get_intent_values,get_amount_add;

    public Withdraw_from_ban_model(String get_intent_values) {
    }

    public Withdraw_from_ban_model() {
    }

    public String getGet_amount_add() {
        return get_amount_add;
    }

    public void setGet_amount_add(String get_amount_add) {
        this.get_amount_add = get_amount_add;
    }

    public String getGet_intent_values() {
        return get_intent_values;
    }

    public void setGet_intent_values(String get_intent_values) {
        this.get_intent_values = get_intent_values;
    }
}
