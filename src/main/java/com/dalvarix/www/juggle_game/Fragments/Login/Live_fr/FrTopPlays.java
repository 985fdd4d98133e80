/*
 * Shows a paged list of top plays for one match and event in a RecyclerView, fetching pages
 * through FrTopPlaysPresenter, which reports back through the View callbacks implemented below.
 * The first page is requested once, after the view exists and the fragment is visible. Later pages
 * are requested from the scroll listener when the last item comes into view, and swipe-to-refresh
 * starts again at page 1. list_temp_for_recycler is shared with AdapterTopPlays, so each change to
 * it is followed by a matching notify call, and its last item often acts as a status row that the
 * callbacks replace.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.content.Intent;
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

import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackTopPlaysData;
import com.dalvarix.www.juggle_game.Fragments.Login.Sponsor_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrTopPlaysPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.AdapterTopPlays;
import com.dalvarix.www.juggle_game.User_team_selected;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class FrTopPlays extends Fragment implements FrTopPlaysPresenter.View {

    private Connectivity_manage connectivity_manage;
    private View root_view;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Set in onAttach, which runs before onCreateView, so intView can use it to build the
     * connectivity helper, presenter, adapter and layout manager.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private AdapterTopPlays adapterTopPlays;
    private Inter_scoar_card_main inter_scoar_card_main;
    /**
     * Read from the "match_id" and "event_id" arguments in onCreate and forwarded unchanged to
     * every presenter request and to the team-details intent.
     */
    private String Get_intent_match_id, Get_intent_evnt_id;
    /**
     * pageSize is the number of the page to request: it starts at 1, is incremented before each
     * next-page request and is reset to 1 on refresh.
     */
    private int pageSize = 1,last_visible_item, total_item_count;
    private String TAG = FrTopPlays.class.getSimpleName();
    /**
     * Allows only one next-page request per arrival at the bottom; it is cleared when a footer or
     * retry row is appended, and only passData sets it back to true.
     */
    private Boolean Can_load_more = true;
    /**
     * Cleared by noMoreData or when a placeholder fills an empty list; only an online refresh sets
     * it back, so paging stays off until then.
     */
    private boolean isOkayToFetchMoreData = true;
    private FrTopPlaysPresenter frTopPlaysPresenter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public FrTopPlays() {
        // Required empty public constructor
    }

    /**
     * The adapter receives this same list instance in intView, so rows are added and removed here
     * and then announced to the adapter.
     */
    public List<CallBackTopPlaysData> list_temp_for_recycler = new ArrayList<>();

    /**
     * The bundle is expected to carry "event_id" and "match_id" strings, which onCreate reads.
     */
    public static FrTopPlays New_instance(Bundle bundle) {
        FrTopPlays frTopPlays = new FrTopPlays();
        frTopPlays.setArguments(bundle);
        return frTopPlays;
    }

    /**
     * Makes LoadTopPlaysData run at most once. The flag is cleared after the first call whether
     * or not a request was sent.
     */
    private boolean callVisibleFromPreviousViewPager = true;
    /**
     * Set by whichever of setUserVisibleHint or onCreateView starts the first load, so the other
     * one does not start it again.
     */
    private boolean IsLoaded = false;

    /**
     * Online, this asks the presenter for page pageSize, which is 1 on the first call; offline, it
     * hides the spinner and adds the placeholder row 300 ms later through a Handler.
     */
    public void LoadTopPlaysData() {
        if (callVisibleFromPreviousViewPager) {
            if (connectivity_manage.Is_Internet_oay()) {
                frTopPlaysPresenter.getData(pageSize,
                        Get_intent_match_id,
                        Get_intent_evnt_id);
            } else {
                avLoadingIndicatorView.smoothToHide();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateDataToRecyclerView();
                    }
                },300);
            }
        }
        callVisibleFromPreviousViewPager = false;
    }

    /**
     * Adds a row of type 7 with the swipeDownToCheckNet text only when the list is empty, and
     * turns paging off so scrolling cannot request a page below the placeholder.
     */
    public void populateDataToRecyclerView(){
        if (list_temp_for_recycler.size()<1){
            isOkayToFetchMoreData = false;
            list_temp_for_recycler.add(new CallBackTopPlaysData(7,getString(R.string.swipeDownToCheckNet)));
            adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
        }
    }

    /**
     * Same as the method above, except that the caller picks the row type; noData passes 14.
     */
    public void populateDataToRecyclerView(int data_layout_number){
        if (list_temp_for_recycler.size()<1){
            list_temp_for_recycler.add(new CallBackTopPlaysData
                    (data_layout_number,getString(R.string.swipeDownToCheckNet)));
            isOkayToFetchMoreData = false;
            adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before onCreateView, while connectivity_manage is
            // still null; the null check leaves the first load to onCreateView, which checks
            // getUserVisibleHint itself.
            if (!IsLoaded && connectivity_manage != null) {
                LoadTopPlaysData();
                IsLoaded = true;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_intent_evnt_id = getArguments().getString("event_id");
            Get_intent_match_id = getArguments().getString("match_id");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recycler_main_view, container, false);
        intView();
        if (getUserVisibleHint() && !IsLoaded) {
            LoadTopPlaysData();
            IsLoaded = true;
        }
        return root_view;
    }

    public void intView(){
        // The presenter and connectivity helper must exist before onCreateView calls
        // LoadTopPlaysData straight after this method.
        connectivity_manage = new Connectivity_manage(context);
        frTopPlaysPresenter = new FrTopPlaysPresenter(context,this);
        recyclerView = root_view.findViewById(R.id.recyclerMainView);
        linearLayoutManager =new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        swipeRefreshLayout = root_view.findViewById(R.id.swipe_commentary);
        swipeRefreshLayout.setOnRefreshListener(OnRefersh);
        avLoadingIndicatorView = root_view.findViewById(R.id.av_loading_bottom);
        adapterTopPlays = new AdapterTopPlays(context,list_temp_for_recycler,this);
        recyclerView.setAdapter(adapterTopPlays);
        // The cast throws ClassCastException if the host activity does not implement
        // Inter_scoar_card_main.
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(OnScrolled);

    }

    /**
     * Online, resets paging to page 1, empties the list (showing the bottom spinner when rows were
     * removed) and requests page 1 again. Offline, the list is left as it is and the refresh
     * indicator is cleared after 1000 ms.
     */
    SwipeRefreshLayout.OnRefreshListener OnRefersh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (connectivity_manage.Is_Internet_oay()) {
                pageSize = 1;
                isOkayToFetchMoreData = true;
                if (list_temp_for_recycler.size()>0){
                    avLoadingIndicatorView.smoothToShow();
                    int size = list_temp_for_recycler.size();
                    list_temp_for_recycler.clear();
                    // The list has already been cleared, so the count saved before clearing gives
                    // the range: with 12 rows, positions 0 to 11 are reported removed.
                    adapterTopPlays.notifyItemRangeRemoved(0,size);
                }
                frTopPlaysPresenter.getData(pageSize,
                        Get_intent_match_id,
                        Get_intent_evnt_id);

            }else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                },1000);
            }
        }
    };
    RecyclerView.OnScrollListener OnScrolled = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item =  linearLayoutManager.findLastVisibleItemPosition();
            // At the bottom of the list: append a footer row and request the next page
            if (Can_load_more){
                // Fires when the last item is visible: with 20 items and item 19 visible, 20 <=
                // 19+1 holds.
                if (total_item_count<=last_visible_item+1 && isOkayToFetchMoreData){
                    if (connectivity_manage.Is_Internet_oay()) {
                        list_temp_for_recycler.add(new CallBackTopPlaysData(4,null));
                        // Incremented before the request, so the first scroll after page 1 asks
                        // for page 2.
                        pageSize++;
                        adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
                        frTopPlaysPresenter.getData(pageSize,
                                Get_intent_match_id,
                                Get_intent_evnt_id);
                        Can_load_more = false;
                    } else {
                        // Offline: the retry row is added and Can_load_more stays false, so further
                        // scrolling adds nothing more.
                        Can_load_more = false;
                        list_temp_for_recycler.add(new CallBackTopPlaysData(5,
                                getString(R.string.TapHereToRefresh)));
                        adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
                    }
                }
            }
        }
    };

    @Override
    public void onLoadMore() {

    }

    @Override
    public void noNetWorkonFirstCall() {
        // Hides both loading indicators, then shows the placeholder row, but only if the list is
        // still empty.
        avLoadingIndicatorView.smoothToHide();
        swipeRefreshLayout.setRefreshing(false);
        populateDataToRecyclerView();
    }

    @Override
    public void noData() {
        // Hides both loading indicators and inserts the type 14 row when the list is empty.
        avLoadingIndicatorView.smoothToHide();
        swipeRefreshLayout.setRefreshing(false);
        populateDataToRecyclerView(14);
    }

    @Override
    public void noMoreData() {
        // Treats the last row as the loading footer and replaces it with the end-of-list row;
        // paging stays off until an online refresh.
        isOkayToFetchMoreData=false;
        int position =  list_temp_for_recycler.size()-1;
        list_temp_for_recycler.remove(position);
        // After the removal, size equals the removed index: with 21 rows and the footer at 20, the
        // list shrinks to 20 rows and position 20 is reported.
        adapterTopPlays.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CallBackTopPlaysData
                (6,getString(R.string.reachedEndOfTheList)));
        adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
    }

    @Override
    public void noNetWorkOnScroll() {
        // Swaps the last row for a tap-to-refresh row; Can_load_more stays false, so further
        // scrolling sends no request.
        int position =  list_temp_for_recycler.size()-1;
        list_temp_for_recycler.remove(position);
        adapterTopPlays.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new CallBackTopPlaysData
                (5,getString(R.string.TapHereToRefresh)));
        adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);

    }

    @Override
    public void passData(List<CallBackTopPlaysData> passDataList) {
        // Called with each fetched page: hides both indicators and drops the last row, taken to be
        // the loading footer, when the list is not empty.
        if (avLoadingIndicatorView.isShown()){
            avLoadingIndicatorView.smoothToHide();
        }
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (list_temp_for_recycler.size()>0){
            int position =  list_temp_for_recycler.size()-1;
            list_temp_for_recycler.remove(position);
            adapterTopPlays.notifyItemRemoved(list_temp_for_recycler.size());
        }

        int size = list_temp_for_recycler.size();
        // Appends after the existing rows and scrolls to the first new one: 21 rows with a footer
        // become 20, then a page of 10 fills 20 to 29, and the list scrolls to 20.
        list_temp_for_recycler.addAll(passDataList);
        adapterTopPlays.notifyItemRangeInserted(size,passDataList.size());
        linearLayoutManager.scrollToPosition(size);
        // Allows the scroll listener to request the next page again.
        Can_load_more = true;
    }

    @Override
    public void onFetchMoreDataNoNetwork() {
        // Replaces the last row with a type 4 row showing the data_is_loading text, then moves to
        // the next page and requests it; pageSize advances even when the list is empty.
        if (list_temp_for_recycler.size()>0){
            int position =  list_temp_for_recycler.size()-1;
            list_temp_for_recycler.remove(position);
            adapterTopPlays.notifyItemRemoved(list_temp_for_recycler.size());
            list_temp_for_recycler.add(new CallBackTopPlaysData
                    (4,getString(R.string.data_is_loading)));
            adapterTopPlays.notifyItemInserted(list_temp_for_recycler.size()-1);
        }
        pageSize++;
        frTopPlaysPresenter.getData(pageSize,
                Get_intent_match_id,
                Get_intent_evnt_id);
    }

    @Override
    public void showTeamDetails(String team_id, String team_name) {
        // Opens User_team_selected with the chosen team, this fragment's match and event ids, and
        // a "come_from" value of "fr_top_plays".
        Intent intent = new Intent(context, User_team_selected.class);
        intent.putExtra("user_team_id", team_id);
        intent.putExtra("user_team_name", team_name);
        intent.putExtra("match_id", Get_intent_match_id);
        intent.putExtra("event_id", Get_intent_evnt_id);
        intent.putExtra("come_from","fr_top_plays");
        startActivity(intent);
    }

    @Override
    public void Get_sp_details(CallBackTopPlaysData sp_details) {
        // Opens a Sponsor_details dialog built from the row's image, details and name;
        // getActivity() is used, so the fragment must still be attached.
        Sponsor_details Sp_details = new Sponsor_details();
        Bundle bundle = new Bundle();
        bundle.putString("sponsor_image", sp_details.sp_image);
        bundle.putString("sponsor_details", sp_details.sp_details);
        bundle.putString("sponsor_name", sp_details.sponsor_name );
        Sp_details.setArguments(bundle);
        Sp_details.show(getActivity().getSupportFragmentManager(), getTag());
    }
}
