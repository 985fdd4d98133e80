/*
 * Delivers results as a list of Fetch_joined_result_bean; the empty case, the end-of-data case and
 * three network-failure cases each get a method, and only the end-of-data case carries text.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_joined_result_bean;

import java.util.List;

public interface Inter_live_results {
    void Get_live_stoped(List<Fetch_joined_result_bean> completed_details_lists);
    void  onFetchMoreDataNoNetwork();
    void  noDatasToFetch();
    void   onPageLoadNoNetworkClick();
    void   noNetworkInAsyncTask();
    void   noMoreDatasToFetch(String alert);
}
