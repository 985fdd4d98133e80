/*
 * Extends Inter_no_inter_net_on_click with a completion callback and an error-message callback for
 * team deletion.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Delete_team_async extends Inter_no_inter_net_on_click {
    void Inter_async_delete_completed();

    void Inter_async_delete_some_error(String msg);
}
