/*
 * Passes name, nic_name and image URL as three Strings, in that order.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_profile_view {

    void Get_name_nic_name_image_id(String name,String nic_name,String img_url);
}
