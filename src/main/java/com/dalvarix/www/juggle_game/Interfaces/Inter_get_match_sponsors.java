/*
 * Passes a sponsor id and a match id, both Strings, in that order.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_get_match_sponsors {
    void  Get_sponsor_images_for_match(String sponsor_id,String  match_id);
}
