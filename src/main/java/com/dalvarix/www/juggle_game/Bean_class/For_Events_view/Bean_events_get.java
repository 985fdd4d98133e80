/*
 * Describes one event: its name, id, entry fee, logo, total prize, user limit, registered-user
 * count and description. Every value is a string. The eight-argument constructor fills all of
 * them. The three-argument constructor fills only name, id and logo, and the other five stay null
 * until their setters run. Code that reads the fee, prize, counts or description must therefore
 * handle null for instances built the short way.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_Events_view;

public class Bean_events_get {
/**
 * The field enrty_fee is spelled this way in the field, its getter and its setter alike, so all
 * three names must change together.
 */
String event_name,event_id,enrty_fee,event_logo,event_total_price,event_total_users,event_registered_users_count;
 String event_description;

    /**
     * Arguments run name, id, fee, logo, total price, total users, registered count, description.
     * The first two are both strings, so swapping name and id compiles without error.
     */
    public Bean_events_get(String event_name, String event_id, String enrty_fee, String event_logo, String event_total_price, String event_total_users, String event_registered_users_count, String event_description) {
       this.event_id=event_id;
        this.event_name = event_name;

        this.enrty_fee = enrty_fee;
        this.event_logo = event_logo;
        this.event_total_price = event_total_price;
        this.event_total_users = event_total_users;
        this.event_registered_users_count = event_registered_users_count;
        this.event_description = event_description;
    }

    /**
     * Only the name, id and logo are assigned here. The fee, prize, user counts and description
     * remain null.
     */
    public Bean_events_get(String event_name, String event_id, String event_logo) {
        this.event_name = event_name;
        this.event_id = event_id;
        this.event_logo = event_logo;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEnrty_fee(String enrty_fee) {
        this.enrty_fee = enrty_fee;
    }

    public void setEvent_logo(String event_logo) {
        this.event_logo = event_logo;
    }

    public void setEvent_description(String event_description) {
        this.event_description = event_description;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_registered_users_count(String event_registered_users_count) {
        this.event_registered_users_count = event_registered_users_count;
    }

    public void setEvent_total_price(String event_total_price) {
        this.event_total_price = event_total_price;
    }

    public void setEvent_total_users(String event_total_users) {
        this.event_total_users = event_total_users;
    }

    /**
     * This returns null for an instance made by the three-argument constructor unless
     * setEvent_total_price ran first.
     */
    public String getEvent_total_price() {
        return event_total_price;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEnrty_fee() {
        return enrty_fee;
    }

    public String getEvent_description() {
        return event_description;
    }

    public String getEvent_logo() {
        return event_logo;
    }

    public String getEvent_name() {
        return event_name;
    }

    /**
     * The count is a string, so any comparison with getEvent_total_users has to parse both values
     * first.
     */
    public String getEvent_registered_users_count() {
        return event_registered_users_count;
    }

    public String getEvent_total_users() {
        return event_total_users;
    }
}
