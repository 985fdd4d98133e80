/*
 * Single method through which an implementer receives a team id as a string.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_user_id_pass {
    public void Pass_user_team_id(String team_id);
}
