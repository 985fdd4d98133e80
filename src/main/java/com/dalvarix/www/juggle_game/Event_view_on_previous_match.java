/*
 * Shows one finished match: a header with teams, score and date, a paged list of that match's
 * events, and a bottom sheet that pages through the prize tiers of a chosen event. Work runs
 * through async tasks that call back into this activity. A count callback loads the first page,
 * return_event_list builds or extends the adapter, and the scroll listener asks for the next page.
 * A sort choice, a filter result or unchecking the switch clears the list and restarts from a
 * count, filtered or not. The field flags (one sort flag, Filter_on, Is_first_time and
 * Can_load_more) carry state between these callbacks. A scorecard tap first runs a match status
 * check, and a positive result opens the live points screen.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_events;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_events_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_events_with_filter_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Async_chcek_match_status;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Event_prize_get_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view_on_previous;
import com.dalvarix.www.juggle_game.Interfaces.Inter_events_with_filter_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count_async_prize;
import com.dalvarix.www.juggle_game.Interfaces.Inter_match_live_section;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Static_methods;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_event_prize;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_events_previous_match;
import com.facebook.shimmer.ShimmerFrameLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the listener to every async task and both adapters it creates, so results, errors and
 * taps from them all come back through the interface methods below, on the activity that launched
 * them.
 */
public class Event_view_on_previous_match extends AppCompatActivity implements Event_view_list_return, Inter_get_count_async_prize, Inter_get_count, Inter_Event_prize_get_list, Inter_events_with_filter_count, Inter_token_mismatch, Inter_no_inter_net_on_click, Inter_event_view_on_previous, Inter_match_live_section {

    /**
     * txt_sort and txt_filter are image views used as buttons: one opens the sort popup, the other
     * opens the filter screen.
     */
    private ImageView imageView_home_team,imageView_away_team,img_prize_image,txt_sort,txt_filter,back_button;
    /**
     * The fade-in plays on the retry label when a retry finds no network; the fade-out hides the
     * no-network panel when a retry succeeds.
     */
    Animation animation,animation_fade_out;
    /**
     * Controls the prize sheet. Set_all_id starts it hidden, and it is handed to the event loaders
     * and to the event adapter.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayout lyt_score,lyt_event_Data,lyt_no_events;
    private AppBarLayout appBarLayout;
    private ConstraintLayout co_bottom_sheet,co_no_net;
    private TextView txt_team_home_name,txt_away_team_name,txt_home_goal,txt_away_goal,
                     txt_match_status,txt_leagu_name,txt_stadium_name,txt_match_date,txt_net_co,txt_text_in_event_view;
    private Switch aSwitch;
    private List<Bean_events_get> events_list=new ArrayList<>();
    private RecyclerView recyclerView,recyclerView_prize;
    private Toolbar toolbar;
    /**
     * Count is the total events for the current view, filtered or not; it bounds scroll paging,
     * and a value of 0 or 1 turns a sort request into a toast. Get_count also writes Count_prize,
     * but the prize count callback overwrites it before any prize paging.
     */
    private int Count=0,Count_prize=0;
    /**
     * Is_first_time decides whether an arriving event page builds the adapter or is appended to
     * it. Can_load_more blocks further page requests until the current page arrives.
     */
    private Boolean Is_first_time=true,Can_load_more=true;
    /**
     * The Get_intent_* values and the date and status are read once from the launch extras. The
     * filter values stay null until the filter screen returns and are then sent with every
     * filtered request. Event_id_prize names the event whose prizes the sheet shows.
     */
    private String Get_intent_match_id,Get_intent_team_home_name,Get_intent_team_away_name,Get_intent_leaugue_name,Get_intent_team_home_logo,
                    Get_intent_team_away_logo,Get_intent_match_status,Get_intent_away_point,Get_intent_home_point,
                    Get_staus,Get_intent_stadium_name,Get_match_date,Show_available,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,
                    Event_id_prize=null;
    /**
     * Change_sort_booleans always writes all five, and every caller passes exactly one true, so
     * one order is active at a time. no_sort starts true, so the first load uses the default
     * order.
     */
    private boolean no_sort=true,
            Is_Entry_fee_low_to_high=false,
            Is_Enrty_fee_high_to_low=false,
            Is_Price_low_to_high=false,
            Is_Price_high_to_low=false;
    /**
     * Each task field is kept so its loader can skip starting a second copy while one is still
     * running.
     */
    private Async_load_events async_load_events=null;
    private Async_load_events_count async_load_events_count=null;
    private Adapter_load_events_previous_match adapter_load_events_previous_match=null;
    /**
     * Scratch values rewritten on every scroll of the event list.
     */
    private int total_item_count,last_visible_item;
    private Show_evnt_prize_async_count show_evnt_prize_async_count=null;
    private Show_evnt_prize_async show_evnt_prize_async=null;
    private Adapter_load_event_prize adapter_load_event_prize =null;
    private Async_load_events_with_filter_count async_load_events_with_filter_count=null;
    private LinearLayoutManager linearLayoutManager=null,linearLayoutManager_prize=null;
    /**
     * Backs the event adapter. The first page replaces this reference with the list the task
     * delivered, and later pages append copies to it.
     */
    private List<Bean_events_get> list_temp_for_recycler=new ArrayList<>();
    /**
     * Set by a successful return from the filter screen and cleared when the switch is unchecked;
     * it picks the filtered or unfiltered loaders.
     */
    private boolean Filter_on=false;
    private List<Bean_event_prize> list_temp_for_recycler_prize=new ArrayList<>();
    private int total_item_count_prize,last_visible_item_prize;
    /**
     * Same roles as Is_first_time and Can_load_more, but for the prize sheet; Show_Bottom_sheet
     * resets them whenever a sheet opens.
     */
    private Boolean Is_first_time_prize=true,Can_load_more_prize=true;
    private Async_chcek_match_status async_chcek_match_status=null;
    /**
     * Held from a scorecard tap until the status check passes, then forwarded to the live points
     * screen.
     */
    private String Match_status=null,Get_event_id=null;
    private Snack_bar_show snack_bar_show=null;




