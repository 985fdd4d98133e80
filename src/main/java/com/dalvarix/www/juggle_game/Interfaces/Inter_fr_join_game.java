package com.dalvarix.www.juggle_game.Interfaces;

/**
 * Callback for the join-game screen. Each role has a pair of selection methods, one for cap and
 * one for wise cap. All eight take the same two ints: the player id, then the list position.
 */
public interface Inter_fr_join_game {

    /**
     * Keeper, batsman, all-rounder and bowler methods share one signature. A call routed to the
     * wrong role still compiles.
     */
    void  Is_any_cap_selected_from_keeper(int  player_id,int position);

    void  Is_any_wise_cap_selected_from_keeper(int  player_id,int position);

    void Is_any_cap_selected_from_batsman(int  player_id ,int position);

    void Is_any_wise_cap_selected_from_batsma(int  player_id ,int position);

    void Is_any_cap_selected_from_all_rounder(int  player_id,int position);

    void Is_any_wise_cap_selected_from_all_rounder(int player_id,int position);

    void Is_any_cap_selected_from_bolwer(int  player_id,int position);

    void  Is_any_wise_cap_selected_from_bowler(int  player_id,int position);

    /**
     * The calls from here down report how an update ended: lost network, success with a key, token
     * mismatch, or another error with its message.
     */
    void Lost_network_Connectivity_in_bwtn_update  ();

    void Update_successfull_msg(String key);

    void Token_mismatch(String key);

    void Hide_button();
    
    void Some_updation_error(String message);
   
}
