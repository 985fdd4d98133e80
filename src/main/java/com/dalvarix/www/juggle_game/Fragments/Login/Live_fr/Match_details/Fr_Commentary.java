/*
 * Shows a paged, pull-to-refresh list of commentary rows for one match, plus a current-batsman
 * text line, inside a host activity that must implement Inter_scoar_card_main. When the view is
 * created, an abandoned match only gets a no-data row; otherwise a count request and a batsman
 * request start. The count callback Get_count fetches the first page at offset "0", and each page
 * callback Inter_get_commentart flattens the result into one list that backs the adapter.
 * Scrolling near the end asks for further pages five at a time, while Count, over_number_recycler,
 * Commentary_offset and Can_load_more together keep a single page request pending at a time.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary.Async_get_commentary_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary.Async_get_commentary_data;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary.Async_get_current_batsman_run;
import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary;
import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary_list;
import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_fetch_commentary;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_home_away_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_recycler_data_loaded;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_commentary_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The async tasks receive this fragment as their listener, so the interface methods below run as
 * results or failures arrive, and they update the list, spinner and refresh state.
 */
public class Fr_Commentary extends Fragment implements Inter_get_count, Inter_bean_fetch_commentary, Inter_recycler_data_loaded {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Set in onAttach and used for the async tasks, adapters, resources and connectivity checks;
     * it is null until the fragment is attached.
     */
    private Context context;
    private Async_get_commentary_count async_get_commentary_count = null;
    private Async_get_commentary_data async_get_commentary_data = null;
    /**
     * True until the first page arrives, it decides whether Inter_get_commentart builds a new
     * adapter or only notifies the existing one; a refresh sets it back to true.
     */
    private boolean Is_first_time = true;
    private TextView txt_current_batsman;
    private View view;
    private Async_get_current_batsman_run async_get_current_batsman_run = null;
    private Inter_scoar_card_main inter_scoar_card_main;
    private Inter_fetch_home_away_details inter_fetch_home_away_details;
    /**
     * Filled from the fragment arguments in onCreate; match id and come_from are passed to every
     * request, and getIsMatchAbandoned picks the branch in onCreateView.
     */
    private String Get_match_id, Get_come_from, Get_event_id, getIsMatchAbandoned;

    private String Get_active_team_id;

