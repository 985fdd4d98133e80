/*
 * Delivers name, nick name and image id, with separate calls when nick name or image id is
 * missing.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_fetch_user_nick_name {
    void Get_name(String name);

    void Get_nick_name(String nick_name);

    void Get_image_id(String image_id);

    void No_nick_name();

    void No_image_id();
}
