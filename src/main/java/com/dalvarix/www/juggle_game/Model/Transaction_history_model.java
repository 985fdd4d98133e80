/*
 * Mutable state holder whose three constructors each fill a different subset of the string fields.
 * Every other value changes only through its setter. The list is kept as the same reference that
 * was passed in, not a copy, so changes made to it elsewhere show through getList.
 */
package com.dalvarix.www.juggle_game.Model;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;

import java.util.List;

/**
 * State for the transaction history screen: filter strings, list-scroll counters, a load-more flag
 * and the loaded list.
 */
public class Transaction_history_model {

    /**
     * The constructor that runs decides which of these are set. The one-string constructor sets
     * only spinner_data, the three-string one sets the type id and the from/to pair, and the
     * no-argument one sets none. The rest stay null.
     */
    private String spinner_data,Transaction_type_id,transaction_from,transaction_to;

    private boolean can_load_more;
    /**
     * These start at 0 and can_load_more starts false until their setters run.
     */
    private int recycler_count_total,recycler_last_visible_item_position,total_count_of_transaction;
    /**
     * Null under every constructor, so getList returns null until setList is called.
     */
    private List<Bean_transaction> list;

    public Transaction_history_model() {
    }

    public Transaction_history_model(String spinner_data) {
        this.spinner_data = spinner_data;
    }

    public Transaction_history_model(String Transaction_type_id, String transaction_from, String transaction_to) {
        this.Transaction_type_id = Transaction_type_id;
        this.transaction_from = transaction_from;
        this.transaction_to = transaction_to;
    }

    public String getSpinner_data() {
        return spinner_data;
    }

    public void setSpinner_data(String spinner_data) {
        this.spinner_data = spinner_data;
    }

    public boolean isCan_load_more() {
        return can_load_more;
    }

    public void setCan_load_more(boolean can_load_more) {
        this.can_load_more = can_load_more;
    }

    public int getRecycler_count_total() {
        return recycler_count_total;
    }

    public void setRecycler_count_total(int recycler_count_total) {
        this.recycler_count_total = recycler_count_total;
    }

    public int getRecycler_last_visible_item_position() {
        return recycler_last_visible_item_position;
    }

    public void setRecycler_last_visible_item_position(int recycler_last_visible_item_position) {
        this.recycler_last_visible_item_position = recycler_last_visible_item_position;
    }

    public int getTotal_count_of_transaction() {
        return total_count_of_transaction;
    }

    public void setTotal_count_of_transaction(int total_count_of_transaction) {
        this.total_count_of_transaction = total_count_of_transaction;
    }

    public List<Bean_transaction> getList() {
        return list;
    }

    public void setList(List<Bean_transaction> list) {
        this.list = list;
    }

    public String getTransaction_type_id() {
        return Transaction_type_id;
    }

    /**
     * The field name starts with a capital T and the parameter does not, so this assignment
     * reaches the field without a this qualifier.
     */
    public void setTransaction_type_id(String transaction_type_id) {
        Transaction_type_id = transaction_type_id;
    }

    public String getTransaction_from() {
        return transaction_from;
    }

    public void setTransaction_from(String transaction_from) {
        this.transaction_from = transaction_from;
    }

    public String getTransaction_to() {
        return transaction_to;
    }

    public void setTransaction_to(String transaction_to) {
        this.transaction_to = transaction_to;
    }

    @Override
    public String toString() {
        // Joins the two strings with plain concatenation, so an unset end prints as the text null.
        // For example, from A with no to value gives A->null.
        return transaction_from+"->"+transaction_to;
    }
}
