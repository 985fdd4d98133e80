/*
 * Shows a paged list of live matches in a RecyclerView, loading the first page when the tab first
 * becomes visible and further pages as the user scrolls to the end. Each page is requested through
 * LoadValuesToRecyclerView, which starts an Async_fetch_All_live_mathces task. The task reports
 * back through the InterLiveMatches callbacks, which add, replace or remove rows in
 * list_temp_for_recycler, the list the adapter displays. The last row of that list can be a status
 * row for loading, no network or end of list. pageSize, Can_load_more, isOkayToFetchMoreData and
 * Is_first_time carry paging state between the scroll listener, the callbacks and pull-to-refresh,
 * and loadLivePageData needs onCreateView to have run, since it uses connectivity_manage and the
 * views set there.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub;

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

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Async_fetch_All_live_mathces;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.InterLiveMatches;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_slider_adapter_call_back;
import com.dalvarix.www.juggle_game.Other.Animations_class;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Adapter_load_live_match_recy;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Live_matches extends Fragment implements InterLiveMatches {
    Animation animation,animation_fade_out;
    private ConstraintLayout co_no_net;
    private Inter_home_final inter_home_final;
    private Button btn_retry;
    private SwipeRefreshLayout swipeRefreshLayout_network;
    private   Inter_slider_adapter_call_back inter_slider_adapter_call_back;
    private TextView txt_net_co;
    private   Snack_bar_show snack_bar_show;
    private   Connectivity_manage connectivity_manage;
    private   View view=null;
    private   Context context;
    private   FrameLayout frameLayout=null;
    /**
     * Is_first_time makes the next successful result rebuild the list and adapter instead of
     * appending; Can_load_more stops the scroll listener from asking for another page while one is
     * pending or a status row is showing.
     */
    private   boolean Is_first_time=true,Can_load_more=true;
    private   RecyclerView recyclerView;
    private    ShimmerFrameLayout shimmerFrameLayout;
    private   SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown by the adapter; after the first page arrives this field points at the list passed
     * in by the fetch, which the adapter also holds, so appends here show once the adapter is
     * notified.
     */
    private   List<Fetch_upcoming_match_bean> list_temp_for_recycler=new ArrayList<>();
    private   LinearLayoutManager linearLayoutManager=null;
    private   int total_item_count,last_visible_item;
    private Async_fetch_All_live_mathces async_fetch_all_live_mathces=null;
    private Adapter_load_live_match_recy adapter_load_live_match_recy=null;
    private boolean IsLoaded=false;
    /**
     * Cleared by loadLivePageData, so once that method has run from any caller the visibility
     * callback no longer starts a load.
     */
    private boolean callVisibleFromPreviousViewPager=true;
    /**
     * Set false when the fetch reports no more pages; only pull-to-refresh sets it back to true.
     */
    private boolean isOkayToFetchMoreData=true;
    /**
     * Number of the last page requested, starting at 1; whenever a retry row is showing it equals
     * the last page that loaded, so a retry adds one.
     */
    private int pageSize=1;
    private String TAG=Live_matches.class.getSimpleName();

    public static Live_matches Newinstance(){
        return new Live_matches();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building adapters, layout managers and the fetch task; onAttach runs before
        // onCreateView, so it is set by then.
        this.context=context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("Check_here","7");
        if (isVisibleToUser) {

            // Load the page only once, the first time it becomes visible.
            if (!IsLoaded && callVisibleFromPreviousViewPager) {

                Log.d(Previous_matches.class.getSimpleName(),"Value5");

                loadLivePageData();
                // Set even when loadLivePageData shows the offline row instead of fetching; the
                // way out of that state is pull-to-refresh.
                IsLoaded=true;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.main_home_recycler, container, false);
        Set_all_id();

        // Set for show error message.
        snack_bar_show=new Snack_bar_show(getActivity());

        // Set all kind of animations.
        animation_fade_out= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation=AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);

        // Both casts require the host activity to implement Inter_slider_adapter_call_back and
        // Inter_home_final, otherwise a ClassCastException is thrown here.
        inter_slider_adapter_call_back=(Inter_slider_adapter_call_back)getActivity();

        connectivity_manage=new Connectivity_manage(context);

        inter_home_final=(Inter_home_final) getActivity();

        recyclerView.addOnScrollListener(OnRecycler_scroll);
        swipeRefreshLayout.setOnRefreshListener(Refresh_data2);

        return view;
    }

    SwipeRefreshLayout.OnRefreshListener Refresh_data2=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            Connectivity_manage connectivity_manage=new Connectivity_manage(getContext());
            if(connectivity_manage.Is_Internet_oay())
            {
                {
                    // Resetting Is_first_time makes the next result rebuild the adapter, and
                    // clearing the list removes any status row. Cancelling the running task lets
                    // LoadValuesToRecyclerView start page 1 at once, since its guard passes for a
                    // cancelled task.
                    Is_first_time=true;
                    list_temp_for_recycler.clear();
                    if(adapter_load_live_match_recy!=null)
                    {
                        adapter_load_live_match_recy.notifyDataSetChanged();
                    }
                    if(async_fetch_all_live_mathces!=null)
                    {
                        async_fetch_all_live_mathces.cancel(true);
                    }
                    isOkayToFetchMoreData=true;
                    pageSize=1;
                    LoadValuesToRecyclerView(String.valueOf(pageSize));
                }

            }
            else
            {
                // Offline: the spinner is stopped after a one-second delay and the activity shows
                // the retry message.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                },1000);

                inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));
            }


        }

    };
    private void LoadValuesToRecyclerView(String pageNumber)
    {
        // Only one uncancelled fetch runs at a time. A request made while one is running is
        // dropped, not queued.
        if(async_fetch_all_live_mathces==null||async_fetch_all_live_mathces.getStatus()!= AsyncTask.Status.RUNNING||async_fetch_all_live_mathces.isCancelled())
        {
            // Fetch the given page unless a fetch is already running.
            async_fetch_all_live_mathces=(Async_fetch_All_live_mathces) new Async_fetch_All_live_mathces(context,this).execute(pageNumber);
        }
    }
    /**
     * Looks up views in the inflated layout, so it must run after view is assigned. The layout
     * manager set here is replaced when data or the no-network row is shown.
     */
    private void Set_all_id()
    {
        swipeRefreshLayout_network=view.findViewById(R.id.swipe_no_network);
        frameLayout=view.findViewById(R.id.no_user_created_teams);
        recyclerView = view.findViewById(R.id.recycler_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        swipeRefreshLayout=view.findViewById(R.id.main_home_swipe);

        // retry buttons
        // No internet and textview at no network
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
    }

    /**
     * Used when the first load finds no connection: stops the shimmer, keeps pull-to-refresh
     * usable and shows the no-network row.
     */
    private void performNoNetworkUi()
    {
        new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);

        swipeRefreshLayout.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setEnabled(true);
        populateDataToRecyclerView(getString(R.string.Nwt_ch_again),recyclerView);
    }
    @Override
    public void Get_previous_matches(List<Fetch_upcoming_match_bean> list_temp_for_recycler) {
        // First page after a start or refresh: replaces the list and adapter, hides the shimmer
        // and ends any refresh spinner.
        if(Is_first_time)
        {
            this.list_temp_for_recycler =list_temp_for_recycler;

            linearLayoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter_load_live_match_recy=new Adapter_load_live_match_recy(context,list_temp_for_recycler,this);
            recyclerView.setAdapter(adapter_load_live_match_recy);
            recyclerView.setAnimation(new Animations_class(context).Set_fade_in());
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.VISIBLE);

            if(swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Later results take the else branch and append; Can_load_more is set again so
            // scrolling can request page 2.
            Is_first_time=false;
            Can_load_more=true;

            // Start loading the upcoming matches page.
            inter_home_final.loadUpcomingPageData();

        }
        else
        {
            /** Removing loading */
            this.list_temp_for_recycler.remove(this.list_temp_for_recycler.size()-1);
            // The last row is the loading row added by the scroll listener; after removing it the
            // size equals its old index, e.g. 11 rows, index 10 removed, size 10 notified.
            adapter_load_live_match_recy.notifyItemRemoved(this.list_temp_for_recycler.size());

            /**Adding a new data of page size */
            for(Fetch_upcoming_match_bean item:list_temp_for_recycler)
            {
                // Each incoming item is appended to the field list the adapter holds, and paging
                // is enabled again for the next scroll.
                this.list_temp_for_recycler.add(item);
                adapter_load_live_match_recy.notifyDataSetChanged();
                Can_load_more=true;
            }
        }
    }



    @Override
    public void No_network_connectivity(String message) {
        // On page 1 there are no data rows to keep, so the list shows only the no-network row.
        if(pageSize==1)
        {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            populateDataToRecyclerView(message,recyclerView);
        }
        else
        {
            if(list_temp_for_recycler.size()>0)
            {
                // Replaces the loading row with a retry row and scrolls to it.
                list_temp_for_recycler.remove(list_temp_for_recycler.size()-1);
                adapter_load_live_match_recy.notifyItemRemoved(this.list_temp_for_recycler.size());
                list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL,message));
                adapter_load_live_match_recy.notifyItemInserted(this.list_temp_for_recycler.size()-1);
                linearLayoutManager.scrollToPosition(list_temp_for_recycler.size()-1);
                // The failed page is fetched again when the retry row is tapped.
                --pageSize;
            }

        }
        // The refresh spinner is ended on both branches.
        if(swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }
    }




    @Override
    public void noMoreDatasToShow(String message) {
        // Both flags go false so the scroll listener stops; the loading row is swapped for an
        // end-of-list row, which stays until a refresh clears the list.
        isOkayToFetchMoreData=false;
        Can_load_more=false;
        Log.d(TAG,"Here 1");
        list_temp_for_recycler.remove(list_temp_for_recycler.size()-1);
        adapter_load_live_match_recy.notifyItemRemoved(this.list_temp_for_recycler.size());
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_REACHED_END_OF_LIST,message));
        adapter_load_live_match_recy.notifyItemInserted(this.list_temp_for_recycler.size()-1);
    }

    @Override
    public void noDataToShow(String message) {
        // Called when there are no live matches: shows the empty view instead of the list and
        // still starts the upcoming page, as the first-page success path does.
        Log.d(Live_matches.class.getSimpleName(),"msg="+message);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);

        inter_home_final.loadUpcomingPageData();
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        list_temp_for_recycler.remove(this.list_temp_for_recycler.size()-1);
        adapter_load_live_match_recy.notifyItemRemoved(this.list_temp_for_recycler.size());
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING,getString(R.string.data_is_loading)));
        adapter_load_live_match_recy.notifyItemInserted(this.list_temp_for_recycler.size()-1);
        ++pageSize;
        LoadValuesToRecyclerView(String.valueOf(pageSize));
    }

    @Override
    public void onPageLoadFirtsTime() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        LoadValuesToRecyclerView(String.valueOf(pageSize));
    }

    /**
     * Adds a no-network row to the existing list, so any rows already there stay above it, and
     * attaches a new adapter over that list. Pull-to-refresh clears the list, which removes this
     * row.
     */
    public void populateDataToRecyclerView(String message,RecyclerView recycler)
    {
        linearLayoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setVisibility(View.VISIBLE);
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ON_LOAD,null));
        adapter_load_live_match_recy=new Adapter_load_live_match_recy(context,list_temp_for_recycler,this);
        recycler.setVisibility(View.VISIBLE);
        recycler.setAdapter(adapter_load_live_match_recy);
    }

    RecyclerView.OnScrollListener OnRecycler_scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Counts come from the layout manager stored by Get_previous_matches or
            // populateDataToRecyclerView.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();

            // The next page is requested only once the last item is on screen. With 10 items and
            // last visible index 9, 10 <= 10 fires. Can_load_more is set false right away so further
            // scroll events do not queue the same page again.
            if(Can_load_more && total_item_count<=(last_visible_item+1) && isOkayToFetchMoreData){

                // Online: adds a loading row and asks for the next page; Get_previous_matches or
                // one of the error callbacks later replaces that row.
                if(connectivity_manage.Is_Internet_oay())
                {
                    Log.d(TAG,"Here 1");
                    Can_load_more=false;
                    list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING,getString(R.string.data_is_loading)));
                    adapter_load_live_match_recy.notifyItemInserted(list_temp_for_recycler.size()-1);

                    ++pageSize;
                    LoadValuesToRecyclerView(String.valueOf(pageSize));
                }
                else
                {
                    // Offline: adds a retry row without raising pageSize, so the increment in
                    // onFetchMoreDataNoNetwork fetches the page that was never requested.
                    Can_load_more=false;
                    list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL,getString(R.string.TapHereToRefresh)));
                    adapter_load_live_match_recy.notifyItemInserted(list_temp_for_recycler.size()-1);
                }
                Log.d(TAG,"Here 1");
                linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
            }
        }
    };




    /**
     * Loads the current page if online, otherwise shows the offline row; in both cases it marks
     * the first load as done for setUserVisibleHint.
     */
    public void loadLivePageData()
    {
        Log.d("Check_here","5");
        if(connectivity_manage.Is_Internet_oay())
        {
            Log.d("Check_here","6");
            LoadValuesToRecyclerView(String.valueOf(pageSize));
        }
        else
        {
            performNoNetworkUi();
        }
        callVisibleFromPreviousViewPager=false;
    }
}
