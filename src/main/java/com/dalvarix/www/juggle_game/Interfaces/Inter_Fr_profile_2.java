/*
 * Profile callbacks delivering name, nick name, image id and total win balance as strings, with
 * separate calls when nick name or image id is absent.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Fr_profile_2 {
    void Get_name(String name);

    void Get_nick_name(String nick_name);

    void Get_image_id(String image_id);

    void No_nick_name();

    void No_image_id();

    void Get_user_total_win_balance(String total_balance);
}
