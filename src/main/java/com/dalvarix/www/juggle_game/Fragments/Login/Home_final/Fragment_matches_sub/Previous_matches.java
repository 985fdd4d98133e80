/*
 * Shows previous matches as a paged list in a RecyclerView, with a shimmer placeholder while the
 * first page loads. Pages are requested through Load_values_to_prevoius_recycler_view, which is
 * given this fragment and reports back through the Inter_Previous_matches callbacks below. The
 * first result builds the adapter, and later results are appended to it. The list is shared with
 * the adapter, and its last row is often a footer (loading, no-network retry or end of list) that
 * each callback removes or swaps before adding its own rows. Reaching the bottom, pull-to-refresh
 * and the retry callback all move the page counter, while Can_load_more and isOkayToFetchMoreData
 * hold back duplicate or useless requests.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Load_values_to_prevoius_recycler_view;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Previous_matches;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_slider_adapter_call_back;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself to both the loading task and the adapter as the
 * Inter_Previous_matches receiver, so results and footer changes all come back to the methods
 * here.
 */
public class Previous_matches extends Fragment implements Inter_Previous_matches {
    private View view;
    Animation animation,animation_fade_out;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Snack_bar_show snack_bar_show;
    /**
     * Picks the branch in Get_previous_matches: true builds a fresh adapter from the result, false
     * appends to the existing list. Refresh sets it back to true.
     */
    private boolean Is_first_time=true;
    /**
     * Cleared when a bottom-of-list request or retry row is added, and set again only when a page
     * arrives, so scrolling cannot queue a second request while one is pending.
     */
    private Boolean Can_load_more=true;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private RecyclerView recyclerView;
    private Load_values_to_prevoius_recycler_view load_values_to_prevoius_recycler_view=null;
    private Fetch_previous_matches_ fetch_previous_matches_=null;
    /**
     * The adapter holds this same list, so every add or remove here must be followed by the
     * matching notify call on fetch_previous_matches_.
     */
    private List<Fetch_upcoming_match_bean> list_temp_for_recycler=new ArrayList<>();
    private LinearLayoutManager linearLayoutManager=null;
    /**
     * Despite the name, this is the page number sent to the task. It starts at 1 and goes up by
     * one for each further page.
     */
    private int pageSize=1;
    /**
     * Turned off once the task reports the end of the data, and turned back on only by refresh.
     */
    private boolean isOkayToFetchMoreData=true;
    private Inter_slider_adapter_call_back inter_slider_adapter_call_back;
    private Connectivity_manage connectivity_manage=null;
    private Inter_home_final inter_home_final;
    private int total_item_count;

