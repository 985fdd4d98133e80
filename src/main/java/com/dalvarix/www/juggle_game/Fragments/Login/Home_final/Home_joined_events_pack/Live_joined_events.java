/*
 * Shows the user's joined live matches in a paged RecyclerView, with a shimmer placeholder while
 * the first page loads, pull-to-refresh, and footer rows for loading, retry and end of list. Pages
 * are requested through Load_values_to_live_joined_recycler_view_async, with pageSize as the page
 * number, and results come back through the Inter_live_matches_joined callbacks, which edit
 * list_temp_for_recycler and notify adapter_load_live_match. Is_first_time chooses between
 * building the list and adapter from scratch and swapping the last footer row of an existing list.
 * The hosting activity must implement Inter_home_final; it shows snack bars and is told to load
 * upcoming joined matches once the first page, or an empty result, has arrived.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_live_joined_recycler_view_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_live_joined_recycler_view_async_count;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_matches_joined;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters.Adapter_load_live_match;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Live_joined_events extends Fragment implements Inter_live_matches_joined {

    private int total_item_count, last_visible_item, last_visible_item_upcoming, total_item_count_upcoming;
    /**
     * Can_load_more gates paging from onScrolled; it starts true, is set true again by a refresh,
     * and is set false as soon as a footer row is appended.
     */
    private Boolean Can_load_more = true, Is_loading_upcoming = true;
    /**
     * While Is_first_time is true, a page result replaces the list and adapter; it becomes false
     * only after a first page is shown, and a refresh sets it back to true.
     */
    private boolean Is_first_time = true, Is_first_time_upcoming = true;
    /**
     * After the first page arrives, list_temp_for_recycler is the very list object the adapter was
     * built on, so every add or remove here must be followed by a matching notify call.
     */
    private List<Fetch_live_match_bean> list_temp_for_recycler_upcoming = new ArrayList<>(), list_temp_for_recycler = new ArrayList<>();
    private int Count_upcoming, Count = 0;
    private LinearLayoutManager linearLayoutManager = null, linearLayoutManager_upcoming = null;
    private Adapter_load_live_match adapter_load_live_match = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Inter_home_final inter_home_final;
    private ShimmerFrameLayout shimmerFrameLayout;
    private FrameLayout frameLayout = null;
    private Snack_bar_show snack_bar_show;
    private Connectivity_manage connectivity_manage;
    private Load_values_to_live_joined_recycler_view_async load_values_to_live_joined_recycler_view_async = null;
    private Load_values_to_live_joined_recycler_view_async_count load_values_to_live_joined_recycler_view_async_count = null;
    private View view;
    private RecyclerView recyclerView;
    private Context context;
    private boolean isOkayToFetchMoreData = true;   //True by default
    /**
     * Despite its name, pageSize holds the page number sent to the async task: 1 on load and
     * refresh, plus one per scroll request or retry, minus one after a failed scroll page.
     */
    private int pageSize = 1;


    @Override
    public void onAttach(Context that_context) {
        super.onAttach(that_context);
        // The stored context is used later for connectivity checks, layout managers and the
        // adapter, so views built here need the fragment to be attached.
        context = that_context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.main_home_recycler_joined, container, false);

        // Must run after the inflate, since Set_all_id looks its views up in view.
        Set_all_id();

        setHasOptionsMenu(true);

        snack_bar_show = new Snack_bar_show(getActivity());

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        //setup the connectivity_manage
        connectivity_manage = new Connectivity_manage(context);

        // The cast throws ClassCastException if the hosting activity does not implement
        // Inter_home_final.
        inter_home_final = (Inter_home_final) getActivity();

        if (connectivity_manage.Is_Internet_oay())
            LoadValuesToRecyclerView(String.valueOf(pageSize));
        else {
            new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
            // The offline start builds a list holding one tap-to-refresh row, so onFetchFirstTime
            // has a last row to replace when a retry is asked for.
            populateDataToRecyclerView(context.getString(R.string.No_network_connection_refresh), recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
        }

        recyclerView.addOnScrollListener(On_recycler_Scroll);
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);

        return view;
    }

    SwipeRefreshLayout.OnRefreshListener Refresh_data = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
                recyclerView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                Is_first_time = true;
                Can_load_more = true;
                pageSize = 1;
                list_temp_for_recycler.clear();
                LoadValuesToRecyclerView(String.valueOf(pageSize));
            } else {
                swipeRefreshLayout.setRefreshing(false);
                inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));
            }
        }
    };

    RecyclerView.OnScrollListener On_recycler_Scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 10 rows and position 9 the last visible, 10 <= 9 + 1 holds, so the end
            // of the list has been reached and a footer row is appended.
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // Can_load_more is cleared when a page request starts and set again in
            // getLiveJoinedMatches. This keeps scrolling to one request at a time.
            if (Can_load_more) {
                if (total_item_count <= (last_visible_item + 1)) {

                    if (connectivity_manage.Is_Internet_oay()) {
                        // Online, a loading footer is appended and the next page is requested;
                        // offline, a retry footer is appended and pageSize is left unchanged.
                        list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
                        adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                        pageSize = pageSize + 1;
                        LoadValuesToRecyclerView(String.valueOf(pageSize));
                        Can_load_more = false;
                    } else {
                        list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ONSCROLL, getString(R.string.TapHereToRefresh)));
                        adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                        Can_load_more = false;
                    }
                    linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
                }
            }
        }
    };

    private void LoadValuesToRecyclerView(String paged_id) {
        // A new task starts only if none exists or the last one is not RUNNING; a call made while
        // one is running is dropped rather than queued, and any pageSize change made by the caller
        // remains.
        if (load_values_to_live_joined_recycler_view_async == null ||
                load_values_to_live_joined_recycler_view_async.getStatus() != AsyncTask.Status.RUNNING)
            load_values_to_live_joined_recycler_view_async = (Load_values_to_live_joined_recycler_view_async)
                    new Load_values_to_live_joined_recycler_view_async(context, this).execute(paged_id);
    }

    private void Set_all_id() {

        recyclerView = view.findViewById(R.id.recycler_home);
        swipeRefreshLayout = view.findViewById(R.id.main_home_swipe);
        // Sets the colours of the pull-to-refresh spinner.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.darkblue_dark),
                ContextCompat.getColor(context, R.color.black));

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // frameLayout is the empty-state view; it is hidden when a first page arrives and shown by
        // nodatasToShow.
        frameLayout = view.findViewById(R.id.no_user_created_teams);

    }

    /**
     * Returns a new fragment with no arguments set.
     */
    public static Live_joined_events NewInstance() {
        return new Live_joined_events();
    }

    @Override
    public void getLiveJoinedMatches(List<Fetch_live_match_bean> list_temp_for_recycler) {

        if (Is_first_time) {

            // The first page list becomes the backing list itself, so the adapter and this
            // fragment share one object from here on.
            this.list_temp_for_recycler = list_temp_for_recycler;
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            adapter_load_live_match = new Adapter_load_live_match(context, this.list_temp_for_recycler, this);
            recyclerView.setAdapter(adapter_load_live_match);

            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);

            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);

            Is_first_time = false;

            // The upcoming joined load is started only after the live list has been set up.
            inter_home_final.loadUpcoimgJoined();

        } else {
            // Each appended row is handed to the adapter, and Can_load_more is reopened only when the
            // page has at least one item. An empty page leaves it false, so scrolling asks for no
            // more pages.
            if (this.list_temp_for_recycler.size() > 0) {
                // The removed last row is the footer appended by onScrolled or
                // onFetchMoreDataNoNetwork.
                this.list_temp_for_recycler.remove(this.list_temp_for_recycler.size() - 1);
                adapter_load_live_match.notifyItemRemoved(this.list_temp_for_recycler.size());
            }
            // Inside this branch the bare name list_temp_for_recycler is the parameter, while
            // this.list_temp_for_recycler is the field. Example: 10 rows plus a footer become 10
            // after the removal, and a page of 5 brings the list to 15, with Add_more called 5
            // times.
            for (Fetch_live_match_bean dataList : list_temp_for_recycler) {
                this.list_temp_for_recycler.add(dataList);
                adapter_load_live_match.Add_more(this.list_temp_for_recycler);

                Can_load_more = true;
            }
        }
    }


    @Override
    public void No_network_connectivity(String non_connectivity) {

        // On the first load the refresh prompt is built from scratch. Otherwise only the last row
        // is swapped.
        if (Is_first_time) {
            // On the first load, the shimmer is stopped and the list is rebuilt with a single
            // tap-to-refresh row through populateDataToRecyclerView.
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
            list_temp_for_recycler.clear();
            populateDataToRecyclerView(non_connectivity, recyclerView);
        } else {
            // Without a last row there is nothing to swap, and pageSize is left as it is.
            if (list_temp_for_recycler.size() > 0) {
                list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
                adapter_load_live_match.notifyItemRemoved(list_temp_for_recycler.size());
                list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ONSCROLL, non_connectivity));
                adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                linearLayoutManager.scrollToPosition(list_temp_for_recycler.size() - 1);
                // The failed page is fetched again when the retry row is tapped.
                --pageSize;
            }
        }
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void noMoreDatasToShow(String no_more) {
        // Expects the list to end with a footer row, which is replaced by an end-of-list row;
        // Can_load_more stays false, so scrolling requests no further pages.
        isOkayToFetchMoreData = false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_live_match.notifyItemRemoved(list_temp_for_recycler.size());

        list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_REACHED_END_OF_LIST, no_more));
        adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        // Swaps the retry footer for a loading footer, then asks for the next page. Example: a
        // failed page 3 left pageSize at 2, so this asks for 3 again; a retry row added offline by
        // onScrolled left pageSize at 2 after page 2, so this asks for 3 as well.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_live_match.notifyItemRemoved(list_temp_for_recycler.size());

        list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
        adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);

        pageSize = pageSize + 1;

        LoadValuesToRecyclerView(String.valueOf(pageSize));
    }

    @Override
    public void onFetchFirstTime() {

        // Swaps the tap-to-refresh row for a loading row and asks again for the current page
        // without incrementing it; Is_first_time is still true, so a successful result rebuilds
        // the list and adapter.
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapter_load_live_match.notifyItemRemoved(list_temp_for_recycler.size());

            list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
            adapter_load_live_match.notifyItemInserted(list_temp_for_recycler.size() - 1);

            LoadValuesToRecyclerView(String.valueOf(pageSize));
        }
    }

    @Override
    public void nodatasToShow() {

        // The upcoming joined load is still started when there are no live matches; Is_first_time
        // stays true, so a later result goes through the first-page branch.
        inter_home_final.loadUpcoimgJoined();
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        // The empty-state view is shown 1000 ms later on the current thread's looper, after the
        // shimmer has been hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frameLayout.setVisibility(View.VISIBLE);
            }
        },1000);

        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    public void populateDataToRecyclerView(String reason, RecyclerView recyclerView) {
        // Builds a new layout manager and adapter over list_temp_for_recycler and appends a
        // TYPE_NO_NETWORK_ON_LOAD row whose text comes from R.string.TapHereToRefresh; both
        // callers leave the list empty before this call, so that row is the list's only item.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        list_temp_for_recycler.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ON_LOAD, getString(R.string.TapHereToRefresh)));
        adapter_load_live_match = new Adapter_load_live_match(context, list_temp_for_recycler, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter_load_live_match);
    }
}
