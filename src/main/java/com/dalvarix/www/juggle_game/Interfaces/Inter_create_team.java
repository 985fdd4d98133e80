/*
 * Team creation callbacks: update recycler items for a position, show error text, show a message
 * fragment for a view, fill player lists, report the running point total, and enable or disable
 * team creation.
 */
package com.dalvarix.www.juggle_game.Interfaces;

import android.view.View;

public interface Inter_create_team {

    void change_recycer_view_items(String pos_id, String pos_range, int pos);

    void Show_error_msg(String str);

    void Show_fragment_for_messege(int id, View view);

    void Set_players_to_list(String upname, String didUserId, String att, String midname, String btname, String btid, String blname, String blid);

    /**
     * Overload of the eight-string version with nine strings; Java tells them apart only by
     * argument count, so a call must pass exactly eight or nine strings.
     */
    void Set_players_to_list(String wkeep, String wkid, String upperorder, String upname, String didUserId, String att, String midname, String btname, String bolID);

    void Calculate_team_total_point_after_selection(int total_point);

    void Set_enable_team_creation(boolean is_enabled);
}