    /**
     * Set_all_id must run before anything touching a view, and Get_inetent_values before
     * Set_matches_deatils, whose text comes from the extras. Listeners are attached after the
     * network branch, so the retry button works when the screen starts offline.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_view);
        // Window transitions exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Static_methods.Set_transition_time(getWindow());
        }
        Set_all_id();
        snack_bar_show=new Snack_bar_show(this);
        animation_fade_out=AnimationUtils.loadAnimation(Event_view_on_previous_match.this, R.anim.fade_out);
        animation=AnimationUtils.loadAnimation(Event_view_on_previous_match.this,R.anim.fade_in);
        // The switch appears only after a filter is applied.
        aSwitch.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Get_inetent_values();

        // Offline, no request is made; the header, list and sheet are hidden behind the no-network
        // panel until retry succeeds.
        if (((new Connectivity_manage(Event_view_on_previous_match.this).Is_Internet_oay())))
        {
            Set_matches_deatils();
            Get_events_count();
            shimmerFrameLayout.startShimmer();
        }
        else
        {
            co_no_net.setVisibility(View.VISIBLE);
            lyt_event_Data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            co_bottom_sheet.setVisibility(View.GONE);

        }

        aSwitch.setOnCheckedChangeListener(Is_switch_checked);
        btn_retry.setOnClickListener(Retry_for_net);txt_sort.setOnClickListener(Show_menu_to_sort);
        txt_filter.setOnClickListener(change_fliter);
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        recyclerView_prize.addOnScrollListener(On_recycler_Scroll_prize);
        appBarLayout.addOnOffsetChangedListener(On_toolabr_scroll);
        back_button.setOnClickListener(On_back_press);


    }



    /**
     * Starts the total event count for this match. If a count is already running the call does
     * nothing. Get_count reads the sort flags only when the count arrives, so a sort chosen while
     * a count runs still applies to the first page.
     */
    private void Get_events_count()
    {
        if (async_load_events_count==null||async_load_events_count.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_load_events_count=new Async_load_events_count(this,this,Event_view_on_previous_match.this,this);
            async_load_events_count.execute(Get_intent_match_id);
        }
    }

    /**
     * Fills the header from the launch extras. Each logo file name is appended to the same base
     * path, and Glide loads it into its view off the main thread. Stadium and league text is set
     * even though Set_all_id hides those two views.
     */
    private void Set_matches_deatils() {

        Glide.with(Event_view_on_previous_match.this)
                .load("https://www.sportsapp.example/assets/Team_logo/" +
                        Get_intent_team_home_logo)
                .into(imageView_home_team);

        Glide.with(Event_view_on_previous_match.this)
                .load("https://www.sportsapp.example/assets/Team_logo/" +
                        Get_intent_team_away_logo)
                .into(imageView_away_team);
        txt_team_home_name.setText(Get_intent_team_home_name);
        txt_away_team_name.setText(Get_intent_team_away_name);
        txt_leagu_name.setText(Get_intent_leaugue_name);
        txt_stadium_name.setText(Get_intent_stadium_name);
        txt_home_goal.setText(Get_intent_home_point);
        txt_away_goal.setText(Get_intent_away_point);
        txt_match_status.setText(Get_staus);
        txt_match_date.setText(Get_match_date);

    }































    //this is overridden to get the values chosen on the filter page
    @Override
    protected void onActivityResult(int RequestCode, int Result_code, @Nullable Intent data) {
        super.onActivityResult(RequestCode, Result_code, data);
        // Request code 1 is the one change_fliter uses. A cancelled filter screen leaves the
        // previous filter values and Filter_on as they were. An OK result is expected to carry the
        // data intent.
        if (RequestCode==1&&Result_code==RESULT_OK)
        {
            Entry_fee_min=data.getStringExtra("Entry_fee_min");
            Entry_fee_max=data.getStringExtra("Entry_fee_max");
            Prize_min=data.getStringExtra("Prize_min");
            Prize_max=data.getStringExtra("Prize_max");
            Show_available=data.getStringExtra("Show_available");
            aSwitch.setVisibility(View.VISIBLE);
            // The switch listener acts only on an uncheck, so checking it here starts no reload of
            // its own; Reload_data does the refetch.
            aSwitch.setChecked(true);
            Filter_on=true;
            Reload_data();

        }
    }





