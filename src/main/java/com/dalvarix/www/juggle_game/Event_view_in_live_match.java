/*
 * Shows the events joined for one match. The match header comes from the launching Intent. The
 * event list and each event's prize table are fetched in pages by background tasks, which hand
 * results back to this activity through the callback methods it implements. Every event load
 * starts with a count request: Get_count asks for the first page, and the scroll listeners then
 * ask for more pages (6 events or 10 prize rows) until the loaded size reaches the count. The sort
 * choice and the filter values from Events_filter are kept in fields, and any change empties the
 * list and reloads it from index 0. Show_live_match starts a match-status check, and the
 * Is_okay_for_data_population and Not_okay_to_proceed callbacks either open Live_match_user_points
 * or show a message.
 */
package com.dalvarix.www.juggle_game;

import android.app.Activity;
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_joined_events;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Async_load_joined_events_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async;
import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Async_chcek_match_status;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Event_prize_get_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view_in_live_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count_async_prize;
import com.dalvarix.www.juggle_game.Interfaces.Inter_match_live_section;
import com.dalvarix.www.juggle_game.Other.Animations_class;
import com.dalvarix.www.juggle_game.Other.Change_Transition_time;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_event_prize;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p.Adapter_load_live_joined_events;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Event_view_in_live_match extends AppCompatActivity implements

        Event_view_list_return,Inter_get_count,Inter_get_count_async_prize,Inter_Event_prize_get_list,Inter_event_view_in_live_match,Inter_match_live_section{

    private Toolbar  toolbar;
    private RecyclerView recyclerView;
    private ConstraintLayout constrain,co_bottom_sheet;
    private LinearLayout lyt_event_Data;
    private TextView txt_team_home_name;
    private TextView txt_away_team_name;
    private TextView txt_leagu_name;
    private TextView txt_stadium_name;
    private TextView txt_status;
    private TextView home_goal;
    private TextView away_goal;

    private ImageView imageView_home_team;
    private ImageView imageView_away_team,back_button,img_prize_image;

    private BottomSheetBehavior bottomSheetBehavior;

    private ImageView txt_sort,txt_filter;

    private TextView   txt_match_date;

    private AppBarLayout appBarLayout;

    private RecyclerView recyclerView_prize;

    private NestedScrollView nestedScrollView;

    /**
     * Can_load_more and Can_load_more_prize act as page-request gates. A scroll listener sets its
     * gate to false when it asks for the next page, and the matching result callback sets it back
     * to true.
     */
    private Boolean Can_load_more=true,Can_load_more_prize=true,Is_from_sorting=false,Is_form_sorting_high_to_low=false,
            Is_form_sorting_low_to_high=false,Is_entry_fee_low_to_high=false,Is_entry_fee_high_to_low=false;

    /**
     * These are scratch values written on every scroll event. They hold the adapter's item count
     * and the last visible position of each list.
     */
    private int total_item_count,last_visible_item,last_visible_item_prize,total_item_count_prize;

    /**
     * All three are filled only when come_from is "come_from_upcoming_joined_click". They are the
     * first, third and second underscore-separated parts of date_of_match.
     */
    private String match_time,servertime,match_time_long;

    private Snack_bar_show snack_bar_show;

    private LinearLayout lyt_score;

    /**
     * no_sort, Is_Price_low_to_high, Is_Price_high_to_low, Is_Entry_fee_low_to_high and
     * Is_Enrty_fee_high_to_low hold the active sort. Change_sort_booleans always writes all five
     * together with exactly one of them true, and no_sort starts true.
     */
    private boolean Is_first_time=true,Is_first_time_prize=true,no_sort=true,Is_Entry_fee_low_to_high=false,
            Is_Enrty_fee_high_to_low=false,Is_Price_low_to_high=false,Is_Price_high_to_low=false;

    private Switch aSwitch;

    /**
     * These are the filter values returned by Events_filter. They are passed as the extra task
     * parameters on every filtered load.
     */
    private String Entry_fee_min,Entry_fee_max,Prize_min,Prize_max,Show_available;

    /**
     * This is true while a filter is applied. It makes the scroll paging and the sort reloads use
     * the filtered loader.
     */
    private boolean Filter_on=false;

    /**
     * These are the totals reported by the count tasks. Scroll paging stops once the loaded size
     * reaches them, and Count values of 0 or 1 block sorting and filtering.
     */
    private int Count=0,Count_prize=0;
    /**
     * This is the event whose prizes fill the bottom sheet. It starts as "nothing", so the first
     * Show_Bottom_sheet call with any other id takes the loading path.
     */
    private String Event_id_prize="nothing";

    /**
     * Both managers stay null until the first page of their list arrives. They are created in
     * return_event_list and Get_prize_list.
     */
    private LinearLayoutManager linearLayoutManager=null,linearLayoutManager_prize=null;

    /**
     * This list is replaced by the first page's list object and is shared with the adapter. Later
     * pages are appended to it, and a sort reload clears it.
     */
    private List<Bean_events_get> list_temp_for_recycler = new ArrayList<>();
    private List<Bean_event_prize> list_temp_for_recycler_prize = new ArrayList<>();
    /**
     * Each task field keeps the last started task. The loaders check its status so that a new task
     * is not launched while one is running.
     */
    private Async_load_joined_events_count async_load_joined_events_count=null;
    private Async_load_joined_events async_load_joined_events=null;
    private Adapter_load_live_joined_events adapter_load_live_joined_events=null;
    private Show_evnt_prize_async_count show_evnt_prize_async_count=null;
    private Show_evnt_prize_async show_evnt_prize_async=null;
    private Adapter_load_event_prize adapter_load_event_prize=null;
    private Run_timer run_timer=null;
    private TextView txt_net_co,txt_text_in_event_view;
    private String Match_status=null;
    private Button btn_retry;
    private String Get_intent_match_id,Get_intent_team_home_name,Get_intent_team_away_name,Get_intent_team_home_logo,Get_intent_team_away_logo,
            Get_intent_leaugue_name,Get_intent_stadium_name,Get_intent_come_from,Get_intent_home_goal,Get_intent_away_goal,Get_match_date,
    Get_match_time,Get_stat,Get_home_id,Get_away_id;
    private LinearLayout lyt_no_events;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * These are loaded once in onCreate and reused by the retry handler. Each reuse replaces the
     * animation's listener.
     */
    Animation animation,animation_fade_out;
    private ConstraintLayout co_no_net;

    private Async_chcek_match_status async_chcek_match_status=null;
    /**
     * This is the event id saved by Show_live_match. Is_okay_for_data_population forwards it,
     * because that callback receives no id of its own.
     */
    private String Get_event_id=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_view);
        // Shared-element transition timing is only set on Lollipop and later.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Set_transition_time();
        }
        // The views must be bound before anything below touches them. This includes setting the
        // bottom sheet's callback and putting the sheet in its hidden state.
        Set_all_id();
        snack_bar_show=new Snack_bar_show(Event_view_in_live_match.this);
        animation_fade_out = AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                R.anim.fade_in);

        setSupportActionBar(toolbar);
        // The filter switch stays hidden until onActivityResult applies a filter.
        aSwitch.setVisibility(View.GONE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The Intent values must be read before Set_matches_deatils, which uses the parsed server
        // time and the team names.
        Get_inetent_values();
        Set_matches_deatils();
        Animate_things();
        // With a connection, loading starts with the event count. Without one, the shimmer fades
        // out and the no-network layout slides in, and Retry_for_net can restart the load.
        if(new Connectivity_manage(Event_view_in_live_match.this).Is_Internet_oay()){
            Get_events_count();
        }else{
            Show_no_network_layout();
        }
        aSwitch.setOnCheckedChangeListener(Is_switch_checked);
        txt_sort.setOnClickListener(Show_menu_to_sort);
        txt_filter.setOnClickListener(change_fliter);
        btn_retry.setOnClickListener(Retry_for_net);
        recyclerView.addOnScrollListener(On_recycler_Scroll);
        recyclerView_prize.addOnScrollListener(On_recycler_Scroll_prize);
        appBarLayout.addOnOffsetChangedListener(On_toolabr_scroll);
        back_button.setOnClickListener(On_back_press);

    }
    /**
     * Runs the same 1500 ms animation on the sort and filter icons.
     */
    private void Animate_things(){
        new Animations_class(Event_view_in_live_match.this).Do_animation(txt_sort,1500);
        new Animations_class(Event_view_in_live_match.this).Do_animation(txt_filter,1500);
    }
    private void Get_events_count(){
        // A new count request starts only when none is running, so repeated retries while one is
        // in flight are ignored.
        if(async_load_joined_events_count == null || async_load_joined_events_count.getStatus()!= AsyncTask.Status.RUNNING){
            async_load_joined_events_count=
                    (Async_load_joined_events_count) new Async_load_joined_events_count(Event_view_in_live_match.this,
                            Event_view_in_live_match.this,true).execute(Get_intent_match_id);
        }
    }
    /**
     * Callback with the total number of joined events. It requests the first page starting at
     * index 0, with a size of the smaller of the count and 5. For example, a count of 3 asks for
     * ("0","3") and a count of 12 asks for ("0","5"). Further pages of 6 come from
     * On_recycler_Scroll.
     */
    @Override
    public void Get_count(int count) {
        Count=count;

        if(Count<5){
            Load_events_to_recycler_view("0",String.valueOf(Count));
        }else{
            Load_events_to_recycler_view("0","5");
        }
    }


    /**
     * Handles the result of the Events_filter screen, which is started with request code 1 by
     * change_fliter. The filter strings are stored, the switch is shown checked, and the list is
     * reloaded with the current sort.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode== Activity.RESULT_OK){

            Entry_fee_min=data.getStringExtra("Entry_fee_min");
            Entry_fee_max=data.getStringExtra("Entry_fee_max");
            Prize_min=data.getStringExtra("Prize_min");
            Prize_max=data.getStringExtra("Prize_max");
            Show_available=data.getStringExtra("Show_available");
            aSwitch.setVisibility(View.VISIBLE);
            // Setting the switch to checked does not clear the filter, because Is_switch_checked
            // acts only on the unchecked state.
            aSwitch.setChecked(true);
            Filter_on=true;
            Reload_data();

        }
    }
    /**
     * Reapplies the current sort 2000 ms later through the main-thread Handler.
     * Sort_events_menu_low_to_high sends the filter values because Filter_on is already true.
     */
    private void Reload_data(){
        final String sort_type=Which_sorting_is_applied();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Sort_events_menu_low_to_high(sort_type);
            }
        },2000);
    }
    /**
     * Maps the sort flags to the order string sent to the server. no_sort wins first, then price
     * low to high, then price high to low, then entry fee low to high, and anything else gives
     * "event_high_to_low". For example, after choosing high to low,
     * Change_sort_booleans(false,true,false,false,false) leads here to "high_to_low".
     */
    private String Which_sorting_is_applied(){

        String sort_type="";

        if(no_sort==true){
            sort_type="no_sort";
        }else{
            if(Is_Price_low_to_high==true){
                sort_type="low_to_high";
            }else{
                if(Is_Price_high_to_low==true){
                    sort_type="high_to_low";
                }else{
                    if(Is_Entry_fee_low_to_high==true) {
                        sort_type="event_low_to_high";
                    }else{
                        sort_type="event_high_to_low";
                    }

                }

            }

        }
        return sort_type;
    }

    /**
     * Applies the enter and return shared-element transitions from Change_Transition_time to this
     * window.
     */
    private void Set_transition_time(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(Change_Transition_time.enter_transition());
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setSharedElementReturnTransition(Change_Transition_time.return_transition());
        }
    }
    View.OnClickListener On_back_press=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * The switch is visible only while a filter is applied. A change to unchecked clears the filter,
     * hides the switch and reloads with the current sort.
     */
    CompoundButton.OnCheckedChangeListener Is_switch_checked=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(!isChecked){
                Filter_on=false;
                aSwitch.setVisibility(View.GONE);

                String sort_type=Which_sorting_is_applied();
                // Reloads from index 0 with the same sort. Because with_filter is false, the
                // filter values are no longer sent.
                Sort_events_menu_low_to_high_function(sort_type,false);
            }
        }
    };

    /**
     * Opens Events_filter only when there are at least two events. A count of 0 or 1 shows a
     * snackbar instead.
     */
    View.OnClickListener change_fliter=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Count==1 || Count==0){
                snack_bar_show.Show_snack_bar("Only single event is present");
            }else{
                Intent intent = new Intent(Event_view_in_live_match.this, Events_filter.class);
                startActivityForResult(intent,1);
            }

        }
    };
    /**
     * Pages the event list as the user scrolls.
     */
    RecyclerView.OnScrollListener On_recycler_Scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            if(Can_load_more==true) {
                // A new page is requested only when the last item is visible and fewer items are
                // loaded than Count. For example, with 5 loaded, last visible position 4 and Count
                // 12, the check 5 <= 5 && 5 < 12 passes, so the request starts at index 5 with a
                // limit of 6.
                if (total_item_count <= (last_visible_item + 1) && total_item_count<Count) {
                    // Change_sort_booleans keeps exactly one of the flags below true, so one
                    // request goes out. Each branch picks the filtered loader when Filter_on is
                    // set.
                    if(no_sort){
                        if(Filter_on){
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count),"6","no_sort");
                        }else{
                            Load_events_to_recycler_view(String.valueOf(total_item_count),"6");
                        }
                    }
                    if (Is_Price_low_to_high == true) {
                        if(Filter_on){
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count), "6", "low_to_high");
                        }else{
                            Load_events_to_recycler_view(String.valueOf(total_item_count), "6", "low_to_high");
                        }

                    }
                    if (Is_Price_high_to_low == true) {
                        if(Filter_on){
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count), "6", "high_to_low");
                        }else{
                            Load_events_to_recycler_view(String.valueOf(total_item_count), "6", "high_to_low");
                        }

                    }
                    if (Is_Entry_fee_low_to_high == true) {
                        if(Filter_on){
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count), "6", "event_low_to_high");
                        }else{
                            Load_events_to_recycler_view(String.valueOf(total_item_count), "6", "event_low_to_high");
                        }

                    }
                    if (Is_Enrty_fee_high_to_low == true) {
                        if(Filter_on){
                            Load_events_to_recycler_view_filter(String.valueOf(total_item_count), "6", "event_high_to_low");
                        }else{
                            Load_events_to_recycler_view(String.valueOf(total_item_count), "6", "event_high_to_low");
                        }

                    }
                    // Blocks further page requests until return_event_list appends the page and
                    // sets Can_load_more back to true.
                    Can_load_more=false;
                }
           }
        }
    };
    /**
     * Pages the prize list in the bottom sheet in steps of 10 rows, up to Count_prize. The gate
     * reopens in Get_prize_list.
     */
    RecyclerView.OnScrollListener On_recycler_Scroll_prize=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            total_item_count_prize=linearLayoutManager_prize.getItemCount();
            last_visible_item_prize=linearLayoutManager_prize.findLastVisibleItemPosition();
            if(Can_load_more_prize==true) {
                if (total_item_count_prize <= (last_visible_item_prize + 1) &&
                        total_item_count_prize<Count_prize) {
                    Load_prize_recycler_data(String.valueOf(total_item_count_prize),"10");
                    Can_load_more_prize=false;
                }
            }
        }
    };

    /**
     * IsShow is true while the collapsed-toolbar background is shown. ScrollRange caches the app
     * bar's total scroll range and stays -1 until the first offset event.
     */
    private boolean IsShow=true;;
    private int ScrollRange = -1;

    AppBarLayout.OnOffsetChangedListener On_toolabr_scroll=new AppBarLayout.OnOffsetChangedListener(){
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // The range is read once, on the first offset change, and reused afterwards.
            if (ScrollRange == -1) {
                ScrollRange = appBarLayout.getTotalScrollRange();
            }
            // The offset is 0 when the app bar is fully expanded and minus the range when it is
            // fully collapsed. For example, with a range of 300, an offset of -300 gives 0, so the
            // toolbar gets its background and fades in.
            if (ScrollRange + offset == 0) {
                toolbar.setBackground(ContextCompat.getDrawable(Event_view_in_live_match.this,
                        R.drawable.img2));
                Animation animation = AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                        R.anim.fade_in);
                toolbar.setAnimation(animation);
                IsShow = true;
            } else if(IsShow) {
                Animation animation = AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                        R.anim.fade_out);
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
                toolbar.setBackground(null);
                IsShow = false;
            }
        }
    };
    /**
     * Retries after a network failure.
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the connection is back, the content is shown and the count request restarts as
            // soon as the no-network layout starts fading out.
            if(new Connectivity_manage(Event_view_in_live_match.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        lyt_event_Data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        co_bottom_sheet.setVisibility(View.VISIBLE);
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

            }else{
                // Still offline: after the fade-in ends, the message switches to the check-again
                // string.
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

    /**
     * Applies the sort chosen from the popup menu. Each order option reloads the list through
     * Sort_events_menu_low_to_high. option_select only calls Set_all_to_false and does not reload.
     */
    PopupMenu.OnMenuItemClickListener Sort_events=new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch(item.getItemId()){
                case R.id.option_select:
                    Set_all_to_false(false,false,false,false);
                    break;
                case R.id.sort_low_to_high:
                    Is_from_sorting=false;
                    Sort_events_menu_low_to_high("low_to_high");
                    break;
                case R.id.sort_high_to_low:
                    Sort_events_menu_low_to_high("high_to_low");
                    break;
                case R.id.sort_Entry_fee_low_to_high_here:
                    Sort_events_menu_low_to_high("event_low_to_high");
                    break;
                case R.id.sort_Entry_fee_high_to_low_here:
                    Sort_events_menu_low_to_high("event_high_to_low");
                    break;
            }
            return false;
        }
    };
    /**
     * Inflates event_sort_menu anchored on the sort icon and routes clicks to Sort_events.
     */
    private void  Sho_pop_up_menu_to_sort(){
        final PopupMenu popupMenu=new PopupMenu(Event_view_in_live_match.this,txt_sort);
        popupMenu.getMenuInflater().inflate(R.menu.event_sort_menu,popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(Sort_events);

    }

    private void Set_all_to_false(Boolean x,Boolean y,boolean w,Boolean z){
        Is_form_sorting_low_to_high=x;
        Is_form_sorting_low_to_high=y;
        Is_entry_fee_low_to_high=w;
        Is_entry_fee_high_to_low=z;
    }

    View.OnClickListener Show_menu_to_sort=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Sho_pop_up_menu_to_sort();

        }
    };
    /**
     * The arguments are, in order: price low to high, price high to low, entry fee low to high,
     * entry fee high to low, and no sort.
     */
    private void Change_sort_booleans(boolean x,boolean y,boolean u,boolean i,boolean o){
        Is_Price_low_to_high=x;
        Is_Price_high_to_low=y;
        Is_Entry_fee_low_to_high=u;
        Is_Enrty_fee_high_to_low=i;
        no_sort=o;

    }
    /**
     * Empties the adapter and the backing list, hides the list and starts the shimmer, then
     * reloads from index 0 in pages of 6. When with_filter is true, the filter values are sent as well.
     * return_event_list stops the shimmer.
     */
    private void  Sort_events_menu_low_to_high_function(String str,Boolean with_filter){
        // The adapter's data is removed before the list is cleared, so the view stops showing the
        // old events before the reload starts.
        if(adapter_load_live_joined_events!=null){
            adapter_load_live_joined_events.Delete_data(list_temp_for_recycler);
        }
        list_temp_for_recycler.clear();
        recyclerView.setVisibility(View.GONE);
        // When with_filter is true, the filtered loader is called with this order, including
        // "no_sort". Otherwise the unfiltered three-argument loader sends the order.
        if(with_filter==true && str=="no_sort"){
            Load_events_to_recycler_view_filter("0","6",str);
        }else{
            if(with_filter==true && str!="no_sort") {
                Load_events_to_recycler_view_filter("0", "6", str);
            }else{
                Load_events_to_recycler_view("0","6",str);
            }
        }

        new Stop_shimmers(Event_view_in_live_match.this).Visible_shimmers(shimmerFrameLayout);
    }

    /**
     * Three loaders share the async_load_joined_events field. This one sends match id, start,
     * limit and order. The filtered one adds the five filter values, and the two-argument one
     * sends no order. A call made while a task is running is dropped.
     */
    private void Load_events_to_recycler_view(String start,String limit,String order){
        if(async_load_joined_events==null || async_load_joined_events.getStatus()!=AsyncTask.Status.RUNNING){

            async_load_joined_events=(Async_load_joined_events)
                    new Async_load_joined_events(Event_view_in_live_match.this,recyclerView,Get_intent_team_home_name,
                            Get_intent_team_away_name,Get_intent_leaugue_name,Get_intent_team_home_logo,
                            Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,
                            Event_view_in_live_match.this).execute(Get_intent_match_id,start,limit,order);
        }

    }
    private void Load_events_to_recycler_view_filter(String start,String limit,String order){
        if(async_load_joined_events==null || async_load_joined_events.getStatus()!=AsyncTask.Status.RUNNING){

            async_load_joined_events=(Async_load_joined_events)
                    new Async_load_joined_events(Event_view_in_live_match.this,recyclerView,Get_intent_team_home_name,
                            Get_intent_team_away_name,Get_intent_leaugue_name,Get_intent_team_home_logo,
                            Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,this)
                            .execute(Get_intent_match_id,start,limit,order,Entry_fee_max,Entry_fee_min,Prize_min,Prize_max,Show_available);
        }

    }
    private void Load_events_to_recycler_view(String start,String limit){
        if(async_load_joined_events==null || async_load_joined_events.getStatus()!=AsyncTask.Status.RUNNING){

            async_load_joined_events=(Async_load_joined_events)
                    new Async_load_joined_events(Event_view_in_live_match.this,recyclerView,Get_intent_team_home_name,
                            Get_intent_team_away_name,Get_intent_leaugue_name,Get_intent_team_home_logo,
                            Get_intent_team_away_logo,Get_intent_match_id,bottomSheetBehavior,recyclerView_prize,this).execute(Get_intent_match_id,start,limit);
        }

    }



    /**
     * Turns an order string into the sort flags and reloads from index 0, with or without the
     * filter as Filter_on says. With fewer than two events it only shows a toast and leaves the
     * flags unchanged.
     */
    private void Sort_events_menu_low_to_high(String order){

        if(Count==1 || Count==0){
            Toast.makeText(Event_view_in_live_match.this,"Only Single Item is present",Toast.LENGTH_SHORT).show();
        }else {
            if ("low_to_high".equals(order)) {
                Change_sort_booleans(true, false, false, false, false);
                if (Filter_on == true) {
                    Sort_events_menu_low_to_high_function("low_to_high", true);
                } else {
                    Sort_events_menu_low_to_high_function("low_to_high", false);
                }
            } else if ("high_to_low".equals(order)) {
                Change_sort_booleans(false, true, false, false, false);
                if (Filter_on == true) {
                    Sort_events_menu_low_to_high_function("high_to_low", true);
                } else {
                    Sort_events_menu_low_to_high_function("high_to_low", false);
                }
            } else {
                if ("event_low_to_high".equals(order)) {
                    Change_sort_booleans(false, false, true, false, false);
                    if (Filter_on == true) {
                        Sort_events_menu_low_to_high_function("event_low_to_high", true);
                    } else {
                        Sort_events_menu_low_to_high_function("event_low_to_high", false);
                    }
                } else {
                    if ("event_high_to_low".equals(order)) {
                        Change_sort_booleans(false, false, false, true, false);
                        if (Filter_on == true) {
                            Sort_events_menu_low_to_high_function("event_high_to_low", true);
                        } else {
                            Sort_events_menu_low_to_high_function("event_high_to_low", false);
                        }
                    } else {
                        // Any unrecognised order string, including "no_sort", selects no sorting.
                        Change_sort_booleans(false, false, false, false, true);
                        if (Filter_on == true) {
                            Sort_events_menu_low_to_high_function("no_sort", true);
                        } else {
                            Sort_events_menu_low_to_high_function("no_sort", false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills the match header. The team logos load through Glide from a fixed base address with the
     * logo name appended.
     */
    private void Set_matches_deatils(){
        Glide.with(Event_view_in_live_match.this)
                .load("https://www.sportsapp.example/app/Team_logo/"+Get_intent_team_home_logo)
                .into(imageView_home_team);
        Glide.with(Event_view_in_live_match.this)
                .load("https://www.sportsapp.example/app/Team_logo/"+Get_intent_team_away_logo)
                .into(imageView_away_team);
        txt_team_home_name.setText(Get_intent_team_home_name);
        txt_away_team_name.setText(Get_intent_team_away_name);
        txt_leagu_name.setText(Get_intent_leaugue_name);
        txt_stadium_name.setText(Get_intent_stadium_name);
        // An upcoming joined match shows a countdown and the converted date. Any other come_from
        // value shows the score and the status text instead.
        if(Get_intent_come_from.equalsIgnoreCase("come_from_upcoming_joined_click")) {
            lyt_score.setVisibility(View.GONE);
            run_timer=new Run_timer(txt_status,Event_view_in_live_match.this,Get_match_date);
            // servertime comes from the split date value and must parse as a long.
            run_timer.Run_timer_on_textview(Long.valueOf(servertime));
            // Get_timezone converts the first date part, and the text shown ends with " IST".
            txt_match_date.setText(new Get_timezone(Event_view_in_live_match.this,match_time).Return_date()+
                    " IST");
        }
        else{
            txt_stadium_name.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the league name's space in the layout.
            txt_leagu_name.setVisibility(View.INVISIBLE);
            lyt_score.setVisibility(View.VISIBLE);
            home_goal.setText(Get_intent_home_goal);
            away_goal.setText(Get_intent_away_goal);
            txt_status.setText(Get_stat);
        }

    }

    /**
     * Copies the launch values into fields. The Intent must carry extras, and any missing key
     * reads as an empty string.
     */
    private void Get_inetent_values(){
        Get_intent_match_id=getIntent().getExtras().getString("match_id","");
        Get_intent_team_home_name=getIntent().getExtras().getString("home_team","");
        Get_intent_team_away_name=getIntent().getExtras().getString("away_name","");
        Get_intent_team_home_logo=getIntent().getExtras().getString("home_logo","");
        Get_intent_team_away_logo=getIntent().getExtras().getString("away_logo","");
        Get_intent_leaugue_name=getIntent().getExtras().getString("leauge_name","");
        Get_intent_stadium_name=getIntent().getExtras().getString("stadium_name","");
        Get_intent_home_goal=getIntent().getExtras().getString("home_goal","");
        Get_intent_away_goal=getIntent().getExtras().getString("away_goal","");
        Get_intent_come_from=getIntent().getExtras().getString("come_from","");
        Get_match_time=getIntent().getExtras().getString("time","");
        Get_match_date=getIntent().getExtras().getString("date_of_match","");
        Get_stat=getIntent().getExtras().getString("status","");
        Get_home_id=getIntent().getExtras().getString("team_home_id","");
        Get_away_id=getIntent().getExtras().getString("team_away_id","");
        Log.d("Check_Here","Get_match_date="+Get_match_date);
        if(Get_intent_come_from.equalsIgnoreCase("come_from_upcoming_joined_click")) {
            // For an upcoming joined match, date_of_match must have at least three parts separated
            // by "_". Part 0 becomes match_time, part 1 servertime and part 2 match_time_long. For
            // example, "A_B_C" gives A, B and C, and fewer parts throw
            // ArrayIndexOutOfBoundsException.
            String[] separated = Get_match_date.split("_");
            match_time = separated[0]; // this will contain dDate
            match_time_long = separated[2];
            servertime=separated[1];
        }
    }


    /**
     * Before leaving, cancels each running list, count, prize and prize-count task, so no result
     * arrives after the screen is gone.
     */
    @Override
    public void onBackPressed() {
        if(async_load_joined_events!=null && async_load_joined_events.getStatus()== AsyncTask.Status.RUNNING){
            async_load_joined_events.cancel(true);
        }
        if(async_load_joined_events_count!=null && async_load_joined_events_count.getStatus()
                == AsyncTask.Status.RUNNING){
            async_load_joined_events_count.cancel(true);
        }
        if(show_evnt_prize_async!=null && show_evnt_prize_async.getStatus()== AsyncTask.Status.RUNNING)
        {
            show_evnt_prize_async.cancel(true);
        }
        if(show_evnt_prize_async_count!=null && show_evnt_prize_async_count.getStatus()== AsyncTask.Status.RUNNING){
            show_evnt_prize_async_count.cancel(true);
        }
        super.onBackPressed();
    }

    private void Set_all_id() {
        appBarLayout=findViewById(R.id.appbar);
        lyt_no_events=findViewById(R.id.lyt_no_data_inevent);
        txt_text_in_event_view=findViewById(R.id.no_info_txt);
        img_prize_image=findViewById(R.id.prize_image_);
        back_button=findViewById(R.id.expandedImage);
        toolbar=findViewById(R.id.toolbar);
        imageView_home_team=findViewById(R.id.ev_imageView10);
        imageView_away_team=findViewById(R.id.ev_imageView12);
        txt_team_home_name=findViewById(R.id.ev_txt_textView30);
        txt_away_team_name=findViewById(R.id.ev_txt_textView31);
        txt_leagu_name=findViewById(R.id.ev_txt_textView27);
        recyclerView=findViewById(R.id.ev_rcyclr_get);
        txt_stadium_name=findViewById(R.id.ev_txt_textView28);
        co_bottom_sheet=findViewById(R.id.lyt_bottom_sheet_event_view);
        // The sheet starts hidden. Its slide callback turns the prize image, and Show_Bottom_sheet
        // or Get_count_async_prize change its state later.
        bottomSheetBehavior= BottomSheetBehavior.from(co_bottom_sheet);
        bottomSheetBehavior.setBottomSheetCallback(event_prize_show);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        txt_sort=findViewById(R.id.txt_sort_event_view);
        txt_filter=findViewById(R.id.txt_filter_event_view);
        recyclerView_prize=findViewById(R.id.prize);
        home_goal=findViewById(R.id.ev_txt_textView29);
        away_goal=findViewById(R.id.ev_textView32);
        constrain=findViewById(R.id.ev_cnstrn);
        lyt_event_Data=findViewById(R.id.event_top_data);
        txt_status=findViewById(R.id.ev_textView33);
        shimmerFrameLayout=findViewById(R.id.event_view_shimmer);
        aSwitch=findViewById(R.id.id_filter_switch_on);
        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);
        txt_match_date=findViewById(R.id.ev_textView338);
        lyt_score=findViewById(R.id.mhrv_txt_hrzntl);
    }

    BottomSheetBehavior.BottomSheetCallback event_prize_show=new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                animateBottomSheetArrows(slideOffset);
        }
    };
    /**
     * slideOffset runs from 0 to 1 as the sheet opens, and the image ends at 180 times that value.
     * For example, 0.5 gives 90 degrees.
     */
    private void animateBottomSheetArrows(float slideOffset){
        img_prize_image.setRotation(-180 * slideOffset);
        img_prize_image.setRotation(180 * slideOffset);
    }

    /**
     * Receives one page of events.
     */
    @Override
    public void return_event_list(List<Bean_events_get> list_temp_for_recycler) {
        lyt_no_events.setVisibility(View.GONE);
        //for recycler view of events 1st time---recyclerview
        if(Is_first_time==true){
            // On the first page, the returned list object itself becomes the backing list shared
            // with the new adapter. This step also creates the layout manager that the scroll
            // listener reads, then shows the list and stops the shimmer.
            this.list_temp_for_recycler =list_temp_for_recycler;
            linearLayoutManager=new LinearLayoutManager(Event_view_in_live_match.this,
                    LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter_load_live_joined_events=new Adapter_load_live_joined_events(Event_view_in_live_match.this,
                    this.list_temp_for_recycler,Get_intent_team_home_name,
                    Get_intent_team_away_name,Get_intent_leaugue_name,Get_intent_team_home_logo, Get_intent_team_away_logo,
                    Get_intent_match_id,bottomSheetBehavior, recyclerView_prize,Get_intent_stadium_name,Get_intent_come_from, this);
            recyclerView.setAdapter(adapter_load_live_joined_events);
            recyclerView.setVisibility(View.VISIBLE);
            new Stop_shimmers(Event_view_in_live_match.this).Stop_shimmers_animate(shimmerFrameLayout);
            Is_first_time=false;
        }else{
            //for recycler view of events 2st and onward time--recycler view
            for(Bean_events_get bean_events_get: list_temp_for_recycler) {
                // Later pages, including the first page after a sort or filter reload, since
                // Is_first_time stays false, copy each bean into a new Bean_events_get. The copy
                // is appended to the kept list and the whole list is handed to Add_more. With an
                // empty page the loop body never runs, so Can_load_more and the shimmer stay as
                // they were.
                this.list_temp_for_recycler.add(new Bean_events_get(bean_events_get.getEvent_name(),
                        bean_events_get.getEvent_id(), bean_events_get.getEnrty_fee(),
                        bean_events_get.getEvent_logo(), bean_events_get.getEvent_total_price(),
                        bean_events_get.getEvent_total_users(), bean_events_get.getEvent_registered_users_count(),
                        bean_events_get.getEvent_description()));
                adapter_load_live_joined_events.Add_more(this.list_temp_for_recycler);
                Can_load_more=true;
                recyclerView.setVisibility(View.VISIBLE);
                new Stop_shimmers(Event_view_in_live_match.this).Stop_shimmers_animate(shimmerFrameLayout);
            }
        }

    }

    /**
     * Callback for an empty result. It replaces the list with the no-events message, which slides
     * down.
     */
    @Override
    public void No_data_to_fetch() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        lyt_no_events.setVisibility(View.VISIBLE);
        Animation animation= AnimationUtils.loadAnimation(Event_view_in_live_match.this,R.anim.slide_down);
        lyt_no_events.setAnimation(animation);
        txt_text_in_event_view.setText("No events..with this filter...\nchoose another filter options");

    }

    /**
     * Shows the prizes of one event in the bottom sheet. When the same id is asked for again, the
     * sheet is only expanded, without a new request.
     */
    public void Show_Bottom_sheet(final String event_id) {
        if(Event_id_prize.equalsIgnoreCase(event_id) && Event_id_prize!=null){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else {
            Event_id_prize=event_id;
            // For a new event, the first-time flag makes Get_prize_list build a fresh adapter, and
            // the old rows are cleared before the count request.
            Is_first_time_prize=true;

            list_temp_for_recycler_prize.clear();
            if(show_evnt_prize_async_count==null || show_evnt_prize_async_count.getStatus()!=AsyncTask.Status.RUNNING){
                show_evnt_prize_async_count=(Show_evnt_prize_async_count) new Show_evnt_prize_async_count(Event_view_in_live_match.this,
                        Event_view_in_live_match.this).execute(event_id);
            }

        }
    }

    /**
     * Receives the prize-row count for Event_id_prize. A count of 0 collapses the sheet. Otherwise
     * the first page asks for the smaller of the count and 5 rows, for example ("0","3") for 3
     * rows.
     */
    @Override
    public void Get_count_async_prize(int count) {
        Count_prize=count;
        if(count==0) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else{

            if(Count_prize<5){
                Load_prize_recycler_data("0",String.valueOf(Count_prize));
            }else{
                Load_prize_recycler_data("0","5");
            }
        }

    }
    /**
     * Loads one page of prize rows for Event_id_prize unless a prize task is already running.
     */
    private void Load_prize_recycler_data(String starting_index_limit,String items){
        if(show_evnt_prize_async==null || show_evnt_prize_async.getStatus()!=AsyncTask.Status.RUNNING) {
            show_evnt_prize_async = (Show_evnt_prize_async)
                    new Show_evnt_prize_async(Event_view_in_live_match.this, this).execute(Event_id_prize, starting_index_limit, items);
        }

    }

    /**
     * Callback when a task found nothing to show. It only stops the shimmer.
     */
    @Override
    public void No_information() {
        new Stop_shimmers(Event_view_in_live_match.this).Stop_shimmers_animate(shimmerFrameLayout);
    }

    /**
     * Receives one page of prize rows.
     */
    @Override
    public void Get_prize_list(List<Bean_event_prize> list_temp_for_recycler_prize) {

        if(Is_first_time_prize==true){
            // The first page becomes the backing list of a new adapter. This runs again for each
            // new event, because Show_Bottom_sheet resets Is_first_time_prize.
            this.list_temp_for_recycler_prize=list_temp_for_recycler_prize;
            linearLayoutManager_prize=new LinearLayoutManager(Event_view_in_live_match.this,
                    LinearLayoutManager.VERTICAL,false);
            recyclerView_prize.setLayoutManager(linearLayoutManager_prize);
            adapter_load_event_prize=new Adapter_load_event_prize(Event_view_in_live_match.this,
                    this.list_temp_for_recycler_prize);
            recyclerView_prize.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    Event_view_in_live_match.this,
                    DividerItemDecoration.VERTICAL
            );
            // The divider is added only once, because this branch can run again for later events
            // on the same RecyclerView.
            if (recyclerView_prize.getItemDecorationCount() == 0) recyclerView_prize.addItemDecoration(dividerItemDecoration);
            recyclerView_prize.setAdapter(adapter_load_event_prize);
            Is_first_time_prize=false;
        }else{
            // Later pages copy each row into the kept list, hand the full list to Add_all and
            // reopen the prize paging gate.
            for(Bean_event_prize bean_event_prize: list_temp_for_recycler_prize) {
                this.list_temp_for_recycler_prize.add(new Bean_event_prize(
                        bean_event_prize.getFrom_count(), bean_event_prize.getTo_count(), bean_event_prize.getCash()));
            }
            adapter_load_event_prize.Add_all(this.list_temp_for_recycler_prize);
            Can_load_more_prize=true;
        }

    }
    /**
     * Chains two animations: the shimmer fades out, and when that ends the no-network layout gets
     * the slide-down. It becomes visible when the slide-down ends.
     */
    private void Show_no_network_layout(){
        final Animation animation1= AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                R.anim.slide_down);
        Animation animation2= AnimationUtils.loadAnimation(Event_view_in_live_match.this,
                R.anim.fade_out);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setAnimation(animation2);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shimmerFrameLayout.setVisibility(View.GONE);
                co_no_net.setAnimation(animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                co_no_net.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Starts a match-status check for m_id when online, unless one is running. Offline, it shows
     * the check-again snackbar.
     */
    @Override
    public void Show_live_match(String event_id,String m_id,String team_home_name,String team_away_name,
                                String team_home_logo,String team_away_logo,String league_name,String stadium_name,String stadium_stats) {
        // The id is stored before the connection check, so Is_okay_for_data_population can forward
        // it later.
        Get_event_id=event_id;
        if(new Connectivity_manage(Event_view_in_live_match.this).Is_Internet_oay()){

            if(async_chcek_match_status==null || async_chcek_match_status.getStatus()!= AsyncTask.Status.RUNNING){
                async_chcek_match_status=(Async_chcek_match_status)
                        new Async_chcek_match_status(Event_view_in_live_match.this,
                                Event_view_in_live_match.this).execute(m_id);
            }

        }else{

            snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));

        }


    }
    /**
     * Opens Live_match_user_points with the saved event id and the match details, under the same
     * keys this activity reads from its own Intent.
     */
    @Override
    public void Is_okay_for_data_population() {
        Intent intent=new Intent(Event_view_in_live_match.this,Live_match_user_points.class);
        intent.putExtra("event_id",Get_event_id);
        intent.putExtra("match_id",Get_intent_match_id);
        intent.putExtra("home_team",Get_intent_team_home_name);
        intent.putExtra("away_name",Get_intent_team_away_name);
        intent.putExtra("home_logo",Get_intent_team_home_logo);
        intent.putExtra("away_logo",Get_intent_team_away_logo);
        intent.putExtra("leauge_name",Get_intent_leaugue_name);
        intent.putExtra("stadium_name",Get_intent_stadium_name);
        // Logs the come_from value that is passed on.
        Log.d("Come_from",Get_intent_come_from);
        intent.putExtra("come_from",Get_intent_come_from);
        startActivity(intent);
    }

    @Override
    public void Not_okay_to_proceed(String msg) {
        snack_bar_show.Show_snack_bar(msg);
    }

    /**
     * Opens User_team_add_and_view for the given event. It always sends
     * "come_from_upcoming_joined_click" and "match_status_in_processing", along with this match's
     * date, time and team ids.
     */
    @Override
    public void Change_view_to_user_team_view(String event_id) {
        Intent intent = new Intent(Event_view_in_live_match.this, User_team_add_and_view.class);
        intent.putExtra("event_id", event_id);
        intent.putExtra("match_id", Get_intent_match_id);
        intent.putExtra("home_team", Get_intent_team_home_name);
        intent.putExtra("away_name", Get_intent_team_away_name);
        intent.putExtra("home_logo", Get_intent_team_home_logo);
        intent.putExtra("away_logo", Get_intent_team_away_logo);
        intent.putExtra("leauge_name", Get_intent_leaugue_name);
        intent.putExtra("come_from", "come_from_upcoming_joined_click");
        intent.putExtra("time", Get_match_time);
        intent.putExtra("date_of_match", Get_match_date);
        intent.putExtra("stadium_name", Get_intent_stadium_name);
        intent.putExtra("match_status", "match_status_in_processing");
        intent.putExtra("team_home_id", Get_home_id);
        intent.putExtra("team_away_id", Get_away_id);
        startActivity(intent);
    }

    /**
     * Left empty, so a missing connection during a count request changes nothing on screen.
     */
    @Override
    public void No_inter_net_on_count() {

    }

    /**
     * Left empty; nothing on screen changes when this callback runs.
     */
    @Override
    public void No_network_on_check() {

    }

    /**
     * Left empty; the message and image url are not shown here.
     */
    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {

    }
}
