/*
 * PAN card callbacks, each but one carrying a string: completion, token mismatch, not added, added
 * but not processed, added and processed, verification failed, a generic error, and a bare
 * no-network call.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fr_add_pan_card {
    void Pan_add_completed(String json_str);

    void Token_mismatch_in_pan_card_Addition(String str);

    void Pancard_not_added(String str);


    void Pancard_Added_but_not_processed(String str);


    void Pancard_added_and_processed(String str);

    void No_network_in_pan_card_check();


    void Pancard_Added_and_varification_fails(String str);

    void Pan_add_error(String str);
}