    /**
     * Refetches after a two second delay. The Handler is created on the main thread, so the
     * runnable runs there. The sort key is fixed when the runnable is posted, but Filter_on is
     * read when it runs, so unchecking the switch within those two seconds makes the delayed
     * reload unfiltered.
     */
    private void Reload_data()
    {
        final String val = Which_sorting_is_applied();
        Handler handler=new Handler();
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                Sort_events_menu_low_to_high_function(val,Filter_on);
            }
        };
        handler.postDelayed(runnable,2000);


    }

    /**
     * Maps the sort flags to the key used by the popup, the loaders and the tasks. Because only
     * one flag is true, the test order does not pick between competing flags.
     * Is_Enrty_fee_high_to_low is never tested directly; it is the fallback once the other four
     * are false.
     */
    private String Which_sorting_is_applied() {

        if (no_sort)
        {
            return "no_sort";
        }
        else if (Is_Price_low_to_high)
        {
            return "low_to_high";
        }
        else if (Is_Price_high_to_low)
        {
            return "high_to_low";
        }
        else if (Is_Entry_fee_low_to_high)
        {
            return "event_low_to_high";
        }
        else
        {
            return "event_high_to_low";
        }

    }


    /**
     * Only defers to the default handling; the back image in the toolbar calls this too.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    /**
     * Anchored to the sort image. The click listener is attached right after show, before the user
     * can tap an item.
     */
    private void Sho_pop_up_menu_to_sort()
    {
        PopupMenu popupMenu=new PopupMenu(Event_view_on_previous_match.this,txt_sort);
        MenuInflater menuInflater=popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.event_sort_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(Sort_events);

    }

//this one sort the array depending on selections
    PopupMenu.OnMenuItemClickListener Sort_events=new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // option_select is a heading entry that only shows a toast. Each other item passes its
            // sort key on. Returning false reports the click as not consumed.
            switch (item.getItemId())
            {
                case R.id.option_select:
                    Toast.makeText(Event_view_on_previous_match.this,"Choose sorting options"+"Size="+events_list.size(),Toast.LENGTH_LONG).show();
                    break;

                case R.id.sort_high_to_low:
                    Sort_events_menu_low_to_high("high_to_low");
                    break;
                case R.id.sort_low_to_high:
                    Sort_events_menu_low_to_high("low_to_high");
                    break;
                case R.id.sort_Entry_fee_high_to_low_here:
                    Sort_events_menu_low_to_high("event_high_to_low");
                    break;
                case R.id.sort_Entry_fee_low_to_high_here:
                    Sort_events_menu_low_to_high("event_low_to_high");
                    break;

            }

            return false;
        }
    };

    View.OnClickListener Show_menu_to_sort=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Sho_pop_up_menu_to_sort();
        }
    };

    View.OnClickListener On_back_press=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };






    /**
     * Parameter names shadow the fields, hence the this prefix. Writing all five at once keeps
     * only one order active, which matters because the scroll listener tests each flag in a
     * separate if.
     */
    private void Change_sort_booleans(boolean Is_Price_low_to_high,boolean Is_Price_high_to_low,
                                      boolean Is_Entry_fee_low_to_high,boolean Is_Enrty_fee_high_to_low,boolean no_sort)
    {


        this.Is_Price_low_to_high=Is_Price_low_to_high;
        this.Is_Price_high_to_low=Is_Price_high_to_low;
        this.Is_Entry_fee_low_to_high=Is_Entry_fee_low_to_high;
        this.Is_Enrty_fee_high_to_low=Is_Enrty_fee_high_to_low;
        this.no_sort=no_sort;
    }


