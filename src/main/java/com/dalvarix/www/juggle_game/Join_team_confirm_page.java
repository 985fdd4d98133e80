/*
 * Shows a waiting screen while a team-join action is confirmed. onCreate binds the views, loads
 * two fade animations and reads the event, match and team ids from the intent. It then starts a
 * shimmer and calls Join_to_event if Connectivity_manage reports a connection; otherwise it swaps
 * in the no-network panel. The retry button re-checks connectivity: when online it fades the panel
 * out and restarts the join, and when offline it only refreshes the message.
 * Is_team_save_completed closes the screen, and back presses are ignored throughout.
 */
package com.dalvarix.www.juggle_game;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Interfaces.Inter_team_save_completed;
import com.dalvarix.www.juggle_game.Interfaces.Just_true_false;
import com.dalvarix.www.juggle_game.Other.Animations_class;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements both callback interfaces so results can be delivered to this screen; of the two
 * callbacks, only Is_team_save_completed has a body here.
 */
public class Join_team_confirm_page extends AppCompatActivity  implements Just_true_false, Inter_team_save_completed {

    private Context context;

    /**
     * Filled by Get_intent_values from intent extras; each falls back to an empty string when its
     * key is absent.
     */
    private String Get_intent_event_id;
    private String Get_intent_match_id;
    private String Get_intent_user_team_id;

    private Button btn_retry;

    private ConstraintLayout co_no_net;
    private ConstraintLayout constraintLayout;
    private TextView txt_;
    private TextView txt_net_co;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Toolbar toolbar;
    /**
     * Loaded once in onCreate and reused on every retry click, which replaces the listener
     * attached to them each time.
     */
    Animation animation_fade_out;
    Animation animation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team_confirm_page);


        context = this;

        // Views must be bound before anything below touches them, including the toolbar passed to
        // setSupportActionBar.
        Set_All_id();

        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        setSupportActionBar(toolbar);
        Get_intent_values();

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        txt_.setText("Confirming your action...");
        // Offline start: the shimmer and main layout are hidden and only the no-network panel is
        // shown, so nothing is sent until retry succeeds.
        if (new Connectivity_manage(context).Is_Internet_oay()) {
            Join_to_event();
        } else {
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);

        }

        btn_retry.setOnClickListener(Retry_for_net);
    }
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Join_team_confirm_page.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                // The listener is attached before startAnimation, and the join restarts in
                // onAnimationStart, so the request begins as the fade begins rather than after it
                // ends.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();
                        constraintLayout.setVisibility(View.VISIBLE);
                        Join_to_event();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                co_no_net.startAnimation(animation_fade_out);


            } else {
                // Still offline: the panel stays up, and when the fade-in ends the message changes
                // to the Nwt_ch_again string.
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

    private void Get_intent_values() {
        // Requires the launching intent to carry an extras bundle, because getExtras() returns
        // null when there is none.
        Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
        Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id", "");

    }

    private void Join_to_event() {

    }

    private void Set_All_id() {
        shimmerFrameLayout = findViewById(R.id.confirm_page_shimmer_frame);

        txt_ = findViewById(R.id.txt_info);
        constraintLayout = findViewById(R.id.confirm_page_main);
        toolbar = findViewById(R.id.toolbar3);
        co_no_net = findViewById(R.id.no_internet_constrain);

        txt_net_co = findViewById(R.id.textView11);

        btn_retry = findViewById(R.id.network_retry_button);
    }

    @Override
    public void Is_okay(boolean ans) {

    }

    /**
     * Sets the info text one second later on the looper of the thread that created the Handler.
     * Each call queues its own update, so two calls 500 ms apart show both texts in turn.
     */
    public void Change_text_value(final String val) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_.setText(val);
            }
        }, 1000);

    }

    /**
     * A true result shows Completed with a fade-in. The activity finishes either way, so on false
     * it closes without changing the text.
     */
    @Override
    public void Is_team_save_completed(boolean ans) {
        if (ans) {
            txt_.setText("Completed");
            txt_.startAnimation(new Animations_class(context).Set_fade_in());
        }
        finish();
    }

    /**
     * Left empty so the system back button does nothing while confirmation is in progress.
     */
    @Override
    public void onBackPressed() {

    }
}
