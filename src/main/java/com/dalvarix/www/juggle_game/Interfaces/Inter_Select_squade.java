/*
 * Squad selection callbacks: credit left with the selected player count, credit alone, snackbar
 * text, hiding or showing event details, and back press from team creation.
 */
package com.dalvarix.www.juggle_game.Interfaces;

public interface Inter_Select_squade {
    void Show_credit_left_when_selection_takes_place(String credit_left, String total_player_selected);

    void pass_credit_left(String credit_left);

    void Show_snack_bar(String str);

    void Hide_events();

    void View_event_details();

    void Hide_event_details_permanantly();

    void On_back_press_from_create_team();
}
