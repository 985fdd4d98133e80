/*
 * Collects a team name and checks it through Choose_team_name_presenter before the flow moves on.
 * onCreate hands the incoming match, event, captain, wise_captain and sponsor ids to the
 * presenter, so Change_intent can later carry them forward with the typed name. A save click
 * rejects an empty name or a missing connection. Otherwise it disables the button and shows
 * progress, then asks the presenter whether the name is taken. The answer callbacks that end a
 * check run Name_check_done first. Back and the toolbar item both go through the presenter's
 * confirmation before the screen finishes.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Presenter.Choose_team_name_presenter;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.List;

/**
 * Last step of the older team chain (after Select_sponser_for_team): the user names the team. A
 * free name goes on to Create_team_success through the presenter, which registers the team there.
 */
public class Choose_team_name extends AppCompatActivity implements Choose_team_name_presenter.View {

    private Toolbar toolbar;
    private EditText edt_team_name;
    private Button btn_save;
    private ProgressBar progressBar;
    /**
     * Built in onCreate before Set_intent_details is called. The click listener and the back
     * handling rely on it being set by then.
     */
    private Choose_team_name_presenter choose_team_name_presenter = null;
    private Snack_bar_show snack_bar_show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_team_name);
        Set_all_id();
        setSupportActionBar(toolbar);
        // The title is a TextView inside the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        snack_bar_show = new Snack_bar_show(this);
        choose_team_name_presenter = new Choose_team_name_presenter(this, this);
        // The sponsor screen sends no event_id, so it stays "" on this path.
        Bundle extras = getIntent().getExtras();
        // Each missing extra defaults to "" rather than null, so the presenter always gets
        // strings. getExtras is read without a null check, so this screen must be started with
        // extras.
        choose_team_name_presenter.Set_intent_details(extras.getString("match_id", ""), extras.getString("event_id", ""),
                extras.getString("captain_id", ""), extras.getString("wise_captain_id", ""), extras.getString("sponsor_id", ""));

        // Network_available_at_start enables the save button. Without a connection, only a snack
        // bar is shown.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Network_available_at_start();
        } else {
            Network_not_available_At_start();
        }
        btn_save.setOnClickListener(On_save_click);
    }

    View.OnClickListener On_save_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The name is not trimmed. A name of only spaces is therefore not empty and goes on to
            // the server check.
            String team_name = edt_team_name.getText().toString();
            if (team_name.isEmpty()) {
                Error_msg(getString(R.string.screens_other_choose_team_name));
            } else if (!new Connectivity_manage(Choose_team_name.this).Is_Internet_oay()) {
                Msg_for_network_on_clicks(getString(R.string.Nwt_ch_again));
            } else {
                // Disabling the button keeps a second click from starting another check while one
                // is still running.
                btn_save.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                // Name_available or Same_name_exists answers.
                choose_team_name_presenter.Is_same_name_exist_check(team_name);
            }
        }
    };

    /**
     * Undoes the busy state set by the click. Every answer that ends a check calls this first, so
     * the button comes back whatever the outcome.
     */
    private void Name_check_done() {
        btn_save.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void Name_available() {
        Name_check_done();
        // The name is read again from the field rather than kept from the click, so the text
        // present at answer time is what goes forward.
        choose_team_name_presenter.Change_intent(edt_team_name.getText().toString());
    }

    @Override
    public void Same_name_exists() {
        Name_check_done();
        Error_msg(getString(R.string.screens_other_same_name_exists));
    }

    /**
     * The match has started, so the team cannot be saved. The server's message is shown in the
     * dialog.
     */
    @Override
    public void Match_goes_to_live(String messege) {
        Name_check_done();
        Error_msg(messege);
    }

    @Override
    public void No_inter_net_on_team_name_check() {
        Name_check_done();
        Msg_for_network_on_clicks(getString(R.string.Nwt_ch_again));
    }

    /**
     * Used both for the empty-name case and for server messages, so both appear in the same
     * dialog.
     */
    @Override
    public void Error_msg(String msg) {
        new Show_fragment(getSupportFragmentManager(), this).Fr_not_cancel_inter(msg);
    }

    @Override
    public void Network_available_at_start() {
        btn_save.setEnabled(true);
    }

    @Override
    public void Network_not_available_At_start() {
        // The button stays usable; each click checks the connection again.
        Msg_for_network_on_clicks(getString(R.string.No_network_connection_refresh));
    }

    @Override
    public void Msg_for_network_on_clicks(String msg) {
        snack_bar_show.Show_snack_bar(msg);
    }

    @Override
    public void No_internet_on_click() {
        Msg_for_network_on_clicks(getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Token_mismatched() {
        Name_check_done();
        new Show_fragment(this).Show_alert_dialog(this);
    }

    /**
     * Clears the stored user id and opens Reg1_ in a new, cleared task, so back cannot return to
     * this screen while logged out.
     */
    @Override
    public void Move_to_login_page() {
        new Shared_preference_class(this).Clear_user_id();
        Intent intent = new Intent(this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The presenter asks first and answers through Go_back_to_previous_activity.
        choose_team_name_presenter.Show_Alert();
    }

    @Override
    public void Go_back_to_previous_activity() {
        // The presenter acts first. The activity then finishes and returns to the previous screen
        // of the chain.
        choose_team_name_presenter.On_back_press();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back item goes through onBackPressed, so it gets the same confirmation as
        // the system back key.
        if (item.getItemId() == R.id.id_menu_bac) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // The team is saved on Create_team_success, so the insert and join callbacks are not reached
    // from this screen.
    @Override
    public void Data_inserted_successfully() { }

    @Override
    public void Some_problem_in_data_insertion() { }

    @Override
    public void Get_sponsor_details(List<Bean_sponsor_list> our_sponsor_list) { }

    @Override
    public void Get_selected_sponsor_id(String get_selected_sponsor_id) { }

    @Override
    public void Team_join_successfull() { }

    @Override
    public void Team_join_error() { }

    @Override
    public void Team_insertion_successfull(String user_team_id) { }

    @Override
    public void Get_count(int count) { }

    @Override
    public void Team_problem_insertion() { }

    @Override
    public void No_inter_net_on_insert_team() { }

    /**
     * Must run after setContentView and before the toolbar and button are used in onCreate.
     */
    private void Set_all_id() {
        toolbar = findViewById(R.id.ctn_toolbar);
        edt_team_name = findViewById(R.id.ctn_edt_team_name);
        btn_save = findViewById(R.id.ctn_btn_save);
        progressBar = findViewById(R.id.ctn_progress);
    }
}