    //pagination
    private Boolean Can_load_more = true;
    /**
     * Starts as the total from the count request and drops by 5 for each next-page request, so it
     * stays 5 above over_number_recycler only while no page is pending.
     */
    private int Count = 0;
    private LinearLayoutManager linearLayoutManager = null;
    private int last_visible_item, total_item_count;
    /**
     * One row per ball entry, with the parent entry's fields repeated; it is handed to the adapter
     * once, later pages only append and notify, and a refresh clears it.
     */
    private List<Bean_commentary> list_commentary_temp = new ArrayList<>();
    private Adapter_commentary_details adapter_commentary_details = null;
    private Adapter_no_data_present adapter_no_data_present = null;
    /**
     * Starts at the count and drops by 5 for each page received, so it tracks how many units are
     * still to be loaded.
     */
    private int over_number_recycler = 0;
    private int recyler_node = 0;
    /**
     * Offset sent with each next-page request; it grows by 5 per request, while the first page
     * always uses "0".
     */
    private int Commentary_offset = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_match_id = getArguments().getString("match_id");
            Get_event_id = getArguments().getString("event_id");
            Get_come_from = getArguments().getString("come_from");
            getIsMatchAbandoned = getArguments().getString("isMatchAbandoned");
        }
    }

    /**
     * Needs view to be inflated first, since every lookup goes through it; it also gives the list
     * its vertical LinearLayoutManager, which the scroll listener reads.
     */
    private void Set_all_id() {
        recyclerView = view.findViewById(R.id.recycler_view);
        avLoadingIndicatorView = view.findViewById(R.id.av_loading_bottom);

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout = view.findViewById(R.id.swipe_commentary);
        txt_current_batsman = view.findViewById(R.id.current_batsman);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recycler_view_av_loading_indicator_single, container, false);
        Set_all_id();
        avLoadingIndicatorView.smoothToShow();
        // The host activity is cast here, so a host that does not implement Inter_scoar_card_main
        // fails at this line.
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();

        // For an abandoned match no commentary request is made: score data is loaded, and after
        // 310 ms the list shows a single no-data row and pull-to-refresh is turned off.
        if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
            inter_scoar_card_main.loadScoreData();
            avLoadingIndicatorView.smoothToHide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String message = context.getResources().getString(R.string.No_commentary_data);
                    List<Bean_no_recycler_data> list = new ArrayList<>();
                    list.add(new Bean_no_recycler_data(message));
                    adapter_no_data_present = new Adapter_no_data_present(context, list);
                    recyclerView.setAdapter(adapter_no_data_present);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    swipeRefreshLayout.setEnabled(false);
                }
            }, 310);
        } else {
            if (new Connectivity_manage(context).Is_Internet_oay()) {

                // Starts the count and batsman requests; refresh stays off until a data or failure
                // callback turns it on again.
                Load_commentary_details_count();
                swipeRefreshLayout.setEnabled(false);
                inter_scoar_card_main.Update_score_details(true);

            } else {
                // Offline at start, only the spinner is hidden after two seconds, and the refresh
                // listener set below lets a pull retry the load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avLoadingIndicatorView.smoothToHide();
                    }
                }, 2000);
            }
        }
        // Both listeners are attached in every branch, including the abandoned one where
        // refreshing has just been disabled.
        swipeRefreshLayout.setOnRefreshListener(On_refresh);
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only running tasks are cancelled, with interruption, so their results do not reach this
        // fragment after it is destroyed.
        if (async_get_commentary_count != null && async_get_commentary_count.getStatus() == AsyncTask.Status.RUNNING) {
            async_get_commentary_count.cancel(true);
        }
        if (async_get_commentary_data != null && async_get_commentary_data.getStatus() == AsyncTask.Status.RUNNING) {
            async_get_commentary_data.cancel(true);
        }
    }

    private void Load_commentary_details_count() {
        // Each task is started only if no earlier instance is still running; otherwise the running
        // task's result is the one that arrives.
        if (async_get_commentary_count == null || async_get_commentary_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_commentary_count = (Async_get_commentary_count) new Async_get_commentary_count(context, this).execute(new String[]{Get_match_id, Get_come_from});
        }
        if (async_get_current_batsman_run == null || async_get_current_batsman_run.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_current_batsman_run = (Async_get_current_batsman_run) new Async_get_current_batsman_run(context, this, Get_come_from).execute(new String[]{Get_match_id});
        }
    }

    /**
     * Because && binds tighter than ||, a pull is ignored when either the count task or the data
     * task is running, and the spinner is simply stopped.
     */
    SwipeRefreshLayout.OnRefreshListener On_refresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (async_get_commentary_count != null && async_get_commentary_count.getStatus() == AsyncTask.Status.RUNNING || async_get_commentary_data != null && async_get_commentary_data.getStatus() == AsyncTask.Status.RUNNING) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                if (new Connectivity_manage(context).Is_Internet_oay()) {
                    // Hides the list and resets every paging field so the reload goes through
                    // Get_count and the first-page path again, with a new adapter.
                    recyclerView.setVisibility(View.GONE);
                    avLoadingIndicatorView.smoothToShow();
                    Is_first_time = true;
                    Can_load_more = true;
                    recyler_node = 0;
                    Commentary_offset = 0;
                    list_commentary_temp.clear();
                    inter_scoar_card_main.Update_score_details(true);
                    Load_commentary_details_count();
                } else {
                    // Without a network the refresh indicator stops after 300 ms and a toast asks
                    // the user to retry.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(context, context.getResources().getString(R.string.Nwt_ch_again), Toast.LENGTH_SHORT).show();
                        }
                    }, 300);
                }
            }
        }
    };

    /**
     * Shared by the failure callbacks; each view is touched only if it is currently refreshing or
     * shown.
     */
    public void Hide_refresh_layout() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
        }
    }

    @Override
    public void No_internet_on_call() {
        Hide_refresh_layout();
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Same as No_internet_on_call, but it also asks the host to show a snackbar with the retry
     * message.
     */
    @Override
    public void No_network_on_check() {
        Hide_refresh_layout();
        swipeRefreshLayout.setEnabled(true);
        inter_scoar_card_main.Snackbar_show(getResources().getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Batsman_details_strike_offstrike(String detailsStrikeOffstrike) {
        txt_current_batsman.setText(detailsStrikeOffstrike);
        txt_current_batsman.setSelected(true);
        txt_current_batsman.setVisibility(View.VISIBLE);
    }

    @Override
    public void No_internet_from_Batsman_details_strike_offstrike(String message) {

    }

    @Override
    public void No_result_from_Batsman_details_strike_offstrike(String detailsStrikeOffstrike) {
        // Clears the text but leaves the view's visibility as it was.
        txt_current_batsman.setText("");
    }

    @Override
    public void Get_count(int number) {
        Count = number;
        over_number_recycler = Count;
        Load_commentary_details("0");
    }

    /**
     * i is the offset as a string; when a data task is already running the call does nothing.
     */
    private void Load_commentary_details(String i) {
        if (async_get_commentary_data == null || async_get_commentary_data.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_commentary_data = (Async_get_commentary_data) new Async_get_commentary_data(context, this, "from_commentary").execute(new String[]{Get_match_id, i, Get_come_from});
        }
    }

    @Override
    public void No_inter_net_on_count() {
        avLoadingIndicatorView.smoothToHide();
        String message = getResources().getString(R.string.Nwt_ch_again);
        List<Bean_no_recycler_data> list = new ArrayList<>();
        list.add(new Bean_no_recycler_data(message));
        adapter_no_data_present = new Adapter_no_data_present(context, list);
        recyclerView.setAdapter(adapter_no_data_present);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setEnabled(true);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void No_information() {
        avLoadingIndicatorView.smoothToHide();
        String message = getResources().getString(R.string.No_commentary_data);
        List<Bean_no_recycler_data> list = new ArrayList<>();
        list.add(new Bean_no_recycler_data(message));
        adapter_no_data_present = new Adapter_no_data_present(context, list);
        recyclerView.setAdapter(adapter_no_data_present);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        inter_scoar_card_main.loadScoreData();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String noInfo, String liveImgInfo) {
    }

    @Override
    public void Inter_get_commentart(List<Bean_commentary> list) {
        for (int i = 0; i < list.size(); i++) {
            String over_id = list.get(i).getOver_id();
            String over_number = list.get(i).getOver_number();
            String run_after_team = list.get(i).getRun_after_team();
            String run_ball_by_ball = list.get(i).getRun_ball_by_ball();
            String strike_batsman_run_ball = list.get(i).getStrike_batsman_run_ball();
            String offstrike_batsman_run_ball = list.get(i).getOffstrike_batsman_run_ball();
            String bowler_name = list.get(i).getBowler_name();
            String bowler_stats = list.get(i).getBowler_stats();
            String runs_scored_in_over = list.get(i).getRuns_scored_in_over();
            List<Bean_commentary_list> list1 = list.get(i).getBall_run();
            for (int j = 0; j < list1.size(); j++) {
                list_commentary_temp.add(new Bean_commentary(
                        over_id,
                        over_number,
                        list1.get(j).getBall_number(),
                        list1.get(j).getCommentary_text(),
                        list1.get(j).getBall_run(), run_after_team, run_ball_by_ball, strike_batsman_run_ball, offstrike_batsman_run_ball, bowler_name, bowler_stats, runs_scored_in_over));
            }
        }
        // Lowered by 5 for every page received, whatever the page size, so it stays in step with
        // the 5 taken from Count per request.
        over_number_recycler = over_number_recycler - 5;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Pull-to-refresh stays disabled from the first load until data arrives or a request
        // fails. This prevents a refresh from starting while the initial count or data request is
        // in flight.
        swipeRefreshLayout.setEnabled(true);
        // The first page creates the adapter over the shared list and reveals the list; later
        // pages only notify it and reopen paging.
        if (Is_first_time) {
            adapter_commentary_details = new Adapter_commentary_details(context, list_commentary_temp, this);
            recyclerView.setAdapter(adapter_commentary_details);
            Is_first_time = false;
            avLoadingIndicatorView.smoothToHide();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            adapter_commentary_details.notifyDataSetChanged();
            Can_load_more = true;
        }
    }

    @Override
    public void Recycler_data_loaded() {
        avLoadingIndicatorView.smoothToHide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    RecyclerView.OnScrollListener On_recycler_Scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The item count is the number of flattened rows, so the ten-row threshold counts ball
            // entries, not pages.
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
            if (Can_load_more) {
                if (total_item_count <= (last_visible_item + 10)) {
                    // Paging guard: the next page is requested only once the previous page has
                    // arrived. Example: a count of 20 sets over_number_recycler to 20, and the
                    // first page lowers it to 15. Since 20 - 5 == 15, Count becomes 15 and offset
                    // "5" is requested. When that page arrives, over_number_recycler drops to 10
                    // and the check passes again. Paging ends once over_number_recycler, the overs
                    // not yet received, is 0 or less.
                    if (Count - 5 == over_number_recycler) {
                        if (over_number_recycler > 0) {
                            Count = Count - 5;
                            Commentary_offset = Commentary_offset + 5;
                            Load_commentary_details(String.valueOf(Commentary_offset));
                            // Blocks further requests until Inter_get_commentart sets Can_load_more
                            // back to true after the page is merged.
                            Can_load_more = false;
                        }
                    }
                }
            }
        }
    };

    /**
     * The bundle should carry match_id, event_id, come_from and isMatchAbandoned, which onCreate
     * reads back.
     */
    public static Fr_Commentary New_instance(Bundle bundle) {
        Fr_Commentary fr_commentary = new Fr_Commentary();
        fr_commentary.setArguments(bundle);
        return fr_commentary;
    }
}
