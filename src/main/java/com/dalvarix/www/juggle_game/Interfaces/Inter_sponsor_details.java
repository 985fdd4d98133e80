package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_sponsor_details {
    /**
     * The id comes last here, unlike Inter_get_match_sponsors where the sponsor id comes first.
     */
    void Get_sp_details(String s_name,String s_image_url,String s_id);
}
