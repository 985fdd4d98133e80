/*
 * Delivers upcoming matches as a list of Fetch_live_match_bean, with separate methods for page
 * load, no joined matches, end of data and three network failures; only noItemsToShow carries a
 * message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;

import java.util.List;

public interface Inter_live_upcoming_matches {
    void  Get_upcoming_matches(List<Fetch_live_match_bean> fetch_upcoming_match_beans);
    void  loadItemsOnPageLoad();
    void  noJoinedUpcomingMatches();
    void  onFetchMoreDataNoNetwork();
    void  noMoreDataToFetch();
    void  No_internet_on_click();
    void  noNetworkOnAsync();
    void   noItemsToShow(String msg);

}
