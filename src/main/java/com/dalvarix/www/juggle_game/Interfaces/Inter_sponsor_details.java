/*
 * Passes sponsor name, image URL and details as three Strings, in that order.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_sponsor_details {
    void Get_sp_details(String s_name,String s_image_url,String s_details);
}
