package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;

import java.util.List;

/**
 * Callbacks for a paged list of previous matches: a page of match beans, end of paging with a
 * message, and no network while paging or with a message.
 */
public interface Inter_Previous_matches {
    void Get_previous_matches(List<Fetch_upcoming_match_bean> upcoming_match_beans);

    void noMoreDatasToShow(String msg);

    void onFetchMoreDataNoNetwork();

    void No_network_connectivity(String msg);
}
