package com.dalvarix.www.juggle_game.Bean_class.For_Team_name;

/**
 * Element type of Inter_user_team_names.Fetch_all_team_names. Nothing builds or reads one yet, so
 * it has no members.
 */
public class Bean_team_names {
}
