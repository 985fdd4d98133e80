/*
 * Shows the events for one match. It reads the match details from the intent extras, fills the
 * header, and then asks for an event count before loading the list page by page through async
 * tasks that call back into this activity. The sort popup and the filter screen (through
 * onActivityResult) both clear the list and run the count-then-first-page cycle again. The sort
 * flags, Filter_on, Count and Is_first_time are shared by all of these paths. A bottom sheet lists
 * prize tiers for one chosen event, using its own count, page size and paging flags. Picking an
 * event either opens squad selection or checks the match status before opening the live points
 * screen.
 */
package com.dalvarix.www.juggle_game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_joined_events_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Async_chcek_match_status;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Event_prize_get_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_events_with_filter_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count_async_prize;
import com.dalvarix.www.juggle_game.Interfaces.Inter_match_live_section;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Animations_class;
import com.dalvarix.www.juggle_game.Other.Change_Transition_time;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Presenter.Event_view_preseneter;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_event_prize;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_events;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Service.Get_time_service_android;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces that the async tasks and adapters in this file are handed as
 * `this`. Results therefore arrive in the methods below, which update the shared fields and views.
 */
public class Event_view extends AppCompatActivity implements
        Event_view_list_return,
        Event_view_preseneter.View,
        Inter_get_count
        ,Inter_get_count_async_prize
        ,Inter_Event_prize_get_list
        ,Inter_events_with_filter_count
        ,Inter_token_mismatch,
        Inter_no_inter_net_on_click,
        Inter_token_mismatch_alert_listener,
        Inter_event_view,
        Inter_match_live_section
{

    private TextView txt_stadium_name;
    private TextView txt_leagu_name;
    private TextView txt_team_home_name,txt_away_team_name;
    private TextView txt_home_score;
    private TextView txt_away_score;
    private ImageView txt_sort;
    private ImageView txt_filter;
    private ImageView back_button;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private ConstraintLayout constraintLayout_event;
    private AppBarLayout appBarLayout;
    private LinearLayout lyt_no_events;
    private TextView txt_text_in_event_view;
    private Toolbar toolbar;

    private NestedScrollView nestedScrollView,nestedScrollView_get;
    private ConstraintLayout co_match_constarin;




    private ShimmerFrameLayout shimmerFrameLayout;



    private Snack_bar_show snack_bar_show;

    private RecyclerView recyclerView;

    private ImageView imageView_home_team,imageView_away_team,img_prize_image;


    /**
     * Filled once by Get_inetent_values from the launching intent. A missing extra becomes an
     * empty string, not null.
     */
    private  String Get_intent_match_id;
    private  String  Get_intent_leaugue_name;
    private  String Get_intent_team_away_logo;
    private  String Get_intent_team_home_logo;
    private  String Get_intent_team_home_name;
    private  String Get_intent_team_away_name;
    private  String Get_intent_stadium_name;
    private  String Get_intent_come_from;
    private  String Get_match_time;
    private  String Get_home_id,Get_away_id;
    private  String Get_status;


    private List<Bean_events_get> events_list=new ArrayList<>();

    private  Event_view_preseneter event_view_preseneter=null;

    private ConstraintLayout co_bottom_sheet;
    private BottomSheetBehavior  bottomSheetBehavior ;


    /**
     * Stays true until the first batch of events builds the layout manager and adapter. It is
     * never set back, so every later batch is appended, including the first page after a re-sort.
     */
    private boolean Is_first_time=true;


    /**
     * Gates event paging.
     */
    private Boolean Can_load_more=true;
    /**
     * Show_Bottom_sheet resets this to true for each new event, so that event's first prize batch
     * builds a fresh prize adapter instead of appending.
     */
    private boolean Is_first_time_prize=true;

    /**
     * Change_sort_booleans always leaves exactly one of these five flags true, and no_sort starts
     * as the true one. Which_sorting_is_applied and the scroll listener read them to choose the
     * sort key.
     */
    private boolean no_sort=true;
    private boolean Is_Entry_fee_low_to_high=false;
    private boolean Is_Enrty_fee_high_to_low=false;
    private boolean Is_Price_low_to_high=false;
    private boolean Is_Price_high_to_low=false;

    /**
     * Total number of events from the last count callback, filtered or not. Scroll paging stops
     * once the loaded rows reach it, and the sort menu refuses to act when it is 0 or 1.
     */
    private int Count=0;
    /**
     * Total number of prize tiers for Event_id_prize. A value of 0 collapses the sheet, and prize
     * paging stops once the loaded rows reach it.
     */
    private int Count_prize=0;

    /**
     * Id of the event whose prizes are loaded now. It starts as a placeholder word, so an ordinary
     * first event id differs from it and triggers a load.
     */
    private String Event_id_prize="nothing";
    private LinearLayoutManager linearLayoutManager= null;
    private LinearLayoutManager linearLayoutManager_prize= null;

    /**
     * Rows shown by the event adapter. After the first batch it is the callback's own list object,
     * and later batches are appended to it as copies.
     */
    private List<Bean_events_get> list_temp_for_recycler=new ArrayList<>();
    private List<Bean_event_prize> list_temp_for_recycler_prize=new ArrayList<>();

    private Async_load_events async_load_events=null;
    private Async_load_events_count async_load_events_count= null;

    private RecyclerView.Adapter adapter;
    private Adapter_load_events adapter_load_events=null;
    private Show_evnt_prize_async show_evnt_prize_async=null;
    private Show_evnt_prize_async_count show_evnt_prize_async_count=null;
    private Adapter_load_event_prize adapter_load_event_prize=null;
    private Async_load_events_with_filter_count async_load_events_with_filter_count=null;
    private Async_load_joined_events_count async_load_joined_events_count=null;
    /**
     * True after the filter screen returns RESULT_OK, and false again when the switch is turned
     * off. It decides whether counts and pages go to the filtered tasks.
     */
    private  boolean Filter_on=false;
    private Boolean Is_new_data=false;

    private TextView txt_match_date;
    /**
     * Working values for the two scroll listeners, refreshed on every onScrolled call from their
     * layout managers.
     */
    private  int total_item_count;
    private  int last_visible_item,last_visible_item_prize,total_item_count_prize;
    private  String    servertime;
    /**
     * The pieces of Get_match_date split on underscores by On_start_all_things.
     */
    private  String match_time,Get_match_date,match_time_long,Match_status;
    private TextView txt_time_status;
    private Switch aSwitch;
    private LinearLayout lyt_score;
    /**
     * Filter bounds returned by Events_filter. They are null until a filter has been applied, and
     * they are passed as they are to the filtered count and page tasks.
     */
    private String Entry_fee_min,Entry_fee_max,Prize_min,Prize_max,Show_available;
    private  Run_timer run_timer=null;
    /**
     * Set by the joined-count callbacks. When it is true, Change_intent shows a message instead of
     * opening squad selection.
     */
    private boolean Has_joined_event=false;
    /**
     * Set to true when a prize batch arrives, and set to false as soon as the prize scroll
     * listener requests the next batch. This keeps prize requests one at a time.
     */
    private boolean Can_load_more_prize;
    /**
     * Created only once, so reloading prizes for another event does not stack extra dividers on
     * the same RecyclerView.
     */
    private DividerItemDecoration decoration_prize=null;


    Animation animation,animation_fade_out;

    private Reciver_get reciever;

    /**
     * Saved by Get_check so that Is_okay_for_data_population can build its intent after the async
     * match-status check answers.
     */
    private String Get_event_id=null;
    private String Get_intent_status=null;
    private String Match_time=null;

    private Async_chcek_match_status async_chcek_match_status=null;

    /**
     * Both sort and filter icons get the same Do_animation call, with the argument 1500.
     */
    private void Animate_things()
    {
        new Animations_class(this).Do_animation(txt_sort,1500);

        new Animations_class(this).Do_animation(txt_filter,1500);
    }
    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated. event_prize_show is a field initializer, so it already exists when the callback is
     * registered here. The sheet starts hidden until an event's prizes are requested.
     */
    private void  Set_all_id()
    {

            back_button=findViewById(R.id.expandedImage);


            co_no_net=findViewById(R.id.no_internet_constrain);
            txt_net_co=findViewById(R.id.textView11);
            btn_retry=findViewById(R.id.network_retry_button);

            appBarLayout=findViewById(R.id.appbar);
            lyt_no_events=findViewById(R.id.lyt_no_data_inevent);
            txt_text_in_event_view=findViewById(R.id.no_info_txt);

            toolbar=findViewById(R.id.toolbar);
            co_match_constarin=findViewById(R.id.ev_cnstrn);
            shimmerFrameLayout=findViewById(R.id.event_view_shimmer);
            imageView_home_team=findViewById(R.id.ev_imageView10);
            imageView_away_team=findViewById(R.id.ev_imageView12);
            txt_team_home_name=findViewById(R.id.ev_txt_textView30);
            txt_away_team_name=findViewById(R.id.ev_txt_textView31);
            txt_leagu_name=findViewById(R.id.ev_txt_textView27);
            txt_home_score=findViewById(R.id.ev_txt_textView29);
            txt_away_score=findViewById(R.id.ev_textView32);
            recyclerView=findViewById(R.id.ev_rcyclr_get);
            txt_stadium_name=findViewById(R.id.ev_txt_textView28);
            co_bottom_sheet=findViewById(R.id.lyt_bottom_sheet_event_view);
            // BottomSheetBehavior.from throws IllegalArgumentException unless co_bottom_sheet is a
            // child of a CoordinatorLayout and its layout params carry a BottomSheetBehavior.
            bottomSheetBehavior=BottomSheetBehavior.from(co_bottom_sheet);
            bottomSheetBehavior.setBottomSheetCallback(event_prize_show);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            txt_sort=findViewById(R.id.txt_sort_event_view);
            txt_filter=findViewById(R.id.txt_filter_event_view);
            recyclerView_prize=findViewById(R.id.prize);
            img_prize_image=findViewById(R.id.prize_image_);
            txt_time_status=findViewById(R.id.ev_textView33);
            txt_match_date=findViewById(R.id.ev_textView338);
            aSwitch=findViewById(R.id.id_filter_switch_on);
            lyt_score=findViewById(R.id.mhrv_txt_hrzntl);
            snack_bar_show =new Snack_bar_show(this);


    }
    private void Load_joined_events_count()
    {
        // Skipped while a joined count is already running. The answer sets Has_joined_event
        // through Get_joined_events_count or Not_joined_yet.
        if (async_load_joined_events_count == null || async_load_joined_events_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_joined_events_count = (Async_load_joined_events_count) new Async_load_joined_events_count(this,this).execute(Get_intent_match_id);
        }
    }
    /**
     * Order matters here. Views are bound first, then the intent values are read, and only then do
     * loads start, because they use both. The listeners are attached last, but the loads are
     * async, so their callbacks arrive after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_view);

        // Shared-element enter and return transitions exist only from API 21 (Lollipop).
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Set_transition_time();
        }

        Set_all_id();
        snack_bar_show =new Snack_bar_show(Event_view.this);

        txt_sort.setVisibility(View.GONE);
        txt_filter.setVisibility(View.GONE);




        // Starts Get_time_service_android every time this activity is created, before any network
        // check.
        Intent intent_s_p=new Intent(getApplicationContext(), Get_time_service_android.class);
       startService(intent_s_p);
        animation_fade_out =AnimationUtils.loadAnimation(Event_view.this, R.anim.fade_out);
        animation =AnimationUtils.loadAnimation(Event_view.this, R.anim.fade_in);
        aSwitch.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The shimmer placeholder stays on until a list callback or the offline branch stops it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // Must come before the time-status text and On_start_all_things, which read Get_status,
        // Get_intent_come_from and Get_match_date.
        Get_inetent_values();
        txt_time_status.setText(Get_status);
        Animate_things();




        // When online, the joined count and the header-plus-count load both start. When offline,
        // the list is hidden and only the retry panel is shown, so nothing is requested until
        // Retry_for_net.
        if(new Connectivity_manage(this).Is_Internet_oay() ==true)
        {

                Load_joined_events_count();
            On_start_all_things();

        }
        else
        {
            shimmerFrameLayout.stopShimmer();
            new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);
            recyclerView.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }

        btn_retry.setOnClickListener(Retry_for_net);
        aSwitch.setOnCheckedChangeListener(Is_switch_checked);
        txt_sort.setOnClickListener(Show_menu_to_sort);
        txt_filter.setOnClickListener(change_fliter);
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        recyclerView_prize.addOnScrollListener(On_recycler_Scroll_prize);
        appBarLayout.addOnOffsetChangedListener(On_toolabr_scroll);
        back_button.setOnClickListener(On_back_press);
        co_match_constarin.setOnClickListener(Change_intent);


    }

    /**
     * Switches the toolbar background between the img2 drawable when the app bar is fully
     * collapsed and none otherwise. The listener keeps its own state across calls.
     */
    AppBarLayout.OnOffsetChangedListener On_toolabr_scroll=new AppBarLayout.OnOffsetChangedListener() {

        boolean IsShow=true;
        int ScrollRange=-1;

        @Override
        public void onOffsetChanged(AppBarLayout Appbarlayout, int verticalOffset)
        {
            // The range is read once on the first offset change, with -1 marking "not read yet",
            // and cached after that.
            if(ScrollRange==-1)
            {
                ScrollRange=Appbarlayout.getTotalScrollRange();

            }
            // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed.
            // For example, with a range of 300 an offset of -300 gives 0, so the bar is fully
            // collapsed.
            if (ScrollRange + verticalOffset ==0)
            {
                toolbar.setBackground(ContextCompat.getDrawable(Event_view.this,R.drawable.img2));

                Animation animation= AnimationUtils.loadAnimation(Event_view.this, R.anim.fade_in);
                toolbar.setAnimation(animation);
                IsShow=true;
            }
            else if(IsShow)
            {

                Animation animation= AnimationUtils.loadAnimation(Event_view.this, R.anim.fade_out);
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

                // The background is cleared right away here. The listener above clears it again
                // when the fade ends.
                toolbar.setBackground(null);
                IsShow=false;
            }
        }
    };
    View.OnClickListener On_back_press=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };
    /**
     * On retry, if the network is back, the no-net panel fades out and the header, count and list
     * load start when that fade ends. Otherwise only the warning text is animated and replaced.
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if((new Connectivity_manage(Event_view.this).Is_Internet_oay())==true)
            {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                co_no_net.setVisibility(View.GONE);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();
                        // Loading is deferred to onAnimationEnd, so the shimmer and the new
                        // requests start only after the panel has faded.
                        On_start_all_things();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
            else{

                    txt_net_co.setAnimation(animation);
                    txt_net_co.startAnimation(animation);
                    txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));

            }

        }
    };
    /**
     * Only unchecking acts. The setChecked(true) in onActivityResult also calls this listener with
     * b true, and that call does nothing. Unchecking clears Filter_on, hides the switch and
     * refetches with the current sort and no filter.
     */
    CompoundButton.OnCheckedChangeListener Is_switch_checked=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b)
        {
            if(b==false)
            {
                Filter_on=false;
                aSwitch.setVisibility(View.GONE);
                String sort_type=Which_sorting_is_applied();
                Animation animation= AnimationUtils.loadAnimation(Event_view.this, R.anim.slide_up);
                lyt_no_events.setVisibility(View.GONE);
                lyt_no_events.setAnimation(animation);
                // Passing false sends the refetch through the unfiltered Get_events_count path.
                Sort_events_menu_low_to_high_function(sort_type,false);
            }
        }
    };

    /**
     * Fills the header and starts the event count according to the come_from extra. Upcoming,
     * "match" and "from_create_team" get the full header and a running timer. "live" gets the
     * logos, names and goal scores, with the league and stadium hidden.
     */
    private void On_start_all_things()
    {
        if(Get_intent_come_from.equalsIgnoreCase("come_from_match_upcoming_tab_click"))
        {
            txt_away_score.setText("0");
            txt_home_score.setText("0");
            // Get_match_date must hold at least three underscore-separated parts, or the index
            // reads below throw ArrayIndexOutOfBoundsException. For "a_b_c", match_time is "a",
            // servertime is "b" and match_time_long is "c".
            String[] gettime_splite=Get_match_date.split("_");

            match_time=gettime_splite[0];
            match_time_long=gettime_splite[2];
            servertime=gettime_splite[1];

        }

        // The upcoming source matches both this block and the one above, so the scores are reset
        // to "0" and the date is split again here.
        if(Get_intent_come_from.equals("come_from_match_upcoming_tab_click") || Get_intent_come_from.equals("match")|| Get_intent_come_from.equalsIgnoreCase("from_create_team"))
        {
             Set_matches_deatils();
            Get_events_count();
            shimmerFrameLayout.startShimmer();
            String[] gettime_splite=Get_match_date.split("_");
            match_time=gettime_splite[0];
            match_time_long=gettime_splite[2];
            servertime=gettime_splite[1];
            run_timer=new Run_timer(txt_time_status,Event_view.this,Get_match_date);
            // servertime goes through Long.valueOf, so a part that is not numeric throws
            // NumberFormatException.
            run_timer.Run_timer_on_textview(Long.valueOf(servertime));
            // Get_timezone turns match_time into a date string, and a fixed zone suffix is
            // appended for display.
            txt_match_date.setText(new Get_timezone(Event_view.this,match_time).Return_date() +" IST");
            txt_match_date.setSelected(true);


        }
        if(Get_intent_come_from.equals("live"))
        {
            // Must run before the score TextViews are set below, since it fills
            // Get_intent_home_score and Get_intent_away_score.
            Get_goal_details();
            Glide.with(Event_view.this).load("https://www.logo-host.example/assets/Team_logo/" + Get_intent_team_home_logo).into(imageView_home_team);
            Glide.with(Event_view.this).load("https://www.logo-host.example/assets/Team_logo/" + Get_intent_team_away_logo).into(imageView_away_team);

            txt_team_home_name.setText(Get_intent_team_home_name);
            txt_away_team_name.setText(Get_intent_team_away_name);
             Get_events_count();
            shimmerFrameLayout.startShimmer();
            txt_leagu_name.setVisibility(View.INVISIBLE);
            txt_stadium_name.setVisibility(View.INVISIBLE);
            txt_home_score.setText(Get_intent_home_score);
            txt_away_score.setText(Get_intent_away_score);
            txt_time_status.setText(Get_status);
            txt_match_date.setText(Get_match_date);
            lyt_score.setVisibility(View.VISIBLE);
        }

    }
    private String Get_intent_home_score;
    private String Get_intent_away_score;
    /**
     * Reads the goal counts only for the live source. A missing extra gives an empty string.
     */
    private void Get_goal_details()
    {
        Get_intent_home_score=getIntent().getExtras().getString("home_goal","");
        Get_intent_away_score=getIntent().getExtras().getString("away_goal","");

    }

    /**
     * Team logos are loaded with Glide by appending the logo file names from the intent to a fixed
     * remote folder path. The text fields come straight from the intent values.
     */
    private void Set_matches_deatils()
    {

            Glide.with(Event_view.this).load("https://www.logo-host.example/assets/Team_logo/" + Get_intent_team_home_logo).into(imageView_home_team);
            Glide.with(Event_view.this).load("https://www.logo-host.example/assets/Team_logo/" + Get_intent_team_away_logo).into(imageView_away_team);
            txt_team_home_name.setText(Get_intent_team_home_name);
            txt_away_team_name.setText(Get_intent_team_away_name);
            txt_leagu_name.setText(Get_intent_leaugue_name);
            txt_stadium_name.setText(Get_intent_stadium_name);
            // setSelected(true) lets a marquee-style TextView scroll a long stadium name.
            txt_stadium_name.setSelected(true);
            txt_match_date.setText(Get_match_date);


    }


    /**
     * getIntent().getExtras() returns null when the intent has no extras, so each line here would
     * throw NullPointerException. Every extra that is absent becomes "".
     */
    private void Get_inetent_values()
    {
         Get_intent_match_id=getIntent().getExtras().getString("match_id","");
         Get_intent_team_home_name=getIntent().getExtras().getString("home_team","");
         Get_intent_team_away_name=getIntent().getExtras().getString("away_name","");
         Get_intent_team_home_logo=getIntent().getExtras().getString("home_logo","");
         Get_intent_team_away_logo=getIntent().getExtras().getString("away_logo","");
         Get_intent_leaugue_name=getIntent().getExtras().getString("leauge_name","");
         Get_intent_stadium_name=getIntent().getExtras().getString("stadium_name","");
         Get_intent_come_from=getIntent().getExtras().getString("come_from","");
         Get_match_time=getIntent().getExtras().getString("time","");
         Get_home_id=getIntent().getExtras().getString("team_home_id","");
         Get_away_id=getIntent().getExtras().getString("team_away_id","");
         Get_match_date=getIntent().getExtras().getString("date_of_match","");
         Get_status=getIntent().getExtras().getString("status","");


    }
    /**
     * Loads the next page of 6 events when the last row is visible, fewer than Count rows are
     * loaded and no page is in flight. It uses the sort flags and Filter_on to pick the request.
     */
    RecyclerView.OnScrollListener On_recycler_Scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            // linearLayoutManager is created in return_event_list when the first batch arrives.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            if(Can_load_more==true)
            {
                // This is true when the last row is on screen. For example, with 5 rows and the
                // last visible index at 4, 5 <= 5 holds.
                if(total_item_count<=last_visible_item+1)
                {
                    // For example, with Count 12 and 5 rows, offset 5 and limit 6 are requested.
                    // With 11 rows, 11 < 12 asks for offset 11, and at 12 rows paging stops.
                    if(total_item_count<Count)
                            {
                                // Only one sort flag is ever true, so exactly one of these
                                // branches sends a request. The unsorted, unfiltered branch uses
                                // the two-argument loader, which sends no sort key.
                                if(no_sort==true)
                                {
                                    if(Filter_on==true)
                                    {
                                        Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","no_sort");
                                    }
                                    else{
                                        Load_events_to_recycler_view(String.valueOf(total_item_count),"6");
                                    }

                                }
                                if(Is_Price_low_to_high==true)
                                {
                                    if(Filter_on==true)
                                    {
                                        Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","low_to_high");
                                    }
                                    else{
                                        Load_events_to_recycler_view(String.valueOf(total_item_count),"6","low_to_high");
                                    }

                                }
                                if(Is_Price_high_to_low==true)
                                {
                                    if(Filter_on==true)
                                    {
                                        Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","high_to_low");
                                    }
                                    else{
                                        Load_events_to_recycler_view(String.valueOf(total_item_count),"6","high_to_low");
                                    }

                                }
                                if(Is_Entry_fee_low_to_high==true)
                                {
                                    if(Filter_on==true)
                                    {
                                        Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","event_low_to_high");
                                    }
                                    else{
                                        Load_events_to_recycler_view(String.valueOf(total_item_count),"6","event_low_to_high");
                                    }

                                }
                                if(Is_Enrty_fee_high_to_low==true)
                                {
                                    if(Filter_on==true)
                                    {
                                        Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","event_high_to_low");
                                    }
                                    else{
                                        Load_events_to_recycler_view(String.valueOf(total_item_count),"6","event_high_to_low");
                                    }

                                }



                                // Blocks further page requests until return_event_list appends the
                                // batch and sets Can_load_more back to true. Without it, every scroll
                                // event near the end would fire another request.
                                Can_load_more=false;

                            }
                }
            }


        }
    };


    /**
     * Tapping the match header opens Match_view only when this screen came from the live source.
     * Otherwise it does nothing.
     */
    View.OnClickListener Change_intent=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Get_intent_come_from.equals("live"))
            {
                Intent intent_match=new Intent(Event_view.this,Match_view.class);
                intent_match.putExtra("match_id",Get_intent_match_id);
                intent_match.putExtra("home_team",Get_intent_team_home_name);
                intent_match.putExtra("away_name",Get_intent_team_away_name);
                intent_match.putExtra("home_logo",Get_intent_team_home_logo);
                intent_match.putExtra("away_logo",Get_intent_team_away_logo);

                startActivity(intent_match);
            }



        }
    };
    /**
     * Request code 1 is the one onActivityResult checks to read the filter bounds.
     */
    View.OnClickListener change_fliter=new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            Intent intent1=new Intent(Event_view.this,Events_filter.class);
            startActivityForResult(intent1,1);
        }
    };
    View.OnClickListener Show_menu_to_sort=new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            Sho_pop_up_menu_to_sort();
        }
    };
    /**
     * Only request code 1 with RESULT_OK applies a filter. getStringExtra gives null for any bound
     * the result leaves out, and that null is passed on to the filtered tasks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                Entry_fee_min =data.getStringExtra("Entry_fee_min");
                Entry_fee_max =data.getStringExtra("Entry_fee_max");
                Prize_min =data.getStringExtra("Prize_min");
                Prize_max =data.getStringExtra("Prize_max");
                Show_available =data.getStringExtra("Show_available");
                aSwitch.setVisibility(View.VISIBLE);
                // Shows the switch already checked, so the user can turn the filter off. The
                // listener ignores this checked call.
                aSwitch.setChecked(true);
                Filter_on=true;

                Reload_data();

            }

        }
    }

    private void Reload_data()
    {
      // Re-applies the current sort 2000 ms later with Filter_on now true, which routes through
      // the filtered count, whatever Count the last load gave.
      String sort_type=Which_sorting_is_applied();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                Sort_events_menu_low_to_high_function(sort_type,Filter_on);
            }
        },2000);



    }


    /**
     * Reads the flags in a fixed priority order. If no flag is true, it falls through to
     * "event_high_to_low".
     */
    private  String Which_sorting_is_applied()
    {
        String return_data=null;

        if(no_sort==true)
        {
          return_data="no_sort";
        }
       else if(Is_Price_low_to_high==true)
        {
            return_data="low_to_high";

        }
        else if(Is_Price_high_to_low==true)
        {
            return_data="high_to_low";
        }
        else if(Is_Entry_fee_low_to_high==true)
        {
            return_data="event_low_to_high";
        }
        else
        {
            return_data="event_high_to_low";
        }
        return return_data;
    }

    /**
     * Each setter is guarded by the API check on its own, even though onCreate already checks
     * before calling.
     */
    private void Set_transition_time()
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(Change_Transition_time.enter_transition());
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementReturnTransition(Change_Transition_time.return_transition());
        }
    }

    /**
     * The popup's item clicks go to Sort_events.
     */
    private void Sho_pop_up_menu_to_sort()
    {
        PopupMenu popupMenu=new PopupMenu(Event_view.this,txt_sort);
        popupMenu.getMenuInflater().inflate(R.menu.event_sort_menu,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(Sort_events);
    }



    /**
     * Filtered page load. It sends the match id, offset, limit and sort key, followed by the five
     * filter values from onActivityResult. If a page task is still running, this request is
     * dropped.
     */
    private void Load_events_to_recycler_view_filter(String s,String limit,String sort_type)
    {
        if (async_load_events == null || async_load_events.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_events = (Async_load_events) new Async_load_events(Event_view.this, recyclerView,
                    Get_intent_team_home_name, Get_intent_team_away_name
                    , Get_intent_leaugue_name, Get_intent_team_home_logo,
                    Get_intent_team_away_logo, Get_intent_match_id, bottomSheetBehavior,recyclerView_prize,this).execute(Get_intent_match_id, s, limit,sort_type,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,Show_available);
        }
    }

    /**
     * Shown when a page load finds no rows. The list and shimmer are hidden, and the empty-state
     * layout slides down with a filter hint.
     */
    @Override
    public void No_data_to_fetch() {

        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        lyt_no_events.setVisibility(View.VISIBLE);
        Animation animation= AnimationUtils.loadAnimation(Event_view.this, R.anim.slide_down);
        lyt_no_events.setAnimation(animation);
        txt_text_in_event_view.setText("No events..with this filter...\nchoose another filter options");

    }


    /**
     * Unfiltered, sorted page load with the same drop-if-running guard as the other loaders,
     * sharing the async_load_events field.
     */
    private void Load_events_to_recycler_view(String s,String limit,String sort_type)
    {
        if (async_load_events == null || async_load_events.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_events = (Async_load_events) new Async_load_events(Event_view.this, recyclerView,
                    Get_intent_team_home_name, Get_intent_team_away_name
                    , Get_intent_leaugue_name, Get_intent_team_home_logo,
                    Get_intent_team_away_logo, Get_intent_match_id, bottomSheetBehavior,recyclerView_prize,this).execute(Get_intent_match_id, s, limit,sort_type);
        }
    }


    /**
     * Argument order is price low-to-high, price high-to-low, entry fee low-to-high, entry fee
     * high-to-low, then none. Every call in this file passes exactly one true.
     */
    private void Change_sort_booleans(boolean a,boolean b,boolean c,boolean d,boolean e)
    {
        Is_Price_low_to_high=a;
        Is_Price_high_to_low=b;
        Is_Entry_fee_low_to_high=c;
        Is_Enrty_fee_high_to_low=d;
        no_sort=e;

    }
    /**
     * Maps each menu item to a sort key. Returning false does not mark the click as handled.
     */
    PopupMenu.OnMenuItemClickListener Sort_events=new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item)
        {

            switch (item.getItemId())
            {
                case R.id.sort_low_to_high:
                    Sort_events_menu_low_to_high("low_to_high");
                    break;
                case R.id.sort_high_to_low:
                    Sort_events_menu_low_to_high("high_to_low");
                    break;
                case R.id.sort_Entry_fee_high_to_low_here:
                    Sort_events_menu_low_to_high("event_high_to_low");
                    break;
                case R.id.sort_Entry_fee_low_to_high_here:
                    Sort_events_menu_low_to_high("event_low_to_high");

                    break;
                // The title item only shows a toast and leaves the sort flags unchanged.
                case R.id.option_select:
                    Toast.makeText(Event_view.this, "Choose sorting options", Toast.LENGTH_LONG).show();

            }

            return false;
        }
    };

    private void Sort_events_menu_low_to_high_function(String s,Boolean with_filter)
    {

        // Empties the shown rows before refetching, so the new order starts again from offset 0.
        // Before return_event_list has delivered a first page there is no adapter and no row yet.
        if (adapter_load_events!=null)
        {
            adapter_load_events.Add_and_clear(list_temp_for_recycler);
        }
        list_temp_for_recycler.clear();
        // The list stays hidden until return_event_list makes it visible again with the new first
        // page.
        recyclerView.setVisibility(View.GONE);
        // The count is fetched first, with or without a filter
        if(with_filter==true && s=="no_sort")
        {
            Get_sorted_events_with_filter_count(s);
        }
        else if(with_filter==true && s!="no_sort")
        {
            Get_sorted_events_with_filter_count(s);
        }
        else if(with_filter==false && s=="no_sort")
        {
            Get_events_count();

        }
        else if(with_filter==false && s!="no_sort")
        {
            // Get_count then loads the sorted first page with the unfiltered total.
            Get_events_count();
        }

        else {
           Get_events_count();
        }



        // Stop_shimmers.Visible_shimmers is applied to the shimmer layout while the list is hidden
        // and refetching.
        new Stop_shimmers(Event_view.this).Visible_shimmers(shimmerFrameLayout);
    }

    /**
     * Starts the filtered count for the given sort key. It is skipped while an earlier filtered
     * count is still running.
     */
    private void Get_sorted_events_with_filter_count(String sort_type)
    {
        if (async_load_events_with_filter_count == null || async_load_events_with_filter_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_events_with_filter_count = (Async_load_events_with_filter_count) new Async_load_events_with_filter_count(Event_view.this,Event_view.this,sort_type).execute(Get_intent_match_id,sort_type,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,Show_available);
        }
    }

    /**
     * The first filtered page is always offset 0, limit 6, with the sort key handed back here. It
     * does not use the smaller first page of the unfiltered path.
     */
    @Override
    public void Get_count_for_filter(int count,String sort_type)
    {
        Count=count;

        Load_events_to_recycler_view_filter("0","6",sort_type);

    }

    /**
     * Shown when the filtered count finds nothing. The list and shimmer are hidden, and the
     * empty-state message is shown.
     */
    @Override
    public void No_data_for_filter() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        lyt_no_events.setVisibility(View.VISIBLE);
        Animation animation= AnimationUtils.loadAnimation(Event_view.this, R.anim.slide_down);
        lyt_no_events.setAnimation(animation);
        txt_text_in_event_view.setText("No events with this filter.\nChoose another filter options");

    }

    /**
     * Menu entry point for sorting. It sets the flags for the chosen key and then refetches,
     * filtered or not according to Filter_on.
     */
    private void Sort_events_menu_low_to_high(String sort_type)
    {

            // With 0 or 1 events there is nothing to reorder, so the flags are left as they are
            // and only a message is shown.
            if(Count==1 || Count==0)
            {
                snack_bar_show.Show_snack_bar("No need to make a sort");
            }
            else
            {
                            if("low_to_high".equals(sort_type))
                            {
                                Change_sort_booleans(true,false,false,false,false);
                                if(Filter_on==true)
                                {
                                    Sort_events_menu_low_to_high_function("low_to_high",true);
                                }
                                else{
                                    Sort_events_menu_low_to_high_function("low_to_high",false);
                                }
                            }
                            else if("high_to_low".equals(sort_type))
                            {
                                Change_sort_booleans(false,true,false,false,false);
                                if(Filter_on==true)
                                {
                                    Sort_events_menu_low_to_high_function("high_to_low",true);
                                }
                                else{
                                    Sort_events_menu_low_to_high_function("high_to_low",false);
                                }
                            }
                            else if("event_low_to_high".equals(sort_type))
                            {
                                Change_sort_booleans(false,false,true,false,false);
                                if(Filter_on==true)
                                {
                                    Sort_events_menu_low_to_high_function("event_low_to_high",true);
                                }
                                else{
                                    Sort_events_menu_low_to_high_function("event_low_to_high",false);
                                }
                            }
                            else if("event_high_to_low".equals(sort_type))
                            {
                                Change_sort_booleans(false,false,false,true,false);
                                if(Filter_on==true)
                                {
                                    Sort_events_menu_low_to_high_function("event_high_to_low",true);
                                }
                                else{
                                    Sort_events_menu_low_to_high_function("event_high_to_low",false);
                                }
                            }
                            else{
                                Change_sort_booleans(false,false,false,false,true);
                                if(Filter_on==true)
                                {
                                    Sort_events_menu_low_to_high_function("no_sort",true);
                                }
                                else{
                                    Sort_events_menu_low_to_high_function("no_sort",false);
                                }
                            }


            }

    }
    /**
     * Unfiltered count request. The task is given this activity four times, for the different
     * callback interfaces it reports through. It is skipped while a count is already running.
     */
    private void Get_events_count()
    {
        if (async_load_events_count == null || async_load_events_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_events_count = (Async_load_events_count) new Async_load_events_count(Event_view.this,Event_view.this,Event_view.this,Event_view.this).execute(Get_intent_match_id);
        }

    }

    /**
     * Stores the unfiltered total and loads the first page. A sorted first page is offset 0, limit
     * 6. An unsorted first page is limited to min(Count, 5).
     */
    @Override
    public void Get_count(int count)
    {

        Count=count;
        String sort_type=Which_sorting_is_applied();
        if(!"no_sort".equals(sort_type))
        {
            Load_events_to_recycler_view("0","6",sort_type);
            return;
        }


        // For example, Count 3 asks for limit "3", and Count 12 asks for limit "5". Scrolling then
        // continues in pages of 6 from offset 5.
        if(Count<5)
        {
            Load_events_to_recycler_view("0",String.valueOf(Count));
        }

        else{
            Load_events_to_recycler_view("0","5");
        }

    }


    /**
     * Unsorted, unfiltered page load. It sends only the match id, offset and limit, and is dropped
     * if a page task is still running.
     */
    private void Load_events_to_recycler_view(String s,String limit)
    {
        if (async_load_events == null || async_load_events.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_events = (Async_load_events) new Async_load_events(Event_view.this, recyclerView,
                    Get_intent_team_home_name, Get_intent_team_away_name
                    , Get_intent_leaugue_name, Get_intent_team_home_logo,
                    Get_intent_team_away_logo, Get_intent_match_id, bottomSheetBehavior,recyclerView_prize,this).execute(Get_intent_match_id, s, limit);
        }
    }

    /**
     * Receives each batch of events. The first batch sets up the layout manager and adapter. Later
     * batches, including the first page after a re-sort, are copied into list_temp_for_recycler
     * and passed to the adapter.
     */
    @Override
    public void return_event_list(List<Bean_events_get> beans)
    {
        lyt_no_events.setVisibility(View.GONE);
        if (Is_first_time == true)
        {
            // The callback's list object itself becomes the shown list, so later appends add to
            // this same object.
            list_temp_for_recycler=beans;

            linearLayoutManager = new LinearLayoutManager(Event_view.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter_load_events = new Adapter_load_events(this,list_temp_for_recycler, Get_intent_team_home_name, Get_intent_team_away_name, Get_intent_leaugue_name, Get_intent_team_home_logo, Get_intent_team_away_logo, Get_intent_match_id, bottomSheetBehavior,recyclerView_prize,Get_intent_come_from,false,this);
            recyclerView.setAdapter(adapter_load_events);
            recyclerView.setVisibility(View.VISIBLE);
            new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);

            Is_first_time = false;
        }
        else
        {


            // Each bean is copied field by field before it is appended. Add_more receives the
            // whole list after each single addition.
            for(Bean_events_get bean_events_get: beans) {
                list_temp_for_recycler.add(new Bean_events_get(bean_events_get.getEvent_name(), bean_events_get.getEvent_id(), bean_events_get.getEnrty_fee(), bean_events_get.getEvent_logo(), bean_events_get.getEvent_total_price(), bean_events_get.getEvent_total_users(), bean_events_get.getEvent_registered_users_count(), bean_events_get.getEvent_description()));
                adapter_load_events.Add_more(list_temp_for_recycler);

                // Paging is only re-enabled inside this loop, so an empty later batch leaves
                // Can_load_more false and no further pages are requested.
                Can_load_more=true;
                recyclerView.setVisibility(View.VISIBLE);
                new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);
            }


        }

    }
    /**
     * Back first collapses an open prize sheet. Otherwise it cancels the running event, count and
     * prize tasks and then navigates.
     */
    @Override
    public void onBackPressed()
    {

        // An expanded prize sheet is collapsed without cancelling running loads.
        if(bottomSheetBehavior.getState()==bottomSheetBehavior.STATE_EXPANDED)
        {
            bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // Running loads are cancelled before any navigation so their callbacks do not update this
        // screen after it is left.
        if(async_load_events!=null) //Async running
        {
            if(async_load_events.getStatus() == AsyncTask.Status.RUNNING)
            {
                async_load_events.cancel(true);
            }
        }

        if(async_load_events_count!=null) //Async run
        {

            if(async_load_events_count.getStatus() == AsyncTask.Status.RUNNING)
            {
                async_load_events_count.cancel(true);
            }
        }

        if(show_evnt_prize_async!=null) //Async run
        {

            if(show_evnt_prize_async.getStatus() == AsyncTask.Status.RUNNING)
            {
                show_evnt_prize_async.cancel(true);
            }
        }
        if(show_evnt_prize_async_count!=null) //Async run
        {

            if(show_evnt_prize_async_count.getStatus() == AsyncTask.Status.RUNNING)
            {
                show_evnt_prize_async_count.cancel(true);
            }
        }
        // When this screen came from team creation, back starts a fresh Home_main_final task in
        // place of the normal back stack pop.
        if(Get_intent_come_from.equalsIgnoreCase("from_create_team")) {
            Intent intent = new Intent(Event_view.this, Home_main_final.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else{
            super.onBackPressed();

        }

    }

    /**
     * Pairs with setReciever in onStart, so that at most one receiver is registered while the
     * activity is visible.
     */
    @Override
    protected void onStop()
    {

            LocalBroadcastManager.getInstance(this).unregisterReceiver(reciever);


        super.onStop();
    }

    private void Set_dim(boolean a)
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(a ? Color.TRANSPARENT : ContextCompat.getColor(this, getTheme_id(R.attr.colorPrimaryDark)));
        }
    }


    /**
     * Resolves a theme attribute to its resource id, giving 0 if the theme does not define it. The
     * TypedArray is recycled before returning.
     */
    private int getTheme_id(@AttrRes int color_variable){
        TypedArray typedArray=getTheme().obtainStyledAttributes(new int[]{color_variable});
        int id=typedArray.getResourceId(0,0);
        typedArray.recycle();
        return id;
    }
    /**
     * Only sliding is handled. It turns the prize image as the sheet moves.
     */
    BottomSheetBehavior.BottomSheetCallback event_prize_show=new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset)
        {
            animateBottomSheetArrows(slideOffset);
        }
    };
    /**
     * slideOffset is 0 when the sheet is collapsed and 1 when it is expanded. The last setRotation
     * leaves the image at 0 degrees and 180 degrees respectively, and at 90 degrees for 0.5.
     */
    private void animateBottomSheetArrows(float slideOffset)
    {
        img_prize_image.setRotation(-180 * slideOffset);
        img_prize_image.setRotation(180 * slideOffset);
    }
    /**
     * Assigned in Set_all_id. It is also handed to the event adapter and page tasks along with
     * bottomSheetBehavior.
     */
    private RecyclerView recyclerView_prize;

    /**
     * Asking again for the same event id, compared ignoring case, only expands the sheet and
     * reuses the prizes already loaded. A new id resets prize paging, clears the old rows and
     * starts that event's prize count.
     */
    public void Show_Bottom_sheet(String event_id_prize)
    {

        if(Event_id_prize.equalsIgnoreCase(event_id_prize)&& Event_id_prize!=null)
        {
            bottomSheetBehavior.setState(bottomSheetBehavior.STATE_EXPANDED);
        }
        else  {
            Event_id_prize=event_id_prize;
            Is_first_time_prize=true;
            list_temp_for_recycler_prize.clear();
            if (show_evnt_prize_async_count == null || show_evnt_prize_async_count.getStatus() != AsyncTask.Status.RUNNING) {
                show_evnt_prize_async_count = (Show_evnt_prize_async_count) new Show_evnt_prize_async_count(Event_view.this, this).execute(event_id_prize);
            }
        }

    }

    /**
     * A count of 0 collapses the sheet. Otherwise the first prize page is min(Count_prize, 5). For
     * example, 3 tiers gives limit "3", and 12 tiers gives limit "5", then pages of 10 from offset
     * 5.
     */
    @Override
    public void Get_count_async_prize(int count)
    {
        Count_prize=count;
        if(Count_prize==0)
        {
            bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
        }
        else{
            if(Count_prize<5)
            {
                Load_prize_recycler_data("0", String.valueOf(Count_prize));
            }
            else{
                Load_prize_recycler_data("0","5");
            }
        }

    }
    /**
     * Always requests prizes for the current Event_id_prize at the given offset and limit. It is
     * dropped while a prize page is still running.
     */
    private void Load_prize_recycler_data(String s, String s1)
    {

        if (show_evnt_prize_async == null || show_evnt_prize_async.getStatus() != AsyncTask.Status.RUNNING) {
            show_evnt_prize_async = (Show_evnt_prize_async) new Show_evnt_prize_async(Event_view.this,this).execute(Event_id_prize,s,s1);
        }
    }


        /**
         * Receives each prize batch. The first batch for an event builds the prize adapter. Later
         * batches are copied into the list, which is then passed whole to Add_all, and prize
         * paging is re-enabled.
         */
        @Override
    public void Get_prize_list(List<Bean_event_prize> beans)
    {

        if (Is_first_time_prize == true) {
            list_temp_for_recycler_prize = beans;
            linearLayoutManager_prize = new LinearLayoutManager(Event_view.this, LinearLayoutManager.VERTICAL, false);
            recyclerView_prize.setLayoutManager(linearLayoutManager_prize);
            adapter_load_event_prize = new Adapter_load_event_prize(Event_view.this, list_temp_for_recycler_prize);
            recyclerView_prize.setVisibility(View.VISIBLE);
            // Hides the main event-list shimmer as well, so it does not stay shown behind the
            // sheet.
            shimmerFrameLayout.setVisibility(View.GONE);
            if (decoration_prize == null) {
                decoration_prize = new DividerItemDecoration(Event_view.this, DividerItemDecoration.VERTICAL);
                recyclerView_prize.addItemDecoration(decoration_prize);
            }
            recyclerView_prize.setAdapter(adapter_load_event_prize);
            Can_load_more_prize = true;

            Is_first_time_prize = false;
            recyclerView_prize.setVisibility(View.VISIBLE);
        } else {


            for (Bean_event_prize bean_prize : beans) {
                list_temp_for_recycler_prize.add(new Bean_event_prize(bean_prize.getFrom_count(), bean_prize.getTo_count(), bean_prize.getCash()));
            }
            adapter_load_event_prize.Add_all(list_temp_for_recycler_prize);
            Can_load_more_prize = true;
        }


    }
    /**
     * Loads 10 more prize tiers when the last one is visible, fewer than Count_prize are loaded
     * and no prize page is in flight.
     */
    RecyclerView.OnScrollListener On_recycler_Scroll_prize=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // linearLayoutManager_prize is created in Get_prize_list when the first prize batch
            // arrives.
            total_item_count_prize=linearLayoutManager_prize.getItemCount();

            last_visible_item_prize=linearLayoutManager_prize.findLastVisibleItemPosition();
            if(Can_load_more_prize==true)
            {
                if(total_item_count_prize<=last_visible_item_prize+1)
                {
                    if(total_item_count_prize<Count_prize)
                    {

                        Load_prize_recycler_data(String.valueOf(total_item_count_prize), "10");

                        Can_load_more_prize=false;

                    }
                }
            }


        }
    };
    /**
     * Called when a task reports a token mismatch. It shows the alert dialog, whose listener leads
     * to Move_to_login_page.
     */
    @Override
    public void Token_mismatched()
    {
        new Show_fragment(this).Show_alert_dialog(this);
    }

    /**
     * Shows the check-network message in a fragment through Show_fragment.
     */
    @Override
    public void No_internet_on_click()
    {
        new Show_fragment(getSupportFragmentManager(),Event_view.this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    /**
     * Clears the stored user id, then opens Reg1_ as a new task, clearing the back stack so the
     * user cannot return here.
     */
    @Override
    public void Move_to_login_page()
    {
        new Shared_preference_class(this).Clear_user_id();

        Intent intent=new Intent(Event_view.this, Reg1_.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * A new receiver for the "any_key" action is registered with LocalBroadcastManager each time
     * the activity starts. onStop unregisters it.
     */
    private void setReciever()
    {
        reciever=new Reciver_get();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("any_key");
        LocalBroadcastManager.getInstance(this).registerReceiver(reciever,intentFilter);


    }
    private class Reciver_get extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {

        }
    }

    /**
     * Registers the receiver before the base onStart runs.
     */
    @Override
    protected void onStart() {
        setReciever();

        super.onStart();
    }

    /**
     * Called with an event id when an event is chosen. true means the squad-selection path, which
     * is blocked if the user has already joined an event here or is offline. false goes to the
     * match-status check before the live points screen.
     */
    @Override
    public void Change_intent(String event_id,boolean aBoolean)
    {
        if(aBoolean==true)
        {
            if(Has_joined_event==true)
            {
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Free_event));
            }
            else {
                if ((new Connectivity_manage(this).Is_Internet_oay()) == true) {

                    Intent intent = new Intent(Event_view.this, Select_squade_2.class);

                    intent.putExtra("event_id", event_id);
                    intent.putExtra("match_id", Get_intent_match_id);
                    intent.putExtra("home_team", Get_intent_team_home_name);
                    intent.putExtra("away_name", Get_intent_team_away_name);
                    intent.putExtra("home_logo", Get_intent_team_home_logo);
                    intent.putExtra("away_logo", Get_intent_team_away_logo);
                    intent.putExtra("leauge_name", Get_intent_leaugue_name);
                    // The next screen always gets the upcoming source and the in-processing
                    // status, whatever source this screen was opened with.
                    intent.putExtra("come_from", "come_from_match_upcoming_tab_click");
                    intent.putExtra("time", Get_match_time);
                    intent.putExtra("date_of_match", Get_match_date);
                    intent.putExtra("stadium_name", Get_intent_stadium_name);
                    intent.putExtra("match_status", "match_status_in_processing");
                    intent.putExtra("team_home_id", Get_home_id);
                    intent.putExtra("team_away_id", Get_away_id);
                    startActivity(intent);


                } else {
                    snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                }
            }
        }
        else{
            Get_check(event_id,"match_status_in_processing",Get_match_time);
        }
    }

    /**
     * Saves the event id, status and time before checking the network, so these fields are
     * overwritten even when offline. The status task is skipped while an earlier one is still
     * running.
     */
    private void Get_check(String event_id_prize,String match_status,String match_time) {
                Get_event_id=event_id_prize;
                Get_intent_status=match_status;
                Match_time=match_time;

            if ((new Connectivity_manage(this).Is_Internet_oay()) == true) {

                if(async_chcek_match_status==null|| async_chcek_match_status.getStatus() != AsyncTask.Status.RUNNING)
                {
                    async_chcek_match_status=(Async_chcek_match_status)new Async_chcek_match_status(this,this).execute(Get_intent_match_id);
                }
            }
            else{
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
    }

    @Override
    public void No_network_on_check()
    {
    }

    @Override
    public void No_inter_net_on_count()
    {
    }

    @Override
    public void Error_msg(String msg)
    {
    }

    @Override
    public void No_information() {
    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {
    }

    /**
     * Opens the live points screen using the values saved by Get_check, with Match_time taken from
     * there rather than from Get_match_time.
     */
    @Override
    public void Is_okay_for_data_population()
    {
            Intent intent=new Intent(Event_view.this,Live_match_user_points.class);
            intent.putExtra("event_id",Get_event_id);
            intent.putExtra("match_id",Get_intent_match_id);
            intent.putExtra("home_team",Get_intent_team_home_name);
            intent.putExtra("away_name",Get_intent_team_away_name);
            intent.putExtra("home_logo",Get_intent_team_home_logo);
            intent.putExtra("away_logo",Get_intent_team_away_logo);
            intent.putExtra("leauge_name",Get_intent_leaugue_name);
            intent.putExtra("come_from","come_from_match_upcoming_tab_click");
            intent.putExtra("time",Match_time);
            intent.putExtra("date_of_match",Get_match_date);
            intent.putExtra("stadium_name",Get_intent_stadium_name);
            intent.putExtra("match_status","match_status_in_processing");
            intent.putExtra("team_home_id",Get_home_id);
            intent.putExtra("team_away_id",Get_away_id);
            startActivity(intent);

    }

    /**
     * Shows the status task's message as a snackbar, and nothing else changes.
     */
    @Override
    public void Not_okay_to_proceed(String msg)
    {
        snack_bar_show.Show_snack_bar(msg);
    }

    /**
     * Any reported count, 0 included, marks the user as joined. The count value itself is not
     * used.
     */
    @Override
    public void Get_joined_events_count(int count)
    {
        Has_joined_event=true;
    }

    /**
     * Clears the joined flag, so Change_intent lets the squad-selection path through.
     */
    @Override
    public void Not_joined_yet() {
        Has_joined_event=false;
    }
}
