/*
 * Drives the squad-building screen of a match. The user browses players position by position and
 * picks them into a team, while credit totals and slot markers update. The team is then saved to
 * the local database before the pager moves on. onCreateView starts two background tasks: one
 * returns team size and credit total to Get_Team_count_and_player_count, and the other returns
 * positions to Get_player_pos_list_bean, which in turn loads the match's players into
 * Is_every_players_listed. The adapters call back through the implemented interfaces to add or
 * remove players, switch position tabs and show warnings, all sharing user_team_list,
 * bean_player_counts and the running credit offset txt_min_credit. When come_from is
 * user_team_list_edit, a saved team is read from the database first and the screen starts from it.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async.Async_fetch_all_positions;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async.Async_fetch_player_total_team_total;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async.Async_load_players_list_;
import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_count;
import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Select_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_count_total;
import com.dalvarix.www.juggle_game.Interfaces.Inter_create_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_listener_all_player_fetched;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Fetch_user_team_details;
import com.dalvarix.www.juggle_game.Other.Return_player_list;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_load_player_list_for_squad;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_load_player_pos;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_players_count;
import com.dalvarix.www.juggle_game.Select_squade_2;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements four listener interfaces so the async tasks and adapters can call back into it. Picks
 * and flags live in fields, so they last across recreation of the view for the same fragment
 * instance.
 */
