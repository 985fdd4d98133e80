/*
 * Commentary callbacks: a list of Bean_commentary objects; the batsman strike and off-strike fetch
 * reported as a response, no result or no internet, each with response text; and a bare
 * no-internet call.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary;

import java.util.List;

public interface Inter_bean_fetch_commentary {
    void Inter_get_commentart(List<Bean_commentary> commentary_obj);

    void Batsman_details_strike_offstrike(String response);

    void No_result_from_Batsman_details_strike_offstrike(String response);

    void No_internet_from_Batsman_details_strike_offstrike(String response);

    void No_internet_on_call();
}
