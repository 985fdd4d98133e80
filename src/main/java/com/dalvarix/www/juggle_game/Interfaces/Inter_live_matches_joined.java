/*
 * Callbacks for paging joined live matches: the data arrives as a list of Fetch_live_match_bean,
 * while empty, end-of-list and network-failure cases each have their own method. Of these, only
 * noMoreDatasToShow and No_network_connectivity carry a message.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;

import java.util.List;

public interface Inter_live_matches_joined {
    void  onFetchFirstTime();
    void  nodatasToShow();
    void  getLiveJoinedMatches(List<Fetch_live_match_bean>match );
    void  onFetchMoreDataNoNetwork();
    void  noMoreDatasToShow(String msg);
    void  No_network_connectivity(String msg);
}
