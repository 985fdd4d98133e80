/*
 * Ground details arrive as a JSON string, or a no-argument call reports no response.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_for_ground_image {
    void Get_ground_details(String json);

    void No_response();
}
