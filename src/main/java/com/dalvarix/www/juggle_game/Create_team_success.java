/*
 * Finishes a team flow and shows its result. onCreate reads come_from once. from_wallet_click
 * forwards all extras to Add_bank_pan_sucess_page and finishes before any layout is set.
 * from_create_team and free_event start their async task and ask the presenter for the short team
 * names and whether more teams may be made. come_from_edit, from_payment and any other value go
 * straight to the presenter's confetti display. Task and presenter answers arrive through the View
 * and Inter_fr_join_team callbacks. Each leads either to Show_konfettiview or to Error_messege,
 * which writes the failure into the title and message.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Choose_team_name_async.Async_insert_team_name_and_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_Join_team_to_free_event;
import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Presenter.Choose_team_success_presenter;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.ArrayList;
import java.util.List;

/**
 * End of team building and joining. What it does depends on "come_from":
 * from_create_team saves the named team (Choose_team_name), free_event joins a saved team to a free
 * event (Join_team_to_event), from_wallet_click hands the wallet join on to Add_bank_pan_sucess_page,
 * and come_from_edit / from_payment only report the finished update or paid join.
 */
public class Create_team_success extends AppCompatActivity implements Choose_team_success_presenter.View, Inter_fr_join_team, Inter_token_mismatch_alert_listener {

    private TextView txt_title, txt_match, txt_msg;
    private ProgressBar progressBar;
    private Button btn_create_another, btn_home;
    private Choose_team_success_presenter choose_team_success_presenter = null;

    /**
     * Filled from the extras in onCreate. Get_intent_user_team_id is replaced by the id a newly
     * saved team receives.
     */
    private String Get_intent_come_from, Get_intent_match_id, Get_intent_event_id, Get_intent_user_team_id;
    /**
     * Start as "", so Create_another_team sends empty names if Team_name has not answered yet.
     */
    private String Get_home_short_name = "", Get_away_short_name = "";
    /**
     * Set only for come_from_edit. It keeps User_can_create_new_team from showing the
     * create-another button after an update.
     */
    private boolean Is_edit = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The checks below use equalsIgnoreCase, so case does not matter: "FREE_EVENT" takes the
        // free-event branch. A missing come_from becomes "" and falls to the final else branch.
        Get_intent_come_from = extras.getString("come_from", "");
        // The wallet join is done by Add_bank_pan_sucess_page, which reads the same extras and
        // comes back here with "from_payment".
        if (Get_intent_come_from.equalsIgnoreCase("from_wallet_click")) {
            Intent intent = new Intent(this, Add_bank_pan_sucess_page.class);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
            // The return skips setContentView and Set_all_id, so no view field is set on this
            // path. Nothing after it may run.
            return;
        }
        setContentView(R.layout.activity_create_team_success);
        Set_all_id();
        Get_intent_match_id = extras.getString("match_id", "");
        Get_intent_event_id = extras.getString("event_id", "");
        Get_intent_user_team_id = extras.getString("user_team_id", "");
        choose_team_success_presenter = new Choose_team_success_presenter(this, this);
        // Hidden until User_can_create_new_team shows it, so the button appears only after the
        // presenter has checked the team count.
        btn_create_another.setVisibility(View.GONE);
        btn_create_another.setOnClickListener(Create_another_team);
        btn_home.setOnClickListener(Go_home);