//sort for price and entry fees
    private void Sort_events_menu_low_to_high(String what_get) {

        // With 0 or 1 events there is nothing to reorder. The toast is shown and the list, the
        // sort flags and the filter fetch are all left untouched.
        if (Count==1||Count==0)
        {
            Toasty.info(Event_view_on_previous_match.this,"No need to sort",Toast.LENGTH_LONG,true).show();
        }
        else
        {
            // Each branch sets its own flag, then refetches filtered or not. Example: Count 9,
            // filter off, key high_to_low: flags become (false, true, false, false, false), the
            // list is cleared, Get_events_count runs, and Get_count loads offset 0, limit 6 in
            // high_to_low order.
            if ("low_to_high".equals(what_get))
            {
                Change_sort_booleans(true,false,false,
                        false,false);
                if (Filter_on)
                {
                    Sort_events_menu_low_to_high_function(what_get,true);   //fetch with filters
                }
                else
                {
                    Sort_events_menu_low_to_high_function(what_get,false); //fetch without filters
                }
            }
            else if ("high_to_low".equals(what_get))
            {
                Change_sort_booleans(false,true,false,
                        false,false);
                if (Filter_on)
                {
                    Sort_events_menu_low_to_high_function(what_get,true);//in background fetch filtered
                }
                else
                {
                    Sort_events_menu_low_to_high_function(what_get,false); ///in background fetch non filtered

                }
            }
            else if ("event_low_to_high".equals(what_get))
            {
                Change_sort_booleans(false,false,true,
                        false,false);
                if (Filter_on)
                {
                    Sort_events_menu_low_to_high_function(what_get,true);

                }
                else
                {
                    Sort_events_menu_low_to_high_function(what_get,false);

                }            }
            else if ("event_high_to_low".equals(what_get))
            {
                Change_sort_booleans(false,false,false,
                        true,false);
                if (Filter_on)
                {
                    Sort_events_menu_low_to_high_function(what_get,true);

                }
                else
                {
                    Sort_events_menu_low_to_high_function(what_get,false);

                }
            }

            else ///if there is no sort is to be used then we send this bool to reset the other value and call the function with it
            {
                // Any key not matched above, including no_sort, resets the order to the default.
                Change_sort_booleans(false,false,false,
                        false,true);
                if (Filter_on)
                {
                    Sort_events_menu_low_to_high_function("no_sort",true);

                }
                else
                {
                    Sort_events_menu_low_to_high_function("no_sort",false);

                }
            }

        }

    }

    /**
     * Shared by the sort menu, the delayed filter reload and the switch uncheck. Neither Count nor
     * Is_first_time is reset, so the old total bounds scrolling until the new count arrives.
     */
    private void Sort_events_menu_low_to_high_function(String what_get,Boolean Is_want_to_fetch_with_filters)
    {
        // Old rows are removed before the refetch. Is_first_time stays false, so the new first
        // page takes the append path into this emptied list rather than building a new adapter.
        // Before the first page has arrived there is no adapter and no row yet.
        if (adapter_load_events_previous_match!=null)
        {
            adapter_load_events_previous_match.Delete_data(list_temp_for_recycler);
        }
        list_temp_for_recycler.clear();
        // Hidden until return_event_list shows it again with the new rows.
        recyclerView.setVisibility(View.GONE);
        // The two filtered branches do the same thing, and so do the two unfiltered ones. Only the
        // filtered path passes the sort key here. The unfiltered path restarts through the count
        // call, and Get_count then loads the first page in the order now applied.
        if (Is_want_to_fetch_with_filters&&what_get=="no_sort")
        {
            Get_sorted_events_with_filter_count(what_get);
        }
        else if (Is_want_to_fetch_with_filters&&what_get!="no_sort")
        {
             Get_sorted_events_with_filter_count(what_get);
        }
        else if (!Is_want_to_fetch_with_filters&&what_get=="no_sort")
        {
            Get_events_count();
        }
        else
        {
            Get_events_count();
        }
        // The shimmer placeholder shows while the refetch runs; return_event_list stops it once
        // rows arrive.
        new Stop_shimmers(Event_view_on_previous_match.this).Visible_shimmers(shimmerFrameLayout);

    }

    /**
     * Parameter order is match id, sort key, fee max, fee min, prize min, prize max, show
     * available. Fee max comes before fee min, but prize min before prize max, and the task
     * depends on this order. The sort key also goes to the constructor so it returns with the
     * count.
     */
    private void Get_sorted_events_with_filter_count(String what_get)
    {
        if (async_load_events_with_filter_count==null||async_load_events_with_filter_count.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_load_events_with_filter_count=new Async_load_events_with_filter_count(this,Event_view_on_previous_match.this,what_get);
            async_load_events_with_filter_count.execute(Get_intent_match_id,what_get,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,Show_available);
        }
    }

//this is returned if there is any data for the filters
    @Override
    public void Get_count_for_filter(int count,String what_get) {
        // Count becomes the filtered total, so scroll paging stops at the filtered size. The first
        // filtered page is always offset 0, limit 6, whatever the count.
        Count=count;
        Load_events_to_recycler_view_filter("0","6",what_get);

    }

//if the count returns no data for the filter
    @Override
    public void No_data_for_filter() {
        // Count keeps its previous value here. Shimmer and list are hidden and the empty panel
        // slides in with a filter-specific message.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        lyt_no_events.setVisibility(View.VISIBLE);
        // This local animation shadows the fade-in field of the same name.
        Animation animation= AnimationUtils.loadAnimation(Event_view_on_previous_match.this,R.anim.slide_down);
        lyt_no_events.setAnimation(animation);
        txt_text_in_event_view.setText("No events..with this filter...\nchoose another filter options");

    }

    //start loading data to the recycler based on the sorting options choosen
    private void Load_events_to_recycler_view(String start,String limit,String what)
    {
        // While another page load runs, this request is dropped, not queued. The task receives
        // match id, offset, limit and sort key, all as strings.
        if (async_load_events==null||async_load_events.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_load_events=new Async_load_events(this,recyclerView,Get_intent_team_home_name,Get_intent_team_away_name,Get_intent_leaugue_name,
                    Get_intent_team_home_logo,Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,Event_view_on_previous_match.this);
            async_load_events.execute(Get_intent_match_id,start,limit,what);
        }
    }