public class Fr_create_team extends Fragment implements Inter_player_pos_list, Inter_listener_all_player_fetched, Inter_Team_count_total, Inter_create_team {
    private View view;
    private Context context;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView recyclerView_positions, Recyclerview_player_count, recyclerView_player;
    /**
     * Set from the come_from argument. The value user_team_list_edit selects edit mode in every
     * branch below that checks it, and any other value builds a new team. The initial literal only
     * remains when the fragment has no arguments.
     */
    private String Get_intent_come_from = "lsavlsj",
            Get_intent_event_id, Get_intent_match_id, Get_intent_home_name,
            Get_intent_away_name, Get_intent_home_id, Get_intent_away_id, Get_total_player_count, total_playing_elever, player_total_count_string, total_calculated_point, max_team_count, Get_intent_user_team_id;
    private long Get_time;
    private Button btn_move_to_next, btn_move_to_list;
    /**
     * list_pos_temp always holds the latest positions delivered. list_get keeps the first
     * non-empty delivery and is the list the position adapter shows, so per-position counts
     * written to it stay visible on the tabs.
     */
    private List<Bean_player_pos> list_pos_temp, list_get = new ArrayList<>();
    private Async_fetch_all_positions async_fetch_all_positions = null;
    private Async_fetch_player_total_team_total async_fetch_player_total_team_total = null;
    private Async_load_players_list_ async_load_players_list_ = null;
    private Adapter_load_player_pos adapter;
    /**
     * The first holds every player of the match; the second holds only the players of the position
     * tab now shown and is rebuilt on each tab switch.
     */
    private List<Bean_user_team_list> list_all_players_in_a_match, list_all_players_temp_list;
    private Adapter_load_player_list_for_squad adapter_load_player_list_for_squad = null;
    private Adapter_players_count adapter_players_count = null;
    /**
     * Players picked so far, in pick order. The same list is handed to each player adapter, and
     * its size is the index of the next slot marker to fill.
     */
    private List<Bean_user_team_temp> user_team_list = new ArrayList<>();
    /**
     * One marker per team slot for the count strip. Is_Selected and Team_id are set when a slot
     * fills and cleared when it empties.
     */
    private List<Bean_player_count> bean_player_counts = new ArrayList<>();
    /**
     * Index of the position tab now shown, so that credit updates raise or lower the counter of
     * that tab.
     */
    private int recycler_item_pos = 0;
    /**
     * Running credit offset. In new-team mode it is the credit spent, e.g. picks of 8.5 and 9 give
     * 17.5. In edit mode it starts at 0, goes down by each pick's credit and goes up by each
     * removal's.
     */
    private Double txt_min_credit = 0.0;
    private String selected_team_point;
    private LinearLayout lyt_add_team;
    private Inter_Select_squade inter_select_squade;
    /**
     * Passed_credit makes the first totals callback send the credit total to the activity, while
     * every later callback only reveals the continue button.
     */
    private boolean Is_loaded = false, Passed_credit = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the database, connectivity and adapter helpers, which are all built with this
        // context.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys put in the bundle given to NewInstance. Without arguments every id stays
        // null and the come_from default remains.
        if (getArguments() != null) {
            Is_loaded = false;
            Get_intent_event_id = getArguments().getString("event_id");
            Get_intent_match_id = getArguments().getString("match_id");
            Get_intent_home_name = getArguments().getString("home_team");
            Get_intent_away_name = getArguments().getString("away_name");
            Get_intent_home_id = getArguments().getString("team_home_id");
            Get_intent_away_id = getArguments().getString("team_away_id");
            Get_total_player_count = getArguments().getString("count");
            Get_intent_user_team_id = getArguments().getString("user_team_id", null);
            Get_intent_come_from = getArguments().getString("come_from", null);
        }
    }

    private void Set_all_id(){
        // Must run after the layout is inflated, since every lookup goes through view. The player
        // list gets its linear layout here, while the other two lists get grid layouts once their
        // data arrives.
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        Recyclerview_player_count = view.findViewById(R.id.recycler_count);
        recyclerView_player = view.findViewById(R.id.recycle_list_ss);
        recyclerView_player.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_positions = view.findViewById(R.id.recycle_view_ss);
        lyt_add_team = view.findViewById(R.id.slct_sqd_add_team);
        btn_move_to_list = view.findViewById(R.id.back_to_event_list);
        btn_move_to_next = view.findViewById(R.id.btn_countine);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_select_squade_create_team, container, false);
        Set_all_id();
        // The host activity must implement Inter_Select_squade, otherwise this cast throws
        // ClassCastException. It is the channel for event details, snackbars, credit display and
        // back navigation.
        inter_select_squade = (Inter_Select_squade) getActivity();
        inter_select_squade.View_event_details();
        // The shimmer runs until Is_every_players_listed stops it, so with no connection it keeps
        // running.
        shimmerFrameLayout.startShimmer();
        // Loading only starts when connected. Otherwise a snackbar asks to retry and no task is
        // started, though both buttons still get their listeners.
        if (new Connectivity_manage(context).Is_Internet_oay()) {
            On_strat_nwt_connection();
            Is_loaded = true;
        } else {
            inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
        }
        btn_move_to_list.setOnClickListener(Move_to_event_page);
        btn_move_to_next.setOnClickListener(Move_to_select_cap_wise_cap);
        return view;
    }

    private void On_strat_nwt_connection() {
        // In edit mode the saved team and its point total are read before the table is emptied.
        // From then on the picks live only in user_team_list until Insert_datas_to_table writes
        // them back.
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            user_team_list = new Database_con(context).Return_user_team_list();
            selected_team_point = new Database_con(context).Point_of_total_team();
            new Database_con(context).Remove_all_values_in_the_table();
        }
        // The two tasks are started one after the other and run independently; each result comes
        // back through its own callback.
        Sets_player_total_and_team_total();
        Fetch_all_positions();
    }

    private void Sets_player_total_and_team_total() {
        // Starts a new task only when none exists or the previous one is no longer running, so a
        // repeat call while loading does not double the request. execute returns the task itself,
        // hence the cast.
        if (async_fetch_player_total_team_total == null ||
                async_fetch_player_total_team_total.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_player_total_team_total = (Async_fetch_player_total_team_total) new Async_fetch_player_total_team_total(context, this).execute();
        }
    }


    @Override
    public void Get_Team_count_and_player_count(String max_team_count, String player_total_count_string, String total_calculated_point) {
        this.player_total_count_string = player_total_count_string;
        // The column count equals the team size, so all slot markers sit in one row, e.g. 11
        // columns for a max of 11. parseInt throws if the value is not a whole number.
        GridLayoutManager layoutManager = new GridLayoutManager(context, Integer.parseInt(max_team_count),
                GridLayoutManager.VERTICAL, false);
        Recyclerview_player_count.setLayoutManager(layoutManager);
        // Slot markers are built from the count argument given at creation, not from this
        // callback's values.
        set_adapter_count(Get_total_player_count);
        this.max_team_count = max_team_count;
        this.total_calculated_point = total_calculated_point;
        // Only the first callback passes the credit total to the activity, and in edit mode it
        // also shows the saved team's points against it. Because the flag is a field, a callback
        // after the view is recreated only reveals the continue button.
        if (!Passed_credit) {
            Passed_credit = true;
            inter_select_squade.pass_credit_left(this.total_calculated_point);
            if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
                inter_select_squade.Show_credit_left_when_selection_takes_place(this.total_calculated_point,selected_team_point);
            }
        } else {
            btn_move_to_next.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the positions task if it is still running, so its callback does not reach a
        // destroyed fragment. onDetach cancels all three tasks.
        if (async_fetch_all_positions != null
                && async_fetch_all_positions.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_all_positions.cancel(true);
        }
    }

    View.OnClickListener Move_to_event_page = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Navigation back is left to the activity.
            inter_select_squade.On_back_press_from_create_team();

        }
    };

    View.OnClickListener Move_to_select_cap_wise_cap = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saving is only tried with a connection; otherwise the same retry snackbar as at
            // start is shown.
            if (new Connectivity_manage(context).Is_Internet_oay()) {
                Perform_database_insertion();
            } else {
                inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    // Checks that every position has at least its minimum number of players before saving the team
    public void Perform_database_insertion() {
        boolean Err_flag = false;
        for (int x = 0; x < list_pos_temp.size(); x++) {
            int min, max;
            // A range longer than one character is read as min-max, e.g. 3-5 gives min 3 and max
            // 5. A single character such as 1 gives min and max 1.
            if (list_pos_temp.get(x).getPos_range().length() > 1) {
                String[] pos = list_pos_temp.get(x).getPos_range().split("-");
                min = Integer.parseInt(pos[0]);
                max = Integer.parseInt(pos[1]);
            } else {
                min = Integer.parseInt(list_pos_temp.get(x).getPos_range());
                max = Integer.parseInt(list_pos_temp.get(x).getPos_range());
            }
            int count = 0;
            // Counts the picked players whose position id matches this position, ignoring case.
            for (int i = 0; i < user_team_list.size(); i++) {
                if (user_team_list.get(i).getPlayer_pos_id().equalsIgnoreCase(list_pos_temp.get(x).getPos_id())) {
                    count++;
                }
            }
            // The first failing position stops the loop, so only one message is shown. A zero
            // count gets its own wording; with min 3 and 2 picked, the second message asks for a
            // minimum of 3.
            if (count == 0) {
                String pos_name = list_pos_temp.get(x).getPos_short_name();
                Err_flag = true;
                Show_error_msg("Choose atleast one player in " + list_pos_temp.get(x).getPos_short_name());
                break;
            } else if (count < min && count > 0) {
                Err_flag = true;
                Show_error_msg("Choose Minimum of " + min  + " Players in \n" + list_pos_temp.get(x).getPos_short_name());
                break;
            }
        }
        // Both modes save the same way.
        if (!Err_flag) {
            if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
                Insert_datas_to_table();
            } else {
                Insert_datas_to_table();
            }
        }
    }

    private void Insert_datas_to_table() {
        // Clears the table first, so the saved team replaces any earlier rows instead of adding to
        // them.
        new Database_con(context).Remove_all_values_in_the_table();
        if (new Database_con(context).Isnert_team_details(user_team_list)) {
            // On success the rows are read back and each player name is logged.
            List<Bean_user_team_temp> list = new Database_con(context).Return_user_team_list();
            for (int i = 0; i < list.size(); i++) {
                Log.d("User_team", list.get(i).getPlayer_name());
            }
            // Raises a static flag on Fr_join_game_fr and moves the shared pager of
            // Select_squade_2 to page index 2. On failure the pager stays where it is and an error
            // toast is shown.
            Fr_join_game_fr.Time_to_load = true;
            Select_squade_2.viewPager.setCurrentItem(2);
        } else {
            Toasty.error(context, "Some error occured during insertion",
                    Toast.LENGTH_LONG, true).show();
        }
    }

    private void Fetch_all_positions() {
        if (async_fetch_all_positions == null || async_fetch_all_positions.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_all_positions = (Async_fetch_all_positions) new Async_fetch_all_positions(context, this).execute();
        }
    }


    @Override
    public void Get_player_pos_list_bean(List<Bean_player_pos> bean_player_pos_list) {
        recyclerView_positions.setLayoutManager(new LinearLayoutManager(context));
        // The span equals the number of positions, so all position tabs sit in one row, e.g. four
        // positions give four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, bean_player_pos_list.size(),
                GridLayoutManager.VERTICAL, false);
        // list_get is only replaced while empty, so a later delivery does not drop counts stored
        // on the first list.
        if (list_get.size() <= 0) {
            list_get = bean_player_pos_list;
        }
        recyclerView_positions.setLayoutManager(gridLayoutManager);
        adapter = new Adapter_load_player_pos(context, list_get, recyclerView_player, Get_intent_match_id, this);
        recyclerView_positions.setAdapter(adapter);
        // list_pos_temp is what validation, filtering and the warning bubble read.
        list_pos_temp = bean_player_pos_list;
        recyclerView_positions.setVisibility(View.VISIBLE);
        // Players are only loaded once positions are known, because their filtering and the
        // edit-mode counts need list_pos_temp.
        Load_player_list();
    }


    private void Load_player_list() {
        // Same guard as the other tasks; the match id is the task's only parameter.
        if (async_load_players_list_ == null ||
                async_load_players_list_.getStatus() != AsyncTask.Status.RUNNING) {
            async_load_players_list_ = (Async_load_players_list_) new Async_load_players_list_(context, this)
                    .execute(Get_intent_match_id);
        }
    }

    @Override
    public void Is_every_players_listed(List<Bean_user_team_list> list_of_players_in_match) {
        list_all_players_in_a_match = list_of_players_in_match;
        // The first position tab is shown first, so the list is filtered by its id and
        // recycler_item_pos is reset to 0 to match.
        String select_pos_position = list_pos_temp.get(0).getPos_id();
        list_all_players_temp_list = new Return_player_list(list_of_players_in_match).Return_list_of_players(select_pos_position);
        // In edit mode each tab count is filled from the loaded team, and the continue button is
        // shown since a saved team already exists. list_get and list_pos_temp are walked by the
        // same index, so they must list positions in the same order.
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            int count = 0;
            for (Bean_player_pos bean_player_pos : list_pos_temp) {
                list_get.get(count).setCount(String.valueOf(new Fetch_user_team_details(user_team_list,
                        bean_player_pos.getPos_id()).Get_count_of_players_for_a_position()));
                count++;
            }
            adapter.notifyDataSetChanged();
            btn_move_to_next.setVisibility(View.VISIBLE);
        }
        recycler_item_pos = 0;
        recyclerView_player.setVisibility(View.VISIBLE);
        // The player adapter gets the shared team list and the totals stored by
        // Get_Team_count_and_player_count, together with the first position's id and range. It
        // calls back into this fragment on picks.
        adapter_load_player_list_for_squad = new Adapter_load_player_list_for_squad(context, list_all_players_temp_list,
                user_team_list, player_total_count_string, total_calculated_point,
                max_team_count, select_pos_position, list_pos_temp.get(0).getPos_range(), this);
        recyclerView_player.setAdapter(adapter_load_player_list_for_squad);
        // Stopping the shimmer here ends the loading state of the whole screen.
        shimmerFrameLayout.stopShimmer();
        new Stop_shimmers(context).Stop_shimmers_animate(shimmerFrameLayout);
    }

    /**
     * Factory that stores the bundle as arguments, which onCreate then reads.
     */
    public static Fr_create_team NewInstance(Bundle bundle) {
        Fr_create_team fragment_content = new Fr_create_team();
        fragment_content.setArguments(bundle);
        return fragment_content;
    }


    @Override
    public void Set_enable_team_creation(boolean is_enabled) {
        // Acts only when visibility actually changes, so repeated calls do not restart the timers.
        if (is_enabled) {
            if (btn_move_to_next.getVisibility() == View.GONE) {
                // The button is shown disabled and accepts taps 300 ms later, so a tap that lands
                // while it appears does nothing.
                btn_move_to_next.setEnabled(false);
                btn_move_to_next.setVisibility(View.VISIBLE);
                // A Handler built without a looper argument posts to the current thread's looper,
                // here the main thread, so run may touch the view.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn_move_to_next.setEnabled(true);
                    }
                }, 300);
            }
        } else {
            if (btn_move_to_next.getVisibility() == View.VISIBLE) {
                // After hiding, the button is re-enabled 400 ms later. It is then enabled when
                // other code sets it visible again without touching enabled.
                btn_move_to_next.setEnabled(false);
                btn_move_to_next.setVisibility(View.GONE);
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn_move_to_next.setEnabled(true);
                    }
                }, 400);
            }
        }
    }

    @Override
    public void Set_players_to_list(String player_name, String points_value,
                                    String team_id, String team_name, String player_id, String pos_id,
                                    String jersey_number, String player_url_) {
        // pos is the index of the slot marker about to fill. With two players picked, the third
        // marker (index 2) is marked with the new player's team.
        int pos = user_team_list.size();
        if (user_team_list.size() > 0) {
            bean_player_counts.get(pos).setIs_Selected(true);
            bean_player_counts.get(pos).setTeam_id(team_id);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(pos);
            // When the team is already full the new player is not added, and the add-team layout
            // is enabled instead.
            if (user_team_list.size() == Integer.parseInt(max_team_count)) {
                lyt_add_team.setEnabled(true);
            } else {
                Bean_user_team_temp bean = new Bean_user_team_temp(points_value,
                        player_id, player_name, team_id, team_name,
                        jersey_number, player_url_, pos_id);
                user_team_list.add(bean);
                Changing_points_and_other_Details_when_user_selects_a_player(player_name,
                        points_value, team_id, team_name, player_id, pos_id);
            }
        } else {
            // With an empty team, marker 0 is marked and the first pick is added.
            bean_player_counts.get(pos).setIs_Selected(true);
            bean_player_counts.get(pos).setTeam_id(team_id);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(pos);
            if (user_team_list.isEmpty()) {
                // Here credit is updated before adding, while in the other branch it comes after.
                // The credit update does not read user_team_list, so the order has no effect.
                Changing_points_and_other_Details_when_user_selects_a_player(player_name,
                        points_value, team_id, team_name, player_id, pos_id);
                Bean_user_team_temp bean = new Bean_user_team_temp(points_value,
                        player_id, player_name, team_id, team_name,
                        jersey_number, player_url_, pos_id);
                user_team_list.add(bean);
            }
        }
    }

    @Override
    public void Calculate_team_total_point_after_selection(int team_count) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (async_fetch_all_positions != null
                && async_fetch_all_positions.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_all_positions.cancel(true);
        }
        if (async_fetch_player_total_team_total != null
                && async_fetch_player_total_team_total.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_player_total_team_total.cancel(true);
        }
        if (async_load_players_list_ != null
                && async_load_players_list_.getStatus() == AsyncTask.Status.RUNNING) {
            async_load_players_list_.cancel(true);
        }
    }

    /**
     * Removal overload, told apart from the add overload by its extra trailing string.
     */
    @Override
    public void Set_players_to_list(String player_name, String points_value,
                                    String team_id, String team_name, String player_id, String pos_id,
                                    String jersey_number, String player_url_, String extra_info) {
        // Takes the player (his id comes as player_name) off the team, then clears the slot at
        // index equal to the new team size.
        for (int i = 0; i < user_team_list.size(); i++) if (user_team_list.get(i).getPlayer_id().equals(player_name)) user_team_list.remove(i--);
        int pos = user_team_list.size();
        // Slots fill from index 0 upward. With three picked (markers 0 to 2) and one removed,
        // marker 2 goes back to empty with no team.
        bean_player_counts.get(pos).setIs_Selected(false);
        bean_player_counts.get(pos).setTeam_id(null);
        adapter_players_count.notifyDataSetChanged();
        adapter_players_count.notifyItemChanged(pos);
        // Gives the credit back and lowers the count of the current position tab.
        Remove_points_and_Details_when_user_deselect_a_player(player_name,
                points_value, team_id, team_name, player_id, pos_id);
    }

    /**
     * Rebuilds the slot markers from scratch on each call.
     */
    public void set_adapter_count(String total_playing_elever) {
        this.total_playing_elever = total_playing_elever;
        if (bean_player_counts.size() > 0) {
            bean_player_counts.clear();
        }
        // In edit mode one filled marker is made per saved player, carrying its home team id.
        // Otherwise count empty markers are made, e.g. a count of 11 gives markers 0 to 10;
        // parseInt throws if count is not a whole number.
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            int pos = 0;
            for (Bean_user_team_temp bean :
                    user_team_list) {
                Bean_player_count bean_player_count = new Bean_player_count(pos, true, bean.getPlayer_home_team_id());
                bean_player_counts.add(bean_player_count);
                pos++;
            }
        } else {
            if (bean_player_counts.size() <= 0) {
                for (int i = 0; i < Integer.parseInt(total_playing_elever); i++) {
                    bean_player_counts.add(new Bean_player_count(i, false, null));
                }
            }
        }
        // A new adapter is bound on each call, and Set_players_to_list later updates markers
        // through it.
        adapter_players_count = new Adapter_players_count(context, bean_player_counts,
                Get_intent_home_id, Get_intent_away_id);
        Recyclerview_player_count.setAdapter(adapter_players_count);
    }


    private void Remove_points_and_Details_when_user_deselect_a_player(String player_name, String player_credit, String player_home_team_id, String player_home_team_name, String player_api_id, String player_pos_id_) {
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            // Edit mode starts from the saved team's points and subtracts the offset and the
            // removed credit. With saved 90 and offset -5 after one pick of 5, removing that pick
            // shows 90 - (-5) - 5 = 90 and returns the offset to 0.
            double new_value = Double.parseDouble(selected_team_point) - txt_min_credit;
            new_value = new_value - Double.parseDouble(player_credit);
            // The US symbols make the decimal separator a dot whatever the device locale, and the
            // pattern keeps at most two fraction digits, e.g. 91.5 shows as 91.5 and 100.0 as 100.
            DecimalFormat decim = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String total_user_team_remaining = decim.format(new_value);
            inter_select_squade.Show_credit_left_when_selection_takes_place(total_calculated_point, total_user_team_remaining);
            txt_min_credit = txt_min_credit + Double.parseDouble(player_credit);
        } else {
            // New-team mode shows total minus spent plus the returned credit. With total 100 and
            // spent 17.5, removing a 9 shows 91.5 and leaves spent at 8.5.
            double total_user_team_remaining = Double.parseDouble(total_calculated_point) - txt_min_credit;
            total_user_team_remaining += Double.parseDouble(player_credit);
            DecimalFormat decim = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String value = decim.format(total_user_team_remaining);
            inter_select_squade.Show_credit_left_when_selection_takes_place(total_calculated_point, value);
            txt_min_credit = txt_min_credit - Double.parseDouble(player_credit);
        }
        // Lowers the counter of the tab at recycler_item_pos, which change_recycer_view_items
        // keeps current.
        adapter.Update_count_decrease(recycler_item_pos);
    }

    private void Changing_points_and_other_Details_when_user_selects_a_player(String player_name, String player_credit,
                                                                              String player_home_team_id,
                                                                              String player_home_team_name,
                                                                              String player_api_id, String player_pos_id_) {
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            // Edit mode mirrors removal. With saved 90 and offset 0, picking a 5 shows 95 and
            // moves the offset to -5.
            double new_value = Double.parseDouble(selected_team_point) - txt_min_credit;
            new_value = new_value + Double.parseDouble(player_credit);
            DecimalFormat decim = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String total_user_team_remaining = decim.format(new_value);
            inter_select_squade.Show_credit_left_when_selection_takes_place(total_calculated_point, total_user_team_remaining);
            txt_min_credit = txt_min_credit - Double.parseDouble(player_credit);
        } else {
            // New-team mode adds the credit to the spent amount first, then shows total minus
            // spent. With total 100 and spent 8.5, picking a 9 shows 82.5.
            txt_min_credit = txt_min_credit + Double.parseDouble(player_credit);
            double total_user_team_remaining = Double.parseDouble(total_calculated_point) - txt_min_credit;
            DecimalFormat decim = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            String value = decim.format(total_user_team_remaining);
            inter_select_squade.Show_credit_left_when_selection_takes_place(total_calculated_point, value);
        }
        // Raises the counter of the current tab.
        adapter.Update_count_increase(recycler_item_pos);
    }

    @Override
    public void change_recycer_view_items(String pos_id, String pos_range, int pos) {
        if (list_all_players_temp_list.size() > 0) {
            list_all_players_temp_list.clear();
        }
        list_all_players_temp_list = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id);
        adapter_load_player_list_for_squad = new Adapter_load_player_list_for_squad(context,
                list_all_players_temp_list, user_team_list, player_total_count_string, total_calculated_point,
                max_team_count, pos_id, pos_range, this);
        recyclerView_player.setAdapter(adapter_load_player_list_for_squad);
        this.recycler_item_pos = pos;
    }

    @Override
    public void Show_error_msg(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("error_msg", msg);
        Show_messege show_messege = new Show_messege();
        show_messege.setArguments(bundle);
        show_messege.show(getActivity().getSupportFragmentManager(), show_messege.getTag());

    }

    @Override
    public void Show_fragment_for_messege(int pos, View view) {
        new BubbleShowCaseBuilder(getActivity())
                .title("Warning")
                .description("You can select only" + list_pos_temp.get(pos).getPos_range() + " from "
                        + list_pos_temp.get(pos).getPos_short_name())
                .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                .backgroundColor(Color.GRAY)
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(view)
                .show();
    }
}
