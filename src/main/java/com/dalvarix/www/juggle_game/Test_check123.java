/*
 * Lets the user pick a match team position by position, then stores the picks in a local database
 * table and opens Select_captain. On start, or after a retry once a connection is found, it runs
 * background tasks whose results come back through the implemented interfaces: team limits arrive
 * in Get_Team_count_and_player_count, and positions arrive in Get_player_pos_list_bean, which
 * starts the player load that ends in Is_every_players_listed. The position and player adapters
 * call back into the public methods to switch position, add or drop a player and show warnings,
 * and picks update counters kept as text in TextViews. user_team_list is the shared team state,
 * read by the adapters, the completeness check and the database insert. In edit mode the saved
 * team is first read from the database, whose table is then emptied.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_count_total;
import com.dalvarix.www.juggle_game.Interfaces.Inter_create_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_go_back_from_select_captain;
import com.dalvarix.www.juggle_game.Interfaces.Inter_listener_all_player_fetched;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Fetch_user_team_details;
import com.dalvarix.www.juggle_game.Other.Return_player_list;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_load_player_list_for_squad;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_load_player_pos;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad.Adapter_players_count;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements the callback interfaces so background tasks and adapters can hand results and user
 * actions back to this activity.
 */
public class Test_check123 extends AppCompatActivity implements Inter_player_pos_list, Inter_Team_count_total, Inter_listener_all_player_fetched, Inter_go_back_from_select_captain, Inter_create_team {
    private TextView home_team_name, away_team_name;
    private TextView txt_team_away_player_count;
    private TextView txt_team_away_player_count_main;
    private TextView txt_team_home_player_count;
    private TextView txt_player_count;
    private LinearLayout lyt_add_team;
    private ImageView img_back;
    private TextView txt_team_home_player_count_main;
    private TextView txt_player_count_main;
    /**
     * Total player count text from Get_Team_count_and_player_count, shown in both team count
     * labels and passed to every new player list adapter.
     */
    private String player_total_count_string;
    /**
     * Holds the transfer_amount received with the team limits, shown as the starting credit and
     * point total.
     */
    private String total_calculated_point;
    /**
     * Maximum team size as text; Set_players_to_list parses it and compares it with the team size.
     */
    private String max_team_count;
    private TextView txt_total_count, txt_credit, txt_count_in_sports;
    private TextView txt_total_user_team_count;
    private RecyclerView recyclerView_player;
    private RecyclerView.Adapter recycler_adapter_player;
    private Adapter_load_player_pos adapter;
    /**
     * Players picked so far, in pick order; its size is also the index of the next slot to mark in
     * bean_player_counts.
     */
    private List<Bean_user_team_temp> user_team_list = new ArrayList<>();
    private List<Bean_user_team_temp> user_team_list_edit_copy = new ArrayList<>();
    /**
     * Positions from Get_player_pos_list_bean; null until that callback runs, and index 0 becomes
     * the default position.
     */
    private List<Bean_player_pos> list_pos_temp;
    private Adapter_load_player_list_for_squad adapter_load_player_list_for_squad = null;
    /**
     * Every player of the match as loaded; each filter, sort and position change rebuilds the
     * shown list from it through Return_player_list.
     */
    private List<Bean_user_team_list> list_all_players_in_a_match;
    /**
     * The list the player adapter is currently built on.
     */
    private List<Bean_user_team_list> list_all_players_temp_list;
    private List<Bean_user_team_list> list_all_players_temp_list_sort;
    private Button btn_retry;
    private ConstraintLayout co_no_net;
    /**
     * Index of the shown position in the positions recycler, passed to Update_count_increase and
     * Update_count_decrease so that position's counter moves.
     */
    private int recycler_item_pos = 0;

    private TextView txt_net_co;
    Animation animation;
    Animation animation_fade_out;

