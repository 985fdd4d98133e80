/*
 * Shows a match's over-by-over details in a paged, swipe-to-refresh list that is filled by two
 * background tasks. A load first runs Async_get_commentary_count; its Get_count callback then
 * requests the first page of over data at offset 0. Inter_get_commentart receives each page and
 * either takes it as the list on the first load or appends it afterwards. Scrolling near the end
 * asks for the next page eight further on, and Count, over_number_recycler and Can_load_more hold
 * back that request until the previous page has been handled. Refresh clears the list and restarts
 * from the count, while an abandoned match shows a single no-data row instead.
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
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Commenatary.Async_get_commentary_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Overs.Async_get_over_data;
import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary;
import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_fetch_commentary;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_recycler_data_loaded;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_over_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_over_details_with_run;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the count, page and load-finished callbacks from the tasks it starts; several interface
 * callbacks have empty bodies and change nothing here.
 */
public class Fr_overs extends Fragment implements Inter_get_count, Inter_bean_fetch_commentary,
        Inter_recycler_data_loaded {

    //***********  view
    private View view;

    //**************  check for first time load
    private boolean Is_first_time = true;

    //*************  RecyclerView
    private RecyclerView recyclerView;

    //************  avloading indicator view
    private AVLoadingIndicatorView avLoadingIndicatorView;

    //*************  Flag for loading
    private Boolean Can_load_more = true;

    //***************  Context
    private Context context;

    //****************  Connectivity manage
    private Connectivity_manage connectivity_manage;

    //***************  Total item and last visible item
    private int total_item_count, last_visible_item;

    //***************  count of data
    private int Count = 0;
    /**
     * Offset sent with each page request: Get_count resets it to 0 and each scroll-triggered
     * request raises it by 8, giving offsets 0, 8, 16 and so on.
     */
    private int Over_offset = 0;

    //***************   Linear Layout manager
    private LinearLayoutManager linearLayoutManager = null;

    //******************  Commentary array list
    private List<Bean_commentary> list_commentary_temp = new ArrayList<>();

    //*****************  Get match id and eve
    private String Get_match_id, Get_event_id, Get_active_team_id, Get_come_from;

    //*******************  async get count
    private Async_get_commentary_count async_get_commentary_count = null;

    //*******************  async get_over_data
    private Async_get_over_data async_get_over_data = null;

    //******************  Adapter
    private Adapter_over_details adapter_over_details = null;
    private Adapter_over_details_with_run adapter_over_details_with_run = null;

    //*******************  SwipeRefresh
    private SwipeRefreshLayout swipeRefreshLayout;

    //*******************  Over_number
    private int over_number_recycler = 0;
    private int recyler_node = 0;

    //*******************   Adapter no data
    private Adapter_no_data_present adapter_no_data_present = null;

    //*******************   Inter interface
    private Inter_scoar_card_main inter_scoar_card_main;
    /**
     * Read from the "isMatchAbandoned" argument; netCheck treats the match as abandoned only when
     * this equals "yes", ignoring case.
     */
    private String getIsMatchAbandoned;

    /**
     * Loads only on the first visibility, and only while callVisibleFromPreviousViewPager is still
     * true; IsLoaded blocks repeats, and clearing the flag keeps loadOversDetails from loading a
     * second time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!IsLoaded) {
                if(callVisibleFromPreviousViewPager){
                    IsLoaded = true;
                    netCheck();
                    callVisibleFromPreviousViewPager = false;
                }
            }
        }
    }

    /**
     * Replaces whatever list is shown with one "No details in over" row in a fresh
     * Adapter_no_data_present, hides the loader and stops any refresh spinner; No_information does
     * the same work.
     */
    private void PopulateNoData() {
        avLoadingIndicatorView.smoothToHide();
        List<Bean_no_recycler_data> list = new ArrayList<>();
        Bean_no_recycler_data bean_no_recycler_data = new Bean_no_recycler_data(
                "No details in over");
        list.add(bean_no_recycler_data);
        adapter_no_data_present = new Adapter_no_data_present(context, list);
        recyclerView.setAdapter(adapter_no_data_present);
        recyclerView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void netCheck() {
        //*******************  Abandoned match shows the no data message
        if (getIsMatchAbandoned.equalsIgnoreCase("yes")) {
            avLoadingIndicatorView.smoothToHide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopulateNoData();
                }
            }, 310);
            swipeRefreshLayout.setEnabled(false);
            return;
        }
        if (connectivity_manage.Is_Internet_oay()) {
            // Setting the first-time flag makes the next page received replace the adapter's list
            // rather than be appended to it.
            Is_first_time = true;
            Load_commentary_details_count();
        } else {
            // Offline: the loader is hidden after two seconds and nothing is retried.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    avLoadingIndicatorView.smoothToHide();
                }
            }, 2000);
        }
    }


    /**
     * Stays true until a load is triggered either by visibility or by loadOversDetails; each path
     * clears it, so the other one does not load again.
     */
    private boolean callVisibleFromPreviousViewPager = true;
    private boolean IsLoaded = false;
    //*******************  Refresh listener
    SwipeRefreshLayout.OnRefreshListener On_refresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refusing while either task runs keeps pages from two loads from mixing in one list;
            // the spinner is stopped at once.
            if ((async_get_commentary_count != null && async_get_commentary_count.getStatus() == AsyncTask.Status.RUNNING) ||
                    (async_get_over_data != null && async_get_over_data.getStatus() == AsyncTask.Status.RUNNING)) {
                Toast.makeText(context, "Data loading...", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);

            } else {

                if (new Connectivity_manage(context).Is_Internet_oay()) {
                    recyclerView.setVisibility(View.GONE);
                    avLoadingIndicatorView.smoothToShow();
                    // The list is emptied and the first-time flag set, so the first page after the
                    // new count becomes the list; the activity is also told to refresh its score
                    // details.
                    recyler_node = 0;
                    Is_first_time = true;
                    list_commentary_temp.clear();
                    Load_commentary_details_count();
                    inter_scoar_card_main.Update_score_details(true);

                } else {
                    // Offline refresh: the spinner is stopped and the retry message shown after
                    // 300 ms.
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

    //******************  recycler view on scrolling listener
    RecyclerView.OnScrollListener On_recycler_Scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
            if (Can_load_more) {
                // Pages only near the end (within four items) and only when the counters agree.
                // With a count of 16: Get_count sets both counters to 16, and the first page
                // lowers over_number_recycler to 8. 16-8 equals 8, so Count becomes 8 and offset 8
                // is requested. That page lowers it to 0, 8-8 equals 0, so Count becomes 0 and
                // offset 16 is requested. After that page it is -8 and Count is 0, so no further
                // request is made.
                if (total_item_count <= (last_visible_item + 4) &&
                        (Count - 8) == (over_number_recycler) &&
                        Count != 0) {
                    // Count drops by 8 in step with each request; Can_load_more stays false until
                    // the append branch of Inter_get_commentart sets it back to true.
                    Count = (Count - 8);
                    Over_offset = Over_offset + 8;
                    Load_over_details(String.valueOf(Over_offset));
                    Can_load_more = false;
                }
            }

        }


    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach and used for the tasks, adapters, toasts and connectivity checks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present when the fragment is built through New_instance; without them all
        // ids and the abandoned flag stay null.
        if (getArguments() != null) {
            this.Get_match_id = getArguments().getString("match_id");
            this.Get_event_id = getArguments().getString("event_id");
            this.Get_active_team_id = getArguments().getString("active_team_id");
            this.Get_come_from = getArguments().getString("come_from");
            this.getIsMatchAbandoned = getArguments().getString("isMatchAbandoned");

        }
    }

    /**
     * Must run after inflation; the layout manager it creates is the one the scroll listener reads
     * item counts from.
     */
    private void Set_all_id() {

        recyclerView = view.findViewById(R.id.recycler_view);
        avLoadingIndicatorView = view.findViewById(R.id.av_loading_bottom);
        linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout = view.findViewById(R.id.swipe_commentary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts loading as soon as the view is created and the device is online, whether or not
        // the page is visible; a second count request while one is running is skipped.
        view = inflater.inflate(R.layout.recycler_view_av_loading_indicator_single, container, false);
        Set_all_id();
        connectivity_manage = new Connectivity_manage(context);
        avLoadingIndicatorView.smoothToShow();
        // The host activity must implement Inter_scoar_card_main, otherwise this cast throws
        // ClassCastException.
        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();

        if (new Connectivity_manage(context).Is_Internet_oay()) {

            Load_commentary_details_count();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    avLoadingIndicatorView.smoothToHide();

                }
            }, 2000);

        }
        swipeRefreshLayout.setOnRefreshListener(On_refresh);
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a running over-data task is cancelled here; the count task is left alone.
        if (async_get_over_data != null && async_get_over_data.getStatus() == AsyncTask.Status.RUNNING) {
            async_get_over_data.cancel(true);
        }
    }

    private void Load_commentary_details_count() {
        // A new task object is made for each call because an AsyncTask instance can be executed
        // only once; it receives the match id and come_from.
        if (async_get_commentary_count == null || async_get_commentary_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_commentary_count = new Async_get_commentary_count(context, this);
            async_get_commentary_count.execute(Get_match_id, Get_come_from);
        }
    }

    /**
     * Both counters start at the received count and the offset goes back to 0, so a refresh always
     * restarts from the first page.
     */
    @Override
    public void Get_count(int count) {
        Count = count;
        over_number_recycler = count;
        Over_offset = 0;
        Load_over_details("0");
    }

    @Override
    public void No_network_on_check() {

    }

    @Override
    public void No_inter_net_on_count() {

    }

    /**
     * The count task reports no data: the list is replaced with the single no-data row, exactly as
     * in PopulateNoData.
     */
    @Override
    public void No_information() {
        avLoadingIndicatorView.smoothToHide();
        List<Bean_no_recycler_data> list = new ArrayList<>();
        Bean_no_recycler_data bean_no_recycler_data = new Bean_no_recycler_data(
                "No details in over");
        list.add(bean_no_recycler_data);
        adapter_no_data_present = new Adapter_no_data_present(context, list);
        recyclerView.setAdapter(adapter_no_data_present);
        recyclerView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void Load_over_details(String value) {
        // Does nothing while a page request is still running; otherwise sends match id, offset
        // text and come_from, tagged "from_overs".
        if (async_get_over_data == null || async_get_over_data.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_over_data = new Async_get_over_data(context, this,
                    "from_overs");
            async_get_over_data.execute(Get_match_id, value, Get_come_from);
        }
    }

    @Override
    public void Inter_get_commentart(List<Bean_commentary> list_commentary_temp) {
        // Subtracting 8 for every page received is what makes (Count - 8) == over_number_recycler
        // true again in the scroll listener.
        over_number_recycler = over_number_recycler - 8;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        //************   Set adapter
        if (Is_first_time) {
            // The field takes the received list object itself, and later pages are appended into
            // that same list.
            this.list_commentary_temp = list_commentary_temp;
            avLoadingIndicatorView.smoothToHide();
            recyclerView.setAdapter(adapter_over_details);
            recyclerView.setVisibility(View.VISIBLE);
            //********  Stop first time flag for loading
            Is_first_time = false;

        } else {
            // Later pages are added one by one to the stored list, after which paging is allowed
            // again.
            for (Bean_commentary bean_commentary : list_commentary_temp) {
                this.list_commentary_temp.add(bean_commentary);
            }
            adapter_over_details.notifyDataSetChanged();
            Can_load_more = true;
        }
    }

    /**
     * Only stops the spinner and the loader; the list already shown is left as it is.
     */
    @Override
    public void No_internet_on_call() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
        }
    }

    /**
     * The list is made visible 300 ms after the loader's hide has started.
     */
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

    /**
     * This callback and the three below have empty bodies and change no state in this fragment.
     */
    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {

    }

    @Override
    public void No_result_from_Batsman_details_strike_offstrike(String livematch_id) {

    }

    @Override
    public void No_internet_from_Batsman_details_strike_offstrike(String livematch_id) {

    }

    @Override
    public void Batsman_details_strike_offstrike(String strick_des) {

    }


    /**
     * The bundle is read in onCreate under the keys "match_id", "event_id", "active_team_id",
     * "come_from" and "isMatchAbandoned".
     */
    public static Fr_overs New_instance(Bundle bundle) {
        Fr_overs fr_overs = new Fr_overs();
        fr_overs.setArguments(bundle);
        return fr_overs;
    }

    /**
     * Lets the host start the load directly; clearing the flag keeps a later visibility change
     * from loading again.
     */
    public void loadOversDetails() {
        netCheck();
        callVisibleFromPreviousViewPager = false;
    }
}
