/*
 * Displays one saved user team as a vertical player list below a header with both clubs' logos,
 * names, league and match status. onCreateView reads the arguments and binds the views, then
 * checks connectivity. When online it calls Load_datas, which starts the header fetch (answered in
 * Store_match_details) and the list load (answered in Return_list or in an anonymous
 * Inter_user_team_list callback); when offline it shows a retry panel instead. Once a list adapter
 * is set, a scroll listener fades the scroll-to-end button and slides the floating button,
 * measured against the first visible row saved when scrolling last stopped. The floating button
 * copies the loaded team into the local database and opens Select_squad to edit it, and
 * Open_player_info_fragment opens a player detail dialog.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Fragment_user_team_selected;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async.Fetch_made_team_details;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_view_async.Async_fetch_match_details_from_user_team_id;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_view_async.Async_load_user_team;
import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Fragments.Login.Show_player_match_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_match_fetch_made_team_details_call_back;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team_list;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_.Adapter_load_player_list;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recyler_adapter_user_team_list.Recyler_Adapeter_user_team_full_list;
import com.dalvarix.www.juggle_game.Select_squad;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one user team as a vertical player list under a match header. The "come_from" argument
 * picks the data path: "fr_top_plays" loads through Fetch_made_team_details into Return_list, and any other
 * value loads through Async_load_user_team.
 */
public class Fragment_vertical_user_team_list extends Fragment implements Inter_store_match_details, Inter_live_match_fetch_made_team_details_call_back, Inter_show_player_match_from_fr_my_squade {

    /**
     * Root view inflated in onCreateView; Set_all_id looks up every widget from it.
     */
    private View view;
    private ImageView img_home, img_away;
    private TextView txt_home_team_name, txt_league_name, txt_home_team_score, txt_away_team_score;
    private TextView txt_match_status, txt_away_team_name;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;
    private LinearLayout lyt_main;
    private RecyclerView.Adapter adapter;
    private Adapter_load_player_list adapter_load_player_list;

    private List<Bean_live_user_team> list_live;
    private LinearLayoutManager linearLayoutManager;

    private ConstraintLayout co_no_net;
    private Button btn_retry, btn_scroll_more;
    private View view_no_internet;

    /**
     * Both stay null until Store_match_details runs, and are then passed to Select_squad as the
     * home and away ids.
     */
    private String home_team_id = null, away_team_id = null;
    /**
     * Saved in onAttach and used for the async tasks, Glide and the database helper.
     */
    private Context context;

    /**
     * Get_match_id and Get_event_id are read only when come_from is "fr_top_plays" and stay null
     * otherwise.
     */
    private String Get_come_From, user_team_name, user_team_id, Get_match_id, Get_event_id;
    /**
     * Header row from the match fetch. Indexes read here: 0 and 2 are logo names, 1 and 3 club
     * ids, 4 and 5 club names, 6 league, 8 status and 9 match id.
     */
    private ArrayList<String> teamp_details;
    private TextView txt_team_name, txt_net_co;

    /**
     * Kept so Load_datas can tell whether a header fetch is still running.
     */
    private Async_fetch_match_details_from_user_team_id async_fetch_match_details_from_user_team_id = null;

    /**
     * Static, so every instance of this fragment shares them. Recycler_first_pos holds the first
     * visible row from when scrolling last went idle, and the scroll listener compares against it.
     */
    private static int Recycler_og_pos, Recycler_first_pos;
    private int Recycle_current_pos;

    /**
     * Filled only by the Async_load_user_team callback and read by the edit button, so it stays
     * null on the "fr_top_plays" path.
     */
    private List<Bean_user_team_list> list_user_team_temp;
    private Bundle bundle;

    /**
     * animation and animation_fade_in come from the same resource but are separate loaded objects;
     * animation is used only on the no-connection message.
     */
    Animation animation, animation_fade_out, animation_fade_in;

    private LinearLayout lyt_sub_top;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The parent is null, so the layout root's own layout params are not resolved against a
        // container.
        view = inflater.inflate(R.layout.activity_team_selected_vertical_list, null);