    boolean clicked = false;
    /**
     * One slot per team place, marked selected in pick order and cleared on drop.
     */
    private List<Bean_player_count> bean_player_counts = new ArrayList<>();
    private Adapter_players_count adapter_players_count = null;
    private RecyclerView Recyclerview_player_count;
    /**
     * 0 means the next Toggle_point_sort call reverses the list; 1 means it restores the original
     * order.
     */
    int sort_mode = 0;
    /**
     * Stays at 1 except after Toggle_point_sort() has returned the list to its original order,
     * which sets it to 0.
     */
    int sort_reversed = 1;
    /**
     * ID and range of the shown position; they stay "0" until Is_every_players_listed takes the
     * first position.
     */
    String pos_id_main = "0";
    String pos_range_main = "0";
    private Button btn_point_sort;
    LinearLayout lyt_home_filter;
    LinearLayout lyt_away_filter;
    private String Get_intent_match_id, Get_intent_event_id, Get_intent_come_from, Get_intent_user_team_id;
    private String Get_intent_home_id;
    private String Get_intent_away_id;
    private String Get_intent_home_name, Get_intent_away_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_squad);

        // Views must be bound before the setup lines below use them.
        Set_all_id();
        //initializing animation..
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        //geting intent values...
        Get_intent_values();


        //setting up some initial basic values...
        lyt_add_team.setVisibility(View.GONE);
        // Both team tabs start dimmed at 0.4; a tab click raises the chosen one to full opacity.
        lyt_home_filter.setAlpha(0.4f);
        lyt_away_filter.setAlpha(0.4f);
        // The downward arrow matches sort_mode 0, where the next toggle reverses the list.
        btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_white_24dp, 0);

        //sending to function for processing..

        boolean net_connect = new Connectivity_manage(this).Is_Internet_oay();

        // Without a connection nothing is loaded; the retry button's listener starts loading once
        // a connection is found.
        if (net_connect) {
            On_strat_nwt_connection();
        } else {
            recyclerView_player.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }
        //attaching click listener
        lyt_add_team.setOnClickListener(Team_create_clic);
        btn_retry.setOnClickListener(Retry_for_net);
        img_back.setOnClickListener(On_back_press);
        lyt_home_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                On_home_filter_click();
            }
        });
        lyt_away_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                On_away_filter_click();
            }
        });
        btn_point_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toggle_point_sort();
            }
        });


    }


    /*---------------------------------------------------------------------------------------------------------
    * loading values to the recycler once connected..
    ------------------------------------------------------------------------------------*/
    private void On_strat_nwt_connection() {
        // Edit mode: the saved team is read back and its counts shown before the table is emptied,
        // since Set_team_points reads from that table.
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            Load_values_to_user_team_list();
            Set_team_points();
            Set_total_team_point();
            Clear_data_base_values();
        }

        //calling functions
        Set_values_to_below_recycler();
        // Result arrives in Get_Team_count_and_player_count.
        Sets_player_total_and_team_total();
        // Positions arrive in Get_player_pos_list_bean, which then starts the player list load.
        new Async_fetch_all_positions(getApplicationContext(), this).execute();
    }


    public void Show_home_team_players() {
        // Rebuilds the list for the current position, then drops players whose team name matches
        // the away team name, ignoring case.
        list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
        // Both fields now refer to the same list object.
        list_all_players_temp_list = list_all_players_temp_list_sort;
        for (int i = 0; i < list_all_players_temp_list.size(); i++) {
            if (list_all_players_temp_list.get(i).getPlayer_team_name().equalsIgnoreCase(Get_intent_away_name)) {
                // Stepping i back after a removal keeps the element that shifted into index i from
                // being skipped; for [A, B] with A removed, B moves to index 0 and is still
                // checked.
                list_all_players_temp_list.remove(i);
                i--;
            }
        }
        Set_player_list_adapter();
    }

    public void Show_away_team_players_reversed() {
        // Same filter as Show_home_team_players, but it drops home players and then reverses the
        // order of the rest.
        list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
        list_all_players_temp_list = list_all_players_temp_list_sort;
        for (int i = 0; i < list_all_players_temp_list.size(); i++) {
            if (list_all_players_temp_list.get(i).getPlayer_team_name().equalsIgnoreCase(Get_intent_home_name)) {
                list_all_players_temp_list.remove(i);
                i--;
            }
        }
        Collections.reverse(list_all_players_temp_list);
        Set_player_list_adapter();
    }


    /**
     * With sort_reversed at 0 it shows the home team's players, otherwise the away team's. Either
     * way the other team tab is dimmed.
     */
    public void On_away_filter_click() {
        if (sort_reversed == 0) {
            lyt_away_filter.setAlpha(1f);
            lyt_home_filter.setAlpha(0.4f);
            Show_home_team_players();
        } else {
            lyt_away_filter.setAlpha(1f);
            lyt_home_filter.setAlpha(0.4f);
            Show_away_team_players_reversed();
            sort_reversed = 1;
        }

    }

    /**
     * With sort_reversed at 0 it shows the away team's players, otherwise the home team's.
     */
    public void On_home_filter_click() {
        if (sort_reversed == 0) {
            lyt_home_filter.setAlpha(1f);
            lyt_away_filter.setAlpha(0.4f);
            Show_away_team_players_reversed();
        } else {
            lyt_home_filter.setAlpha(1f);
            lyt_away_filter.setAlpha(0.4f);
            Show_home_team_players();
            sort_reversed = 1;
        }

    }


    public void Toggle_point_sort() {
        // From the starting state the first press reverses the position's list and shows the up
        // arrow; the next press restores the original order and sets sort_reversed to 0, which
        // swaps what the two team tabs show.
        if (sort_mode == 0) {
            sort_reversed = 1;
            btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_upward_black_24dp, 0);
            // Both team tabs are dimmed because the toggled list holds players of both teams.
            lyt_away_filter.setAlpha(0.3f);
            lyt_home_filter.setAlpha(0.3f);

            list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
            // Reverses whatever order Return_list_of_players returns; no sort by points happens in
            // this class.
            Collections.reverse(list_all_players_temp_list_sort);
            list_all_players_temp_list = list_all_players_temp_list_sort;
            Set_player_list_adapter();
            sort_mode = 1;
        } else {
            sort_reversed = 0;
            btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_white_24dp, 0);
            lyt_away_filter.setAlpha(0.3f);
            lyt_home_filter.setAlpha(0.3f);
            list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
            list_all_players_temp_list = list_all_players_temp_list_sort;
            Set_player_list_adapter();
            sort_mode = 0;
        }
    }


    /*---------------------------------------------------------------------------------------------------------
    * When user retry connection from net disconnected.....
    -----------------------------------------------------------------------------------*/
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rechecks the connection; on success the no-network panel fades out, and loading
            // starts only when the fade ends, after the panel is hidden.
            boolean net_connected = new Connectivity_manage(Test_check123.this).Is_Internet_oay();
            if (net_connected) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        On_strat_nwt_connection();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Still offline: the message fades in again with the retry text.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(R.string.Nwt_ch_again);
            }
        }
    };


    /*---------------------------------------------------------------------------------------------------------
    * Team creation success full If not show a messege
    -----------------------------------------------------------------------------------*/
    View.OnClickListener Team_create_clic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks each position in order against user_team_list and stops at the first one that
            // fails, so at most one error shows per click.
            boolean is_incompleate = false;
            for (int i = 0; i < list_pos_temp.size(); i++) {
                int team_pos_list_count = 0;
                int minimum_player;
                int maximum_player;
                // A range such as "3-5" gives minimum 3 and maximum 5; a single digit such as "1"
                // is used as both.
                if (list_pos_temp.get(i).getPos_range().length() > 1) {
                    String[] range = list_pos_temp.get(i).getPos_range().split("-");
                    minimum_player = Integer.parseInt(range[0]);
                    maximum_player = Integer.parseInt(range[1]);
                } else {
                    minimum_player = Integer.parseInt(list_pos_temp.get(i).getPos_range());
                    maximum_player = Integer.parseInt(list_pos_temp.get(i).getPos_range());
                }
                // Counts picked players whose position ID matches this position, ignoring case.
                for (int j = 0; j < user_team_list.size(); j++)
                    if (user_team_list.get(j).getPlayer_pos_id().equalsIgnoreCase(list_pos_temp.get(i).getPos_id()))
                        team_pos_list_count++;

                // E.g. range "3-5" with 2 picked: the count is not zero and 2 < 3, so the message
                // reads "Choose minimum of 3 players in" followed by the position's short name.
                if (team_pos_list_count == 0) {
                    is_incompleate = true;
                    String pos_name = list_pos_temp.get(i).getPos_short_name();
                    Show_error_msg("Choose atleast one player in " + list_pos_temp.get(i).getPos_short_name());
                    break;
                } else if (team_pos_list_count < minimum_player && team_pos_list_count > 0) {
                    is_incompleate = true;
                    Show_error_msg("Choose minimum of " + minimum_player + " players in \n" + list_pos_temp.get(i).getPos_short_name());
                    break;
                }

            }

            // Both branches store the team the same way; Change_activity tells edit mode apart
            // later.
            if (is_incompleate == false) {
                if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
                    Insert_datas_to_table();
                } else {
                    Insert_datas_to_table();
                }
            }
        }
    };

    /**
     * Removes every row through Database_con so the table holds no earlier team.
     */
    private void Clear_data_base_values() {
        Database_con database_con = new Database_con(this);
        database_con.Remove_all_values_in_the_table();

    }


    /**
     * Fills the team, point and size counters from the stored team; these TextViews then act as
     * running counters that picks and drops parse and rewrite.
     */
    private void Set_team_points() {
        txt_team_home_player_count.setText(new Database_con(this).Return_team_player_count(Get_intent_home_id));
        txt_team_away_player_count.setText(new Database_con(this).Return_team_player_count(Get_intent_away_id));
        txt_player_count.setText(String.valueOf(new Database_con(this).Return_toal_team_ponit()));
        txt_total_count.setText(String.valueOf(new Database_con(this).Return_Size()));
    }

    /**
     * Replaces user_team_list with the stored rows; the edit copy refers to that same list object.
     */
    private void Load_values_to_user_team_list() {
        user_team_list = new Database_con(this).Return_user_team_list();
        user_team_list_edit_copy = user_team_list;
    }


    /**
     * Writes user_team_list to the table and, on success, starts Select_captain, the same path a
     * passing team creation click takes.
     */
    @Override
    public void Go_to_Select_squade() {
        Insert_datas_to_table();
    }

    private boolean Is_no_changes() {
        return new Fetch_user_team_details(user_team_list_edit_copy, "").Is_same_list(user_team_list);
    }

    /**
     * Removing all rows first leaves only the current team in the table; a failed insert keeps the
     * user on this screen with an error toast.
     */
    private void Insert_datas_to_table() {
        Database_con database_con = new Database_con(this);
        database_con.Remove_all_values_in_the_table();
        boolean is_insert = database_con.Isnert_team_details(user_team_list);
        if (is_insert)
            Change_activity();
        else {
            Toasty.error(this, "Some error occured during insertion", Toast.LENGTH_LONG, true).show();
        }
    }

    private void Change_activity() {
        // Edit mode adds the team ID and the edit marker; a new team gets come_from
        // "select_squade" instead.
        Intent intent = new Intent(Test_check123.this, Select_captain.class);
        intent.putExtra("match_id", Get_intent_match_id);
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            intent.putExtra("user_team_id", Get_intent_user_team_id);
            intent.putExtra("come_from", "user_team_list_edit");
        } else {
            intent.putExtra("come_from", "select_squade");
        }
        startActivity(intent);
    }


    private void Sets_player_total_and_team_total() {
        new Async_fetch_player_total_team_total(this, this).execute();
    }

    View.OnClickListener On_back_press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Test_check123.this.onBackPressed();
        }
    };

    /**
     * Receives the team limits. The maximum team size sets both the grid column count and the
     * number of slots, so "11" gives 11 columns and slots indexed 0 to 10. transfer_amount becomes
     * the starting credit and point total.
     */
    @Override
    public void Get_Team_count_and_player_count(String max_user_team_count, String player_total_count, String transfer_amount) {
        player_total_count_string = player_total_count;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, Integer.parseInt(max_user_team_count), GridLayoutManager.VERTICAL, false);
        Recyclerview_player_count.setLayoutManager(gridLayoutManager);
        // One empty slot per player of a full team.
        for (int i = 0; i < Integer.parseInt(max_user_team_count); i++) {
            bean_player_counts.add(new Bean_player_count(i, false, ""));
        }
        adapter_players_count = new Adapter_players_count(this, bean_player_counts, Get_intent_match_id, Get_intent_home_id);
        Recyclerview_player_count.setAdapter(adapter_players_count);
        max_team_count = max_user_team_count;
        total_calculated_point = transfer_amount;
        txt_team_home_player_count_main.setText(player_total_count_string);
        txt_team_away_player_count_main.setText(player_total_count_string);
        txt_credit.setText(total_calculated_point);
        txt_player_count_main.setText(total_calculated_point);
        txt_credit.setText(total_calculated_point);
        txt_total_user_team_count.setText(max_team_count);
    }

    private void Set_values_to_below_recycler() {
        home_team_name.setText(Get_intent_home_name);
        away_team_name.setText(Get_intent_away_name);
    }


    /**
     * Each extra falls back to an empty string when missing. Team IDs are read only in edit mode,
     * so outside it Get_intent_home_id and Get_intent_away_id stay null; the event ID is read only
     * outside edit mode.
     */
    private void Get_intent_values() {
        Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
        Get_intent_come_from = getIntent().getExtras().getString("come_from", "");
        Get_intent_home_name = getIntent().getExtras().getString("home_team", "");
        Get_intent_away_name = getIntent().getExtras().getString("away_name", "");
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id", "");
            Get_intent_home_id = getIntent().getExtras().getString("team_home_id", "");
            Get_intent_away_id = getIntent().getExtras().getString("team_away_id", "");
        } else {
            Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu, menu); //creates menu..
        return true;
    }

    @Override
    public void onBackPressed() {
        // A user who arrived from the team-success flow goes to Home_main_final with the task
        // cleared, so back does not return through the squad screens; otherwise back works as
        // usual.
        if (Get_intent_come_from.equalsIgnoreCase("come_from_team_success")) {
            Intent intent = new Intent(Test_check123.this, Home_main_final.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The menu's back item behaves like the back key.
            case R.id.id_menu_bac:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);  //it used while having menu items..
    }

    /**
     * Binds every view; the player list gets a vertical LinearLayoutManager here, while the
     * positions and slot recyclers get theirs once their data arrives.
     */
    private void Set_all_id() {
        Recyclerview_player_count = findViewById(R.id.recycler_count);
        img_back = findViewById(R.id.img_back);
        co_no_net = findViewById(R.id.no_internet_constrain);
        txt_net_co = findViewById(R.id.textView11);
        btn_retry = findViewById(R.id.network_retry_button);
        recyclerView_player = findViewById(R.id.recycle_list_ss);
        recyclerView_player.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_positions = findViewById(R.id.recycle_view_ss);
        home_team_name = findViewById(R.id.select_squad_home_team);
        away_team_name = findViewById(R.id.select_squad_away_team);
        txt_team_home_player_count = findViewById(R.id.txt_ss_team1);
        txt_team_home_player_count_main = findViewById(R.id.txt_ss_team34);
        txt_team_away_player_count = findViewById(R.id.txt_away_count);
        txt_team_away_player_count_main = findViewById(R.id.txt_away_team_count);
        txt_player_count = findViewById(R.id.txt_total_point);
        txt_player_count_main = findViewById(R.id.txt_total_point_main);
        lyt_add_team = findViewById(R.id.slct_sqd_add_team);
        txt_total_user_team_count = findViewById(R.id.txt_player_number);
        txt_total_count = findViewById(R.id.txt_ss_player);
        txt_credit = findViewById(R.id.credit_left);
        lyt_home_filter = findViewById(R.id.ss1);
        lyt_away_filter = findViewById(R.id.ss2);
        btn_point_sort = findViewById(R.id.ss3);


    }


    /**
     * Positions recycler, bound in Set_all_id.
     */
    private RecyclerView recyclerView_positions;

     /*---------------------------------------------------------------------------------------------------------
     * Get the list of positions and set to positions Recycler
     -----------------------------------------------------------------------------------*/

    @Override
    public void Get_player_pos_list_bean(List<Bean_player_pos> list_pos_temp) {
        // The LinearLayoutManager set here is replaced straight away by a horizontal grid whose
        // span count equals the number of positions.
        recyclerView_positions.setLayoutManager(new LinearLayoutManager(this));
        GridLayoutManager gridLayoutManager_for_positions = new GridLayoutManager(this, list_pos_temp.size(), GridLayoutManager.HORIZONTAL, false);
        recyclerView_positions.setLayoutManager(gridLayoutManager_for_positions);
        adapter = new Adapter_load_player_pos(this, list_pos_temp, recyclerView_player, Get_intent_match_id, this);
        recyclerView_positions.setAdapter(adapter);
        // Stored before the player load starts, since Is_every_players_listed reads
        // list_pos_temp.get(0).
        this.list_pos_temp = list_pos_temp;


        /*---------------------------------------------------------------------------------------------------------
        *fetch and set all the players from the database
       -----------------------------------------------------------------------------------*/
        new Async_load_players_list_(this, this).execute(Get_intent_match_id);

    }

    /*---------------------------------------------------------------------------------------------------------
   * get the list of all players and store it to a list. while on user team list editing .. the
   count of selected players of every position is set again...
   -----------------------------------------------------------------------------------*/
    @Override
    public void Is_every_players_listed(List<Bean_user_team_list> list_all_players_in_a_match) {
        // Requires list_pos_temp to be set and non-empty, because its first position becomes the
        // shown one.
        this.list_all_players_in_a_match = list_all_players_in_a_match;
        pos_id_main = list_pos_temp.get(0).getPos_id();
        pos_range_main = list_pos_temp.get(0).getPos_range();
        list_all_players_temp_list = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);

        // Edit mode: each position's count is recomputed from the loaded team; e.g. two picked
        // players with that position ID give "2".
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            Fetch_user_team_details fetch_user_team_details;
            for (Bean_player_pos player_pos : list_pos_temp) {
                fetch_user_team_details = new Fetch_user_team_details(user_team_list, player_pos.getPos_id());
                player_pos.setCount(String.valueOf(fetch_user_team_details.Get_count_of_players_for_a_position()));
            }

            adapter.notifyDataSetChanged();
        }
        // Index 0 matches the first position chosen above.
        recycler_item_pos = 0;
        recyclerView_player.setVisibility(View.VISIBLE);
        Set_player_list_adapter();

    }

    /**
     * Changes only visibility; Set_players_to_list sets the control's enabled flag separately.
     */
    public void Set_enable_team_creation(boolean state) {
        if (state) {
            lyt_add_team.setVisibility(View.VISIBLE);
        } else {

            lyt_add_team.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a picked player. The slot at the current team size is marked before the add, so with 3
     * players already picked, slot 3 (the fourth) is marked and the new player becomes the fourth
     * entry.
     */
    public void Set_players_to_list(String player_id, String player_points, String player_name, String player_role, String player_pos_id, String player_team_name, String player_image, String credit_left) {
        int adapter_count = user_team_list.size();

        if ((user_team_list.size() > 0)) {

            bean_player_counts.get(adapter_count).setIs_Selected(true);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(adapter_count);
            if (user_team_list.size() == Integer.parseInt(max_team_count)) {
                lyt_add_team.setEnabled(true);
            } else {
                Bean_user_team_temp user_team_temp = new Bean_user_team_temp(player_points, player_pos_id, player_id, player_name, player_role, player_image, credit_left, player_team_name);
                user_team_list.add(user_team_temp);
                Changing_points_and_other_Details_when_user_selects_a_player(player_id, player_points, player_name, player_role, player_pos_id, player_team_name);
            }
        } else {
            bean_player_counts.get(adapter_count).setIs_Selected(true);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(adapter_count);
            // For an empty team the counters are updated before the add, which has no effect on
            // them because they read only the arguments and the TextViews.
            if (user_team_list.isEmpty()) {
                Changing_points_and_other_Details_when_user_selects_a_player(player_id, player_points, player_name, player_role, player_pos_id, player_team_name);

                Bean_user_team_temp user_team_temp = new Bean_user_team_temp(player_points, player_pos_id, player_id, player_name, player_role, player_image, credit_left, player_team_name);
                user_team_list.add(user_team_temp);
            }
        }

    }

    /**
     * The extra credit argument selects this overload, which handles a deselection. It takes the
     * player off the team, clears the slot at the new team size and reverses the counters.
     */
    public void Set_players_to_list(String player_id, String player_points, String player_name, String player_role, String player_pos_id, String player_team_name, String player_image
            , String credit_left, String credit) {
        // Removes every entry with that player ID; i-- keeps the next entry from being skipped.
        for (int i = 0; i < user_team_list.size(); i++) if (user_team_list.get(i).getPlayer_id().equals(player_id)) user_team_list.remove(i--);
        // E.g. 4 picked and one dropped leaves size 3, so slot 3, the last marked one, is cleared.
        bean_player_counts.get(user_team_list.size()).setIs_Selected(false);
        adapter_players_count.notifyDataSetChanged();
        adapter_players_count.notifyItemChanged(user_team_list.size());
        Remove_points_and_Details_when_user_deselect_a_player(player_id, player_points, player_name, player_role, player_pos_id, player_team_name);
    }

    /**
     * Reverses the selection update: the team count and total count go down by one, the point
     * total drops by player_points and the credit rises by the same amount.
     */
    private void Remove_points_and_Details_when_user_deselect_a_player(String player_id, String player_points, String player_name, String player_role, String player_pos_id, String player_team_name) {

        if (player_team_name.equalsIgnoreCase(Get_intent_home_name))
            txt_team_home_player_count.setText(String.valueOf(Integer.parseInt(txt_team_home_player_count.getText().toString()) - 1));
        else
            txt_team_away_player_count.setText(String.valueOf(Integer.parseInt(txt_team_away_player_count.getText().toString()) - 1));
        txt_total_count.setText(String.valueOf(Integer.parseInt(txt_total_count.getText().toString()) - 1));
        // E.g. total "45.5" minus "8.5" is 37.0, which "##.##" writes as "37"; it keeps at most
        // two decimals, and US symbols keep a dot that the next parseDouble accepts in any locale.
        txt_player_count.setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(txt_player_count.getText().toString()) - Double.parseDouble(player_points))));
        txt_credit.setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_credit.getText().toString()) + Double.parseDouble(player_points)));
        // Lowers the counter of the shown position, recycler_item_pos.
        adapter.Update_count_decrease(recycler_item_pos);
    }


    private void Changing_points_and_other_Details_when_user_selects_a_player(String player_id, String player_points, String player_name, String player_role, String player_pos_id, String player_team_name) {
        // Any team name other than the home name, compared ignoring case, counts toward the away
        // total.
        if (player_team_name.equalsIgnoreCase(Get_intent_home_name))
            txt_team_home_player_count.setText(String.valueOf(Integer.parseInt(txt_team_home_player_count.getText().toString()) + 1));
        else
            txt_team_away_player_count.setText(String.valueOf(Integer.parseInt(txt_team_away_player_count.getText().toString()) + 1));
        txt_total_count.setText(String.valueOf(Integer.parseInt(txt_total_count.getText().toString()) + 1));
        // Adds player_points to the point total and takes the same amount off the credit; e.g.
        // credit "100" and points "8.5" leave "91.5".
        txt_player_count.setText(String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(txt_player_count.getText().toString()) + Double.parseDouble(player_points)))));
        txt_credit.setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_credit.getText().toString()) - Double.parseDouble(player_points)));
        // Raises the counter of the shown position, recycler_item_pos.
        adapter.Update_count_increase(recycler_item_pos);
    }

    /**
     * Called when another position is chosen: stores its ID and range for the adapter, dims both
     * team tabs, resets the arrow and shows that position's players in the order
     * Return_list_of_players returns.
     */
    public void change_recycer_view_items(String pos_id, String pos_range_, int position) {
        pos_id_main = pos_id;
        pos_range_main = pos_range_;
        lyt_away_filter.setAlpha(0.3f);
        lyt_home_filter.setAlpha(0.3f);
        btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_white_24dp, 0);
        // Clearing empties the old list object in place before the field points to a fresh one.
        if (list_all_players_temp_list.size() > 0)
            list_all_players_temp_list.clear();
        list_all_players_temp_list = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id);
        Set_player_list_adapter();
        // Set after the adapter is built; later picks and drops read it to update the right
        // position counter.
        recycler_item_pos = position;
    }

    /**
     * Shows the text in a Show_messege dialog, passed as its "error_msg" argument.
     */
    public void Show_error_msg(String error_msg) {
        Bundle bundle = new Bundle();
        bundle.putString("error_msg", error_msg);
        Show_messege show_messege = new Show_messege();
        show_messege.setArguments(bundle);
        show_messege.show(getSupportFragmentManager(), show_messege.getTag());
    }

    public void Show_fragment_for_messege(int pos, View view) {
        // Anchors a grey bubble with white text to the given view, naming the range and short name
        // of the position at index pos.
        new BubbleShowCaseBuilder(this)
                .title("Warning")
                .description("You can select only " + list_pos_temp.get(pos).getPos_range() + " from " + list_pos_temp.get(pos).getPos_short_name())
                .arrowPosition(BubbleShowCase.ArrowPosition.LEFT)
                .backgroundColor(Color.GRAY)
                .textColor(Color.WHITE)
                .titleTextSize(17)
                .descriptionTextSize(15)
                .targetView(view)
                .show();

    }

    private void Set_total_team_point() {
    }

    /**
     * Shows the players of the chosen position, checked against the team's limits.
     */
    private void Set_player_list_adapter() {
        // A new adapter is built on every call, so it always receives the current list,
        // user_team_list, limits and position; the previous adapter is replaced.
        adapter_load_player_list_for_squad = new Adapter_load_player_list_for_squad(this, list_all_players_temp_list, user_team_list,
                player_total_count_string, total_calculated_point, max_team_count, pos_id_main, pos_range_main, this);
        recyclerView_player.setAdapter(adapter_load_player_list_for_squad);
    }

    /**
     * Receiving a total here changes nothing on screen.
     */
    @Override
    public void Calculate_team_total_point_after_selection(int total_point) {
    }

    /**
     * Pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


}
