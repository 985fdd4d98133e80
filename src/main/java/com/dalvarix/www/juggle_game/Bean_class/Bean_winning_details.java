/*
 * Carries one row of the earnings list. A win row is built with every match field plus a type. A
 * status row is built with only a type and a message, and its match fields then stay null. type
 * and msg are public and can be changed from outside. The other fields are private, have no
 * setters and are read through getters.
 */
package com.dalvarix.www.juggle_game.Bean_class;

/**
 * One row of the earnings list: either a win (type 1) or a status row (loading, no network, end
 * of list, no data) that only carries msg. The adapter reads type and msg directly.
 */
public class Bean_winning_details {
    public int type;
    public String msg;
    private String cash_earned, rank, event_id, event_name, match_id, home_logo, away_logo, home_name, away_name, league_name, date_of_match;

    /**
     * Win-row form. type is taken from the caller rather than fixed, so the caller decides what
     * kind of row this becomes.
     */
    public Bean_winning_details(String cash_earned, String rank, String event_id, String event_name, String match_id, String home_logo, String away_logo, String home_name, String away_name, String league_name, String date_of_match, int type) {
        this.cash_earned = cash_earned;
        this.rank = rank;
        this.event_id = event_id;
        this.event_name = event_name;
        this.match_id = match_id;
        this.home_logo = home_logo;
        this.away_logo = away_logo;
        this.home_name = home_name;
        this.away_name = away_name;
        this.league_name = league_name;
        this.date_of_match = date_of_match;
        this.type = type;
    }

    /**
     * Status-row form. Every match field stays null, so getters such as getCash_earned and getRank
     * return null for these rows.
     */
    public Bean_winning_details(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getCash_earned() {
        return cash_earned;
    }

    public String getRank() {
        return rank;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public String getAway_logo() {
        return away_logo;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getDate_of_match() {
        return date_of_match;
    }
}
