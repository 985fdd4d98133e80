/*
 * Callbacks for paged upcoming matches: a page of beans, end of paging, no data, no network while
 * paging or with a message, and one call carrying live and upcoming texts.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;

import java.util.List;

public interface InterUpcomingMatches {
    void getUpomingMatches(List<Fetch_upcoming_match_bean> upcoming_match_bean);

    void noMoreDatasToShow(String msg);

    void noDataFound();

    void onFetchMoreDataNoNetwork();

    void No_network_connectivity(String msg);

    void NoInformationInLiveImagePlusMsg(String live_Matches, String upcoming_matches);
}
