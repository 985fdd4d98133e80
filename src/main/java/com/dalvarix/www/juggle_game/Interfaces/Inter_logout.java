/*
 * Logout callbacks. The interface also inherits Token_mismatched and No_internet_on_click, so
 * every implementer must handle those two cases as well.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_logout extends Inter_token_mismatch, Inter_no_inter_net_on_click{
    void Log_out_completed();
    void Some_server_problem_in_logout();
    void Show_bottom_sheet();
    void Normal_logout();
    void Log_out_all();
    void Log_out_all_except_user();
}
