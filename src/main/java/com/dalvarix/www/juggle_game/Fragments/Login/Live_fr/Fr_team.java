/*
 * Shows one live match's lineup, filtered by team, together with the signed-in user's fantasy
 * teams, loaded in two chained background steps. A first load starts the count task, which either
 * returns the user's teams (the first is picked) or reports none; either way the second task
 * fetches the match lineup for the chosen team id, or for "" when there is none. List_get then
 * caches the full player list, shows the home side, loads both team logos and tells the host
 * activity to load its stats page. Clicking a logo re-filters the cached list by that team's id,
 * and picking another user team repeats the second step. An offline screen with swipe and retry
 * controls replaces the content until a connection check passes.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async.Async_Load_team_count_and_id;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_team_async.Async_fetch_original_team_and_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team;
import com.dalvarix.www.juggle_game.Fragments.Login.Show_player_match_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_list_;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_id_pass;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Sort_user_live_team;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_fr_team.Adapter_load_original_match_team_include_user_team;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_.Recycler_Fr_my_squade;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

/**
 * The host activity must implement Inter_scoar_card_main and Is_every_thing_completed, because
 * onCreateView and Pass_user_team_id cast getActivity() to those types.
 */
public class Fr_team extends Fragment implements Inter_user_team, Inter_user_id_pass, Inter_list_, Inter_show_player_match_from_fr_my_squade
{
    private View view;
    private Is_every_thing_completed is_every_thing_completed;
    /**
     * Match, event, logo and name values come from the arguments bundle, but the two team id
     * fields are only filled in List_get from the server result.
     */
    private  String Get_intent_evnt_id,Get_intent_match_id,Get_intent_away_team_image,Get_intent_home_team_image,Get_intent_away_team_name,Get_intent_home_team_name,Get_intent_away_team_id,Get_intent_home_team_id;
    private ShimmerFrameLayout shimmerFrameLayout_team_details,shimmerFrameLayout_team_count,shimmerFrameLayout_team_images;
    private SwipeRefreshLayout swipeRefreshLayout,swipe_no_network;
    private LinearLayout lyt_main_first,lyt_main_third,linearLayout;
    private RecyclerView recyclerView_team_count,recyclerView_team_details;
    private RecyclerView.Adapter adapter,adapter_user_team;
    private ImageView circleImageView_away,circleImageView_home;
    /**
     * The first list holds every player returned for the match; the second is the subset for
     * whichever team icon is selected, and it is what the detail adapter displays.
     */
    private List<Bean_live_user_team> live_user_teams_temp,live_user_teams_temp_in_a_team;
    private Adapter_load_original_match_team_include_user_team adapter_load_original_match_team_include_user_team;
    private Context context;
    private Button btn_home_team,btn_away_team_id,btn_retry;
    String match_id_home=null,match_away_id=null;
    /**
     * Set when the count task reports no user teams, so a pull-to-refresh reloads with an empty
     * team id instead of team_user_id_get.
     */
    private boolean Is_user_has_no_team=false;
    private String team_user_id_get;
    /**
     * Kept so a new task is started only when the previous one is not running, and so
     * Clear_all_async_task can cancel it.
     */
    private Async_Load_team_count_and_id async_load_team_count_and_id=null;
    private Async_fetch_original_team_and_user_team async_fetch_original_team_and_user_team=null;
    private ConstraintLayout co_no_net;
    private Snack_bar_show snack_bar_show=null;
    /**
     * IsLoaded and callVisibleFromPreviousViewPager together ensure the first network load runs
     * once, whether setUserVisibleHint or loadNetworkData triggers it first.
     */
    private boolean IsLoaded = false;
    private boolean callVisibleFromPreviousViewPager=true;
    private TextView txt_net_co;
    private Inter_scoar_card_main inter_scoar_card_main;


