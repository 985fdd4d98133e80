/*
 * Shows the user's joined upcoming matches as a paged list in a RecyclerView, with a shimmer
 * placeholder, swipe-to-refresh, an empty-state frame and no-network states. Pages are fetched by
 * an AsyncTask that reports back through the Inter_live_upcoming_matches callbacks in this class,
 * which fill or patch the shared list. That list is given to the adapter, and the callbacks
 * usually replace its trailing footer row (loading, no-network or end-of-list). The first load
 * starts either from setUserVisibleHint or from loadJoinedUpcomingData, and
 * callVisibleFromPreviousViewPager lets only the first of them trigger it. Both rely on views and
 * connectivity_manage, which are set in onCreateView.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_upcoming_joined_recycler_view_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_upcoming_joined_recycler_view_async_count;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_upcoming_matches;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters.Adapter_load_joined_upcoming_match;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interface so that the async task and the adapter can call back into this
 * fragment with results, empty states and taps.
 */
public class Upcoming_joined_fragment extends Fragment implements Inter_live_upcoming_matches {
    private View view;
    private RecyclerView recyclerView;
    private FrameLayout frameLayout = null;
    private Shared_preference_class shared_preference = null;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    /**
     * Filled on every scroll event from the layout manager and compared to decide whether the last
     * row is on screen; refresh resets both to 0.
     */
    private int last_visible_item_upcoming, total_item_count_upcoming;
    private Connectivity_manage connectivity_manage;
    private Inter_home_final inter_home_final;
    private Context context;
    Animation animation, animation_fade_out;
    private ShimmerFrameLayout shimmerFrameLayout;

    //async tasks for loading upcoming joined matches
    private Load_values_to_upcoming_joined_recycler_view_async_count load_values_to_upcoming_joined_recycler_view_async_count = null;
    private Load_values_to_upcoming_joined_recycler_view_async load_values_to_upcoming_joined_recycler_view_async = null;
    private int Count_upcoming = 0;
    //variables for displaying upcoming matches in home
    private List<Fetch_live_match_bean> list_temp_for_recycler_upcoming = new ArrayList<>();
    /**
     * While true, the next page result replaces the whole list and adapter instead of being
     * appended; refresh sets it back to true.
     */
    private boolean Is_first_time_upcoming = true;
    private LinearLayoutManager linearLayoutManager_upcoming = null;
    private Adapter_load_joined_upcoming_match adapter_load_joined_upcoming_match = null;
    /**
     * Cleared while a page request or a no-network footer is pending, so further scrolling adds no
     * second footer; set back to true when a page arrives.
     */
    private Boolean Can_load_more_upcoming = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean Is_first_time = true;
    private Snack_bar_show snack_bar_show;
    private boolean IsFragmentLoaded = false;
    private boolean callVisibleFromPreviousViewPager = true;
    /**
     * True once any page has arrived; swipe-to-refresh reloads only when this is true or the
     * no-network panel is showing.
     */
    private boolean hasUpcomingJoinedMatches = false;
    /**
     * Cleared once the end of the list is known (fewer than 10 rows, or noMoreDataToFetch), which
     * stops scroll loading until a refresh.
     */
    private boolean isOkayToFetchMoreData = true;
    /**
     * Page number sent to the async task as a string; it starts at 1, goes up by one for each
     * further page requested, and is reset to 1 on refresh.
     */
    private int pageSize = 1;


    public static Upcoming_joined_fragment NewInstance() {

        return new Upcoming_joined_fragment();
    }

