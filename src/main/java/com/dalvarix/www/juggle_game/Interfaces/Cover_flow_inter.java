/*
 * Callback that receives a list of Sports_iem_bean items through its single method.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import com.dalvarix.www.juggle_game.Bean_class.For_cover_flow.Sports_iem_bean;

import java.util.List;

public interface Cover_flow_inter {
    void Pass_list(List<Sports_iem_bean> list_item);
}
