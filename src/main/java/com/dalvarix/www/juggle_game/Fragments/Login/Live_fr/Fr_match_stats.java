/*
 * Shows one match's details in a tabbed ViewPager and a vertical list that is fetched page by
 * page. The match id comes from the arguments in onCreate. onCreateView binds the views, hides the
 * no-network panel and wires the scroll listener and retry button. The first time the fragment
 * becomes visible, or when loadNetworkData is called, the pager is built if a connection exists;
 * otherwise the panel is shown until a retry succeeds. A total row count received in
 * Get_count(int) starts the first page of the list. Scrolling near the end requests the next page
 * of ten, starting at the number of items already held.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Adapter_load_match_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Load_values_async_match_view;
import com.dalvarix.www.juggle_game.Async_class.Login.Load_values_async_match_view_count;
import com.dalvarix.www.juggle_game.Bean_class.Bean_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Listitem;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters.Adapter_load_match_stats;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the callback object to both async loaders, which is why it implements their
 * callback interfaces.
 */
public class Fr_match_stats extends Fragment implements Inter_get_count, Inter_get_match_stats, Inter_token_mismatch, Inter_no_inter_net_on_click {
    private View view;
    private Context context;
    /**
     * Read from the "match_id" argument, then passed to both loaders and to every detail page
     * through Set_data_to_bundle.
     */
    private String Get_intent_match_id;
    private Fragment fragment;
    private TabLayout tabLayout_details;
    private ViewPager viewPager_details_match;
    private TextView tournaments_text_view, away_team_name_text_view, home_team_name_text_view;
    private ImageView home_team_logo_image, away_team_logo_image;
    private String home_team_name = "", away_team_name = "";
    private String home_team_goal = "", away_team_goal = "";
    private String home_team_logo = "", away_team_logo = "";
    private Load_values_async_match_view load_values_async_match_view = null;
    private Load_values_async_match_view_count load_values_async_match_view_count = null;
    private Adapter_load_match_stats adapter_load_match_stats = null;
    private List<Listitem> listitems;
    private boolean Is_first_time = true;
    /**
     * Gates scroll paging; the scroll listener clears it right after it issues a page request.
     */
    private Boolean Can_load_more = true;
    /**
     * Total rows reported by the count callback; paging stops once the adapter holds this many
     * items.
     */
    private int Count;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager linearLayoutManager = null;
    private int total_item_count, last_visible_item;
    private List<Bean_match_stats> list_temp_for_recycler = new ArrayList<>();
    private Inter_scoar_card_main inter_scorecardMain;
    private Snack_bar_show snack_bar_show = null;
    private Adapter_load_match_details adapter_load_match_details = null;
    /**
     * Cleared again in onDestroyView, so a recreated view loads its detail pages again.
     */
    private boolean IsLoaded = false;
    private ConstraintLayout co_no_net;
    private Button btn_retry;
    private TextView txt_net_co;
    Animation animation_fade_out, animation;
    /**
     * Moves the pager when a tab is picked; the TabLayoutOnPageChangeListener added next to it
     * keeps the tabs in step when the user swipes instead.
     */
    TabLayout.OnTabSelectedListener Change_details_tab = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager_details_match.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Checks connectivity again on each tap; on failure the same message goes to both the snackbar
     * and the panel text, and the panel stays up.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(context).Is_Internet_oay()) {

                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs only after the fade-out finishes, so the panel stays visible for
                        // the whole animation before the pager replaces it.
                        co_no_net.setVisibility(View.GONE);
                        // Repeats the pager setup from loadLayoutDetails, because that path is
                        // skipped while the connection is down.
                        adapter_load_match_details = new Adapter_load_match_details(getChildFragmentManager(), Set_data_to_bundle());
                        viewPager_details_match.setAdapter(adapter_load_match_details);
                        viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
                        // Keeps up to three pages on each side of the current one alive, so
                        // switching tabs does not rebuild their child fragments.
                        viewPager_details_match.setOffscreenPageLimit(3);
                        tabLayout_details.addOnTabSelectedListener(Change_details_tab);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                co_no_net.startAnimation(animation_fade_out);


            } else {
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    private boolean callVisibleFromPreviousViewPager = true;

    /**
     * Loads the detail pages only the first time this fragment becomes visible. Both flags are set
     * afterwards, so later visibility changes and loadNetworkData() do not build the pager again
     * until the view is recreated.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !IsLoaded && callVisibleFromPreviousViewPager) {
            loadLayoutDetails();
            IsLoaded = true;
            callVisibleFromPreviousViewPager = false;
        }
    }

    /**
     * Uses the views bound in Set_all_id and the context stored in onAttach, so it depends on
     * onAttach and onCreateView having run. Without a connection it only shows the no-network
     * panel, and the retry button becomes the way to build the pager.
     */
    public void loadLayoutDetails() {
        if (new Connectivity_manage(context).Is_Internet_oay()) {

            adapter_load_match_details = new Adapter_load_match_details(getChildFragmentManager(), Set_data_to_bundle());
            viewPager_details_match.setAdapter(adapter_load_match_details);
            viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
            viewPager_details_match.setOffscreenPageLimit(3);
            tabLayout_details.addOnTabSelectedListener(Change_details_tab);

        } else {

            co_no_net.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for connectivity checks, the layout manager and both async loaders.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the fragment is created without New_instance, the
        // match id stays null.
        if (getArguments() != null) {
            Get_Arguments(getArguments());
        }


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_live_match_stats, container, false);
        Set_all_id();

        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        // Starts hidden; only loadLayoutDetails shows it, when the connection is down.
        co_no_net.setVisibility(View.GONE);

        // Throws ClassCastException if the host activity does not implement Inter_scoar_card_main.
        inter_scorecardMain = (Inter_scoar_card_main) getActivity();

        recyclerView.addOnScrollListener(On_scroll);
        btn_retry.setOnClickListener(Retry_for_net);

        return view;
    }


    /**
     * Builds a fresh bundle for the detail pages; only the match id varies, and the other values
     * are fixed strings.
     */
    private Bundle Set_data_to_bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("match_id", Get_intent_match_id);
        bundle.putString("event_id", "12");
        bundle.putString("come_from", "inside_app");
        bundle.putString("isMatchAbandoned", "inside_app");
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        Is_first_time = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels running loads so they stop working once the fragment is no longer shown.
        Clear_all_async_task();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IsLoaded = false;
        // Reset together with IsLoaded so the next view can load once more, through either
        // setUserVisibleHint or loadNetworkData.
        callVisibleFromPreviousViewPager = true;
    }

    private void Get_count() {
        // Starts a count request only when none is running, so repeated calls while one is in
        // flight start nothing new.
        if (load_values_async_match_view_count == null || load_values_async_match_view_count.getStatus() != AsyncTask.Status.RUNNING) {
            load_values_async_match_view_count = (Load_values_async_match_view_count) new Load_values_async_match_view_count(
                    context,
                    this,
                    this,
                    this)
                    .execute(Get_intent_match_id);
        }
    }

    @Override
    public void Get_count(int count) {

        // The first page always starts at row 0 and asks for at most ten rows: a count of 7 sends
        // "0","7", and a count of 25 sends "0","10".
        Count = count;
        if (Count < 10) {
            load_values_async(String.valueOf(0), String.valueOf(Count));
        } else {
            load_values_async(String.valueOf(0), String.valueOf(10));
        }
    }

    @Override
    public void No_information() {
        // Hides the whole list when the loader reports no information.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void Token_mismatched() {

    }

    private void load_values_async(String from, String limit) {
        // While a page load is still running, a new request is dropped rather than queued.
        if (load_values_async_match_view == null || load_values_async_match_view.getStatus() != AsyncTask.Status.RUNNING) {
            load_values_async_match_view = (Load_values_async_match_view) new Load_values_async_match_view(
                    this,
                    context,
                    Get_intent_match_id).execute(from, limit);
        }
    }

    @Override
    public void Get_match_stats(List<Bean_match_stats> list) {

    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {

    }

    @Override
    public void No_inter_net_on_count() {

    }

    @Override
    public void No_network_on_check() {

    }

    private void Get_Arguments(Bundle arguments) {
        // A bundle without the "match_id" key leaves the id null.
        Get_intent_match_id = arguments.getString("match_id");
    }

    private void Set_all_id() {

        viewPager_details_match = view.findViewById(R.id.lyt_match_details34);
        tabLayout_details = view.findViewById(R.id.tabLayout23);
        recyclerView = view.findViewById(R.id.match_stats_in_live_section_recyclerview);
        // Kept in a field because the scroll listener reads the item count and last visible
        // position from it.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        co_no_net = view.findViewById(R.id.no_internet_constrain);
        txt_net_co = view.findViewById(R.id.textView11);
        btn_retry = view.findViewById(R.id.network_retry_button);
    }

    /**
     * The bundle should carry "match_id", the only key read in onCreate.
     */
    public static Fr_match_stats New_instance(Bundle bundle) {
        Fr_match_stats fragment = new Fr_match_stats();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only tasks in the RUNNING state are cancelled; tasks that are still pending or already
     * finished are left alone.
     */
    public void Clear_all_async_task() {
        if (load_values_async_match_view_count != null && load_values_async_match_view_count.getStatus() == AsyncTask.Status.RUNNING) {
            load_values_async_match_view_count.cancel(true);
        }
        if (load_values_async_match_view != null && load_values_async_match_view.getStatus() == AsyncTask.Status.RUNNING) {
            load_values_async_match_view.cancel(true);
        }
    }

    RecyclerView.OnScrollListener On_scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();
            if (Can_load_more) {
                // Loads the next page when the last visible row is the last row held and more rows
                // exist. With 10 items, the last visible position at 9 and Count 25, 10 <= 10 and
                // 10 < 25 hold, so it requests from "10" with limit "10".
                if (total_item_count <= (last_visible_item + 1) && total_item_count < Count) {
                    load_values_async(String.valueOf(total_item_count), String.valueOf(10));
                    // After this request no further page is requested here until Can_load_more is
                    // true again.
                    Can_load_more = false;
                }
            }
        }


    };

    /**
     * Builds the pager at most once per view. It does not set IsLoaded, but clearing
     * callVisibleFromPreviousViewPager already stops setUserVisibleHint from building the pager
     * again.
     */
    public void loadNetworkData() {
        if (callVisibleFromPreviousViewPager) {
            loadLayoutDetails();
            callVisibleFromPreviousViewPager = false;
        }
    }

    @Override
    public void No_internet_on_click() {

    }
}