//when the switch is unchecked the filter is turned off, the switch is hidden and the events reload
    CompoundButton.OnCheckedChangeListener Is_switch_checked=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a change to unchecked has an effect. It turns off filtering, hides the switch
            // and reloads the events unfiltered in the sort now applied; checking does nothing.
            if (!isChecked)
            {
                Filter_on=false;
                aSwitch.setVisibility(View.GONE);
                // The current sort key is kept, so the unfiltered reload stays in the same order.
                Sort_events_menu_low_to_high_function(Which_sorting_is_applied(),false);
            }
        }
    };

    /**
     * Filtered paging loader. After the offset, limit and sort key it sends the filter values in
     * the same order as the filtered count call.
     */
    private void Load_events_to_recycler_view_filter(String start,String limit,String what)
    {
        if (async_load_events==null||async_load_events.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_load_events=new Async_load_events(this,recyclerView,Get_intent_team_home_name,Get_intent_team_away_name,Get_intent_leaugue_name,
                    Get_intent_team_home_logo,Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,Event_view_on_previous_match.this);
            async_load_events.execute(Get_intent_match_id,start,limit,what,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,Show_available);
        }

    }


    /**
     * Default-order loader: only match id, offset and limit are sent, with no sort key. It is used
     * for the first unsorted page and unsorted, unfiltered scrolling.
     */
    private void Load_events_to_recycler_view(String start,String limit)
    {
        if (async_load_events==null||async_load_events.getStatus()!= AsyncTask.Status.RUNNING)
        {
            async_load_events=new Async_load_events(this,recyclerView,Get_intent_team_home_name,Get_intent_team_away_name,Get_intent_leaugue_name,
                    Get_intent_team_home_logo,Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,this);
            async_load_events.execute(Get_intent_match_id,start,limit);
        }
    }

