/*
 * Earnings callbacks: a list of winning detail beans, no details at all, no more details with a
 * message, and no network while paging or in the async fetch.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_winning_details;

import java.util.List;

public interface Inter_fr_earning_details {
    void onFetchMoreDataNoNetwork();

    void noMoreWinningDetails(String msg);

    void Get_win_details(List<Bean_winning_details> winning_details_list);

    void No_winning_details();

    void noNetworkInAsync();
}
