/*
 * Single callback that hands the implementer a list of Bean_event_prize entries.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;

import java.util.List;

public interface Inter_Event_prize_get_list {
    void Get_prize_list(List<Bean_event_prize> beanEventPrizes);
}
