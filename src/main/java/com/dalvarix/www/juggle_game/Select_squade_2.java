/*
 * Hosts the squad-selection screen for one event of one match. It reads match and event data from
 * the launching intent, fills a match header and an event panel, and then builds a tabbed pager
 * whose pages get a bundle of those values. Two background tasks run side by side, one loading the
 * event details and one fetching team and player totals, and each reports back through the
 * interface callbacks this activity implements. A repeating countdown polls both tasks and
 * attaches the pager adapter only once both are finished. Pages and tabs ignore touch, so the page
 * changes only through setCurrentItem calls, while the Inter_Select_squade callbacks let other
 * code update the credit ring and show or hide the event panel.
 */
package com.dalvarix.www.juggle_game;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Adapters.Adapter_select_squade;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_load_single_event_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async.Async_fetch_player_total_team_total;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Select_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_count_total;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.List;

public class Select_squade_2 extends AppCompatActivity implements Event_view_list_return, Is_every_thing_completed, Inter_Team_count_total, Inter_Select_squade {

    private ConstraintLayout co_match_deatils_main, co_event_details_main, co_no_net;
    private LinearLayout lyt_hide_events, linearLayout_main;
    /**
     * Static and public, so it is shared across instances and reachable from other classes;
     * onDestroy clears it only when it still refers to this activity's view.
     */
    public static ViewPager viewPager;
    private ImageView circleImageView_away, circleImageView_home, img_click_here_to_hide;
    private TabLayout tabLayout;
    private CircularProgressIndicator circularProgressIndicator_credit, circularProgressIndicator_tot_user;
    private TextView txt_home_team_name, txt_away_team_name, txt_league_name, txt_stadium_name, txt_timer, txt_date_time, txt_clcik_here_to_hide;
    private TextView txt_part_credit, txt_event_type_name, txt_event_price, txt_event_description, txt_event_name, txt_net_co, txt_creadits_left, txt_participants;
    private Button btn_retry;
    private ConstraintLayout include_lyt_new;

    private String Get_intent_event_id, Get_match_time, Get_intent_user_team_id, Get_match_date;
    private String Get_intent_stadium_name = "ne";
    private String Get_intent_home_name, Get_intent_match_id , Get_away_id;
    private String Get_home_id , Get_intent_team_away_logo , Get_intent_team_home_logo;
    private String Get_intent_away_name , Get_intent_leaugue_name , Get_intent_home_id;
    private String Get_intent_come_from , Get_intent_away_id;

    private Adapter_select_squade adapter_select_squade = null;

    /**
     * Built in Get_intent_datas and handed to the adapter; Get_Team_count_and_player_count adds
     * "count" to it, so it must exist before that callback can arrive.
     */
    private Bundle bundle = null;

    private Async_load_single_event_details async_load_single_event_details = null;
    private Shared_preference_class shared_preference = null;
    private Run_timer run_timer = null;
    private CountDownTimer countDownTimer = null;

    private String total_players_seleced,total_player_in_team,max_point;
    private Async_fetch_player_total_team_total async_fetch_player_total_team_total = null;

    private Snack_bar_show snack_bar_show = null;

    /**
     * Each flag is set to true when its part is filled; the pager polling checks task status, not
     * these flags.
     */
    private boolean set_match_details = false;
    private boolean set_event_users = false;
    private boolean set_player_team_total = false;



