/*
 * Shows a user's saved team laid out on a football ground, with a ground image, its palette colour
 * and two sponsor images. On view creation it checks connectivity, then starts three independent
 * fetches (ground image, position list, match sponsors) and passes itself to each task as the
 * listener whose callback methods receive the results. The position fetch drives a chain: once
 * positions arrive, players for the first position are requested, and each Set_values_to_list
 * callback fills one of four RecyclerViews and requests the next position. pos_count records which
 * row the next callback fills. Without a connection a retry panel replaces the shimmer
 * placeholder, and its button restarts all three fetches.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Fragment_user_team_selected;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async.Async_fecth_sponsor_match_for_ground;
import com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async.Async_fetch_ground_image;
import com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async.Async_fetch_player_in_positions;
import com.dalvarix.www.juggle_game.Async_class.Login.Fragment_ground_team_view_async.Async_fetch_player_pos;
import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_for_ground_image;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_sponsors;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team_list;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.EqualSpacingItemDecoration;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Ground_user.Adapter_load_players_to_ground;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.florent37.glidepalette.GlidePalette;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ground_user_team_view extends Fragment implements Inter_player_pos_list, Is_every_thing_completed, Inter_user_team_list, Inter_for_ground_image, Inter_get_match_sponsors {
    //context
    private Context context;
    //this is for main view
    private View view;
    //This is for background ground image
    private ImageView img_ground;

    //net no connection view
    private ConstraintLayout co_no_net;
    //shimmer for loading
    private ShimmerFrameLayout shimmerFrameLayout;
    //this is to get the team id
    private String user_team_id;
    //background coloured from the ground image palette
    private ConstraintLayout ground_constrain_;
    /**
     * Button inside the no-connection panel; tapping it re-checks connectivity and restarts the
     * fetches.
     */
    private Button btn_retry;
    //this list contains all the position for the match
    private List<Bean_player_pos> lists_temp = new ArrayList<>();

    //recycler view dynamic view loading
    private RecyclerView recyclerView_goalee;
    private RecyclerView recyclerView_def;
    private RecyclerView recyclerView_mid;
    private RecyclerView recyclerView_fd;

    //cancel async class
    private Async_fecth_sponsor_match_for_ground async_fecth_sponsor_match_for_ground;
    /**
     * Kept so Fetch_ground_image can skip a second start while one is running and onDestroy can
     * cancel it.
     */
    private Async_fetch_ground_image async_fetch_ground_image;

    //sponsor image view
    private ImageView imageView_sponsor_1, ImageView_sponsor_2;
    /**
     * Spinners shown over the two sponsor slots until the sponsor callback hides them.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView_1, avLoadingIndicatorView_2;
    private TextView txt_net_co;


    /**
     * Ground layout holding the four position rows; hidden until the position list arrives.
     */
    private LinearLayout main_ground;
    private int temp_position = 0;
    /**
     * Index of the row the next Set_values_to_list call fills, stepping 0 to 3; reset to 0
     * whenever a new position list arrives.
     */
    private int pos_count = 0;

    /**
     * Needs arguments carrying the "user_team_id" key, as NewInstance supplies; the id is later
     * sent with the sponsor fetch and every per-position player fetch.
     */
    private void Get_bundle_datas() {
        user_team_id = getArguments().getString("user_team_id");
    }

    /**
     * Looks views up in the inflated view, so it must run after inflation in onCreateView and
     * before any view field is used.
     */
    private void Set_all_id() {

        ground_constrain_ = view.findViewById(R.id.ground_constrain_);
        img_ground = view.findViewById(R.id.img_ground_image);
        shimmerFrameLayout = view.findViewById(R.id.ground_shimmer);
        main_ground = view.findViewById(R.id.id_main_ground_football);

        recyclerView_goalee = view.findViewById(R.id.ground_preview_lay0);
        recyclerView_def = view.findViewById(R.id.ground_preview_lay1);
        recyclerView_mid = view.findViewById(R.id.ground_preview_lay2);
        recyclerView_fd = view.findViewById(R.id.ground_preview_lay3);

        avLoadingIndicatorView_1 = view.findViewById(R.id.first_image);
        avLoadingIndicatorView_2 = view.findViewById(R.id.second_image);
        imageView_sponsor_1 = view.findViewById(R.id.sponsor_first);
        ImageView_sponsor_2 = view.findViewById(R.id.sponsor_second);
        co_no_net = view.findViewById(R.id.no_internet_constrain);
        txt_net_co = view.findViewById(R.id.textView11);
        btn_retry = view.findViewById(R.id.network_retry_button);

    }

    /**
     * Factory that attaches the bundle as arguments so Get_bundle_datas can read the team id once
     * the view is created.
     */
    public static Fragment_ground_user_team_view NewInstance(Bundle bundle) {
        Fragment_ground_user_team_view fragment = new Fragment_ground_user_team_view();
        fragment.setArguments(bundle);
        return fragment;
    }

    //attach context to fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the async tasks and Glide, which are given this context rather than calling
        // getContext() each time.
        this.context = context;
    }

    //destroy asynchronous
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only tasks still running are cancelled; a finished or never-started task needs nothing.
        if (async_fecth_sponsor_match_for_ground != null && async_fecth_sponsor_match_for_ground.getStatus() == AsyncTask.Status.RUNNING) {
            async_fecth_sponsor_match_for_ground.cancel(true);
        }

        if (async_fetch_ground_image != null && async_fetch_ground_image.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_ground_image.cancel(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set_all_id must follow inflation, and the visibility calls below need its fields set.
        view = inflater.inflate(R.layout.football_ground_preview, container, false);
        Set_all_id();
        Get_bundle_datas();
        // Starting state: no-connection panel and ground hidden, shimmer and both sponsor spinners
        // running until the callbacks replace them.
        co_no_net.setVisibility(View.GONE);
        main_ground.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        avLoadingIndicatorView_2.smoothToShow();
        avLoadingIndicatorView_1.smoothToShow();
        if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
            Fetch_ground_image();
            Fetch_pos();
            Fetch_match_sponsors();
        } else {
            // With no connection the shimmer still runs for 1500 ms before the retry panel
            // replaces it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    co_no_net.setVisibility(View.VISIBLE);
                }
            }, 1500);
        }
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When still offline the tap does nothing and the panel stays visible.
                if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
                    co_no_net.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    Fetch_ground_image();
                    Fetch_pos();
                    Fetch_match_sponsors();
                }
            }
        });
        return view;
    }

    private void Fetch_ground_image() {
        // Starts a new task only if none exists or the last one is not running, so repeated retry
        // taps do not run two ground fetches at once.
        if (async_fetch_ground_image == null || async_fetch_ground_image.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_ground_image = new Async_fetch_ground_image(context, this);
            async_fetch_ground_image.execute();
        }
    }

    private void Fetch_match_sponsors() {
        // Same guard as the ground fetch; this task is given the team id.
        if (async_fecth_sponsor_match_for_ground == null || async_fecth_sponsor_match_for_ground.getStatus() != AsyncTask.Status.RUNNING) {
            async_fecth_sponsor_match_for_ground = new Async_fecth_sponsor_match_for_ground(context, this);
            async_fecth_sponsor_match_for_ground.execute(user_team_id);
        }
    }

    @Override
    public void Get_sponsor_images_for_match(String sponsor_image_1, String sponsor_image_2) {
        // Hides both spinners and shows both slots together, since one callback delivers both
        // image names.
        imageView_sponsor_1.setVisibility(View.VISIBLE);
        avLoadingIndicatorView_1.smoothToHide();
        avLoadingIndicatorView_2.smoothToHide();
        // The server returns only a file name, which is appended to the fixed ad image folder URL.
        String url = "https://www.sports-app.example/assets/ad_imgs/" + sponsor_image_1;
        Glide.with(context).load(url).into(imageView_sponsor_1);
        ImageView_sponsor_2.setVisibility(View.VISIBLE);

        String url_2 = "https://www.sports-app.example/assets/ad_imgs/" + sponsor_image_2;
        Glide.with(context).load(url_2).into(ImageView_sponsor_2);

    }

    private void Fetch_pos() {
        // Not kept in a field, so a retry tap while it runs starts another one; the fragment is
        // passed for both listener parameters.
        new Async_fetch_player_pos(context, this, this).execute("1");
    }

    @Override
    public void Get_player_pos_list_bean(List<Bean_player_pos> list) {
        // Position data is what the ground layout needs, so its arrival ends the shimmer, whatever
        // the image and sponsor tasks are doing.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        main_ground.setVisibility(View.VISIBLE);
        //reset position counter before loading the positions in order
        pos_count = 0;
        // Kept so the later callbacks can read positions 1 to 3 in turn; the chain below reads
        // indexes 0 to 3, so the list needs at least four entries.
        lists_temp = list;

        // Starts the chain with the first position; the result comes back through
        // Set_values_to_list with pos_count at 0.
        new Async_fetch_player_in_positions(context, this).execute(list.get(0).getPos_id(), user_team_id);

    }


    @Override
    public void Set_values_to_list(List<Bean_user_team_list> list) {
        // Each case fills one row, requests players for the next position and advances pos_count;
        // case 3 requests nothing, ending the chain. The span count equals the player count, so
        // every player sits in one row: three defenders give a span of 3 and a single row of three
        // cells. An empty list gives a span of 0, which GridLayoutManager rejects with an
        // exception.
        switch (pos_count) {
            case 0:
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), list.size(), GridLayoutManager.VERTICAL, false);
                recyclerView_goalee.setVisibility(View.VISIBLE);
                recyclerView_goalee.setLayoutManager(layoutManager);
                recyclerView_goalee.setAdapter(new Adapter_load_players_to_ground(context, list));
                new Async_fetch_player_in_positions(context, this).execute(lists_temp.get(1).getPos_id(), user_team_id);
                pos_count = 1;
                break;
            case 1:
                GridLayoutManager layoutManager_1 = new GridLayoutManager(context, list.size(), GridLayoutManager.VERTICAL, false);
                recyclerView_def.setLayoutManager(layoutManager_1);
                recyclerView_def.setVisibility(View.VISIBLE);
                // Spacing of 16 between the players in this row; the goalkeeper row gets no
                // decoration.
                recyclerView_def.addItemDecoration(new EqualSpacingItemDecoration(16));
                recyclerView_def.setAdapter(new Adapter_load_players_to_ground(context, list));
                new Async_fetch_player_in_positions(context, this).execute(lists_temp.get(2).getPos_id(), user_team_id);
                pos_count = 2;
                break;
            case 2:
                GridLayoutManager layoutManager_2 = new GridLayoutManager(context, list.size(), GridLayoutManager.VERTICAL, false);
                recyclerView_mid.setLayoutManager(layoutManager_2);
                recyclerView_mid.setVisibility(View.VISIBLE);
                recyclerView_mid.addItemDecoration(new EqualSpacingItemDecoration(16));
                recyclerView_mid.setAdapter(new Adapter_load_players_to_ground(getContext(), list));
                // Reads the fourth position's id, which the forward row in case 3 will receive.
                new Async_fetch_player_in_positions(context, this).execute(lists_temp.get(3).getPos_id(), user_team_id);
                pos_count = 3;
                break;
            case 3:
                GridLayoutManager layoutManager_3 = new GridLayoutManager(context, list.size(), GridLayoutManager.VERTICAL, false);
                recyclerView_fd.setLayoutManager(layoutManager_3);
                recyclerView_fd.addItemDecoration(new EqualSpacingItemDecoration(16));
                recyclerView_fd.setVisibility(View.VISIBLE);
                // Last row, so no further request follows and pos_count stays at 3 until a new
                // position list resets it.
                recyclerView_fd.setAdapter(new Adapter_load_players_to_ground(context, list));
                break;
        }
    }

    @Override
    public void Get_ground_details(String url) {
        img_ground.setVisibility(View.VISIBLE);
        // Disk caching is off, so the image is fetched from the server each time. GlidePalette
        // reads a colour from the loaded bitmap using the profile that use(4) selects and paints
        // it into ground_constrain_'s background.
        Glide.with(context)
                .load("https://www.sports-app.example/assets/Ground_images/" + url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(GlidePalette.with("https://www.sports-app.example/assets/Ground_images/" + url)
                        .use(4)
                        .intoBackground(ground_constrain_))
                .into(img_ground);
    }

    /**
     * Completion callback required by Is_every_thing_completed; it takes no action here.
     */
    @Override
    public void Is_all_process_done(boolean is_done) {

    }

    @Override
    public void No_response() {
        // Fallback when the ground fetch gets no response: a bundled drawable is shown in the
        // ground slot, and the palette background is left unchanged.
        img_ground.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.facebook).into(img_ground);
    }
}