//this returns the events fetched by the async class and places them in the recycler
    @Override
    public void return_event_list(List<Bean_events_get> event_lists) {


        //if its first time it willh set the recycler adapter and get all the details by adapter
        if (Is_first_time)
        {
            // Takes the task's list itself as the backing list, so later appends go into that same
            // object.
            list_temp_for_recycler = event_lists;
            // linearLayoutManager is assigned only here, and the scroll listener reads it.
            linearLayoutManager=new LinearLayoutManager(Event_view_on_previous_match.this, LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The adapter gets the match extras, the bottom sheet and prize list, and this
            // activity as its listener.
            adapter_load_events_previous_match = new Adapter_load_events_previous_match(Event_view_on_previous_match.this, Get_intent_team_home_name, Get_intent_team_away_name, Get_intent_leaugue_name,
                    Get_intent_team_home_logo, Get_intent_team_away_logo, Get_intent_match_id, bottomSheetBehavior, recyclerView_prize,Get_intent_match_status,list_temp_for_recycler,Get_intent_stadium_name,this);
            recyclerView.setAdapter(adapter_load_events_previous_match);
            recyclerView.setVisibility(View.VISIBLE);
            new Stop_shimmers(Event_view_on_previous_match.this).Stop_shimmers_animate(shimmerFrameLayout);
            // From now on every page appends, including the first page after a sort or filter
            // refetch.
            Is_first_time=false;

        } else {
            // Each event is copied into a new bean with the same eight fields. Add_more runs once
            // per appended event, each time with the whole list. If a page is empty the loop never
            // runs, so Can_load_more stays false and no further page is asked for.
            for (Bean_events_get bean_event : event_lists)
            {
                list_temp_for_recycler.add(new Bean_events_get(bean_event.getEvent_name(),bean_event.getEvent_id(),bean_event.getEnrty_fee(),
                        bean_event.getEvent_logo(), bean_event.getEvent_total_price(),bean_event.getEvent_total_users(),
                        bean_event.getEvent_registered_users_count(),bean_event.getEvent_description()));
                adapter_load_events_previous_match.Add_more(list_temp_for_recycler);
                Can_load_more=true;
                recyclerView.setVisibility(View.VISIBLE);
                new Stop_shimmers(Event_view_on_previous_match.this).Stop_shimmers_animate(shimmerFrameLayout);

            }
        }

    }




//this listens to the scroll and loads more events with the current sorting when the last item is reached
    RecyclerView.OnScrollListener On_recycler_Scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);





            // Read on every scroll event, including small ones, so paging reacts as soon as the
            // last row shows.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();

            // True when the last loaded row is visible. Example: 6 rows loaded and last visible
            // index 5 gives 6 <= 6; with Count 14, 6 < 14, so offset 6, limit 6 is requested. With
            // 12 loaded, offset 12 is requested for the last 2.
            if (Can_load_more&&total_item_count<=(last_visible_item+1))
            {
                if (total_item_count<Count)
                {
                    // Each flag is tested in its own if, but Change_sort_booleans keeps only one
                    // true, so one request is made.
                    if (no_sort)
                    {
                        if (Filter_on)
                        {
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","no_sort");
                        }
                        else
                        {
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6");

                        }
                    }
                    if (Is_Price_low_to_high)
                    {
                        if (Filter_on)
                        {
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","low_to_high");
                        }
                        else
                        {
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6","low_to_high");

                        }
                    }
                    if (Is_Price_high_to_low)
                    {
                        if (Filter_on)
                        {
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","high_to_low");
                        }
                        else
                        {
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6","high_to_low");

                        }
                    }
                    if (Is_Entry_fee_low_to_high)
                    {

                        if (Filter_on)
                        {
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","event_low_to_high");

                        }
                        else
                        {
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6","event_low_to_high");

                        }

                    }
                    if (Is_Enrty_fee_high_to_low)
                    {
                        if (Filter_on)
                        {
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","event_high_to_low");
                        }
                        else
                        {
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6","event_high_to_low");

                        }
                    }
                    // Closing the gate stops further scroll events from asking again;
                    // return_event_list reopens it when a non-empty page arrives.
                    Can_load_more=false;
                }

            }


        }
    };


    //this open the filter page when clicked on the filter

   View.OnClickListener change_fliter=new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           // Request code 1 is what onActivityResult checks for.
           Intent intent=new Intent(Event_view_on_previous_match.this,Events_filter.class);
           startActivityForResult(intent,1);
       }
   };

    /**
     * this is used to get the intent value from previous page
     */
    private void Get_inetent_values()
    {
        try
        {
            // getExtras returns null when the intent has no extras. The NullPointerException is
            // then caught, and the fields from the failing line on stay null. A missing key gives
            // "". The same keys are reused when forwarding to the live points screen.
            Get_intent_match_id=getIntent().getExtras().getString("match_id","");
            Get_intent_team_home_name=getIntent().getExtras().getString("home_team","");
            Get_intent_team_away_name=getIntent().getExtras().getString("away_name","");
            Get_intent_team_home_logo=getIntent().getExtras().getString("home_logo","");
            Get_intent_team_away_logo=getIntent().getExtras().getString("away_logo","");
            Get_intent_leaugue_name=getIntent().getExtras().getString("leauge_name","");
            Get_intent_stadium_name=getIntent().getExtras().getString("stadium_name","");
            Get_intent_match_status=getIntent().getExtras().getString("match_status","");
            Get_intent_home_point=getIntent().getExtras().getString("home_point","");
            Get_intent_away_point=getIntent().getExtras().getString("away_point","");
            Get_match_date=getIntent().getExtras().getString("date_of_match","");

            Get_staus=getIntent().getExtras().getString("status","");
            Get_match_date=getIntent().getExtras().getString("date_of_match","");

        }
        catch (NullPointerException npe)
        {
            // Only logged; the activity carries on with whatever fields were filled.
            npe.printStackTrace();
        }

    }



    /**
     * this sets all the id's for the layout
     */

    private void Set_all_id()
    {

        // Every view field used later is assigned here, which is why onCreate calls this first.
        // btn_retry is declared further down the class, which Java allows.
        back_button=findViewById(R.id.expandedImage);
        appBarLayout=findViewById(R.id.appbar);
        lyt_no_events=findViewById(R.id.lyt_no_data_inevent);
        txt_text_in_event_view=findViewById(R.id.no_info_txt);
        toolbar=findViewById(R.id.toolbar);
        imageView_home_team=findViewById(R.id.ev_imageView10);
        imageView_away_team=findViewById(R.id.ev_imageView12);
        txt_team_home_name=findViewById(R.id.ev_txt_textView30);
        txt_away_team_name=findViewById(R.id.ev_txt_textView31);
        txt_leagu_name=findViewById(R.id.ev_txt_textView27);
        recyclerView=findViewById(R.id.ev_rcyclr_get);
        txt_stadium_name=findViewById(R.id.ev_txt_textView28);
        co_bottom_sheet=findViewById(R.id.lyt_bottom_sheet_event_view);
        // BottomSheetBehavior.from throws if the sheet is not a direct child of a
        // CoordinatorLayout. The callback is attached before the sheet is hidden.
        bottomSheetBehavior= BottomSheetBehavior.from(co_bottom_sheet);
        bottomSheetBehavior.setBottomSheetCallback(event_prize_show);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);   //it make it hidden at first
        txt_sort=findViewById(R.id.txt_sort_event_view);
        txt_filter=findViewById(R.id.txt_filter_event_view);
        recyclerView_prize=findViewById(R.id.prize);
        txt_away_goal=findViewById(R.id.ev_textView32);
        txt_home_goal=findViewById(R.id.ev_txt_textView29);
        txt_match_status=findViewById(R.id.ev_textView33);
        img_prize_image=findViewById(R.id.prize_image_);
        lyt_event_Data=findViewById(R.id.event_top_data);
        shimmerFrameLayout=findViewById(R.id.event_view_shimmer);
        aSwitch=findViewById(R.id.id_filter_switch_on);
        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);
        txt_match_date=findViewById(R.id.ev_textView338);
        lyt_score=findViewById(R.id.mhrv_txt_hrzntl);
        // The score row is forced visible; stadium and league are hidden, though
        // Set_matches_deatils still sets their text.
        lyt_score.setVisibility(View.VISIBLE);
        txt_stadium_name.setVisibility(View.GONE);
        txt_leagu_name.setVisibility(View.GONE);
    }



    BottomSheetBehavior.BottomSheetCallback event_prize_show=new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View view, float v) {
            // The slide offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded).
            animateBottomSheetArrows(v);
        }
    };

    private void animateBottomSheetArrows(float offset)
    {
        // The second setRotation replaces the first, so the image ends at 180 times the offset.
        // Example: offset 0.5 gives 90 degrees, and offset -1 gives -180.
        img_prize_image.setRotation(-180 * offset);
        img_prize_image.setRotation(180 * offset);
    }

