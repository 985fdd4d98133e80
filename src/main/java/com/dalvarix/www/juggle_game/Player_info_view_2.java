/*
 * Shows one player's detail screen: photo, name and position, three percentage bars, probability,
 * credit and point figures, and a paged list of previous match rows. onCreate binds views, reads
 * the intent extras and starts the shimmers. If the device is online it starts four background
 * fetches, whose results come back through the Inter_store_match_details callbacks implemented
 * below. The count callback stores the total row count and asks for the first page at offset "0".
 * Later pages are requested by the scroll listener. When offline, a one-second delay swaps the
 * shimmers for a no-internet panel, whose retry button reruns the same fetches.
 */
package com.dalvarix.www.juggle_game;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async.Async_fetch_player_match_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async.Async_fetch_player_prob_credit_point;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async.Async_team_details_for_player;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async.Async_team_details_for_player_count;
import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_player_info_view_2.Adapter_player_prev_match_details;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each async task is built with this activity as its callback target, so the overridden interface
 * methods below are where fetched data reaches the views.
 */
public class Player_info_view_2 extends AppCompatActivity implements Inter_store_match_details {


    //text views
    private TextView txt_net_co, txt_player_name, txt_player_pos, txt_team_name;
    /**
     * The first three views show the batting, bowling and fielding percentages above their bars.
     * The next three show probability, credits and points, each with a "%" suffix.
     */
    private TextView txt_bat_credit, txt_bowl_credit, txt_field_credit, txt_prob, txt_cred, txt_point;
    private TextView txt_series_fantcy;
    //button_retry
    private Button btn_retry;
    //layout
    private ConstraintLayout co_no_net;
    /**
     * Each main layout holds one bar: its weight sum is set to 100 and its first and second child
     * take the percentage and the remainder as weights.
     */
    private LinearLayout lyt_bat_main, lyt_bowl_main, lyt_field_main;
    private LinearLayout lyt_bat_firts, lyt_filed_first, lyt_bowl_first, lyt_bat_second, lyt_field_second, lyt_bowl_second;
    private LinearLayout lyt_firts_main, lyt_cred_prob_point;
    //shimmers
    private ShimmerFrameLayout shimmerFrameLayout_player_image, shimmerFrameLayout_bat_bowl_field, shimmerFrameLayout_cred_prob_point;
    //image view
    private ImageView imageView_player, imageView_team;
    //recycler view
    private RecyclerView recyclerView_player_prev_details;
    /**
     * Created in Set_all_id. The scroll listener reads item counts from it, so it must be attached
     * before any scroll event arrives.
     */
    private LinearLayoutManager linearLayoutManager = null;
    //avloading indicater
    private AVLoadingIndicatorView avLoadingIndicatorView_player_prev_match;
    //asyncs
    private Async_fetch_player_match_details async_fetch_player_match_details = null;
    private Async_fetch_player_prob_credit_point async_fetch_player_prob_credit_point = null;
    private Async_team_details_for_player async_team_details_for_player = null;
    private Async_team_details_for_player_count async_team_details_for_player_count = null;
    //adapter
    private boolean Is_first_time = true;
    //scrolling variablpes
    private Boolean Can_load_more = true;
    /**
     * Count holds the server's total number of previous-match rows. It stays 0 until the count
     * callback runs, and while it is 0 the scroll listener never asks for another page.
     */
    private int total_item_count, last_visible_item, Count = 0;
    //animation variables
    private Animation animation_fade_out, animation;
    private Adapter_player_prev_match_details adapter_player_prev_match_details = null;
    private Adapter_no_data_present adapter_no_data_present = null;
    private String Get_player_pos, Get_player_team_name, Get_player_id, Get_player_name, Get_player_image_id, Get_match_id;

