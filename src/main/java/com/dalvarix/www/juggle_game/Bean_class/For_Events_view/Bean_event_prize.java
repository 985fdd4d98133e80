/*
 * Stores one prize band for an event: a from count, a to count, and the cash paid for that range.
 * All three are strings. They can be set through the three-argument constructor or one at a time
 * on an empty instance.
 */
package com.dalvarix.www.juggle_game.Bean_class.For_Events_view;

public class Bean_event_prize {
    String cash;
    String from_count;
    String to_count;

    /**
     * Leaves cash, from_count and to_count null until their setters are called.
     */
    public Bean_event_prize() {
    }

    /**
     * The arguments come in the order from_count, to_count, cash, which is not the field
     * declaration order. Cash comes last here.
     */
    public Bean_event_prize(String  from_count, String to_count, String cash) {
        this.cash = cash;
        this.from_count = from_count;
        this.to_count = to_count;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setFrom_count(String from_count) {
        this.from_count = from_count;
    }

    public void setTo_count(String to_count) {
        this.to_count = to_count;
    }

    public String getCash() {
        return cash;
    }

    public String getFrom_count() {
        return from_count;
    }

    public String getTo_count() {
        return to_count;
    }
}
