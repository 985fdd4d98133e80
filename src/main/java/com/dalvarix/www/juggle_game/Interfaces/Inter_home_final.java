package com.dalvarix.www.juggle_game.Interfaces;

/**
 * Callback from child screens back to the home screen, covering balance updates, pager changes and
 * page reloads.
 */
public interface Inter_home_final {
    void Win_balance_after_updation(String win_amt);
    //this interface use is that if user win money and some amount get credited to user wallet then the balance will beupdated after exchanging the amount
    //from winning balance
    void Change_win_balance_after_withdrawel(String win_amt);
    void Exchange_withdraw_money(String  balance);
    void Pass_withdraw_code();
    void Pass_earning_click_enable(boolean  enabled);
    void Pass_mobile_number(String  number);
    void  Show_snack_bar(String message);
    /**
     * Both pager methods take an int position. The pan card case is a separate entry so the
     * receiver can handle it differently.
     */
    void  Change_view_pager_fragment(int position);
    void  Change_view_pager_fragment_for_pan_card(int position);
    /**
     * The load methods take no arguments, and each names the page it asks the receiver to load.
     */
    void loadProfileFrame();
    void loadUpcoimgJoined();
    void loadUpcomingPageData();
    void loadLivePageData();
    void loadjoinedResultCo();


    void loadJoinedView();

}
