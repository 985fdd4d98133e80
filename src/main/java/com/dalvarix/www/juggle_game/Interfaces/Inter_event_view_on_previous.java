package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_event_view_on_previous {
    /**
     * Ten positional strings, passed by Adapter_load_events_previous_match when an event of a
     * finished match is tapped.
     */
    void Show_live_scorcard(String event_id, String team_1_logo, String team_1_score, String team_1_status, String team_2, String team_2_logo, String team_2_score, String venue_name, String match_status, String date);
}
