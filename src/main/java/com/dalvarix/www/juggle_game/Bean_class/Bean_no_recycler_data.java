/*
 * Wraps a single message String, set by the constructor or by setNo_data_msg.
 */
package com.dalvarix.www.juggle_game.Bean_class;

public class Bean_no_recycler_data {

    public Bean_no_recycler_data(String no_data_msg)
    {
        this.no_data_msg =no_data_msg;
    }

    public String getNo_data_msg() {
        return no_data_msg;
    }

    public void setNo_data_msg(String no_data_msg) {
        this.no_data_msg = no_data_msg;
    }

    private String no_data_msg;
}
