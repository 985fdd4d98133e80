/*
 * Holds eleven payment parameter strings, all set at once through the full constructor; the empty
 * constructor leaves every one of them null.
 */
package com.dalvarix.www.juggle_game.Model;

/**
 * One set of payment parameters from the server's "Params" reply (see
 * Async_get_check_sum_and_other_details).
 */
public class Join_team_success_activity_model {
    private String MID, ORDER_ID, CUST_ID, CALLBACK_URL, INDUSTRY_TYPE_ID, CHANNEL_ID, TXN_AMOUNT, CHECK_SUM, MOBILE_NO, EMAIL, WEBSITE;

    public Join_team_success_activity_model() {
    }

    /**
     * The arguments are stored in the order given, and since all are String, two of them passed
     * the wrong way round would still compile.
     */
    public Join_team_success_activity_model(String MID, String ORDER_ID, String CUST_ID, String CALLBACK_URL, String INDUSTRY_TYPE_ID, String CHANNEL_ID, String TXN_AMOUNT, String CHECK_SUM, String MOBILE_NO, String EMAIL, String WEBSITE) {
        this.MID = MID;
        this.ORDER_ID = ORDER_ID;
        this.CUST_ID = CUST_ID;
        this.CALLBACK_URL = CALLBACK_URL;
        this.INDUSTRY_TYPE_ID = INDUSTRY_TYPE_ID;
        this.CHANNEL_ID = CHANNEL_ID;
        this.TXN_AMOUNT = TXN_AMOUNT;
        this.CHECK_SUM = CHECK_SUM;
        this.MOBILE_NO = MOBILE_NO;
        this.EMAIL = EMAIL;
        this.WEBSITE = WEBSITE;
    }
}
