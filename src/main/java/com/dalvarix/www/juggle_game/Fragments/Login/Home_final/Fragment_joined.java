/*
 * Shows the user's joined contests as tabbed pages in a ViewPager, and builds them the first time
 * the fragment is visible after its view exists. onCreateView binds the views, and either it or
 * setUserVisibleHint calls InintAllOnLoad. That method builds the pager through initUi when the
 * connectivity check passes, and otherwise shows a no-network panel. Swiping that panel repeats
 * the check: on success it builds the pager, and on failure it waits one second, stops the spinner
 * and asks the host activity for a snack bar. loadLiveUpcoming and loadLiveCompleted let outside
 * code ask the pages at positions 1 and 2 to reload.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Fragment_home_match.View_pager_joined_contest;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Result_joined_events;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Upcoming_joined_fragment;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;

public class Fragment_joined extends Fragment {

    Animation animation_fade_out,animation;

    private View view;

    private TextView txt_sort, txt_jes_txt_filter;

    private TabLayout tab_layout;

    private ViewPager viewPager;

    private View_pager_joined_contest view_pager_joined_contest;

    private TabItem tabItem_live,tabItem_result;

    private LinearLayout lyt_;

    private RecyclerView recyclerView;
    //handling no network
    private ConstraintLayout co_no_net;
    private Context context;

    private Inter_home_final inter_home_final;

    private TextView txt_net_co;

    private Button btn_retry;

    private Fragment fragment;

    private SwipeRefreshLayout swipe_no_network;

    private Connectivity_manage connectivity_manage;

    /**
     * Set by InintAllOnLoad whether or not the network was available, so the first-load path never
     * runs twice for one instance.
     */
    private boolean IsFragmentLoaded=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("val isVisibleToUser=",String.valueOf(isVisibleToUser));
        // Loads only on the first visible call once the view exists. Hiding the fragment or
        // showing it again does nothing after that.
        if (isVisibleToUser && !IsFragmentLoaded && view != null) {

            InintAllOnLoad();
        }
    }

    /**
     * Runs the first-load path once: it builds the tabs when online; when offline, it hides the
     * main content and leaves swipe-to-refresh as the only way to build them later.
     */
    public void InintAllOnLoad(){
        if(connectivity_manage.Is_Internet_oay()){
            initUi();
        }else{
            co_no_net.setVisibility(View.VISIBLE);
            txt_net_co.setText(getString(R.string.swipeDownToCheckNet));
            // The retry button is hidden because retrying is done by swiping the no-network panel.
            btn_retry.setVisibility(View.INVISIBLE);

            lyt_.setVisibility(View.GONE);
        }

        IsFragmentLoaded=true;
    }

    /**
     * Rechecks connectivity on a swipe. When online, it builds the pager, swaps the no-network
     * panel for the content and stops the spinner at once. When offline, the spinner is stopped
     * one second later, together with the snack bar.
     */
    SwipeRefreshLayout.OnRefreshListener On_refresh=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(connectivity_manage.Is_Internet_oay()){

                initUi();
                co_no_net.setVisibility(View.GONE);
                lyt_.setVisibility(View.VISIBLE);
                swipe_no_network.setRefreshing(false);
            }else {
                // The Handler binds to the thread running onRefresh, so the delayed runnable runs
                // on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_no_network.setRefreshing(false);
                        // Relies on inter_home_final, which onCreateView sets from the host
                        // activity.
                        inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));
                    }
                }, 1000);
            }
        }
    };

    /**
     * Each call creates a new adapter whose page count equals the number of tabs in the layout,
     * and attaches page-change and tab-selection listeners that keep the tabs and pages in step. A
     * swipe refresh can call it again on the same views.
     */
    public void initUi() {



        // Uses the child fragment manager, since the pager is nested in this fragment.
        view_pager_joined_contest=new View_pager_joined_contest(getChildFragmentManager(),
                tab_layout.getTabCount());

        viewPager.setAdapter(view_pager_joined_contest);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them, so the pages at positions 1 and 2 stay attached while the user moves between tabs.
        viewPager.setOffscreenPageLimit(3);

        tab_layout.addOnTabSelectedListener(Set_tab);
    }

    /**
     * Moves the pager to the page at the same index as the chosen tab; unselect and reselect do
     * nothing.
     */
    TabLayout.OnTabSelectedListener Set_tab = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for Connectivity_manage, which onCreateView builds before any connectivity check
        // can run.
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field must be set before Set_all_id runs, because every lookup there goes
        // through it.
        view = inflater.inflate(R.layout.avtivity_joined_events,container,false);

        Set_all_id();


        animation_fade_out= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        connectivity_manage=new Connectivity_manage(context);




        // The host activity must implement Inter_home_final, or this cast throws
        // ClassCastException.
        inter_home_final=(Inter_home_final)getActivity();



        swipe_no_network.setOnRefreshListener(On_refresh);

        // Handles the case where the fragment was already marked visible before its view existed,
        // when setUserVisibleHint would have skipped the load because view was still null.
        if (getUserVisibleHint() && !IsFragmentLoaded) {
            InintAllOnLoad();
        }


        return view;
    }

    private void Set_all_id() {

        txt_sort=view.findViewById(R.id.jes_txt_sort);
        txt_jes_txt_filter=view.findViewById(R.id.jes_txt_filter);
        tab_layout=view.findViewById(R.id.jes_tabLayout2);

        tabItem_live=view.findViewById(R.id.jes_tab_previous);
        tabItem_result=view.findViewById(R.id.jes_tab_upcoming);
        viewPager=view.findViewById(R.id.jes_view3);
        lyt_=view.findViewById(R.id.jes_lnr_vrtcl);

        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
        swipe_no_network=view.findViewById(R.id.swipe_no_network);

    }

    public static Fragment_joined New_instance(){
        return new Fragment_joined();
    }



    /**
     * Asks the page at position 1 to reload when it is an Upcoming_joined_fragment. Before initUi
     * has run the adapter field is null, and the exception thrown then is caught, so the call does
     * nothing.
     */
    public void loadLiveUpcoming(){
        try{
            fragment= view_pager_joined_contest.getRegisteredFragment(1);
            if(fragment instanceof Upcoming_joined_fragment){
                Log.d("callHere2","4");
                ((Upcoming_joined_fragment)fragment).loadJoinedUpcomingData();
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Asks the page at position 2 to reload when it is a Result_joined_events; like
     * loadLiveUpcoming, any exception, including one from a null adapter, is caught and nothing
     * happens.
     */
    public void loadLiveCompleted(){
        Log.d("callHere3","3");
        try{
        fragment= view_pager_joined_contest.getRegisteredFragment(2);

            if(fragment instanceof Result_joined_events){
                Log.d("callHere3","4");
                ((Result_joined_events)fragment).loadResultJoinedMatches();
            }
        }
        catch (Exception e)
        {

        }
    }

}
