/*
 * Shows a match's commentary as a paged list inside a fragment, driven by FrCommentaryPresenter.
 * onCreateView builds the views, then either shows one no-data row for an abandoned match or asks
 * the presenter for page 1. The presenter answers through the View callbacks (passData, noMoreData
 * and the no-network variants), which edit list_temp_for_recycler and notify the adapter. Reaching
 * the bottom of the list adds a loading footer and requests pageSize. A swipe refresh clears the
 * list and starts again from page 1, while Can_load_more and isOkayToFetchMoreData together decide
 * whether scrolling may request another page.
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

import com.dalvarix.www.juggle_game.Connect.callbacks.CommentaryDetails;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrCommentaryPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.AdapterCommentary;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FrCommentaryPresenter.View, so the presenter built in intView delivers its results
 * through the overridden callbacks below.
 */
public class FrCommentary extends Fragment implements FrCommentaryPresenter.View {

    /**
     * Page number sent to the presenter, not a count of rows. It starts at 1, rises by one in
     * passData after each page arrives and is reset to 1 by a refresh, so a retry after a failed
     * scroll asks for the same page again.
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
     * Rows shown by the list, handed to the adapter in intView. Data rows and message rows
     * (loading, tap-to-refresh, end-of-list, no-data) share this list, and each change is followed
     * by a matching notify call. Several callbacks expect a footer row at the end when they remove
     * the last row.
     */
    private List<CommentaryDetails> list_temp_for_recycler = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private AdapterCommentary adapterCommentary = null;
    private String TAG = FrCommentary.class.getSimpleName();
    /**
     * Taken from the hosting activity in intView and used to show a snackbar when a refresh is
     * tried offline.
     */
    private Inter_scoar_card_main inter_scoar_card_main;
    private boolean Is_first_time = true;
    /**
     * Scroll gate. It is false while a page request or a tap-to-refresh row is pending and is set
     * back to true only by passData.
     */
    private Boolean Can_load_more = true;
    /**
     * Whether more pages may exist. NoDataToShow, noMoreData and the abandoned-match path clear
     * it, and only a successful refresh sets it again.
     */
    private boolean isOkayToFetchMoreData = true;
    private FrCommentaryPresenter frCommentaryPresenter;
    private String getIsMatchAbandoned;

