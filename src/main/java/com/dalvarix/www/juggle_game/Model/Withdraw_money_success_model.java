/*
 * Plain holder for one screen's state. Each String field has a getter and a setter, while
 * load_in_bottom has only a setter in this class. Every field starts null, so a getter returns
 * null until its setter has run.
 */
package com.dalvarix.www.juggle_game.Model;

/**
 * State of the withdraw / transaction screen kept by Withdraw_money_success_presenter.
 */
public class Withdraw_money_success_model {
    /**
     * Every value, the paging numbers included, is a String, for example Offset "10" and Limit
     * "10" rather than ints. A caller that moves to the next page must parse the value, add to it
     * and format it back.
     */
    private String Amount, Come_from, Trans_id, Time, Status, Info_text, Trans_type_id, Offset, Limit;
    /** Whether the next page is appended at the bottom. */
    private boolean load_in_bottom;

    public Withdraw_money_success_model() {
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCome_from() {
        return Come_from;
    }

    public void setCome_from(String come_from) {
        Come_from = come_from;
    }

    public String getTrans_id() {
        return Trans_id;
    }

    public void setTrans_id(String trans_id) {
        Trans_id = trans_id;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInfo_text() {
        return Info_text;
    }

    public void setInfo_text(String info_text) {
        Info_text = info_text;
    }

    public String getTrans_type_id() {
        return Trans_type_id;
    }

    public void setTrans_type_id(String trans_type_id) {
        Trans_type_id = trans_type_id;
    }

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public String getLimit() {
        return Limit;
    }

    public void setLimit(String limit) {
        Limit = limit;
    }

    public void setLoad_in_bottom(boolean load_in_bottom) {
        this.load_in_bottom = load_in_bottom;
    }
}
