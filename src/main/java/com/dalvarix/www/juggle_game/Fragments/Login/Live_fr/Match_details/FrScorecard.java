/*
 * Shows a match scorecard as a paged list in a RecyclerView. The first page loads once the
 * fragment is visible in its pager, more pages load as the user scrolls to the bottom, and a
 * pull-to-refresh starts again from page 1. Requests go through FrScoreCardPresenter, which
 * answers through the View callbacks below; these edit list_temp_for_recycler, the same list the
 * adapter holds, and notify the adapter of each change. The last row is often a status row with a
 * message, such as the loading, tap-to-refresh or end-of-list text, and the next callback removes
 * it before appending. Can_load_more and isOkayToFetchMoreData gate scroll paging, while
 * callVisibleFromPreviousViewPager lets the first load run once.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details;

import android.content.Context;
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

import com.dalvarix.www.juggle_game.Connect.callbacks.callScorecardData;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrScoreCardPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.AdapterScorecardMain;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view; the host activity must implement Inter_scoar_card_main, because
 * intView casts it to that type.
 */
public class FrScorecard extends Fragment implements
        FrScoreCardPresenter.View {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Context context;
    private View root_view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Connectivity_manage connectivity_manage;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private FrScoreCardPresenter frScoreCardPresenter;
    /**
     * Snapshots taken in onScrolled only, used to tell whether the last row is on screen.
     */
    private int total_item_count;
    private int last_visible_item;
    /**
     * Page number of the last request rather than a size; scroll paging adds one, a refresh resets
     * it to 1, and a failed scroll page takes one back.
     */
    private int pageSize = 1;


    /**
     * Backing list shared with the adapter by reference, so each change here is followed by the
     * matching notify call at the same index.
     */
    private List<callScorecardData> list_temp_for_recycler = new ArrayList<>();
    private AdapterScorecardMain adapterScorecardMain = null;
    private Inter_scoar_card_main inter_scoar_card_main;
    private String TAG = FrCommentary.class.getSimpleName();
    private boolean Is_first_time = true;
    /**
     * False while a scroll request is pending or a status row fills an empty list; passData sets
     * it back to true.
     */
    private Boolean Can_load_more = true;
    /**
     * Turned off when the presenter reports no more data or no data at all, and back on by a
     * refresh made with network.
     */
    private boolean isOkayToFetchMoreData = true;

    // this is for calling the view pager
    private boolean callVisibleFromPreviousViewPager = true;

    // Values read from the fragment arguments
    private String Get_match_id, Get_active_team_id, Get_event_id, getIsMatchAbandoned, Get_come_from;
    // To optimise the binding of data to adapter
    private boolean IsLoaded = false;

    /**
     * Keeps the context used by intView and the status-row strings; it is set before onCreateView
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The bundle becomes the arguments, so it should carry the keys onCreate reads, above all
     * isMatchAbandoned, which the first load dereferences.
     */
    public static Fragment New_instance(Bundle Args) {
        FrScorecard frScorecard = new FrScorecard();
        frScorecard.setArguments(Args);
        return frScorecard;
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
     * Runs the same first-load branches as setUserVisibleHint, but is gated only on
     * callVisibleFromPreviousViewPager and leaves IsLoaded alone; both methods clear that flag, so
     * whichever runs first is the only one that loads.
     */
    public void LoadScoreCardData() {
        if (callVisibleFromPreviousViewPager) {
            // An abandoned match skips the network: the host is told through loadOverData, then
            // after 300 ms a type 34 message row goes in and both paging and pull are turned off.
            if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
                avLoadingIndicatorView.smoothToHide();
                inter_scoar_card_main.loadOverData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateDataToRecyclerView(34, "No data to show");
                        isOkayToFetchMoreData = false;
                        swipeRefreshLayout.setEnabled(false);
                    }
                }, 300);
            } else if (connectivity_manage.Is_Internet_oay()) {
                frScoreCardPresenter.getScorecardData(pageSize, Get_match_id);

            } else {
                // Offline: the type 7 tap-to-refresh row goes in only if the list is still empty
                // when the delayed post runs.
                avLoadingIndicatorView.smoothToHide();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateDataToRecyclerView(7, context.getString(R.string.TapHereToRefresh));
                    }
                }, 300);

            }
        }
        callVisibleFromPreviousViewPager = false;
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // root_view is null when the pager calls this before onCreateView; onCreateView calls back
        // here, so the first load is not lost.
        if (isVisibleToUser && !IsLoaded && callVisibleFromPreviousViewPager && root_view != null) {
            if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
                avLoadingIndicatorView.smoothToHide();
                inter_scoar_card_main.loadOverData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateDataToRecyclerView(34, "No data to show");
                        isOkayToFetchMoreData = false;
                        swipeRefreshLayout.setEnabled(false);
                    }
                }, 310);
            } else if (connectivity_manage.Is_Internet_oay()) {
                frScoreCardPresenter.getScorecardData(pageSize, Get_match_id);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avLoadingIndicatorView.smoothToHide();
                        populateDataToRecyclerView(7, context.getString(R.string.TapHereToRefresh));

                    }
                }, 300);

            }
            // Both flags stop a second load when the page is swiped away and back.
            IsLoaded = true;
            callVisibleFromPreviousViewPager = false;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recycler_main_view, container, false);
        intView();
        // Covers the case where the fragment was already visible before its views existed.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return root_view;
    }

    public void intView() {
        connectivity_manage = new Connectivity_manage(context);
        frScoreCardPresenter = new FrScoreCardPresenter(context, this);
        recyclerView = root_view.findViewById(R.id.recyclerMainView);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        swipeRefreshLayout = root_view.findViewById(R.id.swipe_commentary);
        swipeRefreshLayout.setOnRefreshListener(OnRefersh);
        avLoadingIndicatorView = root_view.findViewById(R.id.av_loading_bottom);
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();
        // The adapter gets the list itself plus this fragment, so later edits to the list show up
        // once notified.
        adapterScorecardMain = new AdapterScorecardMain(context, list_temp_for_recycler, this);
        recyclerView.setAdapter(adapterScorecardMain);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(OnScrolled);

    }

    @Override
    public void noNetWorkonFirstCall() {
        // After a failed first load, the retry row is added only if the list is empty, so rows
        // already on screen stay.
        avLoadingIndicatorView.smoothToHide();
        // The row asks for a pull, so the pull stays on and a pull that failed ends.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        populateDataToRecyclerView(7, context.getString(R.string.TapHereToRefresh));
    }

    @Override
    public void noMoreData() {
        isOkayToFetchMoreData = false;
        // Expects the list to end with a status row; after the remove, size equals the removed
        // row's old index, so 21 rows lose index 20 and the notify uses 20.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapterScorecardMain.notifyItemRemoved(list_temp_for_recycler.size());
        //hide avl
        list_temp_for_recycler.add(new callScorecardData(6, context.getString(R.string.reachedEndOfTheList)));
        adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void noDataToShow() {
        // Pull is also locked here, so an empty scorecard stays on its single type 34 row.
        isOkayToFetchMoreData = false;
        avLoadingIndicatorView.smoothToHide();
        swipeRefreshLayout.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                populateDataToRecyclerView(34, "No data to show");
            }
        }, 300);

    }


    @Override
    public void onFetchMoreDataNoNetwork() {
        // Swaps the trailing row for a type 4 loading row and asks for the next page; since
        // noNetWorkOnScroll took one off, a failed page 3 drops to 2 and is asked for again as 3.
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterScorecardMain.notifyItemRemoved(list_temp_for_recycler.size());
            //show avl
            list_temp_for_recycler.add(new callScorecardData(4, getString(R.string.data_is_loading)));
            adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);
        }

        pageSize = pageSize + 1;
        frScoreCardPresenter.getScorecardData(pageSize, Get_match_id);

    }

    @Override
    public void noNetWorkOnScroll() {
        // Swaps the trailing loading row for a type 5 row when paging cannot reach the network.
        // The failed page was already counted, so a tap on the row asks for it again.
        pageSize = pageSize - 1;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapterScorecardMain.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new callScorecardData(5, context.getString(R.string.TapHereToRefresh)));
        adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);


    }

    @Override
    public void passData(List<callScorecardData> listData) {
        // Ends every loading state at once: pull is re-enabled, the bottom indicator hidden and
        // the pull spinner stopped.
        swipeRefreshLayout.setEnabled(true);
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Drops the trailing loading or retry row before appending; after a refresh the list was
        // cleared, so nothing is removed.
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterScorecardMain.notifyItemRemoved(list_temp_for_recycler.size());
            // hide the loding process
        }
        // Example: 21 rows with a loader become 20, ten new rows go in at 20 to 29, and the view
        // scrolls to row 20, the first new one.
        int index_position = list_temp_for_recycler.size();
        list_temp_for_recycler.addAll(listData);
        adapterScorecardMain.notifyItemRangeInserted(index_position, listData.size());
        linearLayoutManager.scrollToPosition(index_position); /// it will scroll upto the position of the last position
        Can_load_more = true;
    }

    /**
     * Adds a single status row only when the list is empty, so data rows never gain a message row
     * this way; it also stops scroll paging until passData.
     */
    public void populateDataToRecyclerView(int viewType, String displayDynamicMessage) {
        if (list_temp_for_recycler.size() < 1) {
            list_temp_for_recycler.add(new callScorecardData(viewType, displayDynamicMessage));
            adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);
            Can_load_more = false;
        }


    }

    /**
     * Pull-to-refresh handler that reloads page 1 when there is network.
     */
    SwipeRefreshLayout.OnRefreshListener OnRefersh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (connectivity_manage.Is_Internet_oay()) {
                pageSize = 1;
                isOkayToFetchMoreData = true;
                if (list_temp_for_recycler.size() > 0) {
                    // With rows shown, pull is locked and the bottom indicator shows while all
                    // rows go in one range notify; with an empty list only the pull spinner shows
                    // until passData.
                    swipeRefreshLayout.setEnabled(false);
                    avLoadingIndicatorView.smoothToShow();
                    int index_position = list_temp_for_recycler.size();
                    list_temp_for_recycler.clear();
                    adapterScorecardMain.notifyItemRangeRemoved(0, index_position);
                }
                frScoreCardPresenter.getScorecardData(pageSize, Get_match_id);
            } else {
                // Without network the list stays as it was, and the spinner is stopped and pull
                // re-enabled after one second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        }
    };


    /**
     * Triggers the next page when the last row scrolls into view.
     */
    RecyclerView.OnScrollListener OnScrolled = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // The last row is visible when the count is at most the last visible index plus one.
            // With 20 rows and index 19 visible, 20 <= 20 and the next page is requested.
            // Can_load_more stays false until passData, so only one request is in flight.
            if (Can_load_more && total_item_count <= (last_visible_item + 1) && isOkayToFetchMoreData) {
                if (connectivity_manage.Is_Internet_oay()) {
                    // A type 4 row with no message marks the pending page until a callback
                    // replaces it.
                    list_temp_for_recycler.add(new callScorecardData(4, null));
                    pageSize = pageSize + 1;
                    adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);
                    frScoreCardPresenter.getScorecardData(pageSize, Get_match_id);
                    Can_load_more = false;
                } else {
                    // Offline: a type 5 retry row is added and paging stops, with pageSize
                    // unchanged since nothing was requested.
                    Log.d("FrScoreCardPresenter12", "Here");
                    Can_load_more = false;
                    list_temp_for_recycler.add(new callScorecardData(5, getString(R.string.TapHereToRefresh)));
                    adapterScorecardMain.notifyItemInserted(list_temp_for_recycler.size() - 1);
                }
            }
        }

    };


}
