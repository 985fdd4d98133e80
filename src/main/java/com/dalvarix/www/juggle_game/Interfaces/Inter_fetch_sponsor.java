/*
 * Single callback returning a list of Bean_sponsor_list entries to the implementer.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;

import java.util.List;

public interface Inter_fetch_sponsor {
    void Return_list(List<Bean_sponsor_list> beanSponsorLists);
}