    /**
     * Triggers the first load when the pager shows this page; after it runs, both flags block any
     * later visibility change from loading again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && !IsLoaded && callVisibleFromPreviousViewPager)
        {
            fetchNetworkData();
            IsLoaded = true;
            callVisibleFromPreviousViewPager=false;
        }
    }

    /**
     * Checks connectivity before starting the count task; offline, it hides the content and shows
     * the no-internet layout that the swipe and retry handlers recover from.
     */
    public void fetchNetworkData()
    {
        if (new Connectivity_manage(getContext()).Is_Internet_oay())
        {
            Load_team_count_();
        }else{
            swipeRefreshLayout.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_live_team_main, container, false);
        Set_all_id();
        Get_arguments();

        inter_scoar_card_main = (Inter_scoar_card_main) getActivity();

        shimmerFrameLayout_team_count.startShimmer();
        shimmerFrameLayout_team_details.startShimmer();
        recyclerView_team_count.setVisibility(View.GONE);
        recyclerView_team_details.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        shimmerFrameLayout_team_images.startShimmer();
        snack_bar_show=new Snack_bar_show(getActivity());
        swipe_no_network.setOnRefreshListener(Refreshlayout);
        swipeRefreshLayout.setOnRefreshListener(refresh_lyt);
        circleImageView_home.setOnClickListener(Load_home_team);
        circleImageView_away.setOnClickListener(Load_away_team);

        btn_retry.setOnClickListener(Retry_for_net);
        return view;
    }

