package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Live_main_first_time.Async_fetch_live_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_main_first_time.Async_fetch_score_card_main;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_show_score_card_anywhere;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_score_card_live_first;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.S_p.Reg1_;

import java.util.ArrayList;
import java.util.List;

/**
 * Live and recent match scores for guests and members, a page at a time. The last row of the list
 * is a status row (type 4 loading, 5 no network, 6 end) while a page loads or after it failed.
 * "is_logined" tells where the button leads: "not_logined" to sign in, "logined" back to the home
 * that opened this screen, "" (opened by Splash for a member) to the home.
 */
public class Scorecard_main extends AppCompatActivity implements Inter_scoar_card_main {

    private String Get_intent_is_logined;
    private RecyclerView recyclerView;
    private TextView txt_live_count, txt_no_data;
    private Button btn_go_on;
    private LinearLayoutManager linearLayoutManager;
    private Adapter_score_card_live_first adapter_score_card_live_first;
    private List<Fetch_upcoming_match_bean> list_live_details = new ArrayList<>();
    private Async_fetch_live_details async_fetch_live_details = null;
    private Connectivity_manage connectivity_manage;
    private String sports_id;
    /**
     * The page number sent next; it advances only when a page arrives, so a retry asks again.
     */
    private int pageSize = 1;
    private boolean Can_load_more = false, isOkayToFetchMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorecard_main);
        Set_all_id();

        Get_intent_is_logined = getIntent().getStringExtra("is_logined");
        if (Get_intent_is_logined == null) Get_intent_is_logined = "";

        Shared_preference_class shared_preference = new Shared_preference_class(this);
        // Guests have no sports id stored; they get the default Splash stores for members.
        sports_id = shared_preference.Is_GET_Sports_item_id_contains() ? shared_preference.GET_Sports_item_id() : "2";
        connectivity_manage = new Connectivity_manage(this);

        btn_go_on.setText(Get_intent_is_logined.equals("not_logined") ? R.string.screens_home_sign_in : R.string.screens_home_go_home);
        btn_go_on.setOnClickListener(On_go_on_click);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter_score_card_live_first = new Adapter_score_card_live_first(this, list_live_details, this);
        recyclerView.setAdapter(adapter_score_card_live_first);
        recyclerView.addOnScrollListener(On_recycler_scroll);

        if (connectivity_manage.Is_Internet_oay()) {
            new Async_fetch_score_card_main(this, this).execute();
            Set_status_row(4, getString(R.string.data_is_loading));
            Load_page();
        } else {
            Set_status_row(5, getString(R.string.Nwt_ch_again));
        }
    }

    private void Set_all_id() {
        recyclerView = findViewById(R.id.recycler_score_card_main);
        txt_live_count = findViewById(R.id.txt_live_count);
        txt_no_data = findViewById(R.id.txt_no_live_match);
        btn_go_on = findViewById(R.id.btn_score_card_go_on);
    }

    View.OnClickListener On_go_on_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Get_intent_is_logined.equals("not_logined")) {
                startActivity(new Intent(Scorecard_main.this, Reg1_.class));
            } else if (Get_intent_is_logined.equals("logined")) {
                finish();
            } else {
                Intent intent = new Intent(Scorecard_main.this, Home_main_final.class);
                intent.putExtra("is_logined", "logined");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };

    private void Load_page() {
        // One fetch at a time; a request made while one runs is dropped.
        if (async_fetch_live_details == null || async_fetch_live_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_live_details = (Async_fetch_live_details) new Async_fetch_live_details(this, this).execute(sports_id, String.valueOf(pageSize));
        }
    }

    /**
     * Replaces the trailing status row, if any, with a new one of the given type.
     */
    private void Set_status_row(int type, String msg) {
        Remove_status_row();
        list_live_details.add(new Fetch_upcoming_match_bean(type, msg));
        adapter_score_card_live_first.notifyItemInserted(list_live_details.size() - 1);
    }

    private void Remove_status_row() {
        int last = list_live_details.size() - 1;
        if (last >= 0 && list_live_details.get(last).type >= 4) {
            list_live_details.remove(last);
            adapter_score_card_live_first.notifyItemRemoved(last);
        }
    }

    RecyclerView.OnScrollListener On_recycler_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The next page is asked for once the last row is on screen.
            if (Can_load_more && isOkayToFetchMoreData
                    && linearLayoutManager.getItemCount() <= linearLayoutManager.findLastVisibleItemPosition() + 1) {
                Can_load_more = false;
                if (connectivity_manage.Is_Internet_oay()) {
                    Set_status_row(4, getString(R.string.data_is_loading));
                    Load_page();
                } else {
                    Set_status_row(5, getString(R.string.TapHereToRefresh));
                }
            }
        }
    };

    @Override
    public void Get_live_match_count(int live_count) {
        txt_live_count.setText(getString(R.string.screens_home_live_count, live_count));
    }

    @Override
    public void Get_live_match_details(List<Fetch_upcoming_match_bean> list_match_details) {
        Remove_status_row();
        int start = list_live_details.size();
        list_live_details.addAll(list_match_details);
        adapter_score_card_live_first.notifyItemRangeInserted(start, list_match_details.size());
        ++pageSize;
        Can_load_more = true;
    }

    @Override
    public void noDataToShow() {
        Remove_status_row();
        // Only the first page can be empty; later pages end with noNewDataToLoad.
        if (list_live_details.isEmpty()) {
            txt_no_data.setVisibility(View.VISIBLE);
        }
        isOkayToFetchMoreData = false;
    }

    @Override
    public void noNewDataToLoad(String msg) {
        isOkayToFetchMoreData = false;
        Set_status_row(6, msg);
    }

    @Override
    public void noNetworkOnAsync() {
        Set_status_row(5, getString(R.string.TapHereToRefresh));
    }

    @Override
    public void loadMoreDataOnNetworkErrorClick() {
        Set_status_row(4, getString(R.string.data_is_loading));
        Load_page();
    }

    /**
     * The adapter passes the match id first, then the home and away team names, and whether the
     * match was abandoned last; the sheet shows that match's scores and its commentary, scorecard
     * and overs pages.
     */
    @Override
    public void Show_match_details(String match_id, String team_home_name, String team_away_name, String home_logo, String away_logo, String match_status, String match_progress, String timer, String league_name, String home_score, String away_score, String isMatchAbandoned) {
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("home_team", team_home_name);
        bundle.putString("away_name", team_away_name);
        bundle.putString("isMatchAbandoned", isMatchAbandoned);
        Fr_show_score_card_anywhere fr_show_score_card_anywhere = new Fr_show_score_card_anywhere();
        fr_show_score_card_anywhere.setArguments(bundle);
        fr_show_score_card_anywhere.show(getSupportFragmentManager(), fr_show_score_card_anywhere.getTag());
    }

    @Override
    public void Snackbar_show(String Message) {
        new Snack_bar_show(this).Show_snack_bar(Message);
    }

    /**
     * Callbacks of the match-detail pages that only the in-app live screen acts on.
     */
    @Override
    public void Update_score_details(boolean update_status) {

    }

    @Override
    public void Upate_score_on_top(boolean update_status_) {

    }

    @Override
    public void loadOverData() {

    }

    @Override
    public void loadScoreData() {

    }

    @Override
    public void loadOriginalTeam() {

    }

    @Override
    public void loadStatsPage() {

    }

    @Override
    public void Batsman_details_strike_offstrike(String details) {

    }

    @Override
    public void NoBatsmanDetailsToShow() {

    }

    @Override
    public void Is_okay_for_data_population() {

    }

    @Override
    public void Not_okay_to_proceed(String index_details) {

    }
}