//gets the total event count and loads the first page of events
    @Override
    public void Get_count(int get_count) {
        // Both totals are set, and Count_prize is overwritten when a prize count arrives. A sorted
        // first page takes the early return below; the unsorted case sizes its limit from the
        // count.
        Count_prize=get_count;
        Count=get_count;
        // A chosen sort loads its first page in that order, as the scroll listener loads the next.
        String sort_type=Which_sorting_is_applied();
        if (!"no_sort".equals(sort_type))
        {
            Load_events_to_recycler_view("0","6",sort_type);
            return;
        }
        // Example: a count of 3 asks for limit 3, and 4 or more asks for 6. A count of 0 asks for
        // limit 0.
        if (get_count<4)
        {
            Load_events_to_recycler_view("0",String.valueOf(Count));
        }
        else
        {
            Load_events_to_recycler_view("0","6");
        }
    }


    //this sets the toolbar background when the app bar is fully collapsed and clears it otherwise
    AppBarLayout.OnOffsetChangedListener On_toolabr_scroll=new AppBarLayout.OnOffsetChangedListener() {
        // Starts true, so the first offset change away from collapsed clears the background.
        boolean IsShow=true;
        // -1 means not yet measured. The range is read on the first callback, after layout, and
        // cached from then on.
        int ScrollRange=-1;
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (ScrollRange==-1)
            {
                ScrollRange=appBarLayout.getTotalScrollRange();
            }
            // The offset is 0 when expanded and minus the scroll range when collapsed. Example:
            // range 300 and offset -300 give 0, so the toolbar gets its image and fades in. This
            // repeats for each callback that reports the fully collapsed offset.
            if (ScrollRange+offset==0)
            {

                    toolbar.setBackground(ContextCompat.getDrawable(Event_view_on_previous_match.this,R.drawable.img2));
                    Animation animation = AnimationUtils.loadAnimation(Event_view_on_previous_match.this,R.anim.fade_in);
                    toolbar.setAnimation(animation);
                IsShow=true;

            }
            else if (IsShow)
            {

                    // IsShow makes the fade-out run once per move away from collapsed, not on
                    // every offset change.
                    Animation animation = AnimationUtils.loadAnimation(Event_view_on_previous_match.this,R.anim.fade_out);
                    toolbar.setAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            toolbar.setBackground(null);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The background is cleared at once and again when the fade ends.
                    toolbar.setBackground(null);
                IsShow=false;
            }
        }
    };

    /**
     * Assigned in Set_all_id; its listener is attached in onCreate.
     */
    private Button btn_retry;






    /**
     * this listener onclick checks the network and call the count function
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The network is rechecked on each tap, so the user can retry as often as needed.
            if (new Connectivity_manage(Event_view_on_previous_match.this).Is_Internet_oay())
            {
                co_no_net.setAnimation(animation_fade_out);
                // The reload starts when the fade starts, not when it ends. Each tap replaces the
                // listener on the shared fade-out animation.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);

                        lyt_event_Data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        co_bottom_sheet.setVisibility(View.VISIBLE);
                        Set_matches_deatils();
                        Get_events_count();

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                co_no_net.startAnimation(animation_fade_out);

            }
            else
            {

                // Offline, the panel stays and the label shows the check-again text when its
                // fade-in ends.
                txt_net_co.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
                        
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        
                    }
                });

               

            }
        }
    };


    /****------------------------|
     |as from now all are to display prize
     |Bottom sheet will have all the design for the implementation
     |___________________________|******/

    public void Show_Bottom_sheet(String Event_to_Show)
    {
        // The event id is stored before the running-task check, so page requests use the latest
        // event even if this count request is skipped. Resetting the flags makes the first prize
        // page build a new adapter.
        Event_id_prize=Event_to_Show;
        Is_first_time_prize=true;

        Can_load_more_prize=true;
        last_visible_item_prize=0;
        total_item_count_prize=0;

        if (show_evnt_prize_async_count==null||show_evnt_prize_async_count.getStatus()!= AsyncTask.Status.RUNNING)
        {
            show_evnt_prize_async_count=new Show_evnt_prize_async_count(this,Event_view_on_previous_match.this);
            show_evnt_prize_async_count.execute(Event_to_Show);
        }
    }

//this is used to find the count for the prize and load data in inner recycler Adapter
    @Override
    public void Get_count_async_prize(int get_count) {
        // Example: 3 tiers asks for limit 3, and 5 or more asks for 5. Later pages from scrolling
        // ask for 10.
        Count_prize=get_count;
        if (Count_prize <5)
        {
            Load_prize_recycler_data("0",String.valueOf(Count_prize));
        }
        else
        {
            Load_prize_recycler_data("0","5");

        }

    }

    private void Load_prize_recycler_data(String start, String limit)
    {
        // A request made while a prize page load runs is skipped. The task gets event id, offset
        // and limit.
        if (show_evnt_prize_async==null||show_evnt_prize_async.getStatus()!= AsyncTask.Status.RUNNING)
        {
            show_evnt_prize_async=new Show_evnt_prize_async(this,this);
            show_evnt_prize_async.execute(Event_id_prize,start,limit);
        }
    }

