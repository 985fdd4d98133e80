/*
 * Single callback reporting player count, team count and a commonness value, all as strings.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Team_count_total {
    void Get_Team_count_and_player_count(String player_count, String team_count, String commonness);
}
