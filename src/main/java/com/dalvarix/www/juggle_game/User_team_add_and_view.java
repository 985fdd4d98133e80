/*
 * Loads the signed-in user's teams for one match and shows them under a header of team logos,
 * names and league. onCreate reads the extras, fills the header and starts
 * Async_load_user_teams_1, whose answer arrives in Is_all_teams_created or
 * No_Teams_are_created_by_user. The add icon's activated state holds the five-team limit: it is
 * set when the list arrives and cleared after a delete or when there are no teams. A delete runs
 * in order: the adapter's delete icon opens Delete_team_fragment, the confirm stores
 * Deleting_team_id and starts Async_Delete_team, and the completion callback removes the matching
 * row. A token mismatch reported by a task leads through an alert to Move_to_login_page.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async.Async_Delete_team;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async.Async_Fetch_user_registered_events;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async.Async_load_user_teams_1;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Fragments.Login.Delete_team_fragment;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Delete_comfirm_fn;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Delete_team_async;
import com.dalvarix.www.juggle_game.Interfaces.Inter_User_team_add_and_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_team_detail;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view.Adapter_load_user_list_events;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view.Adapter_load_user_team_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view.Adapter_load_user_teams_for_previous;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Collections;
import java.util.List;

/**
 * The user's own teams for one match and event: open a team, build another (Select_squad), join a
 * team to the event (Join_team_to_event), delete one after Delete_team_fragment confirms, and, on
 * a long press, the events a team is registered in. A finished match ("result") lists the teams
 * read-only.
 */