    /**
     * Appends a TYPE_NO_NETWORK_ON_LOAD row to the current list and attaches a new adapter over
     * it, so the empty-state message appears as a list row rather than through the co_no_net
     * layout.
     */
    public void populateDataToRecyclerView(String from, RecyclerView mRecycler) {
        linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setVisibility(View.VISIBLE);
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ON_LOAD,null));
        fetch_previous_matches_=new Fetch_previous_matches_(context,list_temp_for_recycler,Previous_matches.this);
        mRecycler.setVisibility(View.VISIBLE);
        mRecycler.setAdapter(fetch_previous_matches_);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set_all_id must run right after inflation, because every view field it fills is used in
        // the next lines.
        view=inflater.inflate(R.layout.main_home_recycler,container,false);
        Set_all_id();
        shimmerFrameLayout.startShimmer();
        animation_fade_out=AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation=AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);
        snack_bar_show=new Snack_bar_show(getActivity());
        // Both casts require the host activity to implement Inter_slider_adapter_call_back and
        // Inter_home_final, otherwise a ClassCastException is thrown here.
        inter_slider_adapter_call_back=(Inter_slider_adapter_call_back)getActivity();
        connectivity_manage=new Connectivity_manage(context);
        inter_home_final=(Inter_home_final)getActivity();
        // The first page is fetched only when connected. Offline, the shimmer is stopped and the
        // no-network row is shown in its place.
        if(connectivity_manage.Is_Internet_oay()){
            Loadvalues_to_recycler_view(String.valueOf(pageSize));
        }
        else{
            new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
            populateDataToRecyclerView(context.getString(R.string.No_network_connection_refresh),recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Listeners are attached on both branches, so scrolling and pull-to-refresh work even when
        // the first load was skipped.
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);
        return view;
    }

    private void Loadvalues_to_recycler_view(String pages) {
        // Starts a task only if none exists or the previous one is no longer running; a call made
        // while a task runs is ignored, which is why refresh cancels and nulls the old task first.
        if(load_values_to_prevoius_recycler_view==null||load_values_to_prevoius_recycler_view.getStatus()!=AsyncTask.Status.RUNNING){
            load_values_to_prevoius_recycler_view=(Load_values_to_prevoius_recycler_view) new Load_values_to_prevoius_recycler_view(context,Previous_matches.this).execute(pages);
        }
    }

    private void Set_all_id() {
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
        swipeRefreshLayout=view.findViewById(R.id.main_home_swipe);
        recyclerView=view.findViewById(R.id.recycler_home);
        shimmerFrameLayout=view.findViewById(R.id.shimmer_view_container);
    }
    SwipeRefreshLayout.OnRefreshListener Refresh_data=new SwipeRefreshLayout.OnRefreshListener(){

        @Override
        public void onRefresh() {
            if(connectivity_manage.Is_Internet_oay()){
                recyclerView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                Is_first_time=true;
                // Clearing the list the old adapter still holds is done while the RecyclerView is
                // hidden, and the new result replaces the adapter because Is_first_time is set
                // back to true.
                list_temp_for_recycler.clear();
                pageSize=1;
                isOkayToFetchMoreData=true;
                if(load_values_to_prevoius_recycler_view!=null){
                    load_values_to_prevoius_recycler_view.cancel(true);
                    load_values_to_prevoius_recycler_view=null;
                }
                Loadvalues_to_recycler_view(String.valueOf(pageSize));
            }
            else {
                swipeRefreshLayout.setRefreshing(false);
                snack_bar_show.Show_snack_bar("No internet connection");
            }
        }
    };
    private int last_visible_item;
    public static Previous_matches NewInstance(){
        return new Previous_matches();
    }

    @Override
    public void Get_previous_matches(List<Fetch_upcoming_match_bean> list_temp_for_recycler) {
        if(Is_first_time){
            this.list_temp_for_recycler=list_temp_for_recycler;
            linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            fetch_previous_matches_=new Fetch_previous_matches_(context,this.list_temp_for_recycler, Previous_matches.this);
            recyclerView.setAdapter(fetch_previous_matches_);
            new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.VISIBLE);
            Is_first_time=false;
            Can_load_more=true;
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            // The live matches page is asked to load only after this first page has been shown.
            inter_home_final.loadLivePageData();
        }
        else{
            // Drops the loading footer that onScrolled added before requesting this page. This
            // requires a footer as the last row; on an empty list remove(-1) throws.
            this.list_temp_for_recycler.remove(this.list_temp_for_recycler.size()-1);
            fetch_previous_matches_.notifyItemRemoved(this.list_temp_for_recycler.size());
            for (Fetch_upcoming_match_bean bean:list_temp_for_recycler) {
                this.list_temp_for_recycler.add(bean);
            }
            fetch_previous_matches_.notifyDataSetChanged();
            Can_load_more=true;
        }
    }

    @Override
    public void No_network_connectivity(String from) {
       // pageSize 1 means the first page failed, so the shimmer is replaced by the no-network row.
       // For later pages, the loading footer is swapped for a scroll-time retry row.
       if(pageSize==1){
           new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
           populateDataToRecyclerView(context.getString(R.string.No_network_connection_refresh),recyclerView);
       }
       else if(list_temp_for_recycler.size()>0){
           list_temp_for_recycler.remove(list_temp_for_recycler.size()-1);
           fetch_previous_matches_.notifyItemRemoved(list_temp_for_recycler.size());
           linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
           list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL,null));
           fetch_previous_matches_.notifyItemInserted(list_temp_for_recycler.size()-1);
       }
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // The snackbar is shown through the host activity in both cases.
        inter_slider_adapter_call_back.Snack_bar_messege_from_Upcoming_matches();
    }
    @Override
    public void onFetchMoreDataNoNetwork() {
        list_temp_for_recycler.remove(list_temp_for_recycler.size()-1);
        fetch_previous_matches_.notifyItemRemoved(list_temp_for_recycler.size());
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING,"Data is fetching please be patient"));
        linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
        fetch_previous_matches_.notifyItemInserted(list_temp_for_recycler.size()-1);
        pageSize+=1;
        Loadvalues_to_recycler_view(String.valueOf(pageSize));
    }

    @Override
    public void noMoreDatasToShow(String messege) {
        /*Removing the progress bar*/
        isOkayToFetchMoreData=false;
        list_temp_for_recycler.remove(list_temp_for_recycler.size()-1);
        fetch_previous_matches_.notifyItemRemoved(list_temp_for_recycler.size());
        // The task's message is shown as the final end-of-list row in place of the loading footer.
        list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_REACHED_END_OF_LIST,messege));
        fetch_previous_matches_.notifyItemInserted(list_temp_for_recycler.size()-1);
        linearLayoutManager.scrollToPosition(list_temp_for_recycler.size());
    }
    RecyclerView.OnScrollListener On_recycler_Scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last row counts as reached when the count is at most the last visible index plus
            // one. For example, with 10 items and index 9 visible, 10 <= 10 triggers a load.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            if(Can_load_more&&total_item_count<=(last_visible_item+1)&&isOkayToFetchMoreData){
                // Online, a loading footer is appended and the next page is requested. Offline, a
                // tap-to-refresh row is appended instead. Either way Can_load_more is cleared, so
                // this fires once until a page arrives.
                if(connectivity_manage.Is_Internet_oay()){ //progress
                    list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_LOADING,null));
                    fetch_previous_matches_.notifyItemInserted(list_temp_for_recycler.size()-1);
                    pageSize=pageSize+1;
                    Loadvalues_to_recycler_view(String.valueOf(pageSize));
                    Can_load_more=false;
                }
                else{  //retry matches
                    Can_load_more=false;
                    list_temp_for_recycler.add(new Fetch_upcoming_match_bean(Fetch_upcoming_match_bean.TYPE_NO_NETWORK_ONSCROLL,getString(R.string.TapHereToRefresh)));
                    fetch_previous_matches_.notifyItemInserted(list_temp_for_recycler.size()-1);
                }
            }
        }
    };
}
