/*
 * Shows a paged list of upcoming matches in a RecyclerView, with a shimmer placeholder while the
 * first page loads, pull-to-refresh, and footer rows for loading, end of list and lost network.
 * Page requests go through LoadValuesToRecyclerView to an AsyncTask that is given this fragment.
 * The InterUpcomingMatches methods, such as getUpomingMatches, No_network_connectivity and
 * noMoreDatasToShow, handle each outcome. list_temp_for_recycler is the same list object handed to
 * the adapter, so each add or remove on it is followed by the matching notify call. onCreateView
 * must run before any load, since it finds the views and creates connectivity_manage.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Load_values_to_upcoming_recycler_view_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Load_values_to_upcoming_recycler_view_async_count;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.InterUpcomingMatches;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_slider_adapter_call_back;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Adapter_load_upcoming_match;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Upcoming_matches extends Fragment implements InterUpcomingMatches {
    Animation animation;
    Animation animation_fade_out;
    private Inter_slider_adapter_call_back inter_slider_adapter_call_back;
    private Connectivity_manage connectivity_manage;
    private Inter_home_final inter_home_final;
    private Context context;
    private View view;
    private Shared_preference_class shared_preference = null;
    private Snack_bar_show snack_bar_show;
    private ShimmerFrameLayout shimmerFrameLayout;
    private FrameLayout frameLayout = null;
    /**
     * True until a first page arrives; getUpomingMatches uses it to choose between building a
     * fresh adapter around the returned list and appending to the current one. Refresh sets it
     * back to true.
     */
    private boolean Is_first_time = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Cleared as soon as a next page is requested or a tap-to-refresh row is shown, so further
     * scroll events cannot start more requests; set again only when getUpomingMatches appends at
     * least one item.
     */
    private Boolean Can_load_more = true;
    private List<Fetch_upcoming_match_bean> list_temp_for_recycler = new ArrayList<>();
    private Load_values_to_upcoming_recycler_view_async load_values_to_upcoming_recycler_view_async = null;
    private Load_values_to_upcoming_recycler_view_async_count load_values_to_upcoming_recycler_view_async_count = null;
    private Adapter_load_upcoming_match adapter_load_upcoming_match = null;
    private int total_item_count, last_visible_item;// Used for pagination
    private int Count = 0;
    private LinearLayoutManager linearLayoutManager = null;
    private ImageView imageViewForNoMatchVisualization;
    /**
     * IsLoaded and callVisibleFromPreviousViewPager together make the first load happen once;
     * loadUpcomingPageData clears the second after it runs.
     */
    private boolean IsLoaded = false,
            callVisibleFromPreviousViewPager = true;
    /**
     * Turned off once an end-of-list row is shown, and back on only by a refresh.
     */
    private boolean isOkayToFetchMoreData = true;
    /**
     * Holds the number of the last page requested, starting at 1.
     */
    private int pageSize = 1;

    /**
     * With a connection, resets paging to page one, clears the list and cancels any running page
     * task, so the next result goes through the first-page path of getUpomingMatches and rebuilds
     * the adapter. The recycler stays hidden under the shimmer until then.
     */
    SwipeRefreshLayout.OnRefreshListener Refresh_data = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (connectivity_manage.Is_Internet_oay()) {
                recyclerView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                Is_first_time = true;
                isOkayToFetchMoreData = true;
                Can_load_more = true;
                int size = list_temp_for_recycler.size();
                list_temp_for_recycler.clear();
                // Restart from the first page
                pageSize = 1;
                // Cancelling first lets LoadValuesToRecyclerView start a new task at once, since
                // it skips calls while an uncancelled task is running.
                if (load_values_to_upcoming_recycler_view_async != null)
                    load_values_to_upcoming_recycler_view_async.cancel(true);

                LoadValuesToRecyclerView(String.valueOf(pageSize));
            } else {

                // Without a connection the list is left as it is; only the spinner is stopped and
                // a message goes through the activity.
                swipeRefreshLayout.setRefreshing(false);

                inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));

            }
        }
    };

    RecyclerView.OnScrollListener On_recycler_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fetch the next page once the last item becomes visible
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // The last item is visible when the adapter count is no more than the last visible
            // position plus one, e.g. 10 rows with position 9 visible gives 10 <= 10.
            if (Can_load_more && total_item_count <= (last_visible_item + 1) && isOkayToFetchMoreData) {
                // The check is on the whole list, so this branch is taken only while the list
                // holds fewer than 10 rows in total, e.g. a first page of 7.
                if (list_temp_for_recycler.size() < 10){
                    // Fewer than a full page means the end of the list was reached
                    isOkayToFetchMoreData = false;
                    list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_REACHED_END_OF_LIST, getString(R.string.reachedEndOfTheList)));
                    adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                } else {
                    if (connectivity_manage.Is_Internet_oay()) {

                        // Show the loading row and request the next page
                        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
                        adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                        // The page number is raised before the request; No_network_connectivity
                        // lowers it again if this page fails.
                        pageSize = pageSize + 1;
                        LoadValuesToRecyclerView(String.valueOf(pageSize));

                        Can_load_more = false;
                    } else {
                        // Display msg to tap the refresh msg
                        Can_load_more = false;
                        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL, getString(R.string.TapHereToRefresh)));
                        adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);

                    }
                }

                // Scrolls toward the end so the newly added footer row comes into view.
                linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());

            }
        }
    };

    public static Upcoming_matches NewInstance() {
        return new Upcoming_matches();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("Check_here", "7");
        if (isVisibleToUser) {
            // Load the data only once, the first time the page becomes visible
            if (!IsLoaded && callVisibleFromPreviousViewPager) {
                Log.d(Previous_matches.class.getSimpleName(), "Value5");
                loadUpcomingPageData();
                IsLoaded = true;
            }
        }
    }

    /**
     * Stops the shimmer and shows a single no-network row instead of data; swipe refresh is
     * enabled so the user can pull to retry.
     */
    private void performNoNetworkUi() {
        new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
        populateDataToRecyclerView(getString(R.string.Nwt_ch_again), recyclerView);
    }

    /**
     * Builds a new layout manager and adapter around list_temp_for_recycler after appending one
     * TYPE_NO_NETWORK_ON_LOAD row.
     */
    public void populateDataToRecyclerView(String err, RecyclerView recyclerView) {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ON_LOAD, null));
        adapter_load_upcoming_match = new Adapter_load_upcoming_match(context, list_temp_for_recycler, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter_load_upcoming_match);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The recycler is hidden and the shimmer runs until a first result, an empty state or a
        // network error arrives.
        view = inflater.inflate(R.layout.main_home_recycler, container, false);
        Set_all_id();
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();

        snack_bar_show = new Snack_bar_show(getActivity());

        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        // The hosting activity must implement both Inter_slider_adapter_call_back and
        // Inter_home_final, otherwise these casts throw ClassCastException.
        inter_slider_adapter_call_back = (Inter_slider_adapter_call_back) getActivity();
        inter_home_final = (Inter_home_final) getActivity();

        // Created here; loadUpcomingPageData and the refresh listener rely on it, so they need the
        // view to exist first.
        connectivity_manage = new Connectivity_manage(context);

        recyclerView.addOnScrollListener(On_recycler_scroll);

        swipeRefreshLayout.setOnRefreshListener(Refresh_data);

        return view;
    }

    /**
     * Must run after view is inflated, since every lookup goes through it.
     */
    private void Set_all_id() {
        frameLayout = view.findViewById(R.id.no_user_created_teams);
        imageViewForNoMatchVisualization = view.findViewById(R.id.img_image_change);

        recyclerView = view.findViewById(R.id.recycler_home);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        shared_preference = new Shared_preference_class(context);

        swipeRefreshLayout = view.findViewById(R.id.main_home_swipe);

    }


    public void LoadValuesToRecyclerView(String pageNumber) {
        // Only one page request runs at a time. A call made while an uncancelled task is RUNNING is
        // dropped, not queued, so callers must not count on every call producing a result.
        if (load_values_to_upcoming_recycler_view_async == null || (load_values_to_upcoming_recycler_view_async.getStatus() != AsyncTask.Status.RUNNING) || load_values_to_upcoming_recycler_view_async.isCancelled()) {
            // execute returns the same AsyncTask, so the cast keeps the handle that the status
            // check above and the cancel in the refresh listener use.
            load_values_to_upcoming_recycler_view_async = (Load_values_to_upcoming_recycler_view_async) new Load_values_to_upcoming_recycler_view_async(context, this).execute(pageNumber);
        }
    }

    @Override
    public void noDataFound() {

        inter_home_final.loadJoinedView();

        shimmerFrameLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String Image) {
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        // Copied to a final local so the Runnable can capture it.
        final String imageString = Image;


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageViewForNoMatchVisualization.setImageDrawable(null);
                frameLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load("https://app-host.example/app/User/ImagesInApp/NoUpcomingMatch/" + imageString).into(imageViewForNoMatchVisualization);
                swipeRefreshLayout.setEnabled(false);
            }
        }, 200);


    }


    @Override
    public void getUpomingMatches(List<Fetch_upcoming_match_bean> getUpomingMatches) {
        if (Is_first_time) {
            // First page: set up the list and the adapter
            list_temp_for_recycler = getUpomingMatches;

            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setVisibility(View.VISIBLE);
            adapter_load_upcoming_match = new Adapter_load_upcoming_match(context, list_temp_for_recycler, this);

            recyclerView.setAdapter(adapter_load_upcoming_match);

            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.VISIBLE);

            Is_first_time = false;

            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);

            inter_home_final.loadJoinedView();

        } else {

            // Replace the loading row with the next page
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            // After the removal, size equals the index the loading row had, e.g. 11 rows with the
            // footer at 10 leave size 10, so position 10 is reported removed.
            adapter_load_upcoming_match.notifyItemRemoved(list_temp_for_recycler.size());


            // Can_load_more is set only inside the loop, so an empty page leaves paging paused.
            for (Fetch_upcoming_match_bean fetch_upcoming_match_bean : getUpomingMatches) {
                list_temp_for_recycler.add(fetch_upcoming_match_bean);
                // Add_more receives the whole list after each appended item.
                adapter_load_upcoming_match.Add_more(list_temp_for_recycler);

                Can_load_more = true;
            }

        }
    }

    @Override
    public void No_network_connectivity(String msg) {

        // Page 1 failing means nothing is shown yet, so the whole screen switches to the
        // no-network row and the activity shows its own message.
        if (pageSize == 1) {
            performNoNetworkUi();
            inter_slider_adapter_call_back.Snack_bar_messege_from_Upcoming_matches();
        } else {
            // Replace the loading row with the tap-to-refresh row
            pageSize = pageSize - 1;
            // The last row is taken to be the loading footer; the size check keeps remove from
            // running on an empty list.
            if (list_temp_for_recycler.size() > 0) {

                list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
                adapter_load_upcoming_match.notifyItemRemoved(list_temp_for_recycler.size());

                list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL, getString(R.string.TapHereToRefresh)));
                adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());

            }

        }

        // Runs for both branches, so a failed pull-to-refresh also stops its spinner.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);


    }


    @Override
    public void noMoreDatasToShow(String msg) {
        // Ends paging: the loading footer is replaced by an end-of-list row carrying msg, and
        // fetching stays off until a refresh.
        isOkayToFetchMoreData = false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_upcoming_match.notifyItemRemoved(list_temp_for_recycler.size());

        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_REACHED_END_OF_LIST, msg));
        adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
        linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        // Retries a page after the tap-to-refresh row: that row, taken to be last, is swapped for
        // a loading row and the next page number is requested. Can_load_more stays false until
        // data arrives, so scrolling adds no second request.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_upcoming_match.notifyItemRemoved(list_temp_for_recycler.size());

        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING, getString(R.string.data_is_loading)));
        adapter_load_upcoming_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
        linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());

        pageSize = pageSize + 1;
        LoadValuesToRecyclerView(String.valueOf(pageSize));
    }

    /**
     * Starts the first load at most once: callVisibleFromPreviousViewPager is cleared after the
     * first call, whether it started a request or showed the no-network row.
     */
    public void loadUpcomingPageData() {
        Log.d("Check_here", "5");
        if (callVisibleFromPreviousViewPager) {

            if (connectivity_manage.Is_Internet_oay()) {
                Log.d("Check_here", "6");
                LoadValuesToRecyclerView(String.valueOf(pageSize));
            } else {
                performNoNetworkUi();
            }
            callVisibleFromPreviousViewPager = false;
        }
    }

}