    /**
     * Pull-to-refresh on the offline screen: when online, it fades the overlay out and starts
     * loading only once the fade ends, so the content appears after the overlay is gone. Offline,
     * it stops the spinner and shows the retry text and a snackbar.
     */
    SwipeRefreshLayout.OnRefreshListener Refreshlayout=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh()
        {
            if (new Connectivity_manage(context).Is_Internet_oay())
            {

                Animation animation=AnimationUtils.loadAnimation(context,R.anim.fade_out);
                co_no_net.setAnimation(animation);
                co_no_net.startAnimation(animation);
                co_no_net.setVisibility(View.GONE);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {}

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        Load_team_count_();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }else{
                swipe_no_network.setRefreshing(false);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * Same recovery path as the offline swipe handler, but when still offline it only shows the
     * snackbar, after a one-second delay.
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(context).Is_Internet_oay())
            {

                Animation animation=AnimationUtils.loadAnimation(context,R.anim.fade_out);
                co_no_net.setAnimation(animation);
                co_no_net.startAnimation(animation);
                co_no_net.setVisibility(View.GONE);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {}

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        Load_team_count_();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    { new Snack_bar_show(getActivity()).Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
                    }
                }, 1000);
            }
        }
    };

    /**
     * Shows the home side: the away icon is dimmed to 0.4 alpha and the home icon restored to 1,
     * then the cached full list is filtered by the home team id. No request is made. Clear() is
     * wrapped because the adapter is null until List_get or an earlier click has created it.
     */
    View.OnClickListener Load_home_team=new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            Set_alpha_to_match_team_icon(circleImageView_away);
            Set_alpha_to_match_team_icon_to_normal(circleImageView_home);
            try{
                adapter_load_original_match_team_include_user_team.Clear();
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
            // A new adapter is built for the filtered list and swapped in, instead of updating the
            // old one.
            live_user_teams_temp_in_a_team=new Sort_user_live_team(context,live_user_teams_temp).Return_list_in_a_team(Get_intent_home_team_id);
            Load_data();
            recyclerView_team_details.setAdapter(adapter_load_original_match_team_include_user_team);
        }
    };

    View.OnLongClickListener On_home_long_click=new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v)
        {
            return true;
        }
    };


    /**
     * Mirror of Load_home_team: dims the home icon, highlights the away icon and filters the
     * cached list by the away team id.
     */
    View.OnClickListener Load_away_team=new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            Set_alpha_to_match_team_icon(circleImageView_home);
            Set_alpha_to_match_team_icon_to_normal(circleImageView_away);
            try{
                adapter_load_original_match_team_include_user_team.Clear();
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
            live_user_teams_temp_in_a_team=new Sort_user_live_team(context,live_user_teams_temp).Return_list_in_a_team(Get_intent_away_team_id);
            Load_data();
            recyclerView_team_details.setAdapter(adapter_load_original_match_team_include_user_team);
        }
    };

    /**
     * Rebuilds the detail adapter from the current filtered list, with this fragment as its
     * player-click callback.
     */
    private void Load_data()
    {
        adapter_load_original_match_team_include_user_team=new Adapter_load_original_match_team_include_user_team(context,live_user_teams_temp_in_a_team,this);
    }

    /**
     * An AsyncTask instance can execute only once, so a fresh task is created each time. A call
     * made while one is still running is ignored, not queued.
     */
    private void Load_team_count_()
    {
        if (async_load_team_count_and_id==null || async_load_team_count_and_id.getStatus() != AsyncTask.Status.RUNNING)
        {
            // Parameters are passed in the order match id, event id.
            async_load_team_count_and_id = (Async_Load_team_count_and_id) new Async_Load_team_count_and_id(context, this).execute(Get_intent_match_id, Get_intent_evnt_id);
        }
    }

    /**
     * Callback from the count task with the user's teams, shown as a horizontal list whose items
     * report selections back through Pass_user_team_id. The list must be non-empty because element
     * 0 is read; its id becomes the default selection and is loaded immediately.
     */
    @Override
    public void Get_user_team_id(List<Bean_user_team> bean_user_teams_cls)
    {
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_count);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
        recyclerView_team_count.setLayoutManager(horizontalLayoutManagaer);
        adapter=new Recycler_Fr_my_squade(context,this,bean_user_teams_cls);
        recyclerView_team_count.setAdapter(adapter);
        recyclerView_team_count.setVisibility(View.VISIBLE);
        team_user_id_get=bean_user_teams_cls.get(0).getUser_team_id();
        Load_team_details(bean_user_teams_cls.get(0).getUser_team_id());
    }

    /**
     * Callback when the user has created no teams: the team-specific section is hidden and the
     * lineup is still fetched, with "" as the team id.
     */
    @Override
    public void No_user_created_teams()
    {
        Is_user_has_no_team=true;
        recyclerView_team_details.setVisibility(View.GONE);
        // The first section gets a weight of 12 with zero height, so its share of the parent
        // depends on that weight now that the third section is gone.
        lyt_main_first.setLayoutParams(Change_weight_params(12));
        lyt_main_third.setVisibility(View.GONE);


        Load_team_details("");
    }

    /**
     * A height of 0 with a weight lets the parent LinearLayout size the view by weight alone.
     */
    private LinearLayout.LayoutParams Change_weight_params(float weight)
    {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
    }

    /**
     * Same single-running-task guard as Load_team_count_. Its parameters are user team id
     * (possibly ""), match id and event id, in that order.
     */
    private void Load_team_details(String User_team_id)
    {
        if (async_fetch_original_team_and_user_team == null || async_fetch_original_team_and_user_team.getStatus() != AsyncTask.Status.RUNNING)
        {
            async_fetch_original_team_and_user_team = (Async_fetch_original_team_and_user_team) new Async_fetch_original_team_and_user_team(context,this).execute(User_team_id, Get_intent_match_id,Get_intent_evnt_id);
        }
    }

    /**
     * Final callback of the load chain. It caches the full list and the two team ids, shows the
     * home team first, and ends both the refresh spinner and the detail shimmer. It then tells the
     * host activity to load its stats page and shows the logos.
     */
    @Override
    public void List_get(List<Bean_live_user_team> live_user_teams,String live_sorce,String home_team_id,String away_team_id) {
        live_user_teams_temp=live_user_teams;
        // The home team is the initial selection, which matches Load_matches_recycler dimming the
        // away icon.
        live_user_teams_temp_in_a_team=new Sort_user_live_team(context,live_user_teams_temp).Return_list_in_a_team(home_team_id);
        Get_intent_away_team_id=away_team_id;
        Get_intent_home_team_id=home_team_id;
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_details);
        recyclerView_team_details.setVisibility(View.VISIBLE);
        adapter_load_original_match_team_include_user_team=new Adapter_load_original_match_team_include_user_team(context,live_user_teams_temp_in_a_team,this);
        recyclerView_team_details.setAdapter(adapter_load_original_match_team_include_user_team);
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout_team_details.stopShimmer();
        inter_scoar_card_main.loadStatsPage();
        Load_matches_recycler();
    }

    /**
     * Called when another user team is picked in the horizontal list: it restores the loading
     * shimmers, remembers the id for later refreshes and fetches the lineup for that team. It then
     * tells the host activity, through Is_every_thing_completed, that processing is done.
     */
    @Override
    public void Pass_user_team_id(String user_team_id)
    {
        recyclerView_team_details.setVisibility(View.GONE);
        shimmerFrameLayout_team_details.setVisibility(View.VISIBLE);
        shimmerFrameLayout_team_details.startShimmer();
        linearLayout.setVisibility(View.GONE);
        shimmerFrameLayout_team_images.startShimmer();
        team_user_id_get=user_team_id;
        Load_team_details(user_team_id);
        // Only the home icon is reset here; the away icon is dimmed again by Load_matches_recycler
        // when the new result arrives.
        Set_alpha_to_match_team_icon_to_normal(circleImageView_home);
        is_every_thing_completed=(Is_every_thing_completed)getActivity();
        is_every_thing_completed.Is_all_process_done(true);
    }

    /**
     * Pull-to-refresh on the main content: when online, it empties the current detail list and
     * refetches with the same team id the last load used. Offline, it keeps the spinner visible
     * for one second before stopping it.
     */
    SwipeRefreshLayout.OnRefreshListener refresh_lyt=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh()
        {
            if (new Connectivity_manage(context).Is_Internet_oay())
            {
                try{
                    adapter_load_original_match_team_include_user_team.Clear();
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
                if (Is_user_has_no_team)
                {
                    Load_team_details("");
                }else{
                    Load_team_details(team_user_id_get);
                }

                Set_alpha_to_match_team_icon_to_normal(circleImageView_home);
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);

                new Snack_bar_show(getActivity()).Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };


    /**
     * Reads the keys that New_instance's bundle must contain; getArguments() is null if the
     * fragment was created without it.
     */
    private void Get_arguments()
    {
        Get_intent_match_id=getArguments().getString("match_id");
        Get_intent_evnt_id=getArguments().getString("event_id");
        Get_intent_away_team_image=getArguments().getString("away_logo");
        Get_intent_home_team_image=getArguments().getString("home_logo");
        Get_intent_away_team_name=getArguments().getString("away_name");
        Get_intent_home_team_name=getArguments().getString("home_team");
    }

    /**
     * Must run right after inflation and before any other setup in onCreateView, since every later
     * step uses these view fields.
     */
    private void Set_all_id()
    {
        btn_retry=view.findViewById(R.id.network_retry_button);
        txt_net_co=view.findViewById(R.id.textView11);
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        swipe_no_network=view.findViewById(R.id.swipe_no_network);
        swipeRefreshLayout=view.findViewById(R.id.swipe_refresh);
        lyt_main_first=view.findViewById(R.id.main_layout_fr_oginal_tema);
        lyt_main_third=view.findViewById(R.id.lyt_third_team_details);
        shimmerFrameLayout_team_details=view.findViewById(R.id.shimmer_load_players);
        shimmerFrameLayout_team_count=view.findViewById(R.id.match_view_shimmer_dummy_match);
        shimmerFrameLayout_team_images=view.findViewById(R.id.shimmmer_team_);
        recyclerView_team_details=view.findViewById(R.id.og_team_recycler);
        // The detail list gets its vertical layout manager here. The count list gets a horizontal
        // one only when its data arrives.
        recyclerView_team_details.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_team_count=view.findViewById(R.id.og_team_recycler_team_count);
        linearLayout=view.findViewById(R.id.og_team_lyt_imgaes);
        circleImageView_away=view.findViewById(R.id.og_away_team);
        circleImageView_home=view.findViewById(R.id.og_home_team);
    }

    /**
     * Builds the fragment with the bundle that Get_arguments later reads (match_id, event_id,
     * away_logo, home_logo, away_name, home_team).
     */
    public static Fr_team New_instance(Bundle bundle)
    {
        Fr_team fragment=new Fr_team();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reveals the logo row and loads each logo by appending the file name from the arguments to a
     * fixed base address. Glide is bound to the application context, not to this fragment.
     */
    private void Load_matches_recycler()
    {
        linearLayout.setVisibility(View.VISIBLE);
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_images);
        Glide.with(context.getApplicationContext()).load("https://www.teamlogos.example/images/Team_logo/"+ Get_intent_home_team_image).into(circleImageView_home);
        Glide.with(context.getApplicationContext()).load("https://www.teamlogos.example/images/Team_logo/"+ Get_intent_away_team_image).into(circleImageView_away);

        Set_alpha_to_match_team_icon(circleImageView_away);
    }


    /**
     * 0.4 alpha marks the team whose players are not currently listed.
     */
    private void Set_alpha_to_match_team_icon(ImageView circleImageView)
    {
        circleImageView.setAlpha((float) 0.4);
    }

    /**
     * Full alpha marks the team whose players are listed.
     */
    private void Set_alpha_to_match_team_icon_to_normal(ImageView circleImageView)
    {
        circleImageView.setAlpha((float) 1);
    }

    @Override
    public void Show_player_match_details_fragment(String match_id, String player_id, String player_image_id, String user_id, String tbl_player_name)
    {

    }


    /**
     * Player-click callback from the detail adapter: it opens the player's match details as a
     * dialog that cannot be dismissed by tapping outside or pressing back. The dialog gets this
     * fragment's match id plus the tapped player's id, image id and name.
     */
    @Override
    public void Open_player_info_fragment(String player_id, String player_image_id, String tbl_player_name)
    {
        Show_player_match_details show_player_details=new Show_player_match_details();

        Bundle bundle=new Bundle();
        bundle.putString("match_id",Get_intent_match_id);
        bundle.putString("player_id",player_id);
        bundle.putString("player_image_id",player_image_id);
        bundle.putString("tbl_player_name",tbl_player_name);
        show_player_details.setCancelable(false);
        show_player_details.setArguments(bundle);
        show_player_details.show(getActivity().getSupportFragmentManager(),show_player_details.getTag());
    }

    /**
     * Cancels, with interruption, whichever of the two load tasks is still running. Finished or
     * never-started tasks are left alone.
     */
    public void Clear_all_async_task()
    {
        if (async_load_team_count_and_id!=null)
        {
            if (async_load_team_count_and_id.getStatus()==AsyncTask.Status.RUNNING)
            {
                async_load_team_count_and_id.cancel(true);
            }
        }

        if (async_fetch_original_team_and_user_team!=null)
        {
            if (async_fetch_original_team_and_user_team.getStatus()==AsyncTask.Status.RUNNING)
            {
                async_fetch_original_team_and_user_team.cancel(true);
            }
        }
    }

    /**
     * Lets the host start the first load directly. It shares the one-shot flag with
     * setUserVisibleHint, so whichever of the two runs first does the load and the other skips it.
     */
    public void loadNetworkData()
    {
        if(callVisibleFromPreviousViewPager)
        {
            fetchNetworkData();
            callVisibleFromPreviousViewPager=false;
        }
    }
}
