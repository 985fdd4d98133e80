/*
 * Holds one transaction as strings. Each value is set once by a constructor and then only read
 * through the getters, because no setter exists.
 */
package com.dalvarix.www.juggle_game.Bean_class;

/**
 * One wallet or withdraw transaction. trans_type_id stays null in the five-string form.
 */
public class Bean_transaction {
    private String trans_id, amount, time, status, info_text, trans_type_id;

    public Bean_transaction(String trans_id, String amount, String time, String status, String info_text) {
        this.trans_id = trans_id;
        this.amount = amount;
        this.time = time;
        this.status = status;
        this.info_text = info_text;
    }

    /**
     * Chains to the five-string constructor first, so the shared fields are set in one place. It
     * then adds only the type id.
     */
    public Bean_transaction(String trans_id, String amount, String time, String status, String info_text, String trans_type_id) {
        this(trans_id, amount, time, status, info_text);
        this.trans_type_id = trans_type_id;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getInfo_text() {
        return info_text;
    }

    public String getTrans_type_id() {
        return trans_type_id;
    }
}