    /**
     * Backing list for the match adapter: the first page's list is adopted as is, and later pages
     * are appended to it.
     */
    private List<Bean_player_info_view_2> player_info_view_2s_temp = new ArrayList<>();
    RecyclerView.OnScrollListener On_recycler_Scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Both values are read fresh on every scroll event, so the offset sent for the next
            // page is the number of rows loaded so far.
            total_item_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // The Can_load_more gate lets only one page request out at a time. It is set back to true
            // only after a later page has been appended. Example: with Count 25 and 10 rows
            // loaded, showing row index 9 gives 10 <= 10 and 10 < 25, so a request starts at
            // offset "10".
            if (Can_load_more && total_item_count <= (last_visible_item + 1)) {
                if (total_item_count < Count) {
                    Load_previous_match_details(String.valueOf(total_item_count));
                    Can_load_more = false;
                }
            }

        }
    };
    /**
     * Retries the online path when the network comes back; otherwise it flashes a message on the
     * offline panel.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Player_info_view_2.this).Is_Internet_oay()) {

                // The panel fades out first; only when the animation ends are the panel hidden,
                // the content shown and the same steps as the online branch of onCreate run.
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        lyt_firts_main.setVisibility(View.VISIBLE);

                        //fetches
                        Glide.with(Player_info_view_2.this).load("https://www.gamehost.example/app/Player_image/" + Get_player_image_id).into(imageView_player);
                        txt_player_pos.setText(Get_player_pos);
                        txt_player_name.setText(Get_player_name);
                        // Repeated taps cannot stack requests: each fetch method skips starting a
                        // task while its previous one is still RUNNING.
                        Fetch_player_stats();
                        Fetch_prob_credit_details();
                        Fetch_previous_match_count();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Still offline: the fade-in replays on the message view and its text changes to
                // the "check again" string.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * Binds every view field and attaches a vertical LinearLayoutManager to the match list. It
     * must run after setContentView and before any other method touches a view.
     */
    private void Set_all_id() {
        //layout
        co_no_net = findViewById(R.id.no_internet_constrain);
        //text_views
        txt_net_co = findViewById(R.id.textView11);
        //button_retry
        btn_retry = findViewById(R.id.network_retry_button);
        //shimmers
        shimmerFrameLayout_player_image = findViewById(R.id.shimmer_player_image);
        shimmerFrameLayout_bat_bowl_field = findViewById(R.id.shimmer_player_details_prob_credit_point);
        shimmerFrameLayout_cred_prob_point = findViewById(R.id.player_details_cred_prob_point_shimmer);

        //image_views
        imageView_player = findViewById(R.id.imageView21);
        imageView_team = findViewById(R.id.img_team_image);

        //text_veiws
        txt_player_name = findViewById(R.id.txt_player_name_info);
        txt_player_pos = findViewById(R.id.textView55);
        txt_bat_credit = findViewById(R.id.textView59);
        lyt_bat_main = findViewById(R.id.batting_progress);
        lyt_bat_firts = findViewById(R.id.lyt_batting_progress_1);
        lyt_bat_second = findViewById(R.id.lyt_batting_progress_2);
        txt_bowl_credit = findViewById(R.id.textView61);
        lyt_bowl_main = findViewById(R.id.lyt_bowling_progress);
        lyt_bowl_first = findViewById(R.id.lyt_bowling_progress_1);
        lyt_bowl_second = findViewById(R.id.lyt_bowling_progress_2);
        txt_field_credit = findViewById(R.id.textView63);
        lyt_field_main = findViewById(R.id.lyt_fielding_progress);
        lyt_filed_first = findViewById(R.id.lyt_fielding_progress_1);
        lyt_field_second = findViewById(R.id.lyt_fielding_progress_2);
        lyt_firts_main = findViewById(R.id.lyt_firts_main);
        //prob,credit,point
        lyt_cred_prob_point = findViewById(R.id.linearLayout23);
        imageView_team = findViewById(R.id.img_team_image);
        txt_prob = findViewById(R.id.txt_txt_probability_count);
        txt_cred = findViewById(R.id.txt_credits_count);
        txt_point = findViewById(R.id.txt_points_count);

        //player details with match
        avLoadingIndicatorView_player_prev_match = findViewById(R.id.av_loading_bottom);
        recyclerView_player_prev_details = findViewById(R.id.recycl_player_details);
        //linear_layout
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView_player_prev_details.setLayoutManager(linearLayoutManager);
        //liness
        lyt_cred_prob_point = findViewById(R.id.linearLayout23);
    }

    /**
     * Binding views, reading extras and loading animations all happen before any fetch or listener
     * runs, because the callbacks and the retry listener use those fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_details);
        //set_all_ids
        Set_all_id();
        //get datas from previous activity
        Get_intent_datas();
        //animations for views
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // Both animations are loaded here because the retry listener uses them.
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        //start all shimmers
        Start_all_shimmers();
        //check net
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            //fetch image from url and load to imageview
            Glide.with(this).load("https://www.gamehost.example/app/Player_image/" + Get_player_image_id).into(imageView_player);
            //player pos
            txt_player_pos.setText(Get_player_pos);
            //others
            txt_player_name.setText(Get_player_name);
            // These three fetches run in parallel; each fills its own section and stops its own
            // shimmer when its callback fires.
            Fetch_player_stats();
            Fetch_prob_credit_details();
            Fetch_previous_match_count();
        } else {
            //call the handler to run after 1000 ms
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Offline: the one-second delay lets the shimmers run briefly before they are
                    // stopped and the sections are swapped for the no-internet panel.
                    Stop_all_shimmers();
                    Visible_no_internet();
                }
            }, 1000);
        }
        //methods
        recyclerView_player_prev_details.addOnScrollListener(On_recycler_Scroll);
        //check net
        btn_retry.setOnClickListener(Retry_for_net);
    }

    /**
     * Starts the percentage fetch with the player id and match id. If a task of this kind is
     * already RUNNING, the call does nothing.
     */
    private void Fetch_player_stats() {

        if (async_fetch_player_match_details == null || async_fetch_player_match_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_player_match_details = new Async_fetch_player_match_details(this, this);
            async_fetch_player_match_details.execute(Get_player_id, Get_match_id);
        }
    }
    /**
     * Expects at least three numeric strings in the order batting, bowling, fielding. Each one
     * goes into both a label and a bar. A missing index throws IndexOutOfBoundsException, and text
     * Float.valueOf cannot parse throws NumberFormatException.
     */
    @Override
    public void Store_match_details(ArrayList<String> arrayList) {
        //seting upper texts
        txt_bat_credit.setText(arrayList.get(0) + "%");
        txt_bowl_credit.setText(arrayList.get(1) + "%");
        txt_field_credit.setText(arrayList.get(2) + "%");
        //seting green layuts to bat
        lyt_bat_main.setWeightSum(100);
        // Example: batting "62" gives the green first child weight 62 and the white second child
        // weight 38, out of a weight sum of 100. The green part therefore takes about 62% of the
        // bar.
        lyt_bat_firts.setLayoutParams(Set_layout_params(Float.valueOf(arrayList.get(0))));
        lyt_bat_firts.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        lyt_bat_second.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        lyt_bat_second.setLayoutParams(Set_layout_params(100 - Float.valueOf(arrayList.get(0))));
        //seting red to bowl
        lyt_bowl_main.setWeightSum(100);
        lyt_bowl_first.setLayoutParams(Set_layout_params(Float.valueOf(arrayList.get(1))));
        lyt_bowl_first.setBackgroundColor(ContextCompat.getColor(this, R.color.Red_league));
        lyt_bowl_second.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        lyt_bowl_second.setLayoutParams(Set_layout_params(100 - Float.valueOf(arrayList.get(1))));
        //seting green to field
        lyt_field_main.setWeightSum(100);
        lyt_filed_first.setLayoutParams(Set_layout_params(Float.valueOf(arrayList.get(2))));
        lyt_filed_first.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        lyt_field_second.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        lyt_field_second.setLayoutParams(Set_layout_params(100 - Float.valueOf(arrayList.get(2))));
        //shimmer
        shimmerFrameLayout_bat_bowl_field.stopShimmer();
        new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout_bat_bowl_field);
    }

    /**
     * Width is WRAP_CONTENT and height fills the parent. The weight passed in splits the row's
     * free width among the children.
     */
    private LinearLayout.LayoutParams Set_layout_params(final float weight) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, weight);
    }

    /**
     * Starts the probability, credit and point fetch with the player id and match id. It is
     * skipped while the previous task of this kind is RUNNING.
     */
    private void Fetch_prob_credit_details() {

        if (async_fetch_player_prob_credit_point == null || async_fetch_player_prob_credit_point.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_player_prob_credit_point = new Async_fetch_player_prob_credit_point(this, this);
            async_fetch_player_prob_credit_point.execute(Get_player_id, Get_match_id);
        }
    }

    /**
     * Uses the same three-element order as Store_match_details (probability, credits, points).
     * Every value, credits included, gets a "%" suffix.
     */
    @Override
    public void Fetch_team_prob_credit_point_details(ArrayList<String> arrayList) {
        txt_prob.setText(arrayList.get(0) + "%");
        txt_cred.setText(arrayList.get(1) + "%");
        txt_point.setText(arrayList.get(2) + "%");
        //shimmer
        new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout_cred_prob_point);
        //view the detals
        new Stop_shimmers(this).Visible_layout_view(lyt_cred_prob_point);
    }

    /**
     * Requests only the total count of previous-match rows for the player. The rows themselves are
     * loaded after this count arrives.
     */
    private void Fetch_previous_match_count() {

        if (async_team_details_for_player_count == null || async_team_details_for_player_count.getStatus() != AsyncTask.Status.RUNNING) {
            async_team_details_for_player_count = new Async_team_details_for_player_count(this, this);
            async_team_details_for_player_count.execute(Get_player_id);
        }
    }

    /**
     * Count must be set before the first page is requested, because the scroll listener compares
     * the loaded item count with it.
     */
    @Override
    public void Fetch_player_previous_series_details_count(int player_details_cout) {
        Count = player_details_cout;
        Load_previous_match_details("0");

    }

    /**
     * Shows a single-row adapter with the fixed "no batting details" string and hides the loading
     * indicator. The text comes from resources, not from the messege argument.
     */
    @Override
    public void Fetch_player_previous_series_details_count_no_data(String messege) {
        List<Bean_no_recycler_data> bean_no_recycler_data = new ArrayList<>();
        bean_no_recycler_data.add(new Bean_no_recycler_data(getResources().getString(R.string.No_Batting_details_to_show)));
        adapter_no_data_present = new Adapter_no_data_present(this, bean_no_recycler_data);
        recyclerView_player_prev_details.setAdapter(adapter_no_data_present);
        recyclerView_player_prev_details.setVisibility(View.VISIBLE);
        avLoadingIndicatorView_player_prev_match.smoothToHide();
    }

    /**
     * start_poss is the row offset sent with the player id: "0" for the first page, then the
     * current item count. The call is skipped while a page task is still RUNNING.
     */
    private void Load_previous_match_details(String start_poss) {

        if (async_team_details_for_player == null || async_team_details_for_player.getStatus() != AsyncTask.Status.RUNNING) {
            async_team_details_for_player = new Async_team_details_for_player(this, this);
            async_team_details_for_player.execute(Get_player_id, start_poss);
        }
    }

    /**
     * Empty callback, so views stay as they are when it is called.
     */
    @Override
    public void No_data() {

    }

    /**
     * The first call installs the adapter and hides the loader. Each later call appends rows to
     * the same list and refreshes the adapter.
     */
    @Override
    public void Fetch_player_previous_series_details(final List<Bean_player_info_view_2> player_info_view_2s) {

        if (Is_first_time) {
            // The incoming list is adopted by reference, so the adapter and
            // player_info_view_2s_temp share one list object.
            player_info_view_2s_temp = player_info_view_2s;
            //seting adapter of player info view
            adapter_player_prev_match_details = new Adapter_player_prev_match_details(this, this, player_info_view_2s_temp);
            recyclerView_player_prev_details.setAdapter(adapter_player_prev_match_details);
            recyclerView_player_prev_details.setVisibility(View.VISIBLE);
            avLoadingIndicatorView_player_prev_match.smoothToHide();
            Is_first_time = false;
        } else {
            //adding the new data to array and noify the adapter
            for (Bean_player_info_view_2 player_info_view_2 : player_info_view_2s) {
                // Because the adapter holds this same list, appending here and then calling
                // notifyDataSetChanged is enough to display the new rows.
                player_info_view_2s_temp.add(player_info_view_2);
            }
            //notifyy the adapter
            adapter_player_prev_match_details.notifyDataSetChanged();

            // Re-enables scroll paging only after appended pages. The first page needs no reset
            // because Can_load_more starts true.
            Can_load_more = true;
        }
    }

    /**
     * Hides the three content sections and shows the offline panel that carries the retry button.
     */
    private void Visible_no_internet() {
        lyt_cred_prob_point.setVisibility(View.GONE);
        recyclerView_player_prev_details.setVisibility(View.GONE);
        lyt_firts_main.setVisibility(View.GONE);
        co_no_net.setVisibility(View.VISIBLE);
    }

    /**
     * Stops and hides all three shimmers. Used only on the offline path, where no callback will
     * arrive to stop them one by one.
     */
    private void Stop_all_shimmers() {
        shimmerFrameLayout_cred_prob_point.stopShimmer();
        shimmerFrameLayout_cred_prob_point.setVisibility(View.GONE);
        shimmerFrameLayout_bat_bowl_field.stopShimmer();
        shimmerFrameLayout_bat_bowl_field.setVisibility(View.GONE);
        shimmerFrameLayout_player_image.stopShimmer();
        shimmerFrameLayout_player_image.setVisibility(View.GONE);
    }

    /**
     * Starts the three placeholders. Each stays until its section's callback or the offline path
     * stops it.
     */
    private void Start_all_shimmers() {
        shimmerFrameLayout_player_image.startShimmer();
        shimmerFrameLayout_bat_bowl_field.startShimmer();
        shimmerFrameLayout_cred_prob_point.startShimmer();
    }

    /**
     * Assumes the launching intent carries extras, since getExtras() returns null when there are
     * none. A missing key falls back to an empty string.
     */
    private void Get_intent_datas() {
        Get_player_name = getIntent().getExtras().getString("tbl_player_name", "");
        Get_player_image_id = getIntent().getExtras().getString("player_image_id", "");
        Get_player_pos = getIntent().getExtras().getString("player_pos", "");
        Get_player_team_name = getIntent().getExtras().getString("player_team_name", "");
        Get_player_id = getIntent().getExtras().getString("player_id", "");
        Get_match_id = getIntent().getExtras().getString("match_id", "");
    }
}