    /**
     * On the first time the fragment becomes visible, loads page pageSize after a 1000 ms delay
     * when online. When offline, it shows the no-network panel with the retry button hidden and a
     * swipe hint instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(!IsFragmentLoaded){
                if(callVisibleFromPreviousViewPager) {
                    if (connectivity_manage.Is_Internet_oay()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //load data joined upcoming matches
                                Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
                            }
                        }, 1000);
                    } else {
                        //show no network
                        recyclerView.setVisibility(View.GONE);
                        new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
                        co_no_net.setVisibility(View.VISIBLE);
                        btn_retry.setVisibility(View.GONE);
                        txt_net_co.setText(getText(R.string.swipeDownToCheckNet));
                    }
                    // Both flags are set whichever branch ran, so later visibility changes and
                    // loadJoinedUpcomingData do not start the first load again.
                    IsFragmentLoaded = true;
                    callVisibleFromPreviousViewPager = false;
                }
            }
        }
    }

    /**
     * Keeps the context for the async task, the adapters and the layout managers built in the
     * callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_home_recycler, container, false);
        Set_all_id();
        snack_bar_show = new Snack_bar_show(getActivity());
        // The host activity must implement Inter_home_final, or this cast throws
        // ClassCastException; it is told through loadjoinedResultCo when loading ends.
        inter_home_final = (Inter_home_final) getActivity();
        connectivity_manage = new Connectivity_manage(context);
        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        snack_bar_show = new Snack_bar_show(getActivity());
        // The scroll listener drives paging and the refresh listener restarts from page 1; both
        // read fields set just above.
        recyclerView.addOnScrollListener(On_recycler_scroll);
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);
        return view;
    }

    private void Set_all_id() {
        recyclerView = view.findViewById(R.id.recycler_home);
        shared_preference = new Shared_preference_class(getContext());
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        frameLayout = view.findViewById(R.id.no_user_created_teams);
        swipeRefreshLayout = view.findViewById(R.id.main_home_swipe);
        co_no_net = view.findViewById(R.id.no_internet_constrain);
        txt_net_co = view.findViewById(R.id.textView11);
        btn_retry = view.findViewById(R.id.network_retry_button);
    }

    /**
     * Starts a new task only when none exists or the previous one is no longer running, so a call
     * made while a fetch is running is dropped.
     */
    private void Loadvalues_to_recycler_view_upcoming(String pageNum) {
        Log.d("callHere2", "9");
        if (load_values_to_upcoming_joined_recycler_view_async == null || load_values_to_upcoming_joined_recycler_view_async.getStatus() != AsyncTask.Status.RUNNING) {
            load_values_to_upcoming_joined_recycler_view_async = (Load_values_to_upcoming_joined_recycler_view_async) new Load_values_to_upcoming_joined_recycler_view_async(context, this).execute(pageNum);
        }
    }



    //------------async listener----------------------------

