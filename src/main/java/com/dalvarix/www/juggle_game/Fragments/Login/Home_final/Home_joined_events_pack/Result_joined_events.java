/*
 * Shows the results of joined events as a paged vertical list, which a background task fills one
 * page at a time and reports on through the Inter_live_results callbacks. The first load runs
 * once, either when the ViewPager makes this page visible or when loadResultJoinedMatches is
 * called. Scrolling to the last row appends a status footer and requests the next page, and
 * pull-to-refresh clears everything and restarts from page 1. The scroll listener, the refresh
 * listener and the callbacks share the list, the page counter and the flags Is_first_time,
 * Can_load_more and isOkayToFetchMoreData. Together these decide whether arriving data replaces
 * the list or is appended after its last row is removed.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_stoped_joined_recycler_view_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Joined_events.Load_values_to_stoped_joined_recycler_view_async_count;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_joined_result_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_results;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters.Adapter_load_result_match;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Scorecard_main;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Inter_live_results so the background task, and the adapter's status rows (the adapter
 * is built with this fragment), can call back into it.
 */
public class Result_joined_events extends Fragment implements Inter_live_results {
    private View view;
    private Context context;
    private Shared_preference_class shared_preference = null;
    private boolean Is_first_time;
    private RecyclerView recyclerView;

    /**
     * Holds the data rows followed, while a page is pending, failed or exhausted, by one trailing
     * status row that later steps remove with size() - 1.
     */
    private List<Fetch_joined_result_bean> list_temp_for_recycler;

    private Load_values_to_stoped_joined_recycler_view_async load_values_to_stoped_joined_recycler_view_async;

    /**
     * Both are recomputed on every onScrolled call and are only read there.
     */
    private int total_item_count;
    private int last_visible_item;

    private boolean IsFragmentLoaded;

    private Inter_home_final inter_home_final;
    private LinearLayoutManager linearLayoutManager;
    private Adapter_load_result_match adapter_load_result_match;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Snack_bar_show snack_bar_show;
    private Connectivity_manage connectivity_manage;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private Animation animation;
    private Animation animation_fade_out;

    private FrameLayout frameLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Adapter_no_data_present adapter_no_data_present;

    /**
     * Cleared by whichever of setUserVisibleHint and loadResultJoinedMatches runs first, so the
     * initial load is requested only once.
     */
    private boolean callVisibleFromPreviousViewPager;

  /**
   * Gates the scroll listener: cleared when a footer is added, set again only when Get_live_stoped
   * delivers a page.
   */
  private Boolean Can_load_more;
    /**
     * Despite the name this is the page number sent to the task, starting at 1 and raised by one
     * per scroll-triggered request.
     */
    private int pageSize;
    private boolean isOkayToFetchMoreData = true;
    private int Count;


    /**
     * Start state: page 1, no task or adapter yet, and the first delivered page will replace the
     * list rather than append to it.
     */
    public Result_joined_events() {
        list_temp_for_recycler=new ArrayList<>();

        load_values_to_stoped_joined_recycler_view_async_count = null;
        load_values_to_stoped_joined_recycler_view_async=null;
        adapter_load_result_match=null;
        frameLayout=null;
        callVisibleFromPreviousViewPager=true;
        pageSize=1;
        Count=0;
        Can_load_more=true;
        IsFragmentLoaded=false;
        linearLayoutManager=null;
        Is_first_time=true;

    }