//this return the class with the array  and load then to inner page and do setting of animation and all

    @Override
    public void Get_prize_list(List<Bean_event_prize> prize_list) {
        // The first page backs a new adapter with the task's list. The shimmer is hidden because
        // prize data has now arrived.
        if (Is_first_time_prize)
        {
            list_temp_for_recycler_prize=prize_list;
            linearLayoutManager_prize=new LinearLayoutManager(Event_view_on_previous_match.this,LinearLayoutManager.VERTICAL,false);
            recyclerView_prize.setLayoutManager(linearLayoutManager_prize);
            adapter_load_event_prize = new Adapter_load_event_prize(Event_view_on_previous_match.this,list_temp_for_recycler_prize);
            recyclerView_prize.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(Event_view_on_previous_match.this,DividerItemDecoration.VERTICAL);
            // Opening the sheet again for another event builds a new adapter, and this check stops
            // dividers from stacking.
            if (recyclerView_prize.getItemDecorationCount() == 0) recyclerView_prize.addItemDecoration(dividerItemDecoration);
            recyclerView_prize.setAdapter(adapter_load_event_prize);
            Is_first_time_prize=false;
        }
        else
        {
            // Later pages are copied in, then Add_all gets the whole list once per page. The gate
            // reopens even when the page is empty.
            for (Bean_event_prize bean_event_prize:prize_list) {
                list_temp_for_recycler_prize.add(new Bean_event_prize(bean_event_prize.getFrom_count(), bean_event_prize.getTo_count(), bean_event_prize.getCash()));
            }
            adapter_load_event_prize.Add_all(list_temp_for_recycler_prize);
            Can_load_more_prize=true;

        }
    }


//this listener is to load the data while reaching last item
    RecyclerView.OnScrollListener On_recycler_Scroll_prize=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // linearLayoutManager_prize is assigned in Get_prize_list.
            total_item_count_prize=linearLayoutManager_prize.getItemCount();
            last_visible_item_prize=linearLayoutManager_prize.findLastVisibleItemPosition();

            // Example: 5 tiers loaded and last visible index 4 gives 5 <= 5; if Count_prize is 12,
            // offset 5, limit 10 is requested and the gate closes until that page arrives.
            if (Can_load_more_prize&&total_item_count_prize<=(last_visible_item_prize+1))
            {
                if (total_item_count_prize<Count_prize)
                {
                    Load_prize_recycler_data(String.valueOf(total_item_count_prize),"10");

                    Can_load_more_prize=false;
                }

            }


        }
    };

    @Override
    public void Show_live_scorcard(String event_id, String team_1_logo, String team_1_score, String team_1_status, String team_2, String team_2_logo, String team_2_score, String venue_name, String match_status, String date) {

        // Of the arguments, only the event id and match status are kept. The status check runs on
        // this screen's match id, not the event id.
        Match_status=match_status;
        Get_event_id=event_id;
        if (new Connectivity_manage(Event_view_on_previous_match.this).Is_Internet_oay())
        {
            if (async_chcek_match_status==null||async_chcek_match_status.getStatus()!= AsyncTask.Status.RUNNING)
            {
                async_chcek_match_status=new Async_chcek_match_status(Event_view_on_previous_match.this,Event_view_on_previous_match.this);
                async_chcek_match_status.execute(Get_intent_match_id);
            }

        }
        else
        {

            // Offline, only a snackbar is shown and no check starts.
            snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
        }
    }

    @Override
    public void Is_okay_for_data_population() {
            // Forwards the stored event, the match extras under the keys read at launch, and a
            // come_from tag. match_status is the one from the scorecard tap, not from the launch
            // extras.
            Intent intent=new Intent(Event_view_on_previous_match.this, Live_match_user_points.class);
            intent.putExtra("event_id",Get_event_id);
            intent.putExtra("come_from","come_from_match_previous_tab_click");
            intent.putExtra("match_id",Get_intent_match_id);
            intent.putExtra("home_team",Get_intent_team_home_name);
            intent.putExtra("away_name",Get_intent_team_away_name);
            intent.putExtra("home_logo",Get_intent_team_home_logo);
            intent.putExtra("away_logo",Get_intent_team_away_logo);
            intent.putExtra("leauge_name",Get_intent_leaugue_name);
            intent.putExtra("match_status",Match_status);
            intent.putExtra("stadium_name",Get_intent_stadium_name);
            startActivity(intent);

    }

    /**
     * Has an empty body, so a token mismatch leaves the screen as it is.
     */
    @Override
    public void Token_mismatched() {

    }

    /**
     * Has an empty body, so a count that fails for lack of network leaves the shimmer and current
     * views in place.
     */
    @Override
    public void No_inter_net_on_count() {

    }

    @Override
    public void No_internet_on_click() {

    }

    @Override
    public void Not_okay_to_proceed(String message) {
        // Shows the message from the status check, and the live points screen is not opened.
        snack_bar_show.Show_snack_bar(message);

    }

    /**
     * Has an empty body; nothing on screen changes.
     */
    @Override
    public void No_network_on_check() {

    }

    /**
     * Has an empty body; nothing on screen changes.
     */
    @Override
    public void No_data_to_fetch() {

    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {

    }

    /**
     * Has an empty body; nothing on screen changes.
     */
    @Override
    public void No_information() {

    }
}
