/*
 * PAN addition result callbacks, each passing the raw JSON string: completion or server error.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_add_pan {
    void Pan_add_Completed(String json_str);

    void Some_server(String json_str);
}
