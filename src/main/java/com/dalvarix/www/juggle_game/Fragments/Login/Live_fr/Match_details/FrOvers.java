/*
 * Shows a match's over-by-over details as a paged list in a fragment that loads only when it first
 * becomes visible to the user. The first load comes from setUserVisibleHint or loadOversDetails,
 * both of which go through fetchDataFromServer. FrOversPresnster then answers through the View
 * callbacks, which edit list_temp_for_recycler and notify Adapter_over_details. Scrolling to the
 * bottom advances pageSize before requesting it, and a swipe refresh clears the list and restarts
 * from page 1. Can_load_more and isOkayToFetchMoreData gate scroll paging.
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

import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOversDetails;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrOversPresnster;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_over_details;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class FrOvers extends Fragment implements FrOversPresnster.View {

    /**
     * Page number for the presenter. It is advanced in onScrolled before each further request, not
     * when data arrives, so it names the last page asked for. A refresh resets it to 1.
     */
    private int pageSize = 1;
    private String Get_match_id;
    private String Get_event_id;
    private String Get_active_team_id;
    private String Get_come_from;
    private View root_view;
    private Context context;
    private int total_item_count, last_visible_item;
    private Connectivity_manage connectivity_manage;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Rows shown by the list, handed to the adapter in intView. Data rows and message rows share
     * it, and the callbacks expect a footer at the end when they remove the last row.
     */
    private List<CallBackOversDetails> list_temp_for_recycler = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Adapter_over_details adapterOvers = null;
    private String TAG = FrCommentary.class.getSimpleName();
    private Inter_scoar_card_main inter_scoar_card_main;
    private boolean Is_first_time = true;
    /**
     * Scroll gate. It is cleared when a page is requested, when an offline tap row is added, by
     * noNetWorkOnScroll and by a refresh, and only passData sets it back.
     */
    private Boolean Can_load_more = true;
    private boolean isOkayToFetchMoreData = true;
    /**
     * Cleared after the first fetch from either setUserVisibleHint or loadOversDetails, which
     * stops any later visibility change from loading again.
     */
    private boolean callVisibleFromPreviousViewPager = true;
    /**
     * Set only in setUserVisibleHint. loadOversDetails leaves it false but clears
     * callVisibleFromPreviousViewPager, which blocks the same path.
     */
    private boolean IsLoaded = false;
    private FrOversPresnster frOversPresenter;
    private String getIsMatchAbandoned;

    /**
     * The bundle must carry match_id and isMatchAbandoned, since fetchDataFromServer calls
     * equalsIgnoreCase on isMatchAbandoned.
     */
    public static FrOvers New_instance(Bundle arg) {
        FrOvers frCommentary = new FrOvers();
        frCommentary.setArguments(arg);
        return frCommentary;
    }

    /**
     * Starts the first load directly and then blocks the visibility path. It uses views and
     * helpers set in intView, so it must run after onCreateView.
     */
    public void loadOversDetails() {
        fetchDataFromServer();
        callVisibleFromPreviousViewPager = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Load the data only the first time the page becomes visible. A page marked visible before
        // its view exists loads from onCreateView instead.
        if (isVisibleToUser && !IsLoaded && callVisibleFromPreviousViewPager && root_view != null) {
            IsLoaded = true;
            fetchDataFromServer();
            callVisibleFromPreviousViewPager = false;
        }
    }

    public void fetchDataFromServer() {
        // Abandoned match: a single type 34 message row appears after 310 ms, with swipe and
        // paging turned off.
        if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
            avLoadingIndicatorView.smoothToHide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateDataToRecyclerView(context.getString(R.string.No_over), recyclerView, 34);
                }
            }, 310);
            swipeRefreshLayout.setEnabled(false);
            isOkayToFetchMoreData = false;
        } else {
            if (connectivity_manage.Is_Internet_oay()) {
                frOversPresenter.getOverData(pageSize, Get_match_id);
            } else {
                // Offline: after 2 seconds a type 7 row asks the user to swipe down. Paging is
                // turned off but swipe stays enabled, and a successful refresh turns paging back
                // on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avLoadingIndicatorView.smoothToHide();
                        isOkayToFetchMoreData = false;
                        populateDataToRecyclerView(context.getString(R.string.swipeDownToCheckNet), recyclerView, 7);
                    }
                }, 2000);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Get_match_id = getArguments().getString("match_id");
        Log.d("FrOvers","Get_match_id="+Get_match_id);

        Get_event_id = getArguments().getString("event_id");
        Get_come_from = getArguments().getString("come_from");
        getIsMatchAbandoned = getArguments().getString("isMatchAbandoned");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.recycler_main_view, container, false);
        intView();
        // A visible hint set before the view existed did nothing because root_view was null, so
        // replaying it here starts the first load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return root_view;
    }

    public void intView() {
        connectivity_manage = new Connectivity_manage(context);
        frOversPresenter = new FrOversPresnster(this, context);
        recyclerView = root_view.findViewById(R.id.recyclerMainView);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        swipeRefreshLayout = root_view.findViewById(R.id.swipe_commentary);
        swipeRefreshLayout.setOnRefreshListener(OnRefresh);
        avLoadingIndicatorView = root_view.findViewById(R.id.av_loading_bottom);
        adapterOvers = new Adapter_over_details(context, list_temp_for_recycler, this);
        recyclerView.setAdapter(adapterOvers);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(OnScrolled);
        // Throws ClassCastException unless the host activity implements Inter_scoar_card_main.
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();
    }

    @Override
    public void noDataToShow() {
        // No overs: paging stops and a type 34 row is appended after 300 ms.
        isOkayToFetchMoreData = false;
        avLoadingIndicatorView.smoothToHide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                populateDataToRecyclerView(context.getString(R.string.No_over), recyclerView, 34);
            }
        }, 300);
    }

    @Override
    public void noNetWorkonFirstCall() {
        // The first request failed offline, so the loading indicator is hidden and a type 7 row
        // with tap-to-refresh text is appended.
        avLoadingIndicatorView.smoothToHide();
        populateDataToRecyclerView(context.getString(R.string.TapHereToRefresh), recyclerView, 7);
    }

    @Override
    public void noMoreData() {
        // Expects the footer as the last row. Paging stops until a refresh sets the flag back to
        // true.
        isOkayToFetchMoreData = false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        // The index given to notifyItemRemoved is the size after removal, which equals the removed
        // row's old index. With 16 rows, index 15 is removed and 15 is notified.
        adapterOvers.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CallBackOversDetails(6, context.getString(R.string.reachedEndOfTheList)));
        adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void noNetWorkOnScroll() {
        // A scroll request failed offline. Scroll paging stops until passData, and the trailing
        // loading row becomes a type 5 tap-to-refresh row.
        Can_load_more = false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapterOvers.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CallBackOversDetails(5, context.getString(R.string.TapHereToRefresh)));
        adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void passData(List<CallBackOversDetails> listCommentaryData) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
        }
        // Removes the trailing loading footer added by onScrolled or onFetchMoreDataNoNetwork. On
        // the first load or after a refresh the list is empty, so this is skipped.
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterOvers.notifyItemRemoved(list_temp_for_recycler.size());
        }
        // Example: 15 rows plus a footer. Removing the footer leaves 15, the new rows start at
        // index 15 and the view scrolls there. The removal is notified per item and the additions
        // by a full data-set change.
        int scrollPosition = list_temp_for_recycler.size();
        list_temp_for_recycler.addAll(listCommentaryData);
        adapterOvers.notifyDataSetChanged();
        linearLayoutManager.scrollToPosition(scrollPosition);
        Can_load_more = true;

    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterOvers.notifyItemRemoved(list_temp_for_recycler.size());
            list_temp_for_recycler.add(new CallBackOversDetails(4, getString(R.string.data_is_loading)));
            adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
        }
        frOversPresenter.getOverData(pageSize, Get_match_id);
    }

    public void populateDataToRecyclerView(String dataToShow, RecyclerView recyclerView, int rowType) {
        list_temp_for_recycler.add(new CallBackOversDetails(rowType, dataToShow));
        adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void onLoadMore() {
    }

    SwipeRefreshLayout.OnRefreshListener OnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Online: the list is cleared, notifying with the size read before clear(), and page 1
            // is requested. Can_load_more stays false until passData, so scrolling the emptied
            // list requests nothing in the meantime.
            if (connectivity_manage.Is_Internet_oay()) {
                pageSize = 1;
                Can_load_more = false;
                isOkayToFetchMoreData = true;
                int size = list_temp_for_recycler.size();
                list_temp_for_recycler.clear();
                adapterOvers.notifyItemRangeRemoved(0, size);
                frOversPresenter.getOverData(pageSize, Get_match_id);
            } else {
                // Offline: a snackbar is shown through the host activity, and the spinner is
                // stopped after one second if it is still running.
                inter_scoar_card_main.Snackbar_show(getString(R.string.Nwt_ch_again));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        }
    };

    RecyclerView.OnScrollListener OnScrolled = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Requests the next page once the last item becomes visible
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
            if (Can_load_more) {
                // Fires when the last item is visible: with 15 items and last visible position 14,
                // 15 <= 15 holds. Can_load_more stays false until passData sets it back.
                if (total_item_count <= (last_visible_item + 1) && isOkayToFetchMoreData) {
                    if (connectivity_manage.Is_Internet_oay()) {
                        // Footer with no text, type 4, which passData removes when the page
                        // arrives.
                        list_temp_for_recycler.add(new CallBackOversDetails(4, null));
                        adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
                        // Advanced before the request, so with page 1 shown the first scroll to
                        // the bottom asks for page 2.
                        pageSize++;
                        frOversPresenter.getOverData(pageSize, Get_match_id);
                        Can_load_more = false;
                    } else {
                        // Offline: a tap-to-refresh row is added and pageSize is advanced, as the
                        // tap retries pageSize. Can_load_more stays false, so scrolling adds no
                        // further rows.
                        pageSize++;
                        Can_load_more = false;
                        list_temp_for_recycler.add(new CallBackOversDetails(5, getString(R.string.TapHereToRefresh)));
                        adapterOvers.notifyItemInserted(list_temp_for_recycler.size() - 1);
                    }
                }
            }
        }
    };


}
