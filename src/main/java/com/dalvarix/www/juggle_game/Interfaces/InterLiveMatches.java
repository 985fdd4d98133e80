/*
 * Callbacks for a paged match list: a page of match beans, no data, no more pages, first page
 * loaded, and no network while paging or with a message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;

import java.util.List;

public interface InterLiveMatches {
    void Get_previous_matches(List<Fetch_upcoming_match_bean> upcoming_match_beans);

    void noDataToShow(String msg);


    void noMoreDatasToShow(String msg);

    void onPageLoadFirtsTime();

    void onFetchMoreDataNoNetwork();

    void No_network_connectivity(String msg);
}
