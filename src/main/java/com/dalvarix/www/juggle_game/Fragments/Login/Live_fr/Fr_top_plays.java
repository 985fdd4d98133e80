/*
 * Shows two ranked lists for one match and event: the current user's own teams in one RecyclerView
 * and other users' teams in a second, paged RecyclerView. Loading starts the first time the page
 * becomes visible, or from the retry button or swipe-to-refresh. Load_user_teams fetches the own
 * teams, and Get_user_count_ fetches a total whose callback, Get_user_count, works out the page
 * total and requests the first page of ten. Results return through interface callbacks that swap
 * shimmer placeholders for lists, and later pages are appended to list_temp, which the other-teams
 * adapter shows. Scrolling near the end requests the next page, gated by Can_load_more, and
 * tapping a row opens a team screen or a sponsor dialog.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async.Async_fetch_count_of_users;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async.Async_fetch_other_user_team_ran;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_top_plays_async.Async_fetch_user_team;
import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;
import com.dalvarix.www.juggle_game.Fragments.Login.Sponsor_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_top_plays;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_user_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_other_team_ran;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Interfaces.Inter_sponsor_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_top_plays_single_user;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Fr_top_plays.Adapter_load_other_user_team_ran_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Fr_top_plays.Adapter_load_ran_details_single_user;
import com.dalvarix.www.juggle_game.User_team_selected;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/** ViewPager fragment in the view pager of the live screen. This shows top plays or simply the highest scored users in the game */