    @Override
    public void noNetworkOnAsync() {

        // pageSize 1 means the first page failed, so the shimmer is hidden and a single no-network
        // row is shown. Otherwise the trailing footer is swapped for a tap-to-refresh row.
        if(pageSize==1) {
            if (shimmerFrameLayout.isShimmerStarted() || shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                shimmerFrameLayout.stopShimmer();
            }
            shimmerFrameLayout.setVisibility(View.GONE);
            populateDataToRecyclerView(context.getString(R.string.No_network_connection_refresh), recyclerView);
        }
        else{
            if (list_temp_for_recycler_upcoming.size() > 0) {
                // Removing the last row and notifying at the new size targets the removed index.
                // For example, with 11 rows, index 10 goes and position 10 is notified; the add
                // then brings the size back to 11 and notifies position 10 again.
                list_temp_for_recycler_upcoming.remove(list_temp_for_recycler_upcoming.size() - 1);
                adapter_load_joined_upcoming_match.notifyItemRemoved(list_temp_for_recycler_upcoming.size());
                list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ONSCROLL, getString(R.string.TapHereToRefresh)));
                adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
            }
        }
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Builds a fresh layout manager and adapter over the shared list, with one
     * TYPE_NO_NETWORK_ON_LOAD row appended.
     */
    public void populateDataToRecyclerView(String noNet_message, RecyclerView recyclerView) {
        linearLayoutManager_upcoming = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager_upcoming);
        recyclerView.setVisibility(View.VISIBLE);
        list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ON_LOAD, null));
        adapter_load_joined_upcoming_match = new Adapter_load_joined_upcoming_match(context, list_temp_for_recycler_upcoming, "come_from_upcoming_joined_click",this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter_load_joined_upcoming_match);
        Is_first_time = false;
    }

    /**
     * Drops the trailing row, which after a failed first load is the no-network row, then shows
     * the shimmer and requests the current page again.
     */
    @Override
    public void loadItemsOnPageLoad() {
        list_temp_for_recycler_upcoming.remove(list_temp_for_recycler_upcoming.size() -1);
        adapter_load_joined_upcoming_match.notifyItemRemoved(list_temp_for_recycler_upcoming.size());
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
    }

    /**
     * Treats the result as an empty list. It tells the activity, clears hasUpcomingJoinedMatches,
     * stops the shimmer, and after 200 ms swaps the recycler for the empty-state frame.
     */
    @Override
    public void noItemsToShow(String text) {
        inter_home_final.loadjoinedResultCo();
        hasUpcomingJoinedMatches = false;
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
        }, 200);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Does the same as noItemsToShow. Because hasUpcomingJoinedMatches stays false afterwards,
     * swipe-to-refresh only stops its spinner instead of reloading.
     */
    @Override
    public void noJoinedUpcomingMatches() {
        inter_home_final.loadjoinedResultCo();
        hasUpcomingJoinedMatches = false;
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
        }, 200);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Replaces the trailing footer with a loading row, moves to the next page number and requests
     * it.
     */
    @Override
    public void onFetchMoreDataNoNetwork() {
        list_temp_for_recycler_upcoming.remove(list_temp_for_recycler_upcoming.size() -1);
        adapter_load_joined_upcoming_match.notifyItemRemoved(list_temp_for_recycler_upcoming.size());
        list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
        adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
        pageSize++;
        Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
    }

    /**
     * Replaces the loading footer with an end-of-list row and turns off scroll fetching until the
     * next refresh.
     */
    @Override
    public void noMoreDataToFetch() {
        list_temp_for_recycler_upcoming.remove(list_temp_for_recycler_upcoming.size() -1);
        adapter_load_joined_upcoming_match.notifyItemRemoved(list_temp_for_recycler_upcoming.size());
        list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_REACHED_END_OF_LIST, getString(R.string.reachedEndOfTheList)));
        adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
        isOkayToFetchMoreData = false;
    }

    /**
     * Marks that matches exist, then either sets up the list from scratch or appends a further
     * page.
     */
    @Override
    public void Get_upcoming_matches(List<Fetch_live_match_bean> list_upcoming) {
        hasUpcomingJoinedMatches = true;
        if (Is_first_time_upcoming) {
            // The list from the callback becomes the backing list itself, so the adapter and later
            // appends in this fragment work on that same object.
            list_temp_for_recycler_upcoming = list_upcoming;
            linearLayoutManager_upcoming = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager_upcoming);
            recyclerView.setVisibility(View.VISIBLE);
            adapter_load_joined_upcoming_match = new Adapter_load_joined_upcoming_match(context, list_temp_for_recycler_upcoming, "come_from_upcoming_joined_click", this);
            recyclerView.setAdapter(adapter_load_joined_upcoming_match);
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            Is_first_time_upcoming = false;
            Can_load_more_upcoming = true;
            // The activity is told that loading finished only for the first page, not for appended
            // pages.
            inter_home_final.loadjoinedResultCo();
        } else {
            // Removes the loading footer added on scroll before the new rows go in.
            list_temp_for_recycler_upcoming.remove(list_temp_for_recycler_upcoming.size() - 1);
            adapter_load_joined_upcoming_match.notifyItemRemoved(list_temp_for_recycler_upcoming.size());
            for (Fetch_live_match_bean fetch_live_match_bean : list_upcoming) {
                list_temp_for_recycler_upcoming.add(fetch_live_match_bean);
                // Called once per appended item, each time with the whole list.
                adapter_load_joined_upcoming_match.Add_more_data(list_temp_for_recycler_upcoming);
                Can_load_more_upcoming = true;
            }
        }
    }

    @Override
    public void No_internet_on_click() {
        // Shows a snack bar asking the user to check the network again.
        snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
    }

    //---------------------------------------------------------

    SwipeRefreshLayout.OnRefreshListener Refresh_data = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            Connectivity_manage connectivity_manage = new Connectivity_manage(getContext());
            if (connectivity_manage.Is_Internet_oay()) {
                if(hasUpcomingJoinedMatches || co_no_net.getVisibility() == View.VISIBLE){
                    if (co_no_net.getVisibility() == View.VISIBLE) {
                        co_no_net.setVisibility(View.GONE);
                    }
                    recyclerView.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    // Setting this back to true makes the incoming first page rebuild the adapter,
                    // rather than trying to remove a footer from the cleared list.
                    Is_first_time_upcoming = true;
                    list_temp_for_recycler_upcoming.clear();
                    pageSize=1;
                    total_item_count_upcoming = 0;
                    isOkayToFetchMoreData = true;
                    last_visible_item_upcoming = 0;
                    Can_load_more_upcoming = true;
                    list_temp_for_recycler_upcoming.clear();
                    Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
                }
                else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 1500);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                snack_bar_show.Show_snack_bar("No internet connection");
            }
        }
    };
    /**
     * Loads the next page once the last row is visible, while both load flags allow it.
     */
    RecyclerView.OnScrollListener On_recycler_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // Reads the layout manager set when the first page or the no-network row was shown.
            total_item_count_upcoming = linearLayoutManager_upcoming.getItemCount();
            last_visible_item_upcoming = linearLayoutManager_upcoming.findLastVisibleItemPosition();


            //start loading upcoming values
            if (Can_load_more_upcoming) {
                // True when the last visible position is the final row. For example, 10 rows with
                // position 9 visible gives 10 <= 10.
                if (total_item_count_upcoming <= last_visible_item_upcoming + 1) {
                    //-----start loading next values
                    if(isOkayToFetchMoreData){
                        // A list shorter than 10 rows is taken as complete. With 7 rows, an
                        // end-of-list footer is added and fetching stops, with no request sent.
                        if (list_temp_for_recycler_upcoming.size() < 10) {
                            isOkayToFetchMoreData = false;
                            list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_REACHED_END_OF_LIST, getString(R.string.reachedEndOfTheList)));
                            adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
                        }
                        else{
                            // Online, it adds a loading footer, scrolls to it, requests the next
                            // page and blocks further requests until Get_upcoming_matches sets
                            // Can_load_more_upcoming again.
                            if (connectivity_manage.Is_Internet_oay()) {
                                list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
                                adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
                                linearLayoutManager_upcoming.scrollToPosition(list_temp_for_recycler_upcoming.size());
                                pageSize++;
                                Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
                                Can_load_more_upcoming = false;
                            } else {


                                // Offline, it adds a tap-to-retry footer and blocks scroll
                                // loading. The pageSize is not advanced in this case.
                                list_temp_for_recycler_upcoming.add(new Fetch_live_match_bean(Fetch_live_match_bean.TYPE_NO_NETWORK_ONSCROLL, "No network found\nTap here to try again"));
                                adapter_load_joined_upcoming_match.notifyItemInserted(list_temp_for_recycler_upcoming.size() - 1);
                                linearLayoutManager_upcoming.scrollToPosition(list_temp_for_recycler_upcoming.size());
                                Can_load_more_upcoming = false;
                            }
                        }
                    }

                }
            }
        }
    };


    /**
     * Entry point that loads the first page if setUserVisibleHint has not already done so; the
     * flag is cleared afterwards in either case, so the load runs at most once. Offline, it shows
     * the no-network panel but leaves the retry button and the text unchanged.
     */
    public void loadJoinedUpcomingData() {
        Log.d("callHere", "5");
        if (callVisibleFromPreviousViewPager) {
            if (connectivity_manage.Is_Internet_oay()){
                Log.d("callHere", "6");
                Loadvalues_to_recycler_view_upcoming(String.valueOf(pageSize));
            } else {
                //show no network
                recyclerView.setVisibility(View.GONE);
                new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
                co_no_net.setVisibility(View.VISIBLE);
            }
        }
        callVisibleFromPreviousViewPager = false;
    }
}
