/*
 * Shows the user's own teams for a live match and the players and points of the selected team. The
 * match and event ids come from the fragment arguments. At view creation, if the device is online,
 * a team-list task runs and reports back through Get_user_team_id or No_user_created_teams. The
 * first team then loads its details through a second task, whose result arrives in Return_list.
 * Picking another team (Pass_user_team_id) or swiping to refresh reloads the current team, with
 * shimmers shown while loading. The hosting activity must implement Inter_scoar_card_main and
 * Is_every_thing_completed, because it is cast to both.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Events_view_async.Show_evnt_prize_async_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async.Async_Load_team_count_and_id;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.F_my_s_async.Fetch_made_team_details;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team;
import com.dalvarix.www.juggle_game.Fragments.Login.Show_player_match_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_match_fetch_made_team_details_call_back;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_id_pass;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_.Adapter_load_player_list;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_.Recycler_Fr_my_squade;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fr_my_squade extends Fragment implements  Inter_user_team,
        Inter_live_match_fetch_made_team_details_call_back,Inter_user_id_pass
                ,Inter_show_player_match_from_fr_my_squade {


    /**
     * Read from the "event_id" argument and passed as the last parameter to both async tasks.
     */
    private String Get_intent_evnt_id;

    /**
     * Read from the "match_id" argument; passed to both tasks and forwarded to the player details
     * dialog.
     */
    private String Get_intent_match_id;

    private Recycler_Fr_my_squade recycler_fr_my_squade;


    private BottomSheetBehavior bottomSheetBehavior;

    private RecyclerView.Adapter adpater_user_details;

    /**
     * Holds the Recycler_Fr_my_squade built in Get_user_team_id, which receives this fragment as
     * its callback.
     */
    private RecyclerView.Adapter adapter_count;

    private RecyclerView recyclerView_Events;

    private RecyclerView recyclerView_team_detaisl;

    private RecyclerView recyclerView_team_count;

    private ShimmerFrameLayout shimmerFrameLayout_evnts;

    private ShimmerFrameLayout shimmerFrameLayout_team_details;

    private ShimmerFrameLayout shimmerFrameLayout_team_count;

    /**
     * Set in onAttach, before onCreateView runs, so the tasks, adapters and Stop_shimmers helpers
     * built later always get a non-null context.
     */
    private Context context;

    private TextView txt_team_name;

    private TextView txt_tot_;

    private Button btn_point;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ImageView imageView_no_squade;

    private FrameLayout frameLayout_no_teams_for_user;

    /**
     * The hosting activity, cast in onCreateView; the cast throws if the activity does not
     * implement the interface. It is used for snackbars, the score header and loading the original
     * team.
     */
    private Inter_scoar_card_main inter_scoar_card_main;

    private Is_every_thing_completed is_every_thing_completed;


    /**
     * The no-network panel, shown when the device is offline at creation and faded out by a
     * successful retry.
     */
    private ConstraintLayout co_no_net;

    private TextView txt_net_co;

    private Button btn_refresh;

    private Button btn_retry;


    private boolean Is_first_time_prize = true;


    private List<Bean_event_prize> list_temp_for_recycler_prize = new ArrayList<>()
            ;

    private String Event_id_prize = "nothing";


    private View view = null;


    private Show_evnt_prize_async_count show_evnt_prize_async_count = null;


    private int count_of_list = 0;


    private JSONArray jsonArray = null;


    /**
     * Id of the team currently displayed. It is null until the team list arrives, then holds the
     * first team or the last one selected, and the swipe refresh reloads it.
     */
    private String user_team_id_get = null;



    //object over live_user_team
    private List<Bean_live_user_team> live_user_teams = new ArrayList<>();


    private Bundle bundle_fr = null;

    private Adapter_load_player_list adapter_load_player_list;

    /**
     * Both task handles are kept so that the load methods can refuse to start a second task while
     * one is RUNNING, and so that onDestroy can cancel them.
     */
    private Async_Load_team_count_and_id async_load_team_count_and_id = null;

    private Fetch_made_team_details fetch_made_team_details = null;

    Animation animation;

    Animation animation_fade_out;


    /**
     * The first Return_list creates the player adapter; later calls reuse it through Clear and
     * Add_data.
     */
    private boolean Is_firstTime = true;


    private Snack_bar_show snack_bar_show = null;



    public interface Is_every_thing_completed_get{

        void Update();
    }


    /**
     * The framework recreates fragments through this no-argument constructor, so data must go
     * through New_instance and setArguments rather than constructor parameters.
     */
    public Fr_my_squade() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both ids stay null, and the tasks are started with null ids.
        if (getArguments() != null) {

            Get_arguments();
        }
    }


    // this all are layout refresh
    SwipeRefreshLayout.OnRefreshListener On_layout_refresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // A refresh only reloads when the connectivity check passes.
            if (new Connectivity_manage(getContext()).Is_Internet_oay())
            {

                // The list is hidden behind a shimmer until Return_list delivers the new player
                // data.
                recyclerView_team_detaisl.setVisibility(View.GONE);
                shimmerFrameLayout_team_details.setVisibility(View.VISIBLE);
                shimmerFrameLayout_team_details.startShimmer();

//              set points
                Load_values_to_user_team(user_team_id_get);

//              tell the activity that the process is done
                is_every_thing_completed = (Is_every_thing_completed) getActivity();
                // The activity is told the process is done as soon as the reload has been started,
                // not when its result arrives.
                is_every_thing_completed.Is_all_process_done(true);

//                update points
                inter_scoar_card_main.Upate_score_on_top(true);
            }
            else {


                // In the offline branch nothing else would stop the spinner, so it is turned off
                // here; in the online branch Return_list does this.
                swipeRefreshLayout.setRefreshing(false);
                inter_scoar_card_main.Snackbar_show(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.activity_live_match_my_squade_main, container, false);


        // set id for all widget
        Set_all_id();


        // calling interface interface_scoar_card_main
        inter_scoar_card_main = (Inter_scoar_card_main)getActivity();


        // Loaded once per view; the retry listener reuses this fade-out for the no-network panel.
        animation_fade_out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);


