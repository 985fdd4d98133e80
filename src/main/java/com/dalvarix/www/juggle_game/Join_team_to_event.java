/*
 * Shows the match, event, captain and sponsor details for joining an event with a team, and then
 * opens the next screen. onCreate reads intent extras, shows shimmer placeholders and starts
 * background tasks, and each task's callback swaps its shimmer for real data. A free-event check
 * and a promo-code dialog set the shared flags Is_Free_event, Promo_code_applied_or_not,
 * bean_promo_code and Entry_fee. The Next button reads these flags to choose the target screen and
 * its extras. Views must be bound by Set_all_id, and ids read by Get_intent_values, before any
 * task or click handler uses them.
 */
package com.dalvarix.www.juggle_game;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_fecth_sponsor_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_fetch_captain;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_is_free_event;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event.Async_load_single_event_details;
import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Bean_class.For_join_team_to_event.Bean_cap_wise_cap_details;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Fragments.Login.Fr_promo_code_apply;
import com.dalvarix.www.juggle_game.Interfaces.Event_view_list_return;
import com.dalvarix.www.juggle_game.Interfaces.Fetch_captain_wise_Captain;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_sponsor;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_promo_code_apply_call_back;
import com.dalvarix.www.juggle_game.Interfaces.Inter_free_event;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Join_team_to_event extends AppCompatActivity implements Is_every_thing_completed, Event_view_list_return,
        Inter_fetch_sponsor, Fetch_captain_wise_Captain, Inter_Is_every_thing_completed,
        Inter_token_mismatch, Inter_no_inter_net_on_click, Inter_free_event, Inter_token_mismatch_alert_listener,
        Inter_fr_promo_code_apply_call_back {
    private CircleImageView circleImageView_home, circleImageView_away;
    private TextView txt_away_team_name, txt_home_team_name, txt_leaugeu_name, txt_event_name,
            txt_win_amount,
            txt_total_space,
            txt_team_name,
            txt_wise_name,
            txt_cap_name,
            txt_promo_code_name,
            txt_promo_code_details_applied_amount,
            txt_promo_code_details_your_savings,
            txt_remove_promo_code,
            txt_promo_details_entry_fee,
            txt_prmode_code_detail_grand_total,
            txt_promo_code_amount,
            txt_entry_fee, txt_net_co;
    private Button btn_next, btn_retry;
    private ImageView img_sponsor_images, img_Cap, img_promocode_image;
    private LinearLayout lyt_cap_wise_data, lyt_load_event_data, lyt_match_data, lyt_click_to_apply_promo_code;
    private ShimmerFrameLayout shimmerFrameLayout_match, shimmerFrameLayout_event,
            shimmerFrameLayout_sponsor_image, shimmerFrameLayout_cap_wise_cap_details;
    private FrameLayout lyt_main;
    private ConstraintLayout co_no_net;
    private CardView card_promo_code_details;
    /**
     * These animations are shared by several handlers, so each setAnimationListener call replaces
     * the listener set by an earlier click.
     */
    Animation animation, animation_slide_up, animation_slide_up_2,animation_fade_out;
    private String Get_intent_league_name,
            Get_intent_home_logo,
            Get_intent_away_logo,
            Get_intent_team_name, Get_intet_match_id,
            Get_intent_event_id,
            Get_intent_user_team_id,
            Get_intent_home_team_name,
            Get_intent_away_name,
            Event_image_id;
    private TextView txt_apply_promocode;
    private Context context = null;
    private Toolbar toolbar;
    /**
     * Each task reference is kept so a request is not started while the same kind is RUNNING, and
     * so onBackPressed can cancel it.
     */
    private Async_load_single_event_details async_load_single_event_details = null;
    private Async_fecth_sponsor_details async_fecth_sponsor_details = null;
    private Async_fetch_captain async_fetch_captain = null;
    private Async_is_free_event async_is_free_event = null;
    /**
     * Set by Free_event or Not_a_fre_event and read by Save_user_to_event to choose the free-join
     * screen or the payment screen.
     */
    private boolean Is_Free_event = false;
    /**
     * Becomes true in Promocode_available and false in On_Remove_promocode; bean_promo_code is
     * only read while this is true.
     */
    private boolean Promo_code_applied_or_not = false;
    /**
     * Holds the first code from the last successful promo lookup; removing the promo does not
     * clear it.
     */
    private Bean_promo_code bean_promo_code;
    /**
     * Parsed from the event's entry-fee text in return_event_list; Promocode_available subtracts
     * the promo amount from it.
     */
    private int Entry_fee;

    /**
     * Set_all_id runs before setSupportActionBar because the toolbar field is null until it is
     * bound.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team_event);
        Set_all_id();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        animation_fade_out = AnimationUtils.loadAnimation(this,R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation_slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        animation_slide_up_2 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        context = this;
        Get_intent_values();
        Visible_all_shimmers();
        Start_all_shimmers();
        Hide_visibility_of_others();
        // The screen starts locked. Next waits for event details in return_event_list, and the
        // promo button waits for the sponsor list in Return_list.
        co_no_net.setVisibility(View.GONE);
        lyt_match_data.setVisibility(View.GONE);
        btn_next.setEnabled(false);
        txt_apply_promocode.setEnabled(false);
        // The free-event check runs before and apart from the connectivity test, so it is started
        // even when the no-network panel is shown.
        Check_is_free_event();
        if (new Connectivity_manage(context).Is_Internet_oay()) {
            // The four loads start 1500 ms after creation while the shimmers keep running. The
            // match details come from intent extras, and the other three use background tasks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Set_match_details();
                    Set_event_users();
                    Fetch_captain_details();
                    Fetch_sponsor_details();
                }
            }, 1500);
        } else {
            // With no connection the shimmers stop and hide, leaving only the no-network panel
            // with its retry button.
            co_no_net.setVisibility(View.VISIBLE);
            Stop_All_shimmers();
            Stop_visibility_of_shimmers();

        }
        // Listeners are attached on both branches, so Retry_for_net can still work after an
        // offline start.
        txt_apply_promocode.setOnClickListener(Show_promo_code_fragment);
        btn_retry.setOnClickListener(Retry_for_net);
        btn_next.setOnClickListener(Save_user_to_event);
        txt_remove_promo_code.setOnClickListener(On_Remove_promocode);
    }

    /**
     * Reverses Promocode_available: it unchecks the icon, restores the apply text, and hides the
     * applied-code row and then the details card.
     */
    View.OnClickListener On_Remove_promocode = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the flag makes the Next button send the not-applied extras, even though
            // bean_promo_code still holds the old code.
            Promo_code_applied_or_not = false;
            img_promocode_image.setAnimation(animation);
            img_promocode_image.startAnimation(animation);
            img_promocode_image.setImageDrawable(ContextCompat.getDrawable(Join_team_to_event.this
                    , R.drawable.ic_checkbox_unselected));
            Animation animation1 = AnimationUtils.loadAnimation(Join_team_to_event.this, R.anim.fade_out);
            txt_apply_promocode.setAnimation(animation1);
            txt_apply_promocode.startAnimation(animation1);
            txt_apply_promocode.setText(getResources().getString(R.string.Apply_promo_code));
            lyt_main.setAnimation(animation_slide_up);
            lyt_main.startAnimation(animation_slide_up);
            lyt_main.setVisibility(View.GONE);

            // The listener is attached after startAnimation, which works because the animation
            // only begins on a later frame. The card slides away only once lyt_main's slide-up has
            // finished.
            animation_slide_up.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    card_promo_code_details.setAnimation(animation_slide_up_2);
                    card_promo_code_details.startAnimation(animation_slide_up_2);
                    card_promo_code_details.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    };
    /**
     * Opens the promo dialog with the match and event ids. The dialog cannot be cancelled, so it
     * is closed from inside, and its results come back through the
     * Inter_fr_promo_code_apply_call_back methods below.
     */
    View.OnClickListener Show_promo_code_fragment = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle b = new Bundle();
            b.putString("match_id", Get_intet_match_id);
            b.putString("event_id", Get_intent_event_id);
            Fr_promo_code_apply fr_promo_code_apply = new Fr_promo_code_apply();
            fr_promo_code_apply.setArguments(b);
            fr_promo_code_apply.setCancelable(false);
            fr_promo_code_apply.show(getSupportFragmentManager(),fr_promo_code_apply.getTag());
        }
    };
    /**
     * Can only fire after return_event_list enables the button, so the event name, fee and prize
     * text views are already filled.
     */
    View.OnClickListener Save_user_to_event = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Is_Free_event) {
                Chane_intent_to_free_event_join();
            } else {
                // Both branches make the same call; the flag itself chooses the promo or no-promo
                // extras inside Change_intent_to_amount_page.
                if (Promo_code_applied_or_not) {
                    Change_intent_to_amount_page(Promo_code_applied_or_not);
                } else {
                    Change_intent_to_amount_page(Promo_code_applied_or_not);
                }
            }

        }
    };
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        // Connectivity is checked again on tap. If it is still down, only the message text changes
        // and the panel stays visible.
        if (new Connectivity_manage(Join_team_to_event.this).Is_Internet_oay()){
            co_no_net.setAnimation(animation_fade_out);
            co_no_net.startAnimation(animation_fade_out);
            // The reload is started from onAnimationStart, so the panel is hidden and the requests
            // begin as the fade-out starts, not when it ends.
            animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // All four loads run again, but the free-event check does not. Each task
                    // method skips starting a new task while one of its kind is RUNNING.
                    co_no_net.setVisibility(View.GONE);
                    Visible_all_shimmers();
                    Start_all_shimmers();
                    Set_match_details();
                    Set_event_users();
                    Fetch_captain_details();
                    Fetch_sponsor_details();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else {
            // Uses the fade-in animation so that tapping retry again while offline shows a visible
            // change.
            txt_net_co.setAnimation(animation);
            txt_net_co.startAnimation(animation);
            txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
        }

        }
    };
    /**
     * A lighter retry that only hides the no-network panel when a connection exists and does not
     * restart any load.
     */
    View.OnClickListener Retry_for_nwt = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                co_no_net.setVisibility(View.GONE);
            } else {
                txt_net_co.setText(R.string.Nwt_ch_again);
            }
        }
    };
    /**
     * A new instance is made each time because an AsyncTask can only be executed once. The guard
     * stops a second fetch only while one is RUNNING, not after it has finished.
     */
    private void Fetch_sponsor_details() {
        if (async_fecth_sponsor_details == null || async_fecth_sponsor_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_fecth_sponsor_details = (Async_fecth_sponsor_details) new Async_fecth_sponsor_details(context, this)
                    .execute(Get_intent_user_team_id);
        }
    }

    /**
     * Sponsor callback. An empty list makes get(0) throw, so the task is expected to call this
     * only with at least one entry.
     */
    @Override
    public void Return_list(List<Bean_sponsor_list> sponsor_lists) {
        shimmerFrameLayout_sponsor_image.stopShimmer();
        shimmerFrameLayout_sponsor_image.setVisibility(View.GONE);
        img_sponsor_images.setVisibility(View.VISIBLE);
        // The sponsor image id from the server is appended to a fixed sponsor-images path, and
        // Glide loads the result into the view.
        Glide.with(this).load("https://www.game-server.example/files/Sponsor_images/" + sponsor_lists.get(0).getSponsor_image_id())
                .into(img_sponsor_images);
        // The promo button becomes usable only after the sponsor data arrives, not after the event
        // details.
        txt_apply_promocode.setEnabled(true);
    }

    /**
     * The activity is passed in two callback roles; the captain result comes back through
     * Fetch_cap_wise_Cap.
     */
    private void Fetch_captain_details() {
        if (async_fetch_captain == null || async_fetch_captain.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_captain = (Async_fetch_captain) new Async_fetch_captain(context, this, this)
                    .execute(Get_intent_user_team_id);
        }
    }

    /**
     * Only the first entry is shown: its captain name, vice-captain name and captain image. The
     * team name comes from the intent, not from this list.
     */
    @Override
    public void Fetch_cap_wise_Cap(List<Bean_cap_wise_cap_details> bean_cap_wise_cap_details) {
        shimmerFrameLayout_cap_wise_cap_details.stopShimmer();
        shimmerFrameLayout_cap_wise_cap_details.setVisibility(View.GONE);
        lyt_cap_wise_data.setVisibility(View.VISIBLE);
        txt_cap_name.setText(bean_cap_wise_cap_details.get(0).getCap_name());
        txt_wise_name.setText(bean_cap_wise_cap_details.get(0).getWise_cap_name());
        Glide.with(context).load("https://www.game-server.example/files/Player_image/"
                + bean_cap_wise_cap_details.get(0).getCap_image()).into(img_Cap);
        txt_team_name.setText(Get_intent_team_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The custom back item goes through onBackPressed so running tasks are cancelled. super is
        // still called for all items.
        if (item.getItemId() == R.id.id_menu_bac) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Free events skip payment and go straight to Create_team_success, tagged with come_from
     * "free_event" and carrying only the three ids.
     */
    private void Chane_intent_to_free_event_join() {
        Intent intent = new Intent(this, Create_team_success.class);
        intent.putExtra("match_id", Get_intet_match_id);
        intent.putExtra("event_id", Get_intent_event_id);
        intent.putExtra("user_team_id", Get_intent_user_team_id);
        intent.putExtra("come_from", "free_event");
        startActivity(intent);
    }

    /**
     * Fee, event name and prize are copied from the text views filled by return_event_list, so
     * they are passed as strings, not as the parsed Entry_fee.
     */
    private void Change_intent_to_amount_page(boolean b) {
        Intent intent = new Intent(context, Join_team_success_activity.class);
        intent.putExtra("match_id", Get_intet_match_id);
        intent.putExtra("event_id", Get_intent_event_id);
        intent.putExtra("user_team_id", Get_intent_user_team_id);
        intent.putExtra("event_name", txt_event_name.getText().toString());
        intent.putExtra("enrty_fee", txt_entry_fee.getText().toString());
        intent.putExtra("event_prize", txt_win_amount.getText().toString());
        intent.putExtra("event_image_id", Event_image_id);
        // When true, bean_promo_code must be set, which Promocode_available does before it sets
        // the flag.
        if (b){
            intent.putExtra("Is_promo_code_applied","applied");
            intent.putExtra("promo_code_id",bean_promo_code.getPromo_code_id());
            intent.putExtra("promo_code_description",bean_promo_code.getPromo_code_description());
            intent.putExtra("promo_code_price",bean_promo_code.getPromo_code_prize());
        }else {
            // The not-applied case uses the key "applied" with value "not_applied", while the
            // applied case uses "Is_promo_code_applied" with "applied".
            intent.putExtra("applied","not_applied");
        }
        startActivity(intent);
    }

    /**
     * Cancels the event, captain and sponsor tasks only if they are RUNNING. cancel(true) may
     * interrupt their background work, so callbacks do not update a closing screen.
     */
    @Override
    public void onBackPressed() {
        if (async_load_single_event_details != null
                && async_load_single_event_details.getStatus() == AsyncTask.Status.RUNNING) {
            async_load_single_event_details.cancel(true);
        }
        if (async_fetch_captain != null && async_fetch_captain.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_captain.cancel(true);
        }
        if (async_fecth_sponsor_details != null && async_fecth_sponsor_details.getStatus() == AsyncTask.Status.RUNNING) {
            async_fecth_sponsor_details.cancel(true);
        }
        super.onBackPressed();
    }

    /**
     * The activity is passed in three roles plus the free-event callback. The task reports back
     * through Free_event or Not_a_fre_event, and it can also report a token or network problem.
     */
    private void Check_is_free_event() {
        if (async_is_free_event == null || async_is_free_event.getStatus() != AsyncTask.Status.RUNNING) {
            async_is_free_event = (Async_is_free_event) new Async_is_free_event(Join_team_to_event.this
                    , Join_team_to_event.this, Join_team_to_event.this, this)
                    .execute(Get_intent_event_id);
        }
    }

    /**
     * A free event needs no promo code, so the apply-promo row fades and is removed.
     */
    @Override
    public void Free_event() {
        Is_Free_event = true;
        lyt_click_to_apply_promo_code.setAnimation(animation);
        lyt_click_to_apply_promo_code.startAnimation(animation);
        lyt_click_to_apply_promo_code.setVisibility(View.GONE);
    }

    /**
     * Resets to the default so the Next button sends the user to the payment screen.
     */
    @Override
    public void Not_a_fre_event() {
        Is_Free_event = false;
    }

    /**
     * Needs no network call: names come from intent extras, and the two logos are file names
     * appended to a fixed team-logo path for Glide.
     */
    private void Set_match_details() {
        Glide.with(context).load("https://www.game-server.example/files/Team_logo/" + Get_intent_home_logo)
                .into(circleImageView_home);
        Glide.with(context).load("https://www.game-server.example/files/Team_logo/" + Get_intent_away_logo)
                .into(circleImageView_away);
        lyt_match_data.setVisibility(View.VISIBLE);
        txt_leaugeu_name.setText(Get_intent_league_name);
        txt_home_team_name.setText(Get_intent_home_team_name);
        txt_away_team_name.setText(Get_intent_away_name);
        lyt_match_data.setVisibility(View.VISIBLE);
        shimmerFrameLayout_match.stopShimmer();
        shimmerFrameLayout_match.setVisibility(View.GONE);

    }

    /**
     * The event id and match id are passed in that order. The result arrives in return_event_list,
     * and failure signals arrive in Is_all_process_done.
     */
    private void Set_event_users() {
        if (async_load_single_event_details == null
                || async_load_single_event_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_single_event_details = (Async_load_single_event_details)
                    new Async_load_single_event_details(context, this, this).
                            execute(Get_intent_event_id, Get_intet_match_id);
        }
    }

    /**
     * Hides the event and match layouts so only the shimmers show until data arrives.
     */
    private void Hide_visibility_of_others() {
        lyt_load_event_data.setVisibility(View.GONE);
        lyt_match_data.setVisibility(View.GONE);
        lyt_load_event_data.setVisibility(View.GONE);
    }

    /**
     * Used in the offline path, together with Stop_All_shimmers, to hide all four placeholders.
     */
    private void Stop_visibility_of_shimmers() {
        shimmerFrameLayout_event.setVisibility(View.GONE);
        shimmerFrameLayout_match.setVisibility(View.GONE);
        shimmerFrameLayout_sponsor_image.setVisibility(View.GONE);
        shimmerFrameLayout_cap_wise_cap_details.setVisibility(View.GONE);

    }

    /**
     * Each shimmer is stopped separately by the callback that fills its section.
     */
    private void Start_all_shimmers() {
        shimmerFrameLayout_event.startShimmer();
        shimmerFrameLayout_match.startShimmer();
        shimmerFrameLayout_sponsor_image.startShimmer();
        shimmerFrameLayout_cap_wise_cap_details.startShimmer();
    }

    /**
     * Stops the animation only; visibility is handled by Stop_visibility_of_shimmers or by each
     * callback.
     */
    private void Stop_All_shimmers() {
        shimmerFrameLayout_event.stopShimmer();
        shimmerFrameLayout_match.stopShimmer();
        shimmerFrameLayout_sponsor_image.stopShimmer();
        shimmerFrameLayout_cap_wise_cap_details.stopShimmer();
    }

    /**
     * Called before Start_all_shimmers on create and on retry, so placeholders hidden by an
     * earlier offline state appear again.
     */
    private void Visible_all_shimmers() {
        shimmerFrameLayout_event.setVisibility(View.VISIBLE);
        shimmerFrameLayout_sponsor_image.setVisibility(View.VISIBLE);
        shimmerFrameLayout_match.setVisibility(View.VISIBLE);
        shimmerFrameLayout_cap_wise_cap_details.setVisibility(View.VISIBLE);
    }

    /**
     * getExtras() returns null when the intent has no extras, which makes these calls throw. Each
     * missing key falls back to the default given here.
     */
    private void Get_intent_values() {
        Get_intent_away_logo = getIntent().getExtras().getString("away_logo", "");
        Get_intent_home_team_name = getIntent().getExtras().getString("home_team", "");
        Get_intent_away_name = getIntent().getExtras().getString("away_name", "");
        Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        Get_intent_league_name = getIntent().getExtras().getString("leauge_name", "");
        Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id", "");
        Get_intent_home_logo = getIntent().getExtras().getString("home_logo", "");
        Get_intet_match_id = getIntent().getExtras().getString("match_id", "");
        Get_intent_team_name = getIntent().getExtras().getString("user_team_name", "");

    }

    /**
     * Binds every view used elsewhere. lyt_cap_wise_data is looked up twice with the same id,
     * which has no extra effect.
     */
    private void Set_all_id() {

        toolbar = findViewById(R.id.toolbar3);
        shimmerFrameLayout_match = findViewById(R.id.join_team_shimmer_match);
        shimmerFrameLayout_event = findViewById(R.id.join_team_shimmer_event);
        shimmerFrameLayout_sponsor_image = findViewById(R.id.join_team_image_shimmer);
        shimmerFrameLayout_cap_wise_cap_details = findViewById(R.id.join_team_shimmer_cap_wise_details);
        lyt_load_event_data = findViewById(R.id.join_team_event_main_lyt);
        lyt_match_data = findViewById(R.id.join_team_match_layout_main);
        lyt_cap_wise_data = findViewById(R.id.join_team_lyt_main_cap_wise);
        txt_apply_promocode = findViewById(R.id.txt_apply_promocode);
        circleImageView_away = findViewById(R.id.join_team_away_logo);
        circleImageView_home = findViewById(R.id.join_team_home_logo);
        txt_away_team_name = findViewById(R.id.join_team_away_name);
        txt_home_team_name = findViewById(R.id.join_team_home_name);
        txt_leaugeu_name = findViewById(R.id.join_team_league_name);
        txt_event_name = findViewById(R.id.join_team_event_name);
        txt_win_amount = findViewById(R.id.join_team_win_amount);
        txt_total_space = findViewById(R.id.join_team_tot_prize);
        txt_entry_fee = findViewById(R.id.join_team_entry_fee);
        btn_next = findViewById(R.id.join_team_next);
        txt_cap_name = findViewById(R.id.join_team_cap_name);
        txt_wise_name = findViewById(R.id.join_team_wise_cap_name);
        txt_team_name = findViewById(R.id.join_team_team_name);
        img_Cap = findViewById(R.id.join_team_cap_image);
        lyt_cap_wise_data = findViewById(R.id.join_team_lyt_main_cap_wise);
        img_sponsor_images = findViewById(R.id.join_team_sponsor_image);
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
        lyt_click_to_apply_promo_code = findViewById(R.id.lyt_promo_code_apply);
        card_promo_code_details = findViewById(R.id.card_promo_code_deatils);
        txt_promo_details_entry_fee = findViewById(R.id.textView42);
        txt_prmode_code_detail_grand_total = findViewById(R.id.textView45);
        txt_promo_code_details_applied_amount = findViewById(R.id.textView17);
        txt_promo_code_details_your_savings = findViewById(R.id.txt_your_savings);
        lyt_main = findViewById(R.id.promocode_main_applied);
        txt_promo_code_name = findViewById(R.id.txt_promo_code_name);
        txt_promo_code_amount = findViewById(R.id.txt_promo_code_cash);
        txt_remove_promo_code = findViewById(R.id.txt_remove_promo_code);
        img_promocode_image = findViewById(R.id.img_code_applied);
    }

    /**
     * Event callback. It uses only the first entry, sets Entry_fee for the promo arithmetic, and
     * enables Next.
     */
    @Override
    public void return_event_list(List<Bean_events_get> bean_events_get_s) {
        // parseInt throws NumberFormatException if the fee text is not a plain integer, for
        // example "50.00"; "50" gives 50.
        Entry_fee = Integer.parseInt(bean_events_get_s.get(0).getEnrty_fee());
        txt_event_name.setText(bean_events_get_s.get(0).getEvent_name());
        txt_entry_fee.setText(bean_events_get_s.get(0).getEnrty_fee());
        txt_total_space.setText(bean_events_get_s.get(0).getEvent_total_users());
        txt_win_amount.setText(bean_events_get_s.get(0).getEvent_total_price());
        Event_image_id = bean_events_get_s.get(0).getEvent_logo();
        shimmerFrameLayout_event.stopShimmer();
        shimmerFrameLayout_event.setVisibility(View.GONE);
        lyt_load_event_data.setVisibility(View.VISIBLE);
        // Enabling Next here ensures Change_intent_to_amount_page reads filled text views and a
        // set Event_image_id.
        btn_next.setEnabled(true);
    }

    @Override
    public void Inter_is_every_thing_completed_(boolean b) {

    }

    /**
     * Signal from the event task that hides the event layout whatever the boolean value; the
     * shimmer state is left as it is.
     */
    @Override
    public void Is_all_process_done(boolean b) {
        lyt_load_event_data.setVisibility(View.GONE);
    }

    /**
     * A session token problem shows an alert, and its listener leads to Move_to_login_page.
     */
    @Override
    public void Token_mismatched() {
        new Show_fragment(this).Show_alert_dialog(this);
    }

    /**
     * Shows a non-cancellable fragment with the check-network message instead of the inline panel.
     */
    @Override
    public void No_internet_on_click() {
        new Show_fragment(getSupportFragmentManager(), this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    /**
     * Clears the stored user id first, then starts Reg1_. CLEAR_TASK together with NEW_TASK
     * removes this activity and the rest of the task's back stack.
     */
    @Override
    public void Move_to_login_page() {
        new Shared_preference_class(this).Clear_user_id();
        Intent intent = new Intent(this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Promo callback. The first code is stored and the flag is set before the animations run, so
     * Next carries the promo even if tapped mid-animation.
     */
    @Override
    public void Promocode_available(final List<Bean_promo_code> bean_promo_codes) {
        img_promocode_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_selected));
        txt_apply_promocode.setText(getResources().getString(R.string.Promo_applied));
        Promo_code_applied_or_not = true;
        bean_promo_code = bean_promo_codes.get(0);
        // Two fresh slide-down animations are loaded on each call, one for the applied-code row
        // and one for the card, so listeners from earlier calls do not carry over.
        final Animation animation_slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        final Animation animation_slide_down_2 = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        lyt_main.setAnimation(animation_slide_down);
        lyt_main.startAnimation(animation_slide_down);
        lyt_main.setVisibility(View.VISIBLE);
        txt_promo_code_amount.setText(bean_promo_codes.get(0).getPromo_code_prize());
        txt_promo_code_name.setText(bean_promo_codes.get(0).getPromo_code_description());
        // The card and its totals appear only after the row's slide-down ends, in the reverse
        // order of On_Remove_promocode.
        animation_slide_down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                card_promo_code_details.setAnimation(animation_slide_down_2);
                card_promo_code_details.startAnimation(animation_slide_down_2);
                card_promo_code_details.setVisibility(View.VISIBLE);
                txt_promo_details_entry_fee.setText(String.valueOf(Entry_fee));
                // Grand total is Entry_fee minus the promo amount, for example 50 − 10 = 40. A
                // non-integer amount makes parseInt throw, and a promo larger than the fee shows a
                // negative total.
                txt_prmode_code_detail_grand_total.setText(String.valueOf(Entry_fee -
                        Integer.parseInt(bean_promo_codes.get(0).getPromo_code_prize())));
                txt_promo_code_details_applied_amount.setText(bean_promo_codes.get(0).getPromo_code_prize());
                txt_promo_code_details_your_savings.setText(bean_promo_codes.get(0).getPromo_code_prize());

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Invalid-code, used-by-others, limit-reached and no-data results leave the screen unchanged,
     * so the promo stays not applied.
     */
    @Override
    public void Promo_code_not_valid() {

    }

    @Override
    public void Promo_code_used_by_other_users() {

    }

    @Override
    public void Promo_code_maximum_usage_found() {

    }

    @Override
    public void No_data_to_fetch() {

    }
}
