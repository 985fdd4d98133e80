/*
 * Shows the user's winning history as a paged RecyclerView list, with a shimmer placeholder during
 * the first load, pull-to-refresh, and loading of the next page when the list is scrolled to its
 * end. Each request goes through Loadvalues_to_recycler_view to Async_get_winning_details, which
 * reports back through the Inter_fr_earning_details callbacks implemented here. All rows live in
 * bean_winning_details_temp, the list the adapter displays. Its last row is often a status row
 * (loading, tap-to-refresh or end-of-list) that each callback removes or replaces before
 * appending. Paging is gated by Can_load_more, isOkayToFetchMoreData and pageSize, which a refresh
 * resets together.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.User_profile.Async_get_winning_details;
import com.dalvarix.www.juggle_game.Bean_class.Bean_winning_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_earning_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_profile.Adapter_populate_win_details;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Fr_earning_details extends Fragment implements Inter_fr_earning_details {

    private Inter_home_final inter_home_final;
    private Connectivity_manage connectivity_manage;
    private Context context;
    private FrameLayout frameLayout_no_previou_matches;
    private View view;
    private ShimmerFrameLayout shimmerFrameLayout; //shimmering layout
    private RecyclerView recyclerView; //to display data
    private boolean Is_first_time=true; //if recycler is swipe refreshed it will be flipped again
    private Boolean Can_load_more=true; //scroll listener for paging
    /**
     * Item count and last visible position, refreshed on each scroll event to detect the end of
     * the list.
     */
    private int total_item_count;
    private int last_visible_item;
    private int Count=0;
    private LinearLayoutManager linearLayoutManager=null;
    /**
     * Backing list shared with adapter_populate_win_details. Each change here is followed by the
     * matching notify call so the adapter stays in step.
     */
    private List<Bean_winning_details> bean_winning_details_temp =new ArrayList<>();
    /**
     * Held so that only one request runs at a time and so that a refresh can cancel it.
     */
    private Async_get_winning_details async_get_winning_details=null;
    private Adapter_populate_win_details adapter_populate_win_details=null;
    private Adapter_no_data_present adapter_no_data_present=null;
    Animation animation_fade_out, animation;

    /**
     * Cleared once the server reports no more data, which stops the scroll listener from fetching;
     * only a refresh sets it back.
     */
    private boolean isOkayToFetchMoreData = true;
    /**
     * The first page is 1. Scrolling to the end and onFetchMoreDataNoNetwork increment it, and a
     * refresh resets it to 1.
     */
    private int pageSize = 1;

    //swipe refresh
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Factory that attaches the caller's bundle; this class reads no argument from it.
     */
    public static Fragment New_instance(Bundle bundle){
        Fr_earning_details fr_earning_details=new Fr_earning_details();
        fr_earning_details.setArguments(bundle);
        return  fr_earning_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The layout manager built here is the one the scroll listener queries, so this must run
     * before any scroll event.
     */
    private void Set_all_id(){

        frameLayout_no_previou_matches=view.findViewById(R.id.no_user_created_teams);
        //recyclerview
        swipeRefreshLayout=view.findViewById(R.id.main_home_swipe);
        recyclerView=view.findViewById(R.id.recycler_home);
        linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        shimmerFrameLayout=view.findViewById(R.id.shimmer_view_container);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.main_home_recycler,container,false);
        Set_all_id();
        // The host activity must implement Inter_home_final; it shows snack bars and receives the
        // click-enable signal.
        inter_home_final=(Inter_home_final)getActivity();

        shimmerFrameLayout.startShimmer();
        animation_fade_out= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);

        // Kept in a field because the scroll listener reuses it for each end-of-list check.
        connectivity_manage=new Connectivity_manage(context);
        // If offline at creation, no request starts and no adapter is set, so the user has to
        // swipe down to load.
        if (connectivity_manage.Is_Internet_oay()){
            Loadvalues_to_recycler_view(String.valueOf(pageSize));
        }
        else{
            new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.GONE);
            inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
        }
        //To set the colors of the swipe refresh

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,R.color.Red_league),ContextCompat.getColor(context,R.color.white),ContextCompat.getColor(context,R.color.green_dark));
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        //Refresh the recycle data
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);
        return view;
    }

    /**
     * Adds its row to whatever the list already holds. After a first load or a refresh the list
     * starts empty, since refresh clears it. A new adapter is set, as in the first-load branch of
     * Get_win_details.
     */
    @Override
    public void No_winning_details() {
        //no earning details are present to display

        Can_load_more=false;
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
        // The empty state is shown as a single row in the list adapter. Can_load_more is false, so
        // scrolling does not page from it.
        bean_winning_details_temp.add(new Bean_winning_details(34,"No earning details to show"));
        adapter_populate_win_details=new Adapter_populate_win_details(context,this, bean_winning_details_temp);
        recyclerView.setAdapter(adapter_populate_win_details);

        new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setRefreshing(false);
        inter_home_final.Pass_earning_click_enable(true);
    }

    //pass the page value to the async task
    private void Loadvalues_to_recycler_view(String number) {

        // The guard drops a call while a request is running, so a second trigger does not start a
        // parallel fetch; a finished task is simply replaced.
        if (async_get_winning_details == null || async_get_winning_details.getStatus() != AsyncTask.Status.RUNNING)
            async_get_winning_details = (Async_get_winning_details) new Async_get_winning_details(context, this).execute(number);
    }


    ///===============================================================================///

    //to load more winning details when the end of the list is reached
    RecyclerView.OnScrollListener On_recycler_Scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //keep track of scrolled items
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            // Fires when the last item is visible and paging is enabled. Example: with 10 rows and
            // last visible position 9, 10 <= 10 holds and a fetch starts.
            if (Can_load_more && total_item_count<=(last_visible_item +1) &&
                    isOkayToFetchMoreData) {

                if (connectivity_manage.Is_Internet_oay()) {
                      bean_winning_details_temp.add(new Bean_winning_details(4, getString(R.string.data_is_loading)));
                        adapter_populate_win_details.notifyItemInserted(bean_winning_details_temp.size() - 1);
                        linearLayoutManager.scrollToPosition(bean_winning_details_temp.size());

                        // The page number advances before the request, so after page 1 the first
                        // scroll to the end asks for page "2".
                        pageSize++;
                        Loadvalues_to_recycler_view(String.valueOf(pageSize));
                    } else {

                    // Offline, the page number is not advanced here; onFetchMoreDataNoNetwork
                    // advances it when a retry happens.
                    bean_winning_details_temp.add(new Bean_winning_details(5, getString(R.string.TapHereToRefresh)));
                        adapter_populate_win_details.notifyItemInserted(bean_winning_details_temp.size() - 1);
                        linearLayoutManager.scrollToPosition(bean_winning_details_temp.size());
                }
                // This blocks further triggers until Get_win_details sets Can_load_more back to true.
                Can_load_more = false;
            }
        }
    };



    /**
     * Retry path: replaces the tail row, expected to be the tap-to-refresh row, with a loading row
     * and requests the next page. The last element is removed unconditionally, so the list must
     * not be empty here. Paired with the decrement in noNetworkInAsync, a failed page 3 drops
     * pageSize to 2, and this call asks for page 3 again.
     */
    @Override
    public void onFetchMoreDataNoNetwork() {
        bean_winning_details_temp.remove(bean_winning_details_temp.size() - 1);
        adapter_populate_win_details.notifyItemRemoved(bean_winning_details_temp.size());

        //add loading item
        bean_winning_details_temp.add(new Bean_winning_details(4, getString(R.string.data_is_loading)));
        linearLayoutManager.scrollToPosition(bean_winning_details_temp.size());
        adapter_populate_win_details.notifyItemInserted(bean_winning_details_temp.size() - 1);

        pageSize++;
        Loadvalues_to_recycler_view(String.valueOf(pageSize));
    }

    /**
     * Swaps the loading row for the end-of-list row and disables further scroll fetches; the data
     * argument is not used.
     */
    @Override
    public void noMoreWinningDetails(String data) {
        isOkayToFetchMoreData = false;
        bean_winning_details_temp.remove(bean_winning_details_temp.size() - 1);
        adapter_populate_win_details.notifyItemRemoved(bean_winning_details_temp.size());

        //reached end of the list
        bean_winning_details_temp.add(new Bean_winning_details(6, getString(R.string.reachedEndOfTheList)));
        adapter_populate_win_details.notifyItemInserted(bean_winning_details_temp.size() - 1);
    }

    @Override
    public void noNetworkInAsync() {
        // A failed first load with nothing shown only hides the shimmer and stops the spinner. A
        // failed later page swaps the tail loading row for a tap-to-refresh row and steps pageSize
        // back.
        if (pageSize == 1 && bean_winning_details_temp.size() == 0) {
            inter_home_final.Show_snack_bar(getString(R.string.swipeDownToCheckNet));
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (bean_winning_details_temp.size() > 0) {
                bean_winning_details_temp.remove(bean_winning_details_temp.size() - 1);
                adapter_populate_win_details.notifyItemRemoved(bean_winning_details_temp.size());

                //item to refresh
                bean_winning_details_temp.add(new Bean_winning_details(5, getString(R.string.TapHereToRefresh)));
                adapter_populate_win_details.notifyItemInserted(bean_winning_details_temp.size() - 1);
                // The failed page is fetched again when the refresh row is tapped.
                pageSize--;
            }
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    //swipe to refresh the winning details
    SwipeRefreshLayout.OnRefreshListener Refresh_data=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // When online, all paging state returns to its first-load values. The pending task is
            // cancelled and dropped, so the guard in Loadvalues_to_recycler_view lets the new
            // page-1 request start at once.
            if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
                recyclerView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
                //reload the winning details from the first page
                Is_first_time = true;
                Can_load_more = true;
                isOkayToFetchMoreData = true;
                bean_winning_details_temp.clear();
                pageSize = 1;
                if (async_get_winning_details != null)
                    async_get_winning_details.cancel(true);
                async_get_winning_details = null;
                Loadvalues_to_recycler_view(String.valueOf(pageSize));
            }
            else {
                // When offline, the spinner stops after a 300 ms delay and the network message is
                // shown; the list is left as it was.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(false);
                        inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                    }
                }, 300);



            }
        }
    };


    ///===============================================================================///
    @Override
    public void Get_win_details(List<Bean_winning_details> bean_winning_details) {

        // Called for every page, first or later.
        inter_home_final.Pass_earning_click_enable(true);

        // The first branch adopts the delivered list object itself as the backing list and builds
        // a new adapter on it, so later pages are appended to that same list.
        if (Is_first_time) {
            //First load, also after a swipe refresh

            bean_winning_details_temp = bean_winning_details;

            adapter_populate_win_details = new Adapter_populate_win_details(context, this, bean_winning_details_temp);
            recyclerView.setAdapter(adapter_populate_win_details);
            new Stop_shimmers(getContext()).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.VISIBLE);

            Is_first_time = false;

            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);

        } else {

            // Only a non-empty page removes the tail loading row; after an empty page that row
            // stays as the last item.
            if (!bean_winning_details.isEmpty()) {
                //remove progressbar
                bean_winning_details_temp.remove(bean_winning_details_temp.size() - 1);
                adapter_populate_win_details.notifyItemRemoved(bean_winning_details_temp.size());
            }

            for (Bean_winning_details bean : bean_winning_details) {
                bean_winning_details_temp.add(bean);

                // This runs once per item, so an empty page leaves Can_load_more false, and paging
                // stays stopped until a refresh.
                adapter_populate_win_details.notifyDataSetChanged();
                Can_load_more = true;
            }
        }
    }
}
