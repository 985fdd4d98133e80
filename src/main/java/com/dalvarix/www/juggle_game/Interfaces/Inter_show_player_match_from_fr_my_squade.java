/*
 * Two callbacks that open player screens: the first passes series id, player id, player name and
 * two against-team values; the second passes player id, image id and name.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_show_player_match_from_fr_my_squade {
    void Show_player_match_details_fragment(String series_id,String player_id,String player_name,String against_team1,String against_team2);
    void Open_player_info_fragment(String player_id,String player_image_id,String player_name);
}