public class User_team_add_and_view extends AppCompatActivity implements Inter_bean_team_detail, Inter_token_mismatch,
        Inter_no_inter_net_on_click, Inter_token_mismatch_alert_listener, Inter_User_team_add_and_view, Inter_Delete_comfirm_fn,
        Inter_Delete_team_async {

    private ImageView img_home_team_image, img_away_team_image, img_add;
    private TextView txt_home_team_name, txt_away_team_name, txt_league_name;
    private RecyclerView recyclerView_user_teams;
    private ShimmerTextView shimmerTextView;
    private Toolbar toolbar;
    private Snack_bar_show snack_bar_show;

    /**
     * Filled by Fetch_intent_details; each field falls back to "" when its extra is absent, so the
     * comparisons and setText calls below never get null.
     */
    private String Get_intent_come_from, match_id, event_id, home_name, away_name, team_home_logo, team_away_logo, league_name, match_status;
    /**
     * Null until the first list arrives; stays null when the user has no teams, which the delete
     * loop guards against.
     */
    private List<Bean_user_team_details> user_teams = null;
    /**
     * Built only for a match that is not over; the read-only list uses a different adapter and
     * leaves this null.
     */
    private Adapter_load_user_team_details adapter_load_user_team_details = null;
    /**
     * The team whose delete was confirmed; its row is removed when the server answers.
     */
    private String Deleting_team_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_team_add_and_view);
        // Views are looked up before anything reads them: the toolbar for the action bar and the
        // header views for Set_match_details.
        Set_all_id();
        setSupportActionBar(toolbar);
        snack_bar_show = new Snack_bar_show(this);
        // Must run before Set_match_details, which reads the logos and names it fills.
        Fetch_intent_details();
        Set_match_details();
        if ("result".equalsIgnoreCase(Get_intent_come_from)) {
            // The match is over, so no team can be added.
            img_add.setVisibility(View.GONE);
        }
        // The listener is set even when the icon is hidden; a gone view gets no clicks.
        img_add.setOnClickListener(Add_new_team);
        // Without a network the teams are never requested; only the network message is shown.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Load_user_teams();
        } else {
            No_internet_on_click();
        }
    }

    private void Fetch_intent_details() {
        Bundle extras = getIntent().getExtras();
        // The keys must match those the caller puts; Change_activity_to_joined_Event writes the
        // same keys when it opens Join_team_to_event.
        Get_intent_come_from = extras.getString("come_from", "");
        match_id = extras.getString("match_id", "");
        event_id = extras.getString("event_id", "");
        home_name = extras.getString("home_team", "");
        away_name = extras.getString("away_name", "");
        team_home_logo = extras.getString("home_logo", "");
        team_away_logo = extras.getString("away_logo", "");
        league_name = extras.getString("leauge_name", "");
        match_status = extras.getString("match_status", "");
    }

    private void Set_match_details() {
        // Each logo file name is appended to a fixed base path, and Glide loads it off the main
        // thread into the header.
        Glide.with(this).load("https://app.example/media/Team_logo/" + team_home_logo).into(img_home_team_image);
        Glide.with(this).load("https://app.example/media/Team_logo/" + team_away_logo).into(img_away_team_image);
        txt_home_team_name.setText(home_name);
        txt_away_team_name.setText(away_name);
        txt_league_name.setText(league_name);
        shimmerTextView.setText(R.string.screens_other_my_teams);
        new Shimmer().start(shimmerTextView);
    }

    private void Load_user_teams() {
        // The first argument is not read; the user comes from Shared_preference_class.
        new Async_load_user_teams_1(this, this, this, this).execute(new Shared_preference_class(this).Get_user_id(), match_id, event_id, match_status);
    }

    View.OnClickListener Add_new_team = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Activated means the user already has five teams, so a click shows a message instead
            // of opening Select_squad.
            if (!img_add.isActivated()) {
                // Select_squad reads match_id, event_id, home_team, away_name and come_from.
                Intent intent = new Intent(User_team_add_and_view.this, Select_squad.class);
                // Copies every extra this screen received, so Select_squad works on the same match
                // and event.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            } else {
                snack_bar_show.Show_snack_bar(getString(R.string.screens_other_all_teams_created));
            }
        }
    };

    @Override
    public void Is_all_teams_created(List<Bean_user_team_details> bean_team_details) {
        // The list is kept so a later delete can find a team's position by id.
        user_teams = bean_team_details;
        // Five teams is the most a user may make for a match, as in Other_user_team_add_and_view.
        img_add.setActivated(user_teams.size() == 5);
        // Sorted in place before the adapter wraps the same list, so an index into user_teams is
        // also the row's position in the adapter.
        Collections.sort(user_teams, Bean_user_team_details.BY_NAME);
        recyclerView_user_teams.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_user_teams.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        if ("result".equalsIgnoreCase(Get_intent_come_from)) {
            recyclerView_user_teams.setAdapter(new Adapter_load_user_teams_for_previous(this, user_teams));
        } else {
            // The adapter gets this activity to call back for delete, long press and join.
            adapter_load_user_team_details = new Adapter_load_user_team_details(this, user_teams, Get_intent_come_from, this);
            recyclerView_user_teams.setAdapter(adapter_load_user_team_details);
            // The tour points at the add icon, so it is started only when that icon is shown.
            Show_tap_target();
        }
    }

    @Override
    public void No_Teams_are_created_by_user() {
        // With no teams the limit cannot be reached, so adding stays open.
        img_add.setActivated(false);
        snack_bar_show.Show_snack_bar(getString(R.string.screens_other_no_teams));
    }

    /**
     * The adapter's delete icon.
     */
    @Override
    public void Show_delete_team_dialog(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("user_team_id", id);
        Delete_team_fragment delete_team_fragment = new Delete_team_fragment();
        delete_team_fragment.setArguments(bundle);
        delete_team_fragment.show(getSupportFragmentManager(), delete_team_fragment.getTag());
    }

    @Override
    public void Delete_team_confirm(String team_id) {
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            // Stored before the task starts because the completion callback carries no id; it is
            // used to find the row to remove.
            Deleting_team_id = team_id;
            new Async_Delete_team(this, this).execute(team_id);
        } else {
            // Without a network nothing is deleted and Deleting_team_id keeps its earlier value.
            No_internet_on_click();
        }
    }

    @Override
    public void Delete_team_cancel() { }

    @Override
    public void Inter_async_delete_completed() {
        // Linear search by id; the first match is removed and the loop stops. If no id matches, no
        // row is removed, but the snackbar below still shows.
        for (int i = 0; user_teams != null && i < user_teams.size(); i++) {
            if (user_teams.get(i).getUser_team_id().equals(Deleting_team_id)) {
                // The index doubles as the adapter position because the adapter holds this same
                // sorted list.
                adapter_load_user_team_details.Remove_specific_items(i);
                break;
            }
        }
        // One team fewer means the count is below five, so the add icon works again.
        img_add.setActivated(false);
        snack_bar_show.Show_snack_bar(getString(R.string.screens_other_team_deleted));
    }

    @Override
    public void Inter_async_delete_some_error(String msg) {
        snack_bar_show.Show_snack_bar(msg);
    }

    /**
     * The adapter's long press: the events this team is registered in, shown by Show_alert_box.
     */
    public void Fetch_registered_events(String user_team_id) {
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            new Async_Fetch_user_registered_events(this).execute(user_team_id);
        } else {
            No_internet_on_click();
        }
    }

    public void Show_alert_box(List<Bean_events_get> event_details) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.screens_other_registered_events)
                .setPositiveButton(R.string.screens_other_ok, null);
        // An empty list gets a plain message; otherwise a RecyclerView built in code becomes the
        // dialog's body.
        if (event_details.isEmpty()) {
            builder.setMessage(R.string.screens_other_no_registered_events);
        } else {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new Adapter_load_user_list_events(this, event_details));
            builder.setView(recyclerView);
        }
        builder.show();
    }

    /**
     * The adapter's add button once a team of this list has joined the event.
     */
    public void Cant_join() {
        snack_bar_show.Show_snack_bar(getString(R.string.screens_other_cant_join));
    }

    /**
     * The adapter's add button: joins this team to the event.
     */
    public void Change_activity_to_joined_Event(String user_team_id, String user_team_name) {
        // Carries the match header extras plus the chosen team's id and name for
        // Join_team_to_event.
        Intent intent = new Intent(this, Join_team_to_event.class);
        intent.putExtra("match_id", match_id);
        intent.putExtra("event_id", event_id);
        intent.putExtra("home_team", home_name);
        intent.putExtra("away_name", away_name);
        intent.putExtra("home_logo", team_home_logo);
        intent.putExtra("away_logo", team_away_logo);
        intent.putExtra("leauge_name", league_name);
        intent.putExtra("user_team_id", user_team_id);
        intent.putExtra("user_team_name", user_team_name);
        startActivity(intent);
    }

    private void Show_tap_target() {
        // The tour is shown once per install: finishing and cancelling both set the stored flag,
        // so the pending check fails after that.
        if (new Shared_preference_class(this).Is_tap_target_pending_for_user_team_add_and_view()) {
            new TapTargetSequence(this)
                    .targets(TapTarget.forView(img_add, getString(R.string.screens_other_tour_title), getString(R.string.screens_other_tour_text))
                            .cancelable(false)
                            .tintTarget(false))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            new Shared_preference_class(User_team_add_and_view.this).Set_tap_target_for_user_team_add_and_view(true);
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) { }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            new Shared_preference_class(User_team_add_and_view.this).Set_tap_target_for_user_team_add_and_view(true);
                        }
                    }).start();
        }
    }

    @Override
    public void No_internet_on_click() {
        // Shared by the start-up load, delete, and registered-event paths whenever no network is
        // found.
        new Show_fragment(getSupportFragmentManager(), this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Token_mismatched() {
        new Show_fragment(this).Show_alert_dialog(this);
    }

    @Override
    public void Move_to_login_page() {
        // The stored user id is cleared before the login screen opens; the new-task and clear-task
        // flags drop this screen and the ones under it from the back stack.
        new Shared_preference_class(this).Clear_user_id();
        Intent intent = new Intent(this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_bac) {
            // The toolbar's back item acts like the system back key; the superclass result is
            // still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void Set_all_id() {
        img_home_team_image = findViewById(R.id.jet_imageView7);
        img_away_team_image = findViewById(R.id.jet_team_image);
        recyclerView_user_teams = findViewById(R.id.clks_recyclerView4);
        txt_home_team_name = findViewById(R.id.jet_txt_team_name);
        txt_away_team_name = findViewById(R.id.jet_txt_secnd_team);
        txt_league_name = findViewById(R.id.jet_txt_chmpnlegue);
        img_add = findViewById(R.id.clks_img);
        shimmerTextView = findViewById(R.id.ShimmerTextView);
        toolbar = findViewById(R.id.toolbar3);
    }
}