//        start shimmers
        shimmerFrameLayout_team_count.startShimmer();

        // Initial loading state: shimmers are visible and the real lists stay hidden until the
        // task callbacks fill them.
        shimmerFrameLayout_team_details.setVisibility(View.VISIBLE);
        shimmerFrameLayout_team_details.startShimmer();

        // sat visibility
        txt_team_name.setVisibility(View.GONE);
        recyclerView_team_detaisl.setVisibility(View.GONE);

        co_no_net.setVisibility(View.GONE);
        recyclerView_team_count.setVisibility(View.GONE);

        snack_bar_show = new Snack_bar_show(getActivity());

        // The team-list task gets this fragment as its Inter_user_team callback.
        if (new Connectivity_manage(getContext()).Is_Internet_oay()) {
//          call async
            Load_values_to_team_count();
        } else {
//            stop all shimmers
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_count);
            // When offline, both shimmers stop and the no-network panel is shown; the refresh and
            // retry listeners below are still registered, so the user can recover.
            new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_details);

            new Stop_shimmers(context).Visible_constarin_layout(co_no_net);

        }

        //// this all are refresh view onclick listener
        swipeRefreshLayout.setOnRefreshListener(On_layout_refresh);
        //retry
        btn_retry.setOnClickListener(Retry_for_net);





        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();



        // Cancels any task still running when the fragment is destroyed; a cancelled AsyncTask
        // calls onCancelled instead of onPostExecute.
        Clear_all_async_task();



    }


    /**
     * Only RUNNING tasks are cancelled; finished or null handles are skipped. The method is
     * public, so other code can also call it.
     */
    public void Clear_all_async_task(){

        if (async_load_team_count_and_id != null && async_load_team_count_and_id.getStatus() == AsyncTask.Status.RUNNING) {
            async_load_team_count_and_id.cancel(true);
        }

        if (fetch_made_team_details != null && fetch_made_team_details.getStatus() == AsyncTask.Status.RUNNING) {
            fetch_made_team_details.cancel(true);
        }
    }


    private void Get_arguments() {

        // A missing key yields null for that id.
        Get_intent_evnt_id = getArguments().getString("event_id");
        Get_intent_match_id = getArguments().getString("match_id");

    }


    private void Load_values_to_team_count(){

        // Only one team-list task is in flight at a time, so repeated retry taps during a load
        // start nothing. A new instance is created each time because an AsyncTask can be executed
        // only once.
        if(async_load_team_count_and_id== null || async_load_team_count_and_id.getStatus() != AsyncTask.Status.RUNNING) {



            // The parameter order is match id, then event id.
            async_load_team_count_and_id = (Async_Load_team_count_and_id)new Async_Load_team_count_and_id(context,this)
                    .execute(Get_intent_match_id,Get_intent_evnt_id);

        }
    }


    private void Set_all_id() {


        swipeRefreshLayout = view.findViewById(R.id.fr_my_squade_swipe_refresh);

        txt_tot_ = view.findViewById(R.id.txt_tot_);
        // The total label stays hidden until the first Return_list.
        txt_tot_.setVisibility(View.GONE);


        btn_point = view.findViewById(R.id.btn_point);
        btn_refresh = view.findViewById(R.id.btn_refresh);

        txt_team_name = view.findViewById(R.id.msr_recycle_teamname);

        recyclerView_team_count = view.findViewById(R.id.msr_recycle_button);

        recyclerView_team_detaisl = view.findViewById(R.id.msr_recycle_list);
        // Players are listed vertically; the team buttons get a horizontal manager later in
        // Get_user_team_id.
        recyclerView_team_detaisl.setLayoutManager(new LinearLayoutManager(context));


        jsonArray = new JSONArray();

        co_no_net = view.findViewById(R.id.no_internet_constrain);
        txt_net_co = view.findViewById(R.id.textView11);
        btn_retry = view.findViewById(R.id.network_retry_button);


        shimmerFrameLayout_team_details = view.findViewById(R.id.shimmer_load_players);
        shimmerFrameLayout_team_count = view.findViewById(R.id.match_view_shimmer_dummy_match);

        frameLayout_no_teams_for_user = view.findViewById(R.id.no_user_created_teams);

        imageView_no_squade = view.findViewById(R.id.img_image_change);



    }

    /**
     * The bundle should carry "event_id" and "match_id", which onCreate reads through
     * Get_arguments.
     */
    public static Fr_my_squade New_instance(Bundle bundle) {

        Fr_my_squade fragment = new Fr_my_squade();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void Get_user_team_id(List<Bean_user_team> list) {

        // The team list has arrived: the count shimmer stops and the teams are shown as a
        // horizontal row.
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_count);

        LinearLayoutManager HorizontalLayout
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_team_count.setLayoutManager(HorizontalLayout);

        adapter_count = new Recycler_Fr_my_squade(context, this, list);

        recyclerView_team_count.setAdapter(adapter_count);
        recyclerView_team_count.setVisibility(View.VISIBLE);


        // Load the default team which is first
        Load_values_to_user_team(list.get(0).getUser_team_id());
        // The first team is displayed by default and remembered for refresh. list.get(0) throws
        // IndexOutOfBoundsException on an empty list, so this path needs at least one team.
        user_team_id_get = list.get(0).getUser_team_id();






    }

    @Override
    public void No_user_created_teams() {

        // With no teams, the swipe area is hidden, the empty-state frame is shown, and the
        // activity is asked to load the original team.
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_count);

        // get swip refresh to gone
        swipeRefreshLayout.setVisibility(View.GONE);

        frameLayout_no_teams_for_user.setVisibility(View.VISIBLE);

        imageView_no_squade.setImageDrawable(null);

        // call interface using activty which loads default team
        inter_scoar_card_main.loadOriginalTeam();

        // The empty-state image is cleared, then set to no_team_created after the activity call.
        imageView_no_squade.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.no_team_created));





    }


    private void Load_values_to_user_team(String user_team_id) {

        // While a details task is RUNNING no new one starts; Return_list receives the running
        // task's result.
        if (fetch_made_team_details == null || fetch_made_team_details.getStatus() != AsyncTask.Status.RUNNING) {


            // The parameter order is user team id, match id, event id.
            fetch_made_team_details = (Fetch_made_team_details) new Fetch_made_team_details(context, this)
                    .execute(user_team_id, Get_intent_match_id, Get_intent_evnt_id);

        }
    }

    @Override
    public void Return_list(List<Bean_live_user_team> list_temp, String tot_score) {

        // For example, the first load creates the adapter over list_temp; a later refresh clears
        // the adapter, stores the new list and hands it to Add_data.
        if (Is_firstTime) {
            txt_tot_.setVisibility(View.VISIBLE);
            live_user_teams = list_temp;

            adapter_load_player_list = new Adapter_load_player_list(context, list_temp,this);


            recyclerView_team_detaisl.setAdapter(adapter_load_player_list);

            Is_firstTime = false;
        } else {
            adapter_load_player_list.Clear();
            live_user_teams.clear();
            live_user_teams = list_temp;

            adapter_load_player_list.Add_data(live_user_teams);
            recyclerView_team_detaisl.setAdapter(adapter_load_player_list);
        }

        recyclerView_team_detaisl.setVisibility(View.VISIBLE);


        // stop all animation show button details
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout_team_details);
        // A fresh fade-in reveals the points button, tot_score becomes its text, and the swipe
        // spinner is stopped.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        btn_point.setAnimation(animation);

        btn_point.startAnimation(animation);
        btn_point.setVisibility(View.VISIBLE);
        btn_point.setText(tot_score);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void Pass_user_team_id(String user_team_id) {

        // The id is stored first so that a later swipe refresh reloads this team; a shimmer covers
        // the list until Return_list.
        user_team_id_get = user_team_id;
        recyclerView_team_detaisl.setVisibility(View.GONE);
        shimmerFrameLayout_team_details.setVisibility(View.VISIBLE);
        shimmerFrameLayout_team_details.startShimmer();
        Load_values_to_user_team(user_team_id_get);

    }

    /**
     * Builds a bundle with the keys match_id, player_id, player_image_id and tbl_player_name and
     * shows Show_player_match_details as a dialog. setCancelable(false) keeps the back key and
     * outside touches from dismissing it.
     */
    @Override
    public void Open_player_info_fragment(String player_id, String player_image_id, String tbl_player_name) {

        //calling fragments

        Show_player_match_details show_player_match_details = new Show_player_match_details();

        Bundle bundle = new Bundle();

        bundle.putString("match_id", Get_intent_match_id);

        bundle.putString("player_id", player_id);

        bundle.putString("player_image_id", player_image_id);

        bundle.putString("tbl_player_name", tbl_player_name);

        show_player_match_details.setCancelable(false);

        show_player_match_details.setArguments(bundle);

        show_player_match_details.show(getActivity().getSupportFragmentManager(), show_player_match_details.getTag());

    }

    @Override
    public void Show_player_match_details_fragment(String s, String s1, String s2, String s3, String s4) {

    }


    // declear view onclick for retry
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Retry proceeds only when online; otherwise the message is shown in both the snackbar
            // and the panel text.
            if (new Connectivity_manage(getContext()).Is_Internet_oay()) {

                co_no_net.startAnimation(animation_fade_out);

                // The listener is attached right after startAnimation; the start callback still
                // fires, because the animation begins on the next drawing pass. On start, the
                // panel is hidden, the shimmers are restored and the team list reloads.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        // stop animatio refresh all widgets

                        co_no_net.setVisibility(View.GONE);


                        // This shimmer is only touched when it is non-null.
                        if (shimmerFrameLayout_evnts != null) {
                            new Stop_shimmers(getContext()).Visible_shimmers(shimmerFrameLayout_evnts);
                        }
                        new Stop_shimmers(getContext()).Visible_shimmers(shimmerFrameLayout_team_count);
                        new Stop_shimmers(getContext()).Visible_shimmers(shimmerFrameLayout_team_details);


                        // The RUNNING guard in Load_values_to_team_count keeps repeated retries
                        // from starting parallel loads.
                        Load_values_to_team_count();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }else{
                // Both the snackbar and the panel text show the same network message.
                snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));

                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }





        }
    };
}