    private boolean tabLayout_visible = false;
    /**
     * Stop condition for the polling loop: onFinish restarts the countdown until this is true.
     */
    private boolean viewPager_visible = false;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_squade_2);
        // Views are looked up first because every later step writes to them; Get_intent_datas must
        // then run before the loaders, which read the match and event ids and the date string.
        Set_all_id();
        snack_bar_show = new Snack_bar_show(this);


        Get_intent_datas();

        // Loading starts only when connected; offline, the no-network panel replaces the main
        // layout and no task or timer is started.
        if(new Connectivity_manage(Select_squade_2.this).Is_Internet_oay())
        {
            co_event_details_main.setVisibility(View.VISIBLE);
            co_match_deatils_main.setVisibility(View.VISIBLE);
            lyt_hide_events.setVisibility(View.VISIBLE);
            include_lyt_new.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            Set_match_details();
            Set_event_users();
            Sets_player_total_and_team_total();
            RunTimer();


        }else {

            co_no_net.setVisibility(View.VISIBLE);
            linearLayout_main.setVisibility(View.GONE);
            txt_net_co.setText(getResources().getString(R.string.No_network_connection_refresh));
        }



        // Consuming every touch stops swiping, so pages change only through setCurrentItem, as in
        // onBackPressed.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        txt_clcik_here_to_hide.setOnClickListener(On_hide);

    }

    @Override
    public void onBackPressed() {

        viewPager.getCurrentItem();
        // Steps back two pages without animation rather than one: from page 4 this lands on 2,
        // from 2 on 0, and from 1 the target -1 is clamped by ViewPager to 0. Only on page 0 does
        // Back close the activity.
        if(viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 2 , false);
        }
        else {
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the polling countdown, which otherwise restarts itself in onFinish
        // until the pager is shown.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The static field is cleared only if it still holds this activity's pager, so a newer
        // instance that has already reassigned it keeps its reference.
        if(viewPager == findViewById(R.id.select_squade_viewpager)) {
            viewPager = null;
        }
        super.onDestroy();
    }

    /**
     * The extra 180 degrees flips the arrow.
     */
    private void Hide_event_view() {

       // Unlike the On_hide listener, this only hides; a panel that is already gone is left as it
       // is, and the arrow and label are not touched.
       if(include_lyt_new.getVisibility() == View.VISIBLE) {
            include_lyt_new.setVisibility(View.GONE);


            txt_clcik_here_to_hide.setText("Click here to view event details");

            img_click_here_to_hide.setRotation(img_click_here_to_hide.getRotation() + 180);

        }
    }

    private void Sets_player_total_and_team_total() {
        // A new task is started unless one is still running; a finished task is replaced, so
        // calling this again fetches the totals again.
        if(async_fetch_player_total_team_total == null || async_fetch_player_total_team_total.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_player_total_team_total = (Async_fetch_player_total_team_total) new Async_fetch_player_total_team_total(this , Select_squade_2.this).execute();
        }
    }

    @Override
    public void Get_Team_count_and_player_count(String team_count, String player_count , String max_points) {

        // Only team_count is kept, under the "count" key. The adapter receives the bundle when the
        // pager is set up, so the value reaches it only if this runs before that tick.
        bundle.putString("count" , team_count);

        set_player_team_total = true;

    }

    private void RunTimer() {

        // Polls until both loaders have finished, then sets up the pager
        countDownTimer = new CountDownTimer(3000, 500) {
            public void onTick(long millisUntilFinished) {

                // With a 3000 ms window and 500 ms ticks, each round checks about six times.
                // AsyncTask reports FINISHED only after onPostExecute has returned, so the adapter
                // is built at the first tick after both tasks have fully completed.
                if(async_load_single_event_details != null && async_load_single_event_details.getStatus() == AsyncTask.Status.FINISHED &&
                        async_fetch_player_total_team_total != null && async_fetch_player_total_team_total.getStatus() == AsyncTask.Status.FINISHED) {
                    adapter_select_squade = new Adapter_select_squade(getSupportFragmentManager(),bundle);
                    viewPager.setAdapter(adapter_select_squade);
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    // After setupWithViewPager the tab strip is the TabLayout's first child, with
                    // one view per page. Positions 1 and 3 are hidden next, so the adapter must
                    // provide at least four pages or getChildAt returns null.
                    tabLayout.setupWithViewPager(viewPager);

                    ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);

                    ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(3).setVisibility(View.GONE);
                    // When editing an existing team, position 4 is hidden too, which needs a fifth
                    // page. equalsIgnoreCase on a null come_from returns false, so tab 4 stays
                    // visible.
                    if("user_team_list_edit".equalsIgnoreCase(Get_intent_come_from))
                    {
                        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(4).setVisibility(View.GONE);
                    }

                    LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));

                    // Tabs cannot be switched by touch
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    }
                    // Cancelling stops further ticks, and viewPager_visible below keeps onFinish
                    // from restarting the countdown.
                    countDownTimer.cancel();
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    tabLayout_visible = true ;
                    viewPager_visible = true;
                }

            }
            public void onFinish() {
                if(!viewPager_visible) {
                    // Restarting keeps polling with no limit while either task is unfinished, for
                    // example during a slow network request.
                    start();
                }
            }
        }.start();
    }

    private void Set_event_users() {
        // Same guard as for the totals task; the ids come from the intent and are empty strings if
        // the extras lacked them.
        if(async_load_single_event_details == null || async_load_single_event_details.getStatus() != android.os.AsyncTask.Status.RUNNING) {
            async_load_single_event_details = (Async_load_single_event_details) new Async_load_single_event_details(Select_squade_2.this , Select_squade_2.this , Select_squade_2.this).execute(Get_intent_event_id , Get_intent_match_id);
        }
    }

    @Override
    public void return_event_list(List<Bean_events_get> events_getList) {

        // Only the first list entry is read. An empty list throws at get(0), and an entry fee that
        // is not an integer throws NumberFormatException. A fee of 0 shows Free, and any other
        // number shows Paid.
        if(Integer.parseInt(events_getList.get(0).getEnrty_fee())  == 0){
            txt_event_type_name.setText(getResources().getString(R.string.Free));
            txt_event_type_name.setAllCaps(true);
        }
        else {
            txt_event_type_name.setText(getResources().getString(R.string.Paid));
            txt_event_type_name.setAllCaps(true);
        }

        txt_part_credit.setText("credit");

        txt_part_credit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txt_part_credit.setAllCaps(true);

        txt_event_price.setText(events_getList.get(0).getEvent_total_price());
        txt_event_description.setText(events_getList.get(0).getEvent_description());
        txt_event_name.setText(events_getList.get(0).getEvent_name());
        txt_event_name.setSelected(true);
        // Max and current are both set to the total user count, so the ring is always drawn full,
        // for example 50 of 50.
        circularProgressIndicator_tot_user.setMaxProgress(Double.parseDouble(events_getList.get(0).getEvent_total_users()));
        circularProgressIndicator_tot_user.setCurrentProgress(Double.parseDouble(events_getList.get(0).getEvent_total_users()));
        set_event_users = true;
        lyt_hide_events.setVisibility(View.VISIBLE);
        include_lyt_new.setVisibility(View.VISIBLE);
    }

    private void Set_match_details() {

        // Run_timer gets the raw date string as well as the parsed millisecond part below.
        run_timer = new Run_timer(txt_timer , Select_squade_2.this, Get_match_date);
        // date_of_match is split on "_": part 0 is the date shown, part 1 the millisecond value
        // for the countdown. For "X_5000" the timer gets 5000; without an underscore
        // date_parts[1] throws.
        String[] date_parts = Get_match_date.split("_");
        run_timer.Run_timer_on_textview(Long.parseLong(date_parts[1]));

        Glide.with(Select_squade_2.this).load("https://www.teamlogos.example/media/Team_logo/"+Get_intent_team_home_logo).into(circleImageView_home);
        Glide.with(Select_squade_2.this).load("https://www.teamlogos.example/media/Team_logo/"+Get_intent_team_away_logo).into(circleImageView_away);
        txt_league_name.setText(Get_intent_leaugue_name);
        txt_league_name.setSelected(true);
        // Get_timezone formats the date part, and " IST" is appended as fixed text.
        txt_date_time.setText( new Get_timezone(this,date_parts[0]).Return_date()+" IST" );
        txt_date_time.setSelected(true);
        txt_stadium_name.setText(Get_intent_stadium_name);
        txt_stadium_name.setSelected(true);
        txt_home_team_name.setText(Get_intent_home_name);
        txt_away_team_name.setText(Get_intent_away_name);
        set_match_details = true;
        co_match_deatils_main.setVisibility(View.VISIBLE);

    }

    private void Get_intent_datas() {
        // getExtras() returning null would throw here, before the try block further down, so the
        // launching intent must carry extras. Missing keys fall back to empty strings.
        Get_intent_match_id = getIntent().getExtras().getString("match_id" , "");
        Get_intent_event_id = getIntent().getExtras().getString("event_id" , "");
        Get_intent_home_name = getIntent().getExtras().getString("home_team" , "");
        Get_intent_away_name = getIntent().getExtras().getString("away_name","");
        Get_intent_team_away_logo = getIntent().getExtras().getString("away_logo" , "");
        Get_intent_team_home_logo = getIntent().getExtras().getString("home_logo" , "");
        Get_intent_leaugue_name = getIntent().getExtras().getString("leauge_name" , "");
        Get_match_time = getIntent().getExtras().getString("time" , "");
        Get_match_date = getIntent().getExtras().getString("date_of_match" , "");
        Get_intent_stadium_name = getIntent().getExtras().getString("stadium_name" , "");
        Get_home_id = getIntent().getExtras().getString("team_home_id" , "");
        Get_away_id = getIntent().getExtras().getString("team_away_id" , "");

        // come_from is left null, not empty, when the key is absent, and that null is forwarded in
        // the bundle.
        if(getIntent().getExtras().containsKey("come_from")) {
            Get_intent_come_from = getIntent().getExtras().getString("come_from" , "");
        }
        else {
            Get_intent_come_from = null;
        }

        try {
            Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id" , "");
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Here error", Toast.LENGTH_SHORT).show();
        }

        // Only the ids, the team names, user_team_id and come_from go to the pages; the logos,
        // league, stadium and date stay in this activity for the header.
        bundle = new Bundle();
        bundle.putString("match_id" , Get_intent_match_id);
        bundle.putString("event_id" , Get_intent_event_id);
        bundle.putString("home_team" , Get_intent_home_name);
        bundle.putString("away_name" , Get_intent_away_name);
        bundle.putString("team_home_id" , Get_home_id);
        bundle.putString("team_away_id", Get_away_id);
        bundle.putString("user_team_id" , Get_intent_user_team_id);
        bundle.putString("come_from" , Get_intent_come_from);
    }

    private void Set_all_id() {
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
        linearLayout_main = findViewById(R.id.linearLayout21);
        co_match_deatils_main = findViewById(R.id.include_main_home);
        co_event_details_main = findViewById(R.id.include_lyt_new);
        circleImageView_away = findViewById(R.id.mhrv_team_image);
        circleImageView_home = findViewById(R.id.mhrv_imageView7);
        txt_home_team_name = findViewById(R.id.mhrv_txt_team_name);
        txt_away_team_name = findViewById(R.id.mhrv_txt_secnd_team);
        txt_league_name = findViewById(R.id.mhrv_txt_chmpnlegue);
        txt_stadium_name = findViewById(R.id.stadium_name);
        txt_timer = findViewById(R.id.mhrv_txt_cash);
        txt_date_time = findViewById(R.id.txt_date);

        circularProgressIndicator_credit = findViewById(R.id.circular_progress_event_single);


        viewPager = findViewById(R.id.select_squade_viewpager);
        tabLayout = findViewById(R.id.tb_select_squade);


        txt_part_credit = findViewById(R.id.txt_part_credit);
        txt_event_type_name = findViewById(R.id.evs_txt_25);
        txt_event_price = findViewById(R.id.evs_txt_25l);

        circularProgressIndicator_credit = findViewById(R.id.circular_progress_event_single);

        circularProgressIndicator_tot_user = findViewById(R.id.evs_txt_2500);
        img_click_here_to_hide  = findViewById(R.id.img_click_here_to_hide);
        lyt_hide_events = findViewById(R.id.lyt_hide_events);

        txt_clcik_here_to_hide = findViewById(R.id.txt_clcik_here_to_hide);
        // Same id as co_event_details_main, so both fields point at the same event panel view.
        include_lyt_new = findViewById(R.id.include_lyt_new);
        txt_event_description = findViewById(R.id.ev_textView34);
        txt_event_name = findViewById(R.id.ev_txt_evntdy);
    }

    @Override
    public void pass_credit_left(String credits_left) {
        // As with the user ring, max and current are set to the same value, so the ring starts
        // full at the credits remaining.
        circularProgressIndicator_credit.setMaxProgress(Double.parseDouble(credits_left));
        circularProgressIndicator_credit.setCurrentProgress(Double.parseDouble(credits_left));
    }

    @Override
    public void Show_credit_left_when_selection_takes_place(String credits_left, String credits_value) {

        // The zoom animation plays only while the event panel is shown; the progress updates below
        // happen either way.
        if(include_lyt_new.getVisibility() == View.VISIBLE) {
            int green_color = ContextCompat.getColor(this, R.color.green);
            circularProgressIndicator_credit.setGradient(1, green_color);
            final Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
            final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            circularProgressIndicator_credit.setAnimation(zoomout);
            circularProgressIndicator_credit.startAnimation(zoomout);

            // When the zoom-out ends, the listener clears it and starts the zoom-in, so the ring
            // shrinks and then grows back once per call.
            zoomout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    circularProgressIndicator_credit.clearAnimation();
                    circularProgressIndicator_credit.setAnimation(zoomin);
                    circularProgressIndicator_credit.startAnimation(zoomin);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        circularProgressIndicator_credit.setCurrentProgress(Double.parseDouble(credits_left));
        circularProgressIndicator_credit.setCurrentProgress(Double.parseDouble(credits_value));
    }

    @Override
    public void On_back_press_from_create_team() {
        // Delegates to onBackPressed, so it follows the same two-page step or finish.
        onBackPressed();
    }

    @Override
    public void Hide_events() {
        Hide_event_view();
    }

    @Override
    public void View_event_details() {
        // Fading in only from GONE avoids restarting the animation when the strip is already
        // visible.
        if(lyt_hide_events.getVisibility() == View.GONE) {
            Animation fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            lyt_hide_events.setAnimation(fade_in);
            lyt_hide_events.startAnimation(fade_in);
            lyt_hide_events.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void Hide_event_details_permanantly() {
        // Hides both the toggle strip and the panel; View_event_details can bring the strip back,
        // and On_hide the panel.
        lyt_hide_events.setVisibility(View.GONE);
        include_lyt_new.setVisibility(View.GONE);
    }

    @Override
    public void Show_snack_bar(String message) {
        snack_bar_show.Show_snack_bar(message);
    }

    @Override
    public void Is_all_process_done(boolean isNull) {

    }

    @Override
    public void No_data_to_fetch() {

    }

    /**
     * Toggles the event panel. The arrow gains 180 degrees on each click, so it alternates
     * direction, and the label names the action the next click will perform.
     */
    View.OnClickListener On_hide = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(include_lyt_new.getVisibility() == View.VISIBLE) {
                include_lyt_new.setVisibility(View.GONE);
                txt_clcik_here_to_hide.setText("Click here to view event details");
                img_click_here_to_hide.setRotation(img_click_here_to_hide.getRotation()+180);
            }

            else {
                include_lyt_new.setVisibility(View.VISIBLE);
                txt_clcik_here_to_hide.setText("Click here to hide event details");
                img_click_here_to_hide.setRotation(img_click_here_to_hide.getRotation()+180);
            }
        }
    };
}
