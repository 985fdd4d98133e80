/*
 * Activity that shows one player's profile. It reads the player's name, image id, position, team
 * and id from the intent extras, fills the header views and loads the player's picture with Glide.
 * It then starts an async task for match statistics and passes itself as the
 * Inter_store_match_details listener; Store_match_details fills the three stat fields and No_data
 * sets them to zero, and each stops the loading shimmer. When there is no connection, a no-network
 * panel is shown instead, and the retry button fades that panel out and runs the same loading
 * steps again.
 */
package com.dalvarix.www.juggle_game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info_view_async.Async_fetch_player_match_details;
import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Static_methods;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Player_info_view extends AppCompatActivity implements Inter_store_match_details {

    private TextView txt_position;
    private TextView txt_team_name;
    private TextView txt_total_points;
    private TextView txt_all_matches;
    private TextView txt_average_points;
    private TextView txt_played_matches;
    private TextView txt_player_name_info;
    private ImageView player_image;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private String Get_player_name;
    private String Get_player_image_id;
    private String Get_player_pos;
    private String Get_player_team_name;
    /**
     * Starts as a color resource id used as the fallback for palette extraction; onResourceReady
     * replaces it with the image's muted color.
     */
    private int mColorPalette = R.color.colorPrimary;
    private ShimmerFrameLayout shimmerFrameLayout;
    private String Get_player_id;
    /**
     * Reference to the activity itself so the anonymous Glide listener can call activity methods
     * such as startPostponedEnterTransition.
     */
    private Player_info_view player_info_view;
    Animation animation;
    Animation animation_fade_out;

    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_view_new);

        // Views must be bound first, because the visibility changes and shimmer start below use
        // these fields.
        Set_all_id();
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        player_info_view = this;

        //by default visibility is gone
        txt_team_name.setVisibility(View.GONE);
        txt_all_matches.setVisibility(View.GONE);

        shimmerFrameLayout.startShimmer();

        // Window transitions exist only from Lollipop on, so the transition setup is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Static_methods.Set_transition_time(getWindow());
        }

        // Extras are read before the name is shown and before Set_All_details and Get_player_info,
        // which both depend on them.
        Get_intent_values();
        txt_player_name_info.setText(Get_player_name);

        // Without a connection only the panel is shown, and the shimmer keeps running until a
        // retry succeeds.
        if (new Connectivity_manage(Player_info_view.this).Is_Internet_oay()) {
            //set all the details
            Set_All_details();
            //fetch the player's match stats
            Get_player_info();
        } else {
            co_no_net.setVisibility(View.VISIBLE);
        }

        btn_retry.setOnClickListener(Retry_for_net);

    }

    private void Get_player_info() {

        // A new task starts only when none exists or the previous one is not RUNNING, so a pending
        // or finished task is replaced and a running one is never duplicated. The player id is the
        // single argument passed to execute.
        if (async_fetch_player_match_details == null || async_fetch_player_match_details.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_player_match_details = (Async_fetch_player_match_details) new Async_fetch_player_match_details(this, this).execute(Get_player_id);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Kept in a field so Get_player_info can check the previous task's status.
     */
    private Async_fetch_player_match_details async_fetch_player_match_details = null;

    /**
     * Not used by this screen; the body is empty only to satisfy the interface.
     */
    @Override
    public void Fetch_team_prob_credit_point_details(ArrayList<String> match_details) {

    }

    /**
     * Expects at least three entries: the average points at index 0, matches played at index 1 and
     * total points at index 2.
     */
    @Override
    public void Store_match_details(ArrayList<String> match_details) {
        new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);

        // The pattern drops trailing zeros, so "7.456" becomes "7.46" and "5.0" becomes "5". A
        // non-numeric value makes parseDouble throw NumberFormatException.
        DecimalFormat df2 = new DecimalFormat("#.##");
        String average = df2.format(Double.parseDouble(match_details.get(0)));

        txt_average_points.setText(average);
        txt_played_matches.setText(match_details.get(1));
        txt_total_points.setText(match_details.get(2));
    }

    /**
     * Unused here; the empty body satisfies the interface.
     */
    @Override
    public void Fetch_player_previous_series_details(List<Bean_player_info_view_2> historical_db) {

    }

    @Override
    public void Fetch_player_previous_series_details_count(int name_count) {

    }

    @Override
    public void Fetch_player_previous_series_details_count_no_data(String messege) {

    }

    /**
     * Called when there are no stats, so the shimmer stops and every stat field shows zero instead
     * of staying blank.
     */
    @Override
    public void No_data() {
        new Stop_shimmers(this).Stop_shimmers_animate(shimmerFrameLayout);
        txt_average_points.setText("0");
        txt_played_matches.setText("0");
        txt_total_points.setText("0");
        txt_played_matches.setText("0");
    }

    private void Set_All_details() {
        txt_team_name.setText(Get_player_team_name);
        txt_position.setText(Get_player_pos);

        // Loaded as a Bitmap so the listener can run Palette on it. Both listener methods return
        // false, so Glide still handles the result itself and shows the image in player_image.
        Glide.with(this)
                .asBitmap()
                .load("https://media.example/app/Player_image/" + Get_player_image_id)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The postponed enter transition is resumed whether the image fails or
                        // succeeds, so the screen does not stay waiting on the image.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            player_info_view.startPostponedEnterTransition();
                        }
                        return false;
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            player_info_view.startPostponedEnterTransition();
                        }
                        if (resource != null) {
                            // Palette is generated synchronously in the callback. The current
                            // mColorPalette resource is the fallback when no muted swatch is
                            // found.
                            Palette p = Palette.from(resource).generate();
                            mColorPalette = p.getMutedColor(ContextCompat.getColor(player_info_view, mColorPalette));
                        }
                        return false;
                    }
                }).into(player_image);
    }

    private void Get_intent_values() {
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and the calls below would then
        // throw. Missing keys default to an empty string.
        Bundle bundle = intent.getExtras();
        Get_player_name = bundle.getString("tbl_player_name", "");
        Get_player_image_id = bundle.getString("player_image_id", "");
        Get_player_pos = bundle.getString("player_pos", "");
        Get_player_team_name = bundle.getString("player_team_name", "");
        Get_player_id = bundle.getString("player_id", "");
    }

    /**
     * Binds every view field. It must run before any other method touches those fields.
     */
    private void Set_all_id() {
        txt_player_name_info = findViewById(R.id.txt_player_name_info);
        player_image = findViewById(R.id.circleImageView_player);
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapse_tool_bar);

        txt_all_matches = findViewById(R.id.points11);
        txt_total_points = findViewById(R.id.points33);
        txt_average_points = findViewById(R.id.points22txt);
        txt_played_matches = findViewById(R.id.points22);
        txt_position = findViewById(R.id.textView13);
        txt_team_name = findViewById(R.id.textView30);
        shimmerFrameLayout = findViewById(R.id.shimmer_load_players);

        co_no_net = findViewById(R.id.no_internet_constrain);
        btn_retry = findViewById(R.id.network_retry_button);
        txt_net_co = findViewById(R.id.textView11);


    }

    /**
     * Checks connectivity again on each tap. On success the panel fades out and loading restarts
     * only in onAnimationEnd, so the data appears after the panel is gone. Otherwise only the
     * message text changes.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Player_info_view.this).Is_Internet_oay()) {

                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        // The shimmer is shown and restarted here, because the loaded data will
                        // stop it again through Stop_shimmers.
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();
                        if (co_og_data != null) {
                            co_og_data.setVisibility(View.VISIBLE);
                        }
                        // set data

                        Set_All_details();
                        // Repeated retries cannot start a second fetch while one is running,
                        // because of the status check in Get_player_info.
                        Get_player_info();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            } else {
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };
    private ConstraintLayout co_og_data;
}