        // Arguments must be read before Set_all_id, because Set_all_id writes user_team_name into
        // the title view.
        Get_arguments();
        Set_all_id();
        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation_fade_in = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);

        if (Get_come_From.equalsIgnoreCase("fr_top_plays")) {

            lyt_sub_top.setVisibility(View.GONE);
            txt_team_name.setText(user_team_name);
            floatingActionButton.hide();

        } else {
            floatingActionButton.hide();
        }

        shimmerFrameLayout.startShimmer();

        btn_scroll_more.setVisibility(View.GONE);

        // The floating button stays disabled and hidden during loading; only the user-team list
        // callback enables it again.
        if (new Connectivity_manage(getContext()).Is_Internet_oay()) {

            floatingActionButton.setEnabled(false);
            floatingActionButton.hide();
            Load_datas();


        } else {

            // When offline, the main layout is swapped for the no-connection panel, and nothing
            // loads until Retry_for_net succeeds.
            lyt_main.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
            floatingActionButton.show();
            floatingActionButton.hide();
        }

        // Listeners are attached on both paths, so retry works even after an online start.
        btn_retry.setOnClickListener(Retry_for_net);

        btn_scroll_more.setOnClickListener(Scroll_more);

        floatingActionButton.setOnClickListener(Change_to_edit);

        return view;
    }

    /**
     * The arguments must contain "come_from", since equalsIgnoreCase is called on it here and
     * again in onCreateView.
     */
    private void Get_arguments() {
        user_team_id = getArguments().getString("user_team_id");
        user_team_name = getArguments().getString("user_team_name");
        Get_come_From = getArguments().getString("come_from");

        if (Get_come_From.equalsIgnoreCase("fr_top_plays")) {

            Get_match_id = getArguments().getString("match_id");
            Get_event_id = getArguments().getString("event_id");
        }
    }

    /**
     * The retry button calls this again. The match header fetch is not restarted while it is still
     * running, but the list load in Load_team_list always starts again.
     */
    private void Load_datas() {

        // Only start a new match details fetch if none is already running
        if (async_fetch_match_details_from_user_team_id == null || async_fetch_match_details_from_user_team_id.getStatus() != AsyncTask.Status.RUNNING) {


            async_fetch_match_details_from_user_team_id = (Async_fetch_match_details_from_user_team_id) new Async_fetch_match_details_from_user_team_id(context, Fragment_vertical_user_team_list.this).execute(user_team_id);
        }

        Load_team_list();

    }

    /**
     * Callback from Async_fetch_match_details_from_user_team_id. The list needs at least nine
     * entries because index 8 is read, and the edit button later reads index 9.
     */
    @Override
    public void Store_match_details(ArrayList<String> teamp_details) {

        this.teamp_details = teamp_details;
        home_team_id = teamp_details.get(1);
        away_team_id = teamp_details.get(3);

        // Glide fills the two logos; an IllegalArgumentException from Glide is only logged, so the
        // text fields below are still set.
        try {

            Glide.with(context.getApplicationContext()).load("https://www.app-host.example/media/Team_logo/" + teamp_details.get(0)).into(img_home);
            Glide.with(context.getApplicationContext()).load("https://www.app-host.example/media/Team_logo/" + teamp_details.get(2)).into(img_away);

        } catch (IllegalArgumentException ex) {

            ex.printStackTrace();

        }
        txt_home_team_name.setText(teamp_details.get(4));
        txt_away_team_name.setText(teamp_details.get(5));
        txt_league_name.setText(teamp_details.get(6));
        txt_away_team_name.setSelected(true);
        txt_match_status.setText(teamp_details.get(8));

    }

    /**
     * Picks the loader by come_from, and each call starts a new task. The top-plays task answers
     * through Return_list, and the other path answers through the anonymous callback.
     */
    private void Load_team_list() {

        if (Get_come_From.equalsIgnoreCase("fr_top_plays")) {

            new Fetch_made_team_details(context, this).execute(user_team_id, Get_match_id, Get_event_id);
        } else {
            new Async_load_user_team(context, new Inter_user_team_list() {
                @Override
                public void Set_values_to_list(List<Bean_user_team_list> list) {

                    // Kept for Change_to_edit, which writes exactly this list into the database.
                    list_user_team_temp = list;

                    shimmerFrameLayout.setVisibility(View.GONE);
                    Build_team_list_adapter(list);
                    recyclerView.setAdapter(adapter);
                    btn_retry.setVisibility(View.VISIBLE);
                    Recycler_og_pos = linearLayoutManager.findFirstVisibleItemPosition();
                    recyclerView.addOnScrollListener(Change_text_icon);
                    // This is the only place that enables the edit button, after the team it will
                    // copy has arrived.
                    floatingActionButton.setEnabled(true);

                }
            }).execute(user_team_id);
        }
    }

    private void Build_team_list_adapter(List<Bean_user_team_list> list) {
        // The adapter also gets come_from and this fragment as its callback.
        adapter = new Recyler_Adapeter_user_team_full_list(context, list, Get_come_From, this);
    }

    @Override
    public void Return_list(List<Bean_live_user_team> list, String com) {


        // The adapter gets this fragment, so player requests reach Open_player_info_fragment.
        adapter_load_player_list = new Adapter_load_player_list(context, list, this);
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter_load_player_list);
        btn_retry.setVisibility(View.VISIBLE);
        Recycler_og_pos = linearLayoutManager.findFirstVisibleItemPosition();
        recyclerView.addOnScrollListener(Change_text_icon);

    }

    /**
     * Besides looking up views, this builds the vertical LinearLayoutManager that the scroll
     * listener and Scroll_more query.
     */
    private void Set_all_id() {
        img_home = view.findViewById(R.id.jet_imageView7_ts);
        img_away = view.findViewById(R.id.jet_team_image_ts);
        txt_home_team_name = view.findViewById(R.id.jet_txt_team_name_ts);
        txt_league_name = view.findViewById(R.id.jet_txt_chmpnlegue_ts);
        txt_home_team_score = view.findViewById(R.id.jet_txt_points_ts);
        txt_away_team_score = view.findViewById(R.id.jet_txt_secnd_points_ts);
        txt_match_status = view.findViewById(R.id.jet_txt_cash_ts);
        txt_away_team_name = view.findViewById(R.id.jet_txt_secnd_team_ts);
        txt_team_name = view.findViewById(R.id.myac_txt_wallt);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_load_players);

        recyclerView = view.findViewById(R.id.team_Selected_list_vertical_recyclerview);
        lyt_main = view.findViewById(R.id.lyt_vertical_list);
        floatingActionButton = view.findViewById(R.id.float_verticlatlist);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        co_no_net = view.findViewById(R.id.no_internet_constrain);
        btn_retry = view.findViewById(R.id.network_retry_button);
        txt_net_co = view.findViewById(R.id.textView11);
        txt_team_name.setText(user_team_name);

        btn_scroll_more = view.findViewById(R.id.scroll_below);
        lyt_sub_top = view.findViewById(R.id.mhrv_lnrlyut);
    }

    /**
     * These callbacks are empty, so their results are ignored on this screen.
     */
    @Override
    public void Fetch_team_prob_credit_point_details(ArrayList<String> team_probability_credit_point_list) {

    }

    @Override
    public void Fetch_player_previous_series_details(List<Bean_player_info_view_2> most_vall_player_info) {

    }

    @Override
    public void Fetch_player_previous_series_details_count(int count) {

    }

    @Override
    public void Fetch_player_previous_series_details_count_no_data(String no_data_value) {

    }

    View.OnClickListener Scroll_more = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Scrolls to the last index, item count minus one; with 12 rows it targets position
            // 11.
            recyclerView.smoothScrollToPosition(linearLayoutManager.getItemCount() - 1);
        }
    };

    View.OnClickListener Change_to_edit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The table is cleared first so that only this team's rows are present. Select_squad
            // opens only if the insert returns true.
            new Database_con(context).Remove_all_values_in_the_table();

            if (new Database_con(context).Inster_team_details_to_data_base_for_team_edit(list_user_team_temp)) {

                Intent intent = new Intent(context, Select_squad.class);
                // This reads teamp_details, so the header fetch must have answered before the
                // button is tapped.
                intent.putExtra("match_id", teamp_details.get(9));
                intent.putExtra("home_team", teamp_details.get(4));
                intent.putExtra("away_name", teamp_details.get(5));
                intent.putExtra("user_team_id", user_team_id);
                intent.putExtra("team_home_id", home_team_id);
                intent.putExtra("team_away_id", away_team_id);
                intent.putExtra("come_from", "user_team_list_edit");

                startActivity(intent);
            }

        }
    };

    /**
     * Example: scrolling stops with row 0 first, so the baseline is 0. Scrolling down until row 3
     * is first gives 3 > 0, which hides the scroll button and slides the floating button away.
     * Scrolling back to row 0 brings both back.
     */
    RecyclerView.OnScrollListener Change_text_icon = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Recycle_current_pos = linearLayoutManager.findFirstVisibleItemPosition();

            if (Recycle_current_pos > Recycler_first_pos) {

                btn_scroll_more.setAnimation(animation_fade_out);
                btn_scroll_more.setAnimation(animation_fade_out);

                btn_scroll_more.setVisibility(View.GONE);
                // The cast requires the floating button's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) floatingActionButton.getLayoutParams();
                int fab_bottomMargin = p.bottomMargin;
                // Moves the button down by its own height plus its bottom margin; with a 56 px
                // button and a 16 px margin that is 72 px.
                floatingActionButton.animate().translationY(floatingActionButton.getHeight() + fab_bottomMargin).setInterpolator(new AccelerateInterpolator(2)).start();

            } else {

                btn_scroll_more.setAnimation(animation_fade_in);
                btn_scroll_more.startAnimation(animation_fade_in);
                btn_scroll_more.setVisibility(View.VISIBLE);

                // Translation 0 returns the button to its laid-out place.
                floatingActionButton.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();

            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The baseline updates only when scrolling stops, so during a scroll every position is
            // compared with where the previous scroll ended.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Recycler_first_pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Recycler_og_pos is overwritten here with the last visible row.
                Recycler_og_pos = linearLayoutManager.findLastVisibleItemPosition();


            }
        }
    };

    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (new Connectivity_manage(context).Is_Internet_oay()) {

                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);

                // A listener set after startAnimation still fires, because the animation runs on
                // later frames. The panel is hidden and loading restarts only once the fade-out
                // ends.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        lyt_main.setVisibility(View.VISIBLE);
                        Load_datas();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            } else {

                // Still offline, so the message fades in again with the check-again text, and the
                // panel stays up.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getContext().getResources().getString(R.string.Nwt_ch_again));

            }
        }
    };

    /**
     * The bundle needs "user_team_id", "user_team_name" and "come_from", plus "match_id" and
     * "event_id" when come_from is "fr_top_plays".
     */
    public static Fragment_vertical_user_team_list NewInstance(Bundle bundle) {

        Fragment_vertical_user_team_list fragment = new Fragment_vertical_user_team_list();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void Show_player_match_details_fragment(String match_id, String player_id, String player_image_id, String tbl_player_name, String player_team) {

    }

    /**
     * The match id comes from Get_match_id, which is null unless come_from was "fr_top_plays".
     */
    @Override
    public void Open_player_info_fragment(String player_id, String player_image_id, String tbl_player_name) {

        Show_player_match_details bottomSheetDialogFragment = new Show_player_match_details();

        Bundle bundle = new Bundle();
        bundle.putString("match_id", Get_match_id);
        bundle.putString("player_id", player_id);
        bundle.putString("player_image_id", player_image_id);
        bundle.putString("tbl_player_name", tbl_player_name);

        // setCancelable(false) stops the dialog from being dismissed by the back key or by a touch
        // outside it.
        bottomSheetDialogFragment.setCancelable(false);
        bottomSheetDialogFragment.setArguments(bundle);
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Empty, so a no-data result changes nothing here.
     */
    @Override
    public void No_data() {

    }
}