        if (Get_intent_come_from.equalsIgnoreCase("come_from_edit")) {
            Is_edit = true;
            choose_team_success_presenter.Show_konfettiview_for_team_update();
        } else if (Get_intent_come_from.equalsIgnoreCase("from_create_team") || Get_intent_come_from.equalsIgnoreCase("free_event")) {
            if (new Connectivity_manage(this).Is_Internet_oay()) {
                progressBar.setVisibility(View.VISIBLE);
                if (Get_intent_come_from.equalsIgnoreCase("from_create_team")) {
                    // Saves the named team with its captains and sponsor; Team_insertion_successfull answers.
                    new Async_insert_team_name_and_details(this, this).execute(Get_intent_match_id, extras.getString("captain_id", ""),
                            extras.getString("wise_captain_id", ""), extras.getString("user_team_name", ""), extras.getString("sponsor_id", ""));
                } else {
                    // Team_join_successfull answers.
                    new Async_Join_team_to_free_event(this, this).execute(Get_intent_event_id, Get_intent_user_team_id, Get_intent_match_id);
                }
                // These calls do not use the task's result. The match names and the button state
                // are therefore asked for whether the save or join succeeds or not.
                choose_team_success_presenter.Get_short_name(Get_intent_match_id);
                choose_team_success_presenter.Is_user_created_all_team(Get_intent_match_id);
            } else {
                // Neither task nor presenter runs. The title shows the not-done text and the
                // message asks the user to check the connection.
                No_network_found();
            }
        } else {
            // from_payment: the team was joined and paid before this screen opened.
            choose_team_success_presenter.Show_konfettiview();
        }
    }

    /**
     * Sends the user back to Select_squad for the same match and event, tagged
     * come_from_team_success. It finishes this screen so back does not return to the old result.
     */
    View.OnClickListener Create_another_team = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Create_team_success.this, Select_squad.class);
            intent.putExtra("match_id", Get_intent_match_id);
            intent.putExtra("event_id", Get_intent_event_id);
            intent.putExtra("home_team", Get_home_short_name);
            intent.putExtra("away_name", Get_away_short_name);
            intent.putExtra("come_from", "come_from_team_success");
            startActivity(intent);
            finish();
        }
    };

    View.OnClickListener Go_home = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The two flags clear the whole task, so every screen of the finished flow is removed
            // and Home_main_final is left alone.
            Intent intent = new Intent(Create_team_success.this, Home_main_final.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    @Override
    public void onBackPressed() {
        // The screens behind belong to the finished flow, so back leads home.
        Go_home.onClick(btn_home);
    }

    @Override
    public void Get_user_team_id(String s) {
        // Stores the new team's id, replacing the one from the extras, before the success display.
        Get_intent_user_team_id = s;
        choose_team_success_presenter.Show_konfettiview();
    }

    @Override
    public void Free_event_joining_complete() {
        choose_team_success_presenter.Show_konfettiview();
    }

    @Override
    public void Team_join_successfull() {
        Free_event_joining_complete();
    }

    @Override
    public void Team_join_error() {
        // A failed free-event join shows the same not-saved message as a failed insert.
        Some_problem_in_data_insertion();
    }

    @Override
    public void Data_inserted_successfully() {
        progressBar.setVisibility(View.GONE);
        txt_msg.setText("");
    }

    @Override
    public void Change_button_names_and_texts() {
        // Only from_create_team gives the created title. free_event and every other source get the
        // joined title.
        txt_title.setText(Get_intent_come_from.equalsIgnoreCase("from_create_team") ? R.string.screens_other_team_created : R.string.screens_other_team_joined);
    }

    @Override
    public void Change_button_names_and_texts_after_update() {
        txt_title.setText(R.string.screens_other_team_updated);
        btn_create_another.setVisibility(View.GONE);
    }

    /**
     * The first argument is stored as the home short name and the second as the away short name.
     * With "AB" and "CD", txt_match reads "AB vs CD", and Create_another_team passes those two
     * values on.
     */
    @Override
    public void Team_name(String tam_name, String short_name) {
        Get_home_short_name = tam_name;
        Get_away_short_name = short_name;
        txt_match.setText(tam_name + " vs " + short_name);
    }

    @Override
    public void User_can_create_new_team() {
        // Is_edit keeps the button hidden after an update, even when the presenter allows more
        // teams.
        if (!Is_edit) {
            btn_create_another.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void User_created_all_teams_for_match() {
        // The user has reached the team limit for this match, so the create-another button is
        // hidden.
        btn_create_another.setVisibility(View.GONE);
    }

    @Override
    public void Some_problem_in_data_insertion() {
        Error_messege(getString(R.string.screens_other_team_not_saved));
    }

    @Override
    public void Some_server_problem() {
        Error_messege(getString(R.string.screens_other_server_problem));
    }

    /**
     * Failure paths that show an error end here: progress is hidden, the title is set to not done
     * and the reason goes into txt_msg.
     */
    @Override
    public void Error_messege(String error_msg) {
        progressBar.setVisibility(View.GONE);
        txt_title.setText(R.string.screens_other_not_done);
        txt_msg.setText(error_msg);
    }

    @Override
    public void Error_msg(String messege) {
        Error_messege(messege);
    }

    @Override
    public void No_network_found() {
        Error_messege(getString(R.string.Nwt_ch_again));
    }

    @Override
    public void No_internet_on_click() {
        No_network_found();
    }

    @Override
    public void Wrong_token_found() {
        // Shows Show_fragment's alert dialog. Move_to_login_page clears the stored user id and
        // opens Reg1_ in a cleared task.
        new Show_fragment(this).Show_alert_dialog(this);
    }

    @Override
    public void Token_mismatched() {
        Wrong_token_found();
    }

    @Override
    public void Move_to_login_page() {
        new Shared_preference_class(this).Clear_user_id();
        Intent intent = new Intent(this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Match and player details (Inter_store_match_details) and the other join steps are not
    // reached from this screen.
    @Override
    public void Store_match_details(ArrayList<String> bean_arrayList) { }

    @Override
    public void Fetch_team_prob_credit_point_details(ArrayList<String> bean_arrayList) { }

    @Override
    public void Fetch_player_previous_series_details(List<Bean_player_info_view_2> bean_arrayList) { }

    @Override
    public void Fetch_player_previous_series_details_count(int play_count) { }

    @Override
    public void Fetch_player_previous_series_details_count_no_data(String messege) { }

    @Override
    public void No_data() { }

    @Override
    public void Match_goes_to_live(String messege) { }

    @Override
    public void Get_sponsor_details(List<Bean_sponsor_list> our_sponsor_list) { }

    @Override
    public void Get_selected_sponsor_id(String get_selected_sponsor_id) { }

    @Override
    public void Team_insertion_successfull(String user_team_id) {
        // The insert task's success leads through Get_user_team_id to the confetti display.
        Get_user_team_id(user_team_id);
    }

    @Override
    public void Get_count(int count) { }

    @Override
    public void Team_problem_insertion() {
        // A failed insert ends on the same not-saved screen as a failed join.
        Some_problem_in_data_insertion();
    }

    @Override
    public void No_inter_net_on_insert_team() {
        // A lost connection during the insert ends on the same retry message as a lost connection
        // at start.
        No_network_found();
    }

    @Override
    public void Same_name_exists() { }

    @Override
    public void No_inter_net_on_team_name_check() { }

    @Override
    public void Name_available() { }

    private void Set_all_id() {
        txt_title = findViewById(R.id.cts_txt_title);
        txt_match = findViewById(R.id.cts_txt_match);
        txt_msg = findViewById(R.id.cts_txt_msg);
        progressBar = findViewById(R.id.cts_progress);
        btn_create_another = findViewById(R.id.cts_btn_create_another);
        btn_home = findViewById(R.id.cts_btn_home);
    }
}