public class Fr_top_plays extends Fragment implements Inter_top_plays_single_user,Inter_other_team_ran,Inter_get_user_count,Inter_fr_top_plays
        , Inter_sponsor_details {
    /**Creating variables*/
    private String Get_intent_match_id, Get_intent_evnt_id;
    private LinearLayout lyt_no_user_teams, lyt_other_user_teams_;
    private TextView txt_no_user_team, txt_others, txt_name, txt_other_user_teams,txt_net_co;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerFrameLayout_user_team, shimmerFrameLayout_another_user_team;
    private RecyclerView recyclerView_user, recycler_view_other_teams;
    private Adapter_load_other_user_team_ran_details adapter_load_other_user_team_ran_details=null;
    private RecyclerView.Adapter adapter_single,adapter_other;
    private LinearLayoutManager linearLayoutManager;
    private View view;
    /**
     * Total number of other-user teams reported by the count request. It stays 0 until
     * Get_user_count runs, so onScrolled requests no pages before then, and it stops paging once
     * the loaded rows reach it.
     */
    private int User_count=0;
    /**
     * Total_page_count is User_count divided by ten, rounded up. Received_page_count counts the
     * pages delivered since the last refresh. The other two are scratch values rewritten on every
     * onScrolled call.
     */
    private int total_item_count, last_visible_item,Total_page_count=0,Received_page_count=0;
    private Context context;
    /**
     * True until the first page of other teams arrives, and set true again by Refresh_data. It
     * decides whether Get_other_team_ran builds a new adapter or appends to the existing list.
     */
    private boolean Is_first_time=true;
    /**
     * Cleared when a next page is requested and set again only when an appended page arrives or on
     * refresh, so one scroll gesture triggers at most one page request.
     */
    private Boolean Can_load_more=true;
    private Inter_scoar_card_main inter_scoar_card_main;
    private ConstraintLayout co_no_net;
    private Button btn_retry;
    private Connectivity_manage connectivity_manage;
    private Snack_bar_show snack_bar_show = null;
    /** Async class to fetch current user team details */
    private Async_fetch_user_team async_fetch_user_team=null;
    /** Async class to fetch other users team details */
    private Async_fetch_other_user_team_ran async_fetch_other_user_team_ran=null;
    /**
     * After the first page this is the same list object the adapter was given, so adding to it and
     * notifying the adapter shows the new rows. Refresh_data clears it.
     */
    List<Bean_ran_Details> list_temp = new ArrayList<>();
    /**
     * Set to true once the data has been loaded, so it is loaded only once
     * */
    private boolean IsLoaded=false,callVisibleFromPreviousViewPager=true;



    /**
     * Both are loaded in onCreateView; the fade-out is played by the retry button before
     * reloading.
     */
    Animation animation,animation_fade_out;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
/** Loads the data only the very first time this page becomes visible */
        if (isVisibleToUser&&!IsLoaded) {
            if (connectivity_manage.Is_Internet_oay()){
                Load_user_teams();
                Get_user_count_();
            }
            else {
                swipeRefreshLayout.setVisibility(View.GONE);
                co_no_net.setVisibility(View.VISIBLE);
            }
            // This is set even when there was no connection, so later visibility changes never
            // load again; only the retry button or swipe-to-refresh does.
            IsLoaded=true;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every async task, adapter, layout manager and connectivity check created later uses this
        // context, and onAttach runs before onCreateView.
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_live_top_plays_main, container, false);
        // Set_all_id needs the inflated view, so it must follow the inflate call.
        Set_all_id();
        Get_arguments();

        connectivity_manage=new Connectivity_manage(context);
        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // The host activity is cast directly, so an activity that does not implement
        // Inter_scoar_card_main throws ClassCastException here.
        inter_scoar_card_main=(Inter_scoar_card_main)getActivity();





        // Initial state: both lists are hidden behind running shimmers until the callbacks replace
        // them.
        txt_name.setVisibility(View.GONE);
        shimmerFrameLayout_another_user_team.setVisibility(View.VISIBLE);
        shimmerFrameLayout_user_team.setVisibility(View.VISIBLE);
        recyclerView_user.setVisibility(View.GONE);
        recycler_view_other_teams.setVisibility(View.GONE);
        shimmerFrameLayout_user_team.startShimmer();
        shimmerFrameLayout_another_user_team.startShimmer();
        snack_bar_show = new Snack_bar_show(getActivity());
        btn_retry.setOnClickListener(Retry_for_net);

        swipeRefreshLayout.setOnRefreshListener(Refresh_data);

        /** calling onscroll to get extra 10 for every scroll*/
        recycler_view_other_teams.addOnScrollListener(Onscroll);
        return view;
    }


    /**Cancelling the async task that was called if any on going process*/
    public void Cancel_any_any_asyn_if_processing(){
        // Only tasks in the RUNNING state are cancelled; pending or finished ones are left as they
        // are, and the count task is not tracked here at all.
        if (async_fetch_other_user_team_ran != null) {
            if (async_fetch_other_user_team_ran.getStatus() == AsyncTask.Status.RUNNING) {
                async_fetch_other_user_team_ran.cancel(true);
            }
        }
        if (async_fetch_user_team != null) {
            if (async_fetch_user_team.getStatus() == AsyncTask.Status.RUNNING) {
                async_fetch_user_team.cancel(true);
            }
        }
    }

    /*To get user count of the event and match*/
    private void Get_user_count_() {
        // The result arrives in Get_user_count, which then starts the first page load, so the
        // paging of other teams always follows the count.
        new Async_fetch_count_of_users(context,this).execute(Get_intent_match_id, Get_intent_evnt_id);
    }

    @Override
    public void Get_user_count(int count) {
        User_count=count;
        // With a count of 0 the other-teams shimmer is hidden, Total_page_count stays 0, and the
        // first page is still requested below.
        if (count == 0) {
            AnimationUtils.loadAnimation(context, R.anim.fade_out);
            shimmerFrameLayout_another_user_team.stopShimmer();
            shimmerFrameLayout_another_user_team.setVisibility(View.GONE);
        }


        // Worked example: a count of 25 gives 25/10 = 2, and the remainder 5 is above 0, so
        // Total_page_count becomes 3.
        Total_page_count=User_count/10;
        if (User_count%10>0){
            Total_page_count++;
        }


        Load_other_user_teams(0);
    }

    /**Load the next 10 user teams starting at the given index*/
    private void Load_other_user_teams(int start_index) {
        // A later page requested while a page is still running is dropped, not queued. A request
        // for the first page cancels the running one and replaces it.
        if (start_index == 0 && async_fetch_other_user_team_ran != null) {
            async_fetch_other_user_team_ran.cancel(true);
        }
        if (start_index == 0 || async_fetch_other_user_team_ran == null || async_fetch_other_user_team_ran.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_other_user_team_ran = new Async_fetch_other_user_team_ran(context,this);
            // The page size "10" must match the divisor used for Total_page_count in
            // Get_user_count, or the page count and the received count will never match.
            async_fetch_other_user_team_ran.execute(Get_intent_match_id,Get_intent_evnt_id,String.valueOf(start_index),"10");
        }
    }


    @Override
    public void Get_other_team_ran(List<Bean_ran_Details> list_temp_) {//Got data from the Async task will be initiating it
        if (Is_first_time){
            Is_first_time=false;
            list_temp=list_temp_;
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_another_user_team);
            recycler_view_other_teams.setVisibility(View.VISIBLE);
            adapter_load_other_user_team_ran_details = new Adapter_load_other_user_team_ran_details(context, list_temp_,Fr_top_plays.this,Fr_top_plays.this);
            recycler_view_other_teams.setAdapter(adapter_load_other_user_team_ran_details);
            // Turns off nested scroll dispatch from this RecyclerView to its parents.
            ViewCompat.setNestedScrollingEnabled(recycler_view_other_teams, false);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            txt_others.setVisibility(View.VISIBLE);
        }else {
            // Each later page is copied row by row into list_temp, which is the adapter's backing
            // list, and then the whole adapter is refreshed.
            for (Bean_ran_Details bean:list_temp_){
                list_temp.add(bean);
            }
            adapter_load_other_user_team_ran_details.notifyDataSetChanged();
            Can_load_more=true;
        }

        // Counts pages received. Swipe-to-refresh, turned off in Refresh_data, is re-enabled when
        // the first page arrives, and also when this count equals the page total from Get_user_count.
        Received_page_count++;
        if (Total_page_count==Received_page_count){
            swipeRefreshLayout.setEnabled(true);
        }
    }




    /**Getting user teams */
    private void Load_user_teams() {
        // A request made while the previous one is still running is skipped, so repeated retries
        // do not start fetches in parallel.
        if (async_fetch_user_team == null || async_fetch_user_team.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_user_team = new Async_fetch_user_team(context, Fr_top_plays.this);
            async_fetch_user_team.execute("3sKiG0sCRqTUNkPT3fwhstr7HyA3", Get_intent_match_id, Get_intent_evnt_id);
        }
    }

    @Override
    public void No_user_teams(String s) {
        // This runs when the user has no teams: it fades in the empty layout with message s and
        // still shows the heading for the other teams' list.
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_user_team);
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        lyt_no_user_teams.setAnimation(animation);
        lyt_no_user_teams.startAnimation(animation);
        lyt_no_user_teams.setVisibility(View.VISIBLE);
        txt_no_user_team.setText(s);
        txt_others.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void Get_user_ran_details(List<Bean_ran_Details> get_user_teams_) {
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_user_team);
        txt_name.setVisibility(View.VISIBLE);
        // A new adapter is built on every result, so after a refresh the own-team list is replaced
        // rather than appended to.
        adapter_single = new Adapter_load_ran_details_single_user(context,get_user_teams_, Fr_top_plays.this);
        recyclerView_user.setVisibility(View.VISIBLE);
        recyclerView_user.setAdapter(adapter_single);
        swipeRefreshLayout.setRefreshing(false);
    }


    private void Get_arguments() {
        // getArguments() is non-null only if arguments were set, as New_instance does. Missing
        // keys leave the ids null, and they are then passed to every request.
        Get_intent_evnt_id = getArguments().getString("event_id");
        Get_intent_match_id = getArguments().getString("match_id");
    }

    private void Set_all_id() {
        lyt_no_user_teams = view.findViewById(R.id.no_user_created_teams_for_live);
        txt_no_user_team = view.findViewById(R.id.no_info_txt);
        swipeRefreshLayout=view.findViewById(R.id.top_plays_main_swipe);
        shimmerFrameLayout_user_team = view.findViewById(R.id.shimmer_top_playrsallteam2);
        shimmerFrameLayout_another_user_team = view.findViewById(R.id.shimmer_top_playrsallteam23);
        recyclerView_user = view.findViewById(R.id.top_plays_main_rcyclr2);
        recyclerView_user.setLayoutManager(new LinearLayoutManager(context));
        recycler_view_other_teams = view.findViewById(R.id.top_plays_main_rcyclr4);
        // Kept as a field because onScrolled asks it for the item count and the last visible
        // position.
        linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recycler_view_other_teams.setLayoutManager(linearLayoutManager);
        txt_name = view.findViewById(R.id.top_plays_main_txt1);
        txt_others = view.findViewById(R.id.top_plays_main_txtallteams);
        lyt_other_user_teams_ = view.findViewById(R.id.lyt_all_user_teams_get_user);
        txt_other_user_teams = view.findViewById(R.id.no_info_txt_get_user);
        /**No NETWORK ID INIT*/
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
    }
    /**        NO NET CONNECTION RETRY BUTTON                  */

    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh Connectivity_manage is created for each check.
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                // The reload starts only after the fade-out ends; the error layout is hidden and
                // the swipe layout shown again first.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        Load_user_teams();
                        Get_user_count_();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // While still offline, the message is shown both as a snackbar and in the error
                // layout's text.
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    View.OnClickListener Retry_for_nwt =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!new Connectivity_manage(context).Is_Internet_oay()) {
                txt_net_co.setText(R.string.Nwt_ch_again);
            }
        }
    };


    SwipeRefreshLayout.OnRefreshListener Refresh_data=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                // Disabled until the first page has arrived; see Get_other_team_ran.
                swipeRefreshLayout.setEnabled(false);
                // Resets the screen to the same placeholder state onCreateView sets up, with both
                // lists hidden behind running shimmers.
                recycler_view_other_teams.setVisibility(View.GONE);
                recyclerView_user.setVisibility(View.GONE);
                shimmerFrameLayout_another_user_team.startShimmer();
                shimmerFrameLayout_another_user_team.setVisibility(View.VISIBLE);
                shimmerFrameLayout_user_team.startShimmer();
                shimmerFrameLayout_user_team.setVisibility(View.VISIBLE);
                lyt_other_user_teams_.setVisibility(View.GONE);
                txt_name.setVisibility(View.GONE);
                txt_others.setVisibility(View.GONE);
                // The paging state is reset so the next page is treated as the first and gets a
                // new adapter; clearing list_temp also empties the list the current adapter holds.
                Is_first_time=true;
                Can_load_more=true;
                list_temp.clear();
                Load_user_teams();
                // Both page counters are zeroed before the count request, whose callback
                // recomputes Total_page_count.
                Total_page_count=0;
                Received_page_count=0;
                Get_user_count_();
                // Also asks the host activity to refresh the score shown at the top.
                inter_scoar_card_main.Upate_score_on_top(true);
            }else {
                inter_scoar_card_main.Snackbar_show(getResources().getString(R.string.Nwt_ch_again));
                // While offline, the refresh spinner keeps running for one second and then stops,
                // so the pull still gets visible feedback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                },1000);
            }
        }
    };
    /** Creating new instance */
    public static Fr_top_plays New_instance(Bundle bundle){
        // The bundle is expected to carry "match_id" and "event_id", which Get_arguments reads in
        // onCreateView.
        Fr_top_plays fr_top_plays=new Fr_top_plays();
        fr_top_plays.setArguments(bundle);
        return fr_top_plays;
    }


    /** Opens the selected user team */
    @Override
    public void fr_get_team_name_id(final String str_team_id, final String str_team_name) {
        // Passes the chosen team plus the current match and event ids, and a come_from value that
        // marks this fragment as the source.
        Intent intent = new Intent(context, User_team_selected.class);
        intent.putExtra("user_team_id", str_team_id);
        intent.putExtra("user_team_name", str_team_name);
        intent.putExtra("match_id", Get_intent_match_id);
        intent.putExtra("event_id", Get_intent_evnt_id);
        intent.putExtra("come_from", "fr_top_plays");
        startActivity(intent);

    }

    /** Getting sponsor details*/
    @Override
    public void Get_sp_details(String name,String url,String details) {
        Sponsor_details sponsor_details=new Sponsor_details();
        Bundle bundle=new Bundle();
        bundle.putString("sponsor_image",url);
        bundle.putString("sponsor_details",details);
        bundle.putString("sponsor_name",name);
        sponsor_details.setArguments(bundle);
        // Shown through the activity's support fragment manager under this fragment's tag.
        sponsor_details.show(getActivity().getSupportFragmentManager(),getTag());
    }




    RecyclerView.OnScrollListener Onscroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A drag is acted on only while the first row is the last fully visible one.
            if(newState== RecyclerView.SCROLL_STATE_DRAGGING && linearLayoutManager.findLastCompletelyVisibleItemPosition() == 0)
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 50);
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Both values are read fresh on every scroll callback, because rows are appended as
            // pages arrive.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();

            // Loads the next page when the last visible row is within 2 of the end and fewer rows
            // are shown than the server count. For example, with 10 rows loaded and row 8 visible,
            // 10 <= 10 holds, so the page starting at index 10 is requested. Can_load_more stops
            // repeat requests while scrolling continues.
            if (Can_load_more && total_item_count<=(last_visible_item+2) && total_item_count<User_count){
                // Can_load_more is not cleared when offline, so the toast can repeat on each
                // scroll event near the end.
                if (new Connectivity_manage(context).Is_Internet_oay()) {
                    // Row positions are zero-based, so the current row count is the start index of
                    // the next page; for example, 20 loaded rows request rows from index 20.
                    Load_other_user_teams(total_item_count);
                    Can_load_more = false;
                }else {
                    Toast.makeText(context, "Network disabled", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };


}