    /**
     * The bundle must carry match_id and isMatchAbandoned. onCreateView calls equalsIgnoreCase on
     * isMatchAbandoned, so a missing key throws NullPointerException there.
     */
    public static FrCommentary New_instance(Bundle arg) {
        FrCommentary frCommentary = new FrCommentary();
        frCommentary.setArguments(arg);
        return frCommentary;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the connectivity helper, presenter and adapter, and for reading
        // strings in the callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Get_match_id = getArguments().getString("match_id");
        Get_event_id = getArguments().getString("event_id");
        Get_come_from = getArguments().getString("come_from");
        getIsMatchAbandoned = getArguments().getString("isMatchAbandoned");
        Log.d(FrCommentaryPresenter.class.getSimpleName(), "Here=" + getIsMatchAbandoned);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.recycler_main_view, container, false);
        intView();
        // An abandoned match skips the network entirely and shows a single message row with paging
        // and refresh turned off.
        if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
            NoDataToShow();
        } else {
            frCommentaryPresenter.getCommentaryData(pageSize, Get_match_id);
        }
        return root_view;
    }

    /**
     * Row type 34 carries the no-commentary text. With swipe and paging disabled, nothing replaces
     * this row afterwards.
     */
    public void NoDataToShow() {
        avLoadingIndicatorView.smoothToHide();
        isOkayToFetchMoreData = false;
        swipeRefreshLayout.setEnabled(false);
        populateDataToRecyclerView(context.getString(R.string.No_commentary_data), recyclerView, 34);
    }

    /**
     * Needs root_view inflated first. The cast of getActivity() throws ClassCastException unless
     * the host activity implements Inter_scoar_card_main.
     */
    public void intView() {
        connectivity_manage = new Connectivity_manage(context);
        frCommentaryPresenter = new FrCommentaryPresenter(context, this);
        recyclerView = root_view.findViewById(R.id.recyclerMainView);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        swipeRefreshLayout = root_view.findViewById(R.id.swipe_commentary);
        avLoadingIndicatorView = root_view.findViewById(R.id.av_loading_bottom);
        adapterCommentary = new AdapterCommentary(context, list_temp_for_recycler, this);
        recyclerView.setAdapter(adapterCommentary);
        swipeRefreshLayout.setOnRefreshListener(OnRefresh);
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();
        recyclerView.setLayoutManager(linearLayoutManager);
        adapterCommentary.setOnItemClickListener(new AdapterCommentary.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CommentaryDetails obj, int position) {
                Log.d(TAG, "clicked here");
            }
        });
        recyclerView.addOnScrollListener(OnScrolled);
    }

    @Override
    public void noDataToShow() {
        NoDataToShow();
    }

    @Override
    public void noNetWorkonFirstCall() {
        avLoadingIndicatorView.smoothToHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        populateDataToRecyclerView(context.getString(R.string.No_commentary_data), recyclerView, 7);
    }

    @Override
    public void noMoreData() {
        // Expects the footer as the last row. Paging stops here until a refresh sets the flag
        // back to true.
        isOkayToFetchMoreData = false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        // The index given to notifyItemRemoved is the size after removal, which equals the removed
        // row's old index. With 21 rows, index 20 is removed, the size becomes 20 and 20 is
        // notified.
        adapterCommentary.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CommentaryDetails(6, context.getString(R.string.reachedEndOfTheList)));
        adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void noNetWorkOnScroll() {
        // Swaps the footer for an end row of another type. Paging stays allowed, but Can_load_more is
        // still false from onScrolled.
        list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
        adapterCommentary.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CommentaryDetails(5, context.getString(R.string.TapHereToRefresh)));
        adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void passData(List<CommentaryDetails> listCommentaryData) {
        // onRefresh disabled swipe while page 1 was loading, and it is re-enabled as soon as any
        // page arrives.
        swipeRefreshLayout.setEnabled(true);
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Drops the trailing footer, which is the loading row from onScrolled or
        // onFetchMoreDataNoNetwork. On the first load or after a refresh the list is empty, so
        // nothing is removed.
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterCommentary.notifyItemRemoved(list_temp_for_recycler.size());
        }
        // Example: 20 data rows plus a footer. Removing the footer leaves 20, so a 10-item page is
        // inserted at 20..29 and the view scrolls to row 20, the first new one. pageSize then goes
        // from 1 to 2.
        int scrollPosition = list_temp_for_recycler.size();
        list_temp_for_recycler.addAll(listCommentaryData);
        adapterCommentary.notifyItemRangeInserted(scrollPosition, listCommentaryData.size());
        adapterCommentary.notifyItemRangeChanged(scrollPosition, listCommentaryData.size());
        linearLayoutManager.scrollToPosition(scrollPosition);
        pageSize++;
        Can_load_more = true;
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        if (list_temp_for_recycler.size() > 0) {
            list_temp_for_recycler.remove(list_temp_for_recycler.size() - 1);
            adapterCommentary.notifyItemRemoved(list_temp_for_recycler.size());
            list_temp_for_recycler.add(new CommentaryDetails(4, getString(R.string.data_is_loading)));
            adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
        }
        frCommentaryPresenter.getCommentaryData(pageSize, Get_match_id);
    }

    /**
     * Appends one message row. rowType is passed as the first CommentaryDetails argument.
     */
    public void populateDataToRecyclerView(String dataToShow, RecyclerView recyclerView, int rowType) {
        list_temp_for_recycler.add(new CommentaryDetails(rowType, dataToShow));
        adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
    }

    @Override
    public void onLoadMore() {
    }

    SwipeRefreshLayout.OnRefreshListener OnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Online: swipe is disabled and Can_load_more cleared until passData, so neither
            // another pull nor a scroll fires while page 1 is pending. notifyItemRangeRemoved uses
            // the size read before clear().
            if (connectivity_manage.Is_Internet_oay()) {
                swipeRefreshLayout.setEnabled(false);
                pageSize = 1;
                Can_load_more = false;
                isOkayToFetchMoreData = true;
                int size = list_temp_for_recycler.size();
                list_temp_for_recycler.clear();
                adapterCommentary.notifyItemRangeRemoved(0, size);
                frCommentaryPresenter.getCommentaryData(pageSize, Get_match_id);
            } else {
                // Offline: after one second the spinner stops and swiping stays available.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
                // The snackbar is shown through the host activity interface set in intView.
                inter_scoar_card_main.Snackbar_show(getString(R.string.Nwt_ch_again));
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
                // Fires when the last item is on screen: with 20 items and last visible position
                // 19, 20 <= 20 holds. Can_load_more stays false until passData, so the same page is
                // not requested twice.
                if (total_item_count <= (last_visible_item + 1) && isOkayToFetchMoreData) {
                    Log.d("here1Commentary", "3");
                    if (connectivity_manage.Is_Internet_oay()) {
                        Can_load_more = false;
                        Log.d("here1Commentary", "4" + pageSize);
                        // Footer with no text, type 4, which passData removes when the page
                        // arrives.
                        list_temp_for_recycler.add(new CommentaryDetails(4, null));
                        adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
                        Log.d("here1Commentary", "5" + pageSize);
                        frCommentaryPresenter.getCommentaryData(pageSize, Get_match_id);
                    } else {
                        // Offline: a tap-to-refresh row is added and Can_load_more stays false, so
                        // further scrolling adds no more rows until a page arrives.
                        Can_load_more = false;
                        list_temp_for_recycler.add(new CommentaryDetails(5, getString(R.string.TapHereToRefresh)));
                        adapterCommentary.notifyItemInserted(list_temp_for_recycler.size() - 1);
                    }
                }
            }
        }
    };

}