    private Load_values_to_stoped_joined_recycler_view_async_count load_values_to_stoped_joined_recycler_view_async_count;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only the first time the page becomes visible; IsFragmentLoaded and the cleared flag
        // below block later visibility changes from reloading.
        if (isVisibleToUser && !IsFragmentLoaded && callVisibleFromPreviousViewPager) {

            if (connectivity_manage.Is_Internet_oay()) {
                try{
                    Loadvalues_to_recycler_view(String.valueOf(pageSize));
                } catch (OutOfMemoryError e){

                }


            }
            else {
                new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
                populateDataToRecyclerView(context.getString(R.string.No_network_connection_refresh),recyclerView);
                // With this cleared, data that arrives without a tap on this row takes the append
                // path. That path first removes this message row.
                Is_first_time=false;
            }

            IsFragmentLoaded = true;
            callVisibleFromPreviousViewPager = false;

        }
    }

    /**
     * Appends one message row to the current list and attaches a fresh layout manager and adapter,
     * so any earlier adapter is discarded.
     */
    public void populateDataToRecyclerView(String noData,RecyclerView recyclerView) {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_JOINED_NO_NETWORK_P_LOAD, noData));
        adapter_load_result_match = new Adapter_load_result_match(context, list_temp_for_recycler,this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter_load_result_match);

        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
    }
    @Override
    public void onPageLoadNoNetworkClick() {
        // Removes the tapped message row, then sets Is_first_time so the next page rebuilds the
        // list and adapter instead of appending.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_result_match.notifyItemRemoved(list_temp_for_recycler.size());
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        Is_first_time = true;
        Loadvalues_to_recycler_view(String.valueOf(pageSize));
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        // The scroll listener already raised pageSize when it added the offline footer, so this
        // retries that same page: from page 1, an offline scroll makes it 2 and this tap requests
        // "2".
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_result_match.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_DATA_IS_LOADING, "Data is fetching please be patient"));
        linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
        adapter_load_result_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
        Loadvalues_to_recycler_view(String.valueOf(pageSize));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.main_home_recycler, container, false);
        Set_all_id();
        snack_bar_show = new Snack_bar_show(getActivity());
        connectivity_manage = new Connectivity_manage(context);

        // The host activity must implement Inter_home_final, or this cast throws
        // ClassCastException.
        inter_home_final = (Inter_home_final) getActivity();


     
      
             this.animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);


                this.animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

            recyclerView.addOnScrollListener(On_recycler_scroll);
        
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);
        return view;
    }



    SwipeRefreshLayout.OnRefreshListener Refresh_data = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                // Hides the list and shows the shimmer, then resets every paging flag so the reply
                // is treated as a fresh first page.
                recyclerView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);

                shimmerFrameLayout.startShimmer();

                Is_first_time = true;
                isOkayToFetchMoreData = true;
                list_temp_for_recycler.clear();
                pageSize = 1;
                Loadvalues_to_recycler_view(String.valueOf(pageSize));
            } else {
                // Offline, the list is left as it was and only the spinner is stopped.
                swipeRefreshLayout.setRefreshing(false);
                snack_bar_show.Show_snack_bar("No internet connection");
            }
        }
    };


    private void Loadvalues_to_recycler_view(String page){
        // A request made while a task is still RUNNING is dropped, not queued, so only one page
        // fetch is ever in flight.
        if (load_values_to_stoped_joined_recycler_view_async == null || load_values_to_stoped_joined_recycler_view_async.getStatus() != AsyncTask.Status.RUNNING) {
            load_values_to_stoped_joined_recycler_view_async = new Load_values_to_stoped_joined_recycler_view_async(context,this);
            load_values_to_stoped_joined_recycler_view_async.execute(page);
        }
    }

    @Override
    public void noNetworkInAsyncTask() {
        // An empty list on page 1 means the first load failed, so a full-page tap-to-refresh row
        // is shown instead of a footer.
        if(list_temp_for_recycler.size() == 0 && pageSize == 1){
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            populateDataToRecyclerView(getString(R.string.TapHereToRefresh),recyclerView);


        }else{
            Log.d(Scorecard_main.class.getSimpleName(),"Value 3245252");

            // Here the last row is the loading footer from the scroll listener or a retry tap; it
            // is swapped for a no-network footer whose tap goes to onFetchMoreDataNoNetwork.
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapter_load_result_match.notifyItemRemoved(list_temp_for_recycler.size());
            list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_NO_NETWORK_ON_SCROLL, "No network found\tTap here to try again"));
            adapter_load_result_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
            linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());

        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noDatasToFetch() {
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);

        // Shows the empty-state frame and leaves the list untouched.
        frameLayout.setVisibility(View.VISIBLE);

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void noMoreDatasToFetch(String msg) {
        // Only a pull-to-refresh sets this back to true, so until then scrolling requests no
        // further page.
        isOkayToFetchMoreData = false;

        // Swaps the loading footer for an end-of-list row carrying the task's message.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapter_load_result_match.notifyItemRemoved(list_temp_for_recycler.size());

        list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_REACHED_END, msg));
        adapter_load_result_match.notifyItemInserted(list_temp_for_recycler.size() - 1);

    }

    /**
     * Needs the inflated view, so onCreateView calls it before anything else uses these fields.
     */
    private void Set_all_id() {
        this.recyclerView = view.findViewById(R.id.recycler_home);
        shared_preference = new Shared_preference_class(context);

        this.frameLayout = view.findViewById(R.id.no_user_created_teams);
        this.shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        this.swipeRefreshLayout = view.findViewById(R.id.main_home_swipe);
        this.co_no_net = view.findViewById(R.id.no_internet_constrain);
        this.txt_net_co = view.findViewById(R.id.textView11);
        this.btn_retry = view.findViewById(R.id.network_retry_button);

    }

    /**
     * Returns a fragment in its constructor state, waiting for visibility or
     * loadResultJoinedMatches to load.
     */
    public static Result_joined_events NewInstance() {
        return new Result_joined_events();
    }

    @Override
    public void Get_live_stoped(List<Fetch_joined_result_bean> list_temp_for_recycler) {
        if (Is_first_time) {

            // The field now refers to the task's own list, so later footer rows and appended pages
            // change that list.
            this.list_temp_for_recycler = list_temp_for_recycler;
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setVisibility(View.VISIBLE);
             adapter_load_result_match = new Adapter_load_result_match(context, this.list_temp_for_recycler,this);
            recyclerView.setAdapter(adapter_load_result_match);

            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }



            Is_first_time = false;
            Can_load_more = true;

            // Called only after a first page, to let the host activity load its profile frame.
            inter_home_final.loadProfileFrame();

        } else {

            // Drop the "loading" footer row before appending the new page
            this.list_temp_for_recycler.remove(this.list_temp_for_recycler.size() - 1);
            adapter_load_result_match.notifyItemRemoved(this.list_temp_for_recycler.size());

            // The parameter hides the field here, so this copies the newly delivered rows onto the
            // end of the displayed list.
            for (Fetch_joined_result_bean fetch_joined_result_bean : list_temp_for_recycler) {
                this.list_temp_for_recycler.add(fetch_joined_result_bean);
            }

            adapter_load_result_match.Add_more_data(this.list_temp_for_recycler);

            Can_load_more = true;

        }
    }

    RecyclerView.OnScrollListener On_recycler_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With 10 rows and position 9 as the last visible one, 10 <= 9 + 1 holds and the next
            // page is requested.
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // End of the list reached: add a footer row and request the next page
            if (Can_load_more && total_item_count <= (last_visible_item + 1) && isOkayToFetchMoreData) {

                if (connectivity_manage.Is_Internet_oay()) {
                    list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_DATA_IS_LOADING, "Data is fetching please be patient"));
                    adapter_load_result_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                    linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());

                    // Raised before the request, so a later retry reuses this new number.
                    pageSize += 1;
                    Loadvalues_to_recycler_view(String.valueOf(pageSize));

                } else {
                    list_temp_for_recycler.add(new Fetch_joined_result_bean(Fetch_joined_result_bean.TYPE_NO_NETWORK_ON_SCROLL, "No network found\tTap here to try again"));
                    adapter_load_result_match.notifyItemInserted(list_temp_for_recycler.size() - 1);
                    linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
                    // Raised even offline, so the retry from the no-network footer asks for the
                    // page this scroll was meant to load.
                    pageSize += 1;

                }
                // Can_load_more stays false until Get_live_stoped sets it back. This keeps further
                // scroll events from adding more footers or requests.
                Can_load_more = false;

            }
        }
    };


    /**
     * Does the same first load as setUserVisibleHint, but offline it shows a check-network message
     * row and leaves Is_first_time set, so the next page replaces that row.
     */
    public void loadResultJoinedMatches(){
        if(callVisibleFromPreviousViewPager) {
            if (connectivity_manage.Is_Internet_oay()) {
                try {
                    Loadvalues_to_recycler_view(String.valueOf(pageSize));
                } catch (OutOfMemoryError e) {

                }
            } else {
                populateDataToRecyclerView(getString(R.string.Nwt_ch_again) + "\n" + getString(R.string.Tap_swipe_down),recyclerView);
            }
        }

        // Cleared even when the flag was already off, so repeated calls never trigger another
        // initial load.
        callVisibleFromPreviousViewPager = false;
    }
}
