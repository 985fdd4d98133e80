/*
 * One callback asking the implementer to show a delete dialog for the given team id.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_User_team_add_and_view {
    void Show_delete_team_dialog(String id);
}
