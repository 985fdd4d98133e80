package com.dalvarix.www.juggle_game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Adapters.Adapter_live_user_points;
import com.dalvarix.www.juggle_game.Adapters.Adapter_load_match_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Fetch_async_live_points_for_match;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Async_fetch_home_away_over;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Async_get_home_away_run_point;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_chat;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_match_stats;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_home_away_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_status_for_live;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Presenter.Live_match_user_points_presenter;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Live match screen with five content tabs in mViewPager, a home/away detail pager with over
 * counts, live score text and a chat entry. Results from the async tasks and the presenter come
 * back through the implemented interfaces.
 */
public class Live_match_user_points extends AppCompatActivity implements Inter_scoar_card_main, Is_every_thing_completed,
        Inter_get_match_status_for_live, Inter_fetch_home_away_details,
        Live_match_user_points_presenter.View {
    //SET TAB FOR ALL FRAGMENTS
    private Toolbar toolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private TabItem tabItem_squde, tabItem_team, tabItem_stats, tabItem_top_play, tabItem_history;
    private LinearLayout linearLayout_main,//MATCH DETAILS BOX
            linearLayout_second_all_details;
    private ConstraintLayout constraintLayout_first_match,//Home team match details
            constraintLayout_second_match,//away team match details
            con_lyt_main_chat;

    private ImageView imageView_down_arrow,//just a arrow
            imageView_home_team, imageView_away_team;
    private TextView txt_open_close_layout, txt_over_number_first,//Set match over
            txt_over_number_second,//Set match over
            txt_hom_score, txt_away_score,//Set score card over
            txt_team_home_name, txt_away_team_name, txt_leagu_name, txt_time, txt_home_point, txt_away_point, txt_net_co;
    private ViewPager viewPager_details_match;
    private TabLayout tabLayout_details;
    private CircleImageView circleImageView_home, circleImageView_away;
    private TextView txt_home_team_name_for_details, txt_away_team_name_for_details;
    private ConstraintLayout co_match_constarin, co_no_net;
    private Button btn_chat, btn_retry;
    private ShimmerFrameLayout Shimmer_frame_layout;
    private String Get_intent_match_id, Get_intent_event_id, Get_intent_team_home_name,
            Get_intent_team_away_name, Get_intent_team_home_logo, Get_intent_team_away_logo,
            Get_intent_leaugue_name, Get_intent_stadium_name, Get_intent_come_from;

    private Context context;
    /**
     * Arguments shared by the content tabs. Set_bundle_datas builds it from the intent extras, so
     * it must exist before Adapter_live_user_points is created.
     */
    private Bundle bundle = null;
    /**
     * Arguments for the detail pager. Get_home_over_away_over_team_playing fills it before the
     * pager's adapter is first created.
     */
    private Bundle bundle_for_match_details = null;
    private Adapter_live_user_points adapter_live_user_points = null;
    private Adapter_load_match_details adapter_load_match_details = null;
    private Fetch_async_live_points_for_match fetch_async_live_points_for_match = null;
    private String home_wicket_get = null, away_wicket_get = null; //just for get home and away wicket run

    private Async_get_home_away_run_point async_get_home_away_run_point = null; //just for get home and away wicket run
    private Async_fetch_home_away_over async_fetch_home_away_over = null;
    /**
     * Update_score_details sets this before the points fetch, so the over callback knows whether
     * to rebuild the detail pager.
     */
    private boolean on_refresh = false;
    /**
     * When non-null, the home box is highlighted only if the active team also matches this id.
     */
    private String Active_team_id_from_refresh = null;


    private String Get_home_id_from_server;
    private String Get_away_id_from_server;
    private String InningsIdGet = null;
    /**
     * Passed to the chat dialog. Turn_on_or_of_chat updates it whenever a status callback calls
     * it.
     */
    private boolean prediction_okay = true;


    /**
     * Counts chat children reported since this screen opened; it is shown in txt_chat_count.
     */
    private int chat_count = 0;
    private Snack_bar_show snack_bar_show;
    //TAB LOAD
    private ShimmerFrameLayout shimmerFrameLayout_top = null;
    private ShimmerFrameLayout shimmerFrameLayout_bottom = null;
    private Fragment fragment = null;
    private DatabaseReference databaseReference = null;

    private Live_match_user_points_presenter live_match_user_points_presenter = null;
    BubbleShowCaseBuilder bubbleShowCaseBuilder, bubbleShowCaseBuilder2, bubbleShowCaseBuilder3, bubbleShowCaseBuilder4, bubbleShowCaseBuilder5;

    /**
     * Arguments are read at click time, so the innings id and prediction flag reflect the latest
     * status callback. InningsIdGet is still null if no status has arrived yet.
     */
    View.OnClickListener On_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Fragment_chat fragment_chat = new Fragment_chat();
            Bundle bundle = new Bundle();
            bundle.putString("match_id", Get_intent_match_id);
            bundle.putString("match_name", Get_intent_team_home_name + " vs " + Get_intent_team_away_name);
            bundle.putString("match_innings_id", InningsIdGet);
            bundle.putBoolean("isPredictionOkay", prediction_okay);
            fragment_chat.setArguments(bundle);
            fragment_chat.setCancelable(true);
            fragment_chat.show(getSupportFragmentManager(), fragment_chat.getTag());
        }
    }, Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retry rebuilds the tabs only when a connection is found at the moment of the click.
            if (new Connectivity_manage(Live_match_user_points.this).Is_Internet_oay()) {// if network is okay
                co_no_net.setAnimation(animation_fade_out);
                // The work runs in onAnimationStart, so the no-net panel is hidden as the fade
                // starts rather than after it ends. setAnimationListener replaces any listener an
                // earlier retry left on this shared animation.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Set_matches_deatils();//set title and other things
                        tabLayout.setVisibility(View.VISIBLE);
                        co_match_constarin.setVisibility(View.VISIBLE);
                        //CREATE THE TABBAR
                        adapter_live_user_points = new Adapter_live_user_points(getSupportFragmentManager(), bundle);
                        // Same tab setup as the online path in onCreate. It relies on bundle,
                        // which Set_bundle_datas has already built.
                        mViewPager.setOffscreenPageLimit(5);
                        mViewPager.setAdapter(adapter_live_user_points);
                        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                        tabLayout.addOnTabSelectedListener(Change_tab);
                        Load_match_status();//LOAD MATCH STATUS
                        live_match_user_points_presenter.Chek_new_child_aded();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) { }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });
                co_no_net.startAnimation(animation_fade_out);
            } else { // if still network is not okay
                // Still offline: once the fade-in ends, the message is swapped for the "check
                // again" text.
                txt_net_co.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });
            }
        }
    };

    /**
     * Both are loaded in onCreate before btn_retry gets Retry_for_net, so the retry handler always
     * finds them set.
     */
    Animation animation, animation_fade_out;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //SET THE LAYOUT
        setContentView(R.layout.activity_live_match_user_points);
        // Views must be looked up first. Get_intent_details changes con_lyt_main_chat, and
        // Build_bubble_showcase reads tabLayout's children.
        Set_all_id();//set all id
        // Created before Get_intent_details, which passes the match id to it through Set_match_id.
        live_match_user_points_presenter = new Live_match_user_points_presenter(this, this);
        //Initialize database for message
        databaseReference = FirebaseDatabase.getInstance().getReference();
        bundle_for_match_details = new Bundle();
       /* START_ANITATION*/
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
       /* START_ANITATION*/
        Get_intent_details();//get match details
        // Runs after Get_intent_details because it copies the intent fields into bundle.
        Set_bundle_datas();//set bundle id

        // The builders are made whether or not the network is up; only Show_bubble_showcase
        // displays them.
        Build_bubble_showcase();//build the showcase bubbles for the tabs
        snack_bar_show = new Snack_bar_show(Live_match_user_points.this);
        // An offline start hides the tabs and the match box. btn_retry later builds them through
        // Retry_for_net.
        if (new Connectivity_manage(Live_match_user_points.this).Is_Internet_oay()) {// if network is okay
            //FOR BUBBLE SHOWCASE
            if (new Shared_preference_class(Live_match_user_points.this).Is_live_showcase_pending()) {
                Show_bubble_showcase();
            }
            Set_matches_deatils();//set title and other things
            Load_match_status();//LOAD MATCH STATUS
            //CREATE THE TABBAR
            adapter_live_user_points = new Adapter_live_user_points(getSupportFragmentManager(), bundle);
            mViewPager.setAdapter(adapter_live_user_points);
            // A limit of 5 keeps up to five pages on each side alive, so all five tabs stay
            // created. loadOriginalTeam and loadStatsPage look up tab fragments by position and
            // depend on that.
            mViewPager.setOffscreenPageLimit(5);// FOR NOT TO OFFLOAD FRAGMENTS
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(Change_tab);
            //CHECK FOR THE NEW CHAT ADDED BY OTHER USERS
            live_match_user_points_presenter.Chek_new_child_aded();
        } else { // if still network is not okay
            tabLayout.setVisibility(View.GONE);
            co_match_constarin.setVisibility(View.GONE);
            new Stop_shimmers(Live_match_user_points.this).Visible_constarin_layout(co_match_constarin);
        }
        /*CHAT FUNCTION CALL*/
        //CALL FOR SHOW THE CHAT FRAGMENT
        btn_chat.setOnClickListener(On_click);// FOR CHAT BUTTON
        // The detail pager's state is left out of the parent's save/restore, so its pages come
        // from its adapter rather than from restored state.
        viewPager_details_match.setSaveFromParentEnabled(false);// NOT LODAD AGAIN AND AGAIN


        btn_retry.setOnClickListener(Retry_for_net);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The closed screen is no longer told of new chat entries.
        live_match_user_points_presenter.Stop_new_child_check();
    }


    //CAHAGE DRAWABLES
    @SuppressLint("NewApi")
    private void Change_drawables(int i, ConstraintLayout constraintlayout_1, ConstraintLayout constraintLayout_2) {
        // Only the highlighted box gets a new background. The dimmed one keeps whatever background
        // it had and drops to 40% opacity.
        constraintlayout_1.setBackground(ContextCompat.getDrawable(Live_match_user_points.this, i));
        constraintlayout_1.setAlpha((float) 1);
        constraintLayout_2.setAlpha((float) 0.40);
    }

    private void Load_match_points() {
        // An AsyncTask can execute only once, so each request makes a new one. A request is
        // skipped while the previous task is still RUNNING.
        if (async_get_home_away_run_point == null || async_get_home_away_run_point.getStatus() != AsyncTask.Status.RUNNING) {
            async_get_home_away_run_point = (Async_get_home_away_run_point) new Async_get_home_away_run_point(Live_match_user_points.this, Live_match_user_points.this).execute(Get_intent_match_id, "inside_app");
        }

    }

    @Override
    public void Get_match_point(String home_run, String home_wicket, String away_run, String away_wicket, String home_team_logo, String away_team_logo, String home_team_id, String away_team_id) {
        // Get_home_over_away_over_team_playing compares the active team against these server ids,
        // so they must be set before the over fetch below.
        Get_home_id_from_server = home_team_id;
        Get_away_id_from_server = away_team_id;
        home_wicket_get = home_wicket;
        away_wicket_get = away_wicket;
        // An IllegalArgumentException from Glide is only logged; the team name below is still set.
        try {
            Glide.with(getApplicationContext()).load("https://www.sportsapp.example/logos/Team_logo/" + home_team_logo).into(circleImageView_home);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        txt_home_team_name_for_details.setText(Get_intent_team_home_name);
        try {
            Glide.with(getApplicationContext()).load("https://www.sportsapp.example/logos/Team_logo/" + away_team_logo).into(circleImageView_away);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        txt_away_team_name_for_details.setText(Get_intent_team_away_name);
        // Chained here so the over fetch always follows the points result and sees the ids stored
        // above.
        Feth_home_away_over_which_team_is_playing();
    }

    //fetch
    private void Feth_home_away_over_which_team_is_playing() {
        // FETCH TE HOME AND AWAY IS HOME YET TO PLAY OR NOT
        if (async_fetch_home_away_over == null || async_fetch_home_away_over.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_home_away_over = (Async_fetch_home_away_over) new Async_fetch_home_away_over(Live_match_user_points.this, Live_match_user_points.this).execute(Get_intent_match_id, "inside_app");
        }
    }

    @Override
    public void Get_home_over_away_over_team_playing(String home_team_over_number, String away_team_over_number, String active_team_id) {
        // Written into the same bundle on every call, refreshes included.
        bundle_for_match_details.putString("match_id", Get_intent_match_id);
        bundle_for_match_details.putString("event_id", Get_intent_event_id);
        bundle_for_match_details.putString("active_team_id", active_team_id);
        bundle_for_match_details.putString("come_from", "inside_app");
        bundle_for_match_details.putString("isMatchAbandoned", "inside_app");
        // For example, "12" gives "12/" followed by the Over string.
        txt_over_number_first.setText(home_team_over_number + "/" + getResources().getString(R.string.Over));
        txt_over_number_second.setText(away_team_over_number + "/" + getResources().getString(R.string.Over));
        // active_team_id is compared with equalsIgnoreCase, so a null active team id throws here.
        // A match with the home id highlights the first box with the "opposite" drawable; anything
        // else highlights the second box.
        if (Active_team_id_from_refresh == null) {
            if (active_team_id.equalsIgnoreCase(Get_home_id_from_server)) {
                if (constraintLayout_first_match.getAlpha() == ((float) 0.4)) {
                    Change_drawables(R.drawable.drawable_for_match_details_selected_opposite, constraintLayout_first_match, constraintLayout_second_match);
                } else {
                    Change_drawables(R.drawable.drawable_for_match_details_selected_opposite, constraintLayout_first_match, constraintLayout_second_match);
                }
            } else {
                if (constraintLayout_second_match.getAlpha() == ((float) 0.4)) {
                    Change_drawables(R.drawable.drawable_for_match_details_selected, constraintLayout_second_match, constraintLayout_first_match);
                } else {
                    Change_drawables(R.drawable.drawable_for_match_details_selected, constraintLayout_second_match, constraintLayout_first_match);
                }
            }
        } else {
            // With a refresh id set, active_team_id must match both ids for the home box to be
            // highlighted; otherwise the away box is highlighted.
            if (active_team_id.equalsIgnoreCase(Get_home_id_from_server) && active_team_id.equalsIgnoreCase(Active_team_id_from_refresh)) {
                if (constraintLayout_first_match.getAlpha() == ((float) 0.4)) {
                    Change_drawables(R.drawable.drawable_for_match_details_selected_opposite, constraintLayout_first_match, constraintLayout_second_match);
                } else {
                    Change_drawables(R.drawable.drawable_for_match_details_selected_opposite, constraintLayout_first_match, constraintLayout_second_match);
                }
            } else {
                if (constraintLayout_second_match.getAlpha() == ((float) 0.4)) {
                    Change_drawables(R.drawable.drawable_for_match_details_selected, constraintLayout_second_match, constraintLayout_first_match);
                } else {
                    Change_drawables(R.drawable.drawable_for_match_details_selected, constraintLayout_second_match, constraintLayout_first_match);
                }
            }
        }
        // The detail adapter and its listeners are attached only when not refreshing, so a refresh
        // neither stacks listeners nor replaces pages.
        if (!on_refresh) {
            adapter_load_match_details = new Adapter_load_match_details(getSupportFragmentManager(), bundle_for_match_details);
            viewPager_details_match.setAdapter(adapter_load_match_details);
            //AD THE TAB LAYOUT OUT SELECTED LISTERNE FOR THE TAB ON CANGE
            viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
            // Three off-screen pages on each side keep the detail tabs from being recreated on
            // swipes.
            viewPager_details_match.setOffscreenPageLimit(3);
            tabLayout_details.addOnTabSelectedListener(Change_details_tab);
        }
    }

    //CHANGE THE TAB MATCH AND OVER DETAILS
    TabLayout.OnTabSelectedListener Change_details_tab = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager_details_match.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    };

    //SET MATCH DETAILS
    private void Set_matches_deatils() {
        Glide.with(this).load("https://www.sportsapp.example/logos/Team_logo/" + Get_intent_team_home_logo).into(imageView_home_team);//SET HOME TEAM IMAGE
        Glide.with(this).load("https://www.sportsapp.example/logos/Team_logo/" + Get_intent_team_away_logo).into(imageView_away_team);//SET AWAY TEAM IMAGE
        txt_team_home_name.setText(Get_intent_team_home_name);
        txt_away_team_name.setText(Get_intent_team_away_name);
        // setSelected(true) is what lets text set to marquee ellipsize start scrolling.
        txt_away_team_name.setSelected(true);
        txt_team_home_name.setSelected(true);
        txt_team_home_name.setVisibility(View.VISIBLE);
        txt_away_team_name.setVisibility(View.VISIBLE);
        txt_leagu_name.setText(Get_intent_leaugue_name);
        txt_leagu_name.setSelected(true);
        txt_leagu_name.setVisibility(View.VISIBLE);
        txt_leagu_name.setTextColor(Color.parseColor("#ffffff"));
    }

    //GET ALL ID
    private void Set_all_id() {
        mViewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabs);
        co_match_constarin = findViewById(R.id.ev_cnstrn);
        btn_chat = findViewById(R.id.btn_chat);
        btn_chat.setVisibility(View.VISIBLE);
        txt_chat_count = findViewById(R.id.txt_chat);
        txt_chat_count.setVisibility(View.GONE);
        con_lyt_main_chat = findViewById(R.id.con_lyt_main_chat);
        //TAB DATAS
        tabItem_squde = findViewById(R.id.live_your_squad);
        tabItem_team = findViewById(R.id.live_team);
        tabItem_stats = findViewById(R.id.live_match_stats);
        tabItem_top_play = findViewById(R.id.live_top_plays);
        tabItem_history = findViewById(R.id.live_head_to_head);
        imageView_home_team = findViewById(R.id.ev_imageView10);
        imageView_away_team = findViewById(R.id.ev_imageView12);
        txt_team_home_name = findViewById(R.id.ev_txt_textView30);
        txt_away_team_name = findViewById(R.id.ev_txt_textView31);
        txt_leagu_name = findViewById(R.id.ev_txt_textView27);
        txt_time = findViewById(R.id.ev_textView33);
        txt_home_point = findViewById(R.id.ev_txt_textView29);
        txt_away_point = findViewById(R.id.ev_textView32);
//NET TEXT
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
//MATCH DETAILS

        linearLayout_main = findViewById(R.id.lyt_match_details_main);
        linearLayout_second_all_details = findViewById(R.id.lyt_details_secons);
        imageView_down_arrow = findViewById(R.id.down_arrow_details);
        txt_open_close_layout = findViewById(R.id.txt_tap_down);
        viewPager_details_match = findViewById(R.id.lyt_match_details);//VIEW PAGER FOR TAB MATCH
        tabLayout_details = findViewById(R.id.tabLayout23);////TAB FOR ORVER AND MATCH DETAILS


        constraintLayout_first_match = findViewById(R.id.con_main_23);//FIRST TAB
        circleImageView_home = findViewById(R.id.img_team_image);
        // The name in the home detail box; txt_away_team_name_for_details below is the away one.
        txt_home_team_name_for_details = findViewById(R.id.txt_home_team_name);
        txt_hom_score = findViewById(R.id.txt_match_score);
        txt_over_number_first = findViewById(R.id.txt_match_over);//FIRST TAB


        constraintLayout_second_match = findViewById(R.id.con_main_2345);//SECOND TAB
        circleImageView_away = findViewById(R.id.img_team_image2);
        txt_away_team_name_for_details = findViewById(R.id.txt_home_team_name2);
        txt_away_score = findViewById(R.id.txt_match_score2);
        txt_over_number_second = findViewById(R.id.txt_match_over2);//SECOND TAB

        tabLayout_details = findViewById(R.id.tabLayout23);

    }


    //GET AND SET INTENT
    public void Get_intent_details() {
        // getExtras() must be non-null. Missing keys become "", so the comparisons below never see
        // null.
        Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
        Get_intent_team_home_name = getIntent().getExtras().getString("home_team", "");
        Get_intent_team_away_name = getIntent().getExtras().getString("away_name", "");
        Get_intent_team_home_logo = getIntent().getExtras().getString("home_logo", "");
        Get_intent_team_away_logo = getIntent().getExtras().getString("away_logo", "");
        Get_intent_leaugue_name = getIntent().getExtras().getString("leauge_name", "");
        Get_intent_stadium_name = getIntent().getExtras().getString("stadium_name", "");
        Get_intent_come_from = getIntent().getExtras().getString("come_from", "");
        // A match opened from the previous-matches tab or marked Completed hides the chat. The
        // comparison ignores case.
        if (Get_intent_come_from.equalsIgnoreCase("come_from_match_previous_tab_click")) {
            //SET BUTTON CHAT VISIBLE GONE
            con_lyt_main_chat.setVisibility(View.GONE);
            Log.d("Check234", "Get_intent_come_from=" + Get_intent_come_from);
        } else if (Get_intent_come_from.equalsIgnoreCase("Completed")) {
            con_lyt_main_chat.setVisibility(View.GONE);
            Log.d("Check234", "Get_intent_come_from=" + Get_intent_come_from);
        } else {
            con_lyt_main_chat.setVisibility(View.VISIBLE);
        }
        live_match_user_points_presenter.Set_match_id(Get_intent_match_id);
    }

    //PUT INTO BUNDLE
    private void Set_bundle_datas() {
        // Passed to Adapter_live_user_points. The online path and the offline retry both use this
        // same instance.
        bundle = new Bundle();
        bundle.putString("match_id", Get_intent_match_id);
        bundle.putString("event_id", Get_intent_event_id);
        bundle.putString("home_logo", Get_intent_team_home_logo);
        bundle.putString("away_logo", Get_intent_team_away_logo);
        bundle.putString("come_from", "inside_app");
        bundle.putString("isMatchAbandoned", "inside_app");//FOR INSIDE APP
    }

    //CHANGE THE TABBAR
    TabLayout.OnTabSelectedListener Change_tab = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    };

    //WHEN SERVER RETUN THE CORECT ANSWER
    @Override
    public void Is_all_process_done(boolean is_finish) {//is_finish=all process are finished
        // Status reloads only when the reporting task has finished all its work.
        if (is_finish) {
            Load_match_status();
        }
    }

    //LOAD ALL THE STATUS OF THE MATCH
    public void Load_match_status() {
        // Same single-run guard as Load_match_points.
        if (fetch_async_live_points_for_match == null || fetch_async_live_points_for_match.getStatus() != AsyncTask.Status.RUNNING) {
            fetch_async_live_points_for_match = (Fetch_async_live_points_for_match) new Fetch_async_live_points_for_match(Live_match_user_points.this, Live_match_user_points.this).execute(Get_intent_match_id);
        }
    }

    @Override
    public void Match_not_completed(String time_of_match, String team_a_run, String team_b_run, String innings_id, String use_prediction) {
        txt_time.setText(time_of_match);
        // Kept for the chat dialog's arguments.
        InningsIdGet = innings_id;
        txt_home_point.setText(team_a_run);
        txt_away_point.setText(team_b_run);
        txt_time.setVisibility(View.VISIBLE);
        txt_home_point.setVisibility(View.VISIBLE);
        txt_away_point.setVisibility(View.VISIBLE);
        txt_hom_score.setText(team_a_run);
        txt_away_score.setText(team_b_run);
    }

    @Override
    public void Match_in_processing(String time_of_match, String team_a_run, String team_b_run, String innings_id, String use_prediction) {
        txt_time.setText(time_of_match);
        InningsIdGet = innings_id;
        txt_home_point.setText(team_a_run);
        txt_away_point.setText(team_b_run);
        txt_time.setVisibility(View.VISIBLE);
        Turn_on_or_of_chat(use_prediction);
        txt_home_point.setVisibility(View.VISIBLE);
        txt_away_point.setVisibility(View.VISIBLE);
        Turn_on_or_of_chat(use_prediction);
        txt_hom_score.setText(team_a_run);
        txt_away_score.setText(team_b_run);
    }


    @Override
    public void Match_completed(String time_of_match_com, String team_a_run, String team_b_run, String innings_id, String use_prediction) {
        InningsIdGet = innings_id;
        txt_time.setText(time_of_match_com);
        txt_home_point.setText(team_a_run);
        txt_away_point.setText(team_b_run);
        txt_time.setVisibility(View.VISIBLE);
        txt_home_point.setVisibility(View.VISIBLE);
        txt_away_point.setVisibility(View.VISIBLE);
        Turn_on_or_of_chat(use_prediction);
        txt_hom_score.setText(team_a_run);
        txt_away_score.setText(team_b_run);
    }

    @Override
    public void No_data_to_fetch(String no_data_message) {
        txt_time.setText(no_data_message);

    }

    //NOT TO GIVE THE BET ON MATCH GONE
    private void Turn_on_or_of_chat(String prediction_completed) {
        // Prediction is allowed only when the flag is "1" and the match wasn't opened from the
        // previous tab or as Completed. For any other entry the chat container stays visible even
        // without prediction. prediction_completed must be non-null.
        Log.d("Come_fromLOG", "Get_intent_come_from=" + Get_intent_come_from);
        //FOR MESSAGE ON AND OF
        if (prediction_completed.equalsIgnoreCase("1") && !Get_intent_come_from.equalsIgnoreCase("come_from_match_previous_tab_click") && !Get_intent_come_from.equalsIgnoreCase("Completed")) {
            Log.d("Come_fromLOG", "1");
            con_lyt_main_chat.setVisibility(View.VISIBLE);
            prediction_okay = true;//TRUE=CAN USE
        } else {
            prediction_okay = false;//CAN NOT USE
            //condition for completed or yet to come and other status
            if (!Get_intent_come_from.equalsIgnoreCase("come_from_match_previous_tab_click") && !Get_intent_come_from.equalsIgnoreCase("Completed")) {
                Log.d("Come_fromLOG", "2");
                con_lyt_main_chat.setVisibility(View.VISIBLE);
            } else {
                Log.d("Come_fromLOG", "2");
                //SET BUTTON CHAT VISIBLE GONE
                con_lyt_main_chat.setVisibility(View.GONE);
            }

        }
    }

    /*BUBBLE SHOWCASE*/
    public void Build_bubble_showcase() {
        // Must run after Set_all_id. Each builder anchors to a tab view found through tabLayout's
        // first child, the strip that holds the tab views. Indexes 0 to 4 follow tab order, so
        // reordering the tabs means changing these indexes.
        bubbleShowCaseBuilder = new BubbleShowCaseBuilder(this);
        bubbleShowCaseBuilder2 = new BubbleShowCaseBuilder(this);
        bubbleShowCaseBuilder3 = new BubbleShowCaseBuilder(this);
        bubbleShowCaseBuilder4 = new BubbleShowCaseBuilder(this);
        bubbleShowCaseBuilder5 = new BubbleShowCaseBuilder(this);
        //Create a BubbleShowCase in our BubbleShowCaseBuilder
        bubbleShowCaseBuilder.title("Your Squad")
                .description("Shows the teams created by you.")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position, in this case, the arrow is at the top of the Bubble
                .backgroundColor(ContextCompat.getColor(this, R.color.darkblue))
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0));//View to which BubbleShowCase should be anchored

        bubbleShowCaseBuilder2.title("Team Information")
                .description("You can view original line up of the match here")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position, in this case, the arrow is at the top of the Bubble
                .backgroundColor(ContextCompat.getColor(this, R.color.darkblue))
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .closeActionImage(null)
                .targetView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1));//View to which BubbleShowCase should be anchored

        bubbleShowCaseBuilder3.title("Stats")
                .description("Lists match statistical information")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position, in this case, the arrow is at the top of the Bubble
                .backgroundColor(ContextCompat.getColor(this, R.color.darkblue))
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2));//View to which BubbleShowCase should be anchored

        bubbleShowCaseBuilder4.title("Top Plays")
                .description("Shows rank of each user team joined in this event")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position, in this case, the arrow is at the top of the Bubble
                .backgroundColor(ContextCompat.getColor(this, R.color.darkblue))
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(3));//View to which BubbleShowCase should be anchored

        bubbleShowCaseBuilder5.title("History")
                .description("Shows previous match result between these two teams")
                .arrowPosition(BubbleShowCase.ArrowPosition.TOP) //Arrow position, in this case, the arrow is at the top of the Bubble
                .backgroundColor(ContextCompat.getColor(this, R.color.darkblue))
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(4));//View to which BubbleShowCase should be anchored

    }

    private void Show_bubble_showcase() {
        // Bubbles show in the order they are added, matching the tab order from left to right.
        new BubbleShowCaseSequence().addShowCase(bubbleShowCaseBuilder)
                .addShowCase(bubbleShowCaseBuilder2)
                .addShowCase(bubbleShowCaseBuilder3)
                .addShowCase(bubbleShowCaseBuilder4)
                .addShowCase(bubbleShowCaseBuilder5)
                .show();

        // Recorded as soon as the sequence starts, not when the user finishes it.
        new Shared_preference_class(Live_match_user_points.this).Live_showcase_show();
    }

    private TextView txt_chat_count;

    @Override
    public void Update_score_details(boolean refresh) {
        // Set before the fetches so the over callback sees it.
        on_refresh = refresh;
        Load_match_points();
        Load_match_status();
    }

    @Override
    public void Upate_score_on_top(boolean refresh) {
        Load_match_status();
    }

    @Override
    public void Snackbar_show(String wait_messege) {
        snack_bar_show.Show_snack_bar(wait_messege);
    }

    @Override
    public void loadOriginalTeam() {
        try {
            // Position 1 is the team tab. If the adapter was never built (an offline start), the
            // exception is caught and nothing loads.
            fragment = adapter_live_user_points.getRegisteredFragment(1);
            if (fragment != null) {
                if (fragment instanceof Fr_team) {
                    ((Fr_team) fragment).loadNetworkData();

                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void loadStatsPage() {
        try {
            // Position 2 is the stats tab; it is handled the same way as loadOriginalTeam.
            fragment = adapter_live_user_points.getRegisteredFragment(2);
            if (fragment != null) {
                if (fragment instanceof Fr_match_stats) {
                    ((Fr_match_stats) fragment).loadNetworkData();

                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void New_firebase_chat_added() {
        // Each new chat child adds one. From 999 on, the badge shows "999.." instead of the
        // number, so 1000 shows "999..".
        chat_count = chat_count + 1;
        txt_chat_count.setVisibility(View.VISIBLE);
        if (chat_count > 0 && chat_count >= 999) {
            txt_chat_count.setText("999..");
        } else {
            txt_chat_count.setText(String.valueOf(chat_count));
        }
    }

    /**
     * Callbacks of the implemented interfaces that this screen does not act on are left empty.
     */
    @Override
    public void Is_okay_for_data_population() {

    }

    @Override
    public void Return_completeion_of_data_loding() {

    }

    @Override
    public void noDataToShow() {

    }

    @Override
    public void noNewDataToLoad(String message) {

    }

    @Override
    public void loadMoreDataOnNetworkErrorClick() {

    }

    @Override
    public void loadScoreData() {

    }

    @Override
    public void loadOverData() {

    }

    @Override
    public void noNetworkOnAsync() {

    }

    @Override
    public void NoBatsmanDetailsToShow() {

    }

    @Override
    public void Batsman_details_strike_offstrike(String offstrike_point) {

    }

    @Override
    public void Show_match_details(String team_a_short_name, String team_b_short_name, String game_day_count, String how_much_win_from_bat_user, String how_much_win_from_ball_user, String stadium, String winning_support_this_team, String winning_support_other_team, String user_selection, String ground_name, String home_logo, String away_logo) {

    }

    @Override
    public void Get_live_match_count(int count) {

    }

    @Override
    public void Get_live_match_details(List<Fetch_upcoming_match_bean> match_beans) {

    }

    @Override
    public void Not_okay_to_proceed(String message) {

    }
}
