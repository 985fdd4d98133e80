/*
 * Lets the user pick a squad for one match. Positions, the match's players and the team limits
 * come from asynchronous loaders that call back into this activity, and its public methods change
 * the selection when a player is picked or dropped or a position tab is chosen. Picks are kept in
 * user_team_list, while the running counts, points and credit are kept as text in TextViews that
 * are parsed, adjusted and written back on each change. Loading runs in a fixed chain: positions
 * first, then the players list, whose callback needs the positions; the team totals load
 * alongside. In edit mode the saved team is read from the local table and the table is emptied.
 * The Next button checks each position's minimum, rewrites the table from user_team_list and opens
 * the captain screen.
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
import com.dalvarix.www.juggle_game.Interfaces.Inter_create_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Team_count_total;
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
 * Implements the callback interfaces through which the loaders hand their results back, so every
 * callback runs on this one instance and shares the fields below.
 */
public class Select_squad extends AppCompatActivity implements Inter_player_pos_list, Inter_Team_count_total
        ,Inter_listener_all_player_fetched,Inter_go_back_from_select_captain,Inter_create_team {

    //-------------------------------------------------ALL CONSTANTS AND WIDGETS---------------------------------------------------------
    private String Get_intent_away_id;
    /**
     * This id and Get_intent_away_id above are only read in edit mode (come_from
     * "user_team_list_edit"), as is the saved team's id; in other modes they stay null and only
     * the event id is read.
     */
    private String Get_intent_home_id;
    private String Get_intent_match_id;
    private TextView txt_team_home_player_count_main;
    private TextView txt_team_away_player_count_main;
    private TextView txt_player_count_main;
    private TextView txt_total_count_main;
    private TextView txt_count_in_sports;
    private ImageView img_back;
    private RecyclerView Recyclerview_player_count;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private Adapter_load_player_pos adapter;
    private RecyclerView recyclerView_positions;
    private RecyclerView.Adapter recycler_adapter_player;
    private TextView home_team_name;
    private TextView away_team_name;
    private TextView txt_team_home_player_count;
    private TextView txt_team_away_player_count;
    private TextView txt_player_count;
    private TextView txt_total_count;
    private TextView txt_total_user_team_count;
    private TextView txt_credit;
    private LinearLayout lyt_add_team;
    private String Get_intent_event_id;
    /**
     * Decides the mode. "user_team_list_edit" loads and re-saves an existing team,
     * "come_from_team_success" changes what back does, and any other value is treated as a new
     * team. It defaults to "" so the equalsIgnoreCase calls on it do not throw.
     */
    private String Get_intent_come_from;
    private String Get_intent_user_team_id;
    private RecyclerView recyclerView_player;
    private Adapter_load_player_list_for_squad adapter_load_player_list_for_squad = null;
    /**
     * These three values, with max_team_count kept as text and parsed wherever a number is needed,
     * stay null until Get_Team_count_and_player_count runs.
     */
    private String player_total_count_string;
    private String max_team_count;
    private String total_calculated_point;
    /**
     * Every player of the match, as delivered to Is_every_players_listed; each filter, sort and
     * tab change rebuilds its list from this one by position id.
     */
    private List<Bean_user_team_list> list_all_players_in_a_match ;
    /**
     * Positions with their ranges, either a single number such as "1" or "min-max" such as "3-5".
     * The position adapter is given these same beans, so counts set on them show after
     * notifyDataSetChanged.
     */
    private List<Bean_player_pos> list_pos_temp ;
    /**
     * Players picked so far, in pick order; its size is also the index of the next count slot to
     * mark. In edit mode it is replaced by the list read from the database.
     */
    private List<Bean_user_team_temp> user_team_list = new ArrayList<>();
    private List<Bean_user_team_temp> user_team_list_edit_copy = new ArrayList<>();
    private String Get_intent_home_name;
    private String Get_intent_away_name;
    /**
     * Index of the position tab shown now; the select and deselect helpers pass it to the position
     * adapter so that tab's count goes up or down.
     */
    private int recycler_item_pos = 0;
    /**
     * Position id and range of the shown tab; they stay "0" until Is_every_players_listed or a tab
     * change sets them.
     */
    String pos_id_main = "0";
    String pos_range_main = "0";
    boolean clicked=false;
    /**
     * One slot per player of a full team, built in Get_Team_count_and_player_count. Slot i is
     * marked when the team has i players before an add, and unmarked when it has i players after a
     * removal.
     */
    private List<Bean_player_count> bean_player_counts = new ArrayList<>();
    private Adapter_players_count adapter_players_count = null;
    /**
     * Fade-in for the offline message and fade-out for the offline panel, both loaded in onCreate.
     */
    Animation  animation;
    Animation animation_fade_out;


    //SORTINGS
    LinearLayout lyt_home_filter,lyt_away_filter;
    private Button btn_point_sort;
    /**
     * Set to 1 by the first point-sort tap and by the else branches of the filter clicks, and to 0
     * by the second point-sort tap. While it is 0 the home button shows the away list and the away
     * button the home list.
     */
    int sort_order=1;
    /**
     * 0 shows the position list in the loader's order with a down arrow, 1 shows it reversed with
     * an up arrow; Toggle_point_sort flips it.
     */
    int point_sort_state=0;


    //player lists
    private List<Bean_user_team_list> list_all_players_temp_list;
    /**
     * list_all_players_temp_list above is what the player adapter is built on. The filters and the
     * sort set both fields to the same list object, so removing or reversing through one changes
     * the other.
     */
    private List<Bean_user_team_list> list_all_players_temp_list_sort;

    //onCreate
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_squad);
        // Must run right after setContentView, since every step below uses the views it looks up.
        Set_all_id();
        animation_fade_out = AnimationUtils.loadAnimation(this,R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this,R.anim.fade_in);
        // Extras are read before any loading, since On_strat_nwt_connection and the back handling
        // branch on come_from.
        Get_intent_values();
        // The Next button stays hidden until Set_enable_team_creation shows it.
        lyt_add_team.setVisibility(View.GONE);


        // Both filter buttons start dimmed and the sort arrow points down, matching
        // point_sort_state 0.
        lyt_home_filter.setAlpha((float) 0.4);
        lyt_away_filter.setAlpha((float) 0.4);
        btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable. ic_arrow_downward_white_24dp, 0);

        // When offline, the player list is hidden and the retry panel shown; Retry_for_net starts
        // the same loading later.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            On_strat_nwt_connection();
        } else {
            recyclerView_player.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }

        // Next button; its click runs the per-position checks in Team_create_clic before anything
        // is saved.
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

    /**
     * Starts all loading. In edit mode the order matters: the saved team is copied into
     * user_team_list and its counts are shown from the table before Clear_data_base_values empties
     * it. The position fetch then calls Get_player_pos_list_bean, which starts the player fetch.
     */
    private void On_strat_nwt_connection() {
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")) {
            Load_values_to_user_team_list();
            Set_team_points();
            Set_total_team_point();
            Clear_data_base_values();
        }
        Set_values_to_below_recycler();
        Sets_player_total_and_team_total();
        new Async_fetch_all_positions(getApplicationContext(),this).execute();
    }

    /**
     * Rebuilds the current position's list and drops every player whose team name matches the away
     * name, ignoring case, then shows the rest in loader order.
     */
    public void Show_home_team_players(){
        // remove away team players
        list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
        list_all_players_temp_list = list_all_players_temp_list_sort;
        for (int i = 0 ; i<list_all_players_temp_list.size();i++){
            if (list_all_players_temp_list.get(i).getPlayer_team_name().equalsIgnoreCase(Get_intent_away_name)){
                list_all_players_temp_list.remove(i);
                // Stepping i back after a remove keeps the next element from being skipped. For
                // example, in [H, A, A] removing index 1 moves the second A to index 1, and i--
                // makes the loop check index 1 again.
                i--;
            }
        }
        Set_player_list_adapter();

    }

    /**
     * Same as Show_home_team_players but drops home-team players and then reverses the order of
     * what remains.
     */
    public void Show_away_team_players_reversed(){

        // remove home team players
        list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
        list_all_players_temp_list = list_all_players_temp_list_sort;
        for (int i = 0 ; i<list_all_players_temp_list.size();i++){
            if (list_all_players_temp_list.get(i).getPlayer_team_name().equalsIgnoreCase(Get_intent_home_name)){
                list_all_players_temp_list.remove(i);
                i--;
            }
        }
        // Reversing the filtered position list puts the away players in the opposite order to the
        // loader's.
        Collections.reverse(list_all_players_temp_list);
        Set_player_list_adapter();
    }

    /**
     * If sort_order is 0, which is left by the second point-sort tap, it shows the home team's
     * list. Otherwise it shows the away team's list and sets sort_order to 1.
     */
    public void On_away_filter_click(){
        // This branch leaves sort_order at 0, so later taps here keep showing the home list until
        // Toggle_point_sort sets it back to 1.
        if(sort_order==0){


            lyt_away_filter.setAlpha((float) 1);
            lyt_home_filter.setAlpha((float) 0.4);
            Show_home_team_players();
        }
        else{

            lyt_away_filter.setAlpha((float) 1);
            lyt_home_filter.setAlpha((float) 0.4);
            Show_away_team_players_reversed();
            sort_order=1;
        }
    }

    /**
     * The mirror of On_away_filter_click(). If sort_order is 0 it shows the away team's list,
     * otherwise the home team's list, and sets sort_order to 1.
     */
    public void On_home_filter_click(){

        // Likewise sort_order stays 0 here, so home taps keep showing the reversed away list until
        // Toggle_point_sort sets it to 1.
        if(sort_order==0) {

            lyt_home_filter.setAlpha((float) 1);
            lyt_away_filter.setAlpha((float) 0.4);
            Show_away_team_players_reversed();
        }
        else{
            lyt_home_filter.setAlpha((float) 1);
            lyt_away_filter.setAlpha((float) 0.4);
            Show_home_team_players();
            sort_order=1;
        }
    }

    /**
     * Each tap flips point_sort_state and rebuilds the current position's list. From state 0 it
     * shows the list reversed with an up arrow and sets sort_order to 1; from state 1 it shows
     * loader order with a down arrow and sets sort_order to 0. Both filter buttons drop to 0.3
     * alpha, as the list now holds both teams.
     */
    public void Toggle_point_sort(){
        if (point_sort_state==0){
            sort_order=1;
            btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_upward_black_24dp, 0);
            lyt_away_filter.setAlpha((float) 0.3);
            lyt_home_filter.setAlpha((float) 0.3);

            list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
            list_all_players_temp_list = list_all_players_temp_list_sort;
            Collections.reverse(list_all_players_temp_list);
            Set_player_list_adapter();
            point_sort_state=1;
        }
        else{
            sort_order=0;
            btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_downward_white_24dp, 0);
            lyt_away_filter.setAlpha((float) 0.3);
            lyt_home_filter.setAlpha((float) 0.3);
            list_all_players_temp_list_sort = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);
            list_all_players_temp_list = list_all_players_temp_list_sort;
            Set_player_list_adapter();
            point_sort_state=0;
        }
    }
    //retry a function to hit the server to load the data from server when user gets connected to client if not unloaded;
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When online, the panel fades out and loading only starts once the fade ends and the
            // panel is hidden. When offline, the message fades in and its text changes.
            if (new Connectivity_manage(Select_squad.this).Is_Internet_oay()){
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


            }
            else {
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(R.string.Nwt_ch_again);
            }
        }
    };


    //after every click over the team create button or next button and move to captain selection
    View.OnClickListener Team_create_clic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks each position in turn and stops at the first one that fails, showing one
            // message; the team is saved only when every position passes.
            boolean error_found = false;
            for ( int i = 0 ; i<list_pos_temp.size();i++){
                int pos_min_range = 0,pos_max_range = 0,count =0;
                // A range longer than one character is read as "min-max", so "3-5" gives min 3 and
                // max 5. A single character such as "1" gives min and max both 1.
                if (list_pos_temp.get(i).getPos_range().length()>1){
                    String[] parts = list_pos_temp.get(i).getPos_range().split("-");
                    pos_min_range = Integer.parseInt(parts[0]);
                    pos_max_range = Integer.parseInt(parts[1]);

                }
                else {
                    pos_min_range = Integer.parseInt(list_pos_temp.get(i).getPos_range());
                    pos_max_range = Integer.parseInt(list_pos_temp.get(i).getPos_range());
                }
                int j =0;

                // Counts the picked players whose position id matches this position's id, ignoring
                // case.
                while ( j < user_team_list.size())
                {
                    if (user_team_list.get(j).getPlayer_pos_id().equalsIgnoreCase(list_pos_temp.get(i).getPos_id())) count++;
                    j++;
                }

                // A count of zero gets its own message before the minimum check. With range "3-5",
                // no picks shows "Choose Atleast One player" and 2 picks shows "Choose Minimum of
                // 3".
                if ( count == 0){
                    error_found = true;
                    Show_error_msg("Choose Atleast One player in " + list_pos_temp.get(i).getPos_short_name());
                    break;
                }
                else if (count >=0 && count < pos_min_range){
                    error_found = true;
                    String pos_range_t1 = String.valueOf(pos_min_range);
                    String pos_name = list_pos_temp.get(i).getPos_short_name();
                    Show_error_msg("Choose Minimum of "+ pos_range_t1 + " Players in " + "\n" +pos_name);
                    break;
                }
            }

            //tap to change the activity with filed filling and all;
            if (!error_found){

                // Both modes save the same way; Insert_datas_to_table then opens the captain
                // screen on success.
                if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")){

                        Insert_datas_to_table();

                }
                else {
                    Insert_datas_to_table();
                }


            }

        }
    };

    //Clear the Sql lite datas for the values in filed currently
    private void Clear_data_base_values() {
        // In edit mode this runs after the saved team is held in user_team_list, so the table
        // stays empty until Insert_datas_to_table writes the list back.
        new Database_con(this).Remove_all_values_in_the_table();
    }

    //When user enter the edit team the points loading to the field automatically from the SQL lite
    private void Set_team_points() {
        // Reads the counts straight from the saved team in the table, so it has to run before
        // Clear_data_base_values. Home and away counts are looked up by team id, which is only
        // read in edit mode.
        txt_team_home_player_count.setText(new Database_con(this).Return_team_player_count(Get_intent_home_id));
        txt_team_away_player_count.setText(new Database_con(this).Return_team_player_count(Get_intent_away_id));
        txt_player_count.setText(String.valueOf(new Database_con(this).Return_toal_team_ponit()));
        txt_total_count.setText(String.valueOf(new Database_con(this).Return_Size()));
    }

    //loads datas to the user_team_list from database itself when user tries to edit a team
    private void Load_values_to_user_team_list() {
        // Loads the saved team into memory before Clear_data_base_values empties the table.
        user_team_list = new Database_con(this).Return_user_team_list();
        user_team_list_edit_copy = user_team_list;
    }

    //called back through the Inter_go_back_from_select_captain interface
    @Override
    public void Go_to_Select_squade() {
        // Saves the current user_team_list again, replacing the table, and opens the captain
        // screen again on success.
        Insert_datas_to_table();
    }

    //returns true when the team list is unchanged
    private boolean Is_no_changes() {
        // Uses an empty position id and only asks Is_same_list, which compares the edit copy with
        // user_team_list.
        Fetch_user_team_details fetch_user_team_details = new Fetch_user_team_details(user_team_list_edit_copy,"");
        return fetch_user_team_details.Is_same_list(user_team_list);
    }

    //load all the values to the SQL lite database
    private void Insert_datas_to_table() {
        // The table is emptied first so that after the insert it holds only user_team_list. The
        // captain screen opens only if the insert reports success; otherwise an error toast shows
        // and the user stays here.
        new Database_con(Select_squad.this).Remove_all_values_in_the_table();
        if (new Database_con(Select_squad.this).Isnert_team_details(user_team_list)){
            Change_activity();
        }
        else {
            Toasty.error(Select_squad.this,"Some error occured during insertion...",Toast.LENGTH_LONG,true).show();
        }
    }

    //load to new select captain class to select captain for a team
    private void Change_activity() {
        Intent i = new Intent(Select_squad.this,Select_captain.class);
        i.putExtra("match_id",Get_intent_match_id);
        // Edit mode also passes the saved team's id; a new team passes only the match id and
        // come_from "select_squade".
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")){
            i.putExtra("user_team_id",Get_intent_user_team_id);
            i.putExtra("come_from","user_team_list_edit");
        }
        else {
            i.putExtra("come_from","select_squade");
        }
        startActivity(i);
    }

    //intialize the player count played and total to create a squad
    private void Sets_player_total_and_team_total() {
        new Async_fetch_player_total_team_total(Select_squad.this,this).execute();
    }

    //Return team statics like max user team count, total players and total credit
    @Override
    public void Get_Team_count_and_player_count(String max_team_count, String total_player_count,String total_credit_cont) {
        this.player_total_count_string = total_player_count;
        // max_team_count must be a whole number of at least one, since it sets both the grid's
        // span count and the number of slots. For example, "11" gives one row of 11 cells with
        // slots 0 to 10.
        GridLayoutManager gridLayoutManager_player_count = new GridLayoutManager(this,Integer.parseInt(max_team_count),GridLayoutManager.VERTICAL,false);
        Recyclerview_player_count.setLayoutManager(gridLayoutManager_player_count);
        // One empty slot per player of a full team.
        for (int i = 0; i < Integer.parseInt(max_team_count); i++) {
            bean_player_counts.add(new Bean_player_count(i, false, ""));
        }
        adapter_players_count = new Adapter_players_count(this, bean_player_counts, Get_intent_match_id, Get_intent_home_id);
        Recyclerview_player_count.setAdapter(adapter_players_count);
        // Stored for Set_player_list_adapter and Set_players_to_list, which read these values
        // later.
        this.max_team_count = max_team_count;
        this.total_calculated_point = total_credit_cont;

        // Both team count views show the same total player count, and both the credit view and the
        // points view start at the total credit.
        txt_team_home_player_count_main.setText(player_total_count_string);
        txt_team_away_player_count_main.setText(player_total_count_string);
        txt_credit.setText(total_calculated_point);
        txt_player_count_main.setText(total_calculated_point);
        txt_credit.setText(total_calculated_point);
        txt_total_user_team_count.setText(max_team_count);




    }

    //Set team names below the recycler

    private void Set_values_to_below_recycler() {

        home_team_name.setText(Get_intent_home_name);
        away_team_name.setText(Get_intent_away_name);

    }

    //receives all the intents form the previous class
    private void Get_intent_values() {
        // getExtras() is used without a null check, so this screen must be started with extras;
        // missing keys fall back to "". The names read from "home_team" and "away_name" are later
        // compared with each player's team name to split the lists.
        Get_intent_match_id = getIntent().getExtras().getString("match_id","");
        Get_intent_come_from = getIntent().getExtras().getString("come_from","");
        Get_intent_home_name = getIntent().getExtras().getString("home_team","");
        Get_intent_away_name = getIntent().getExtras().getString("away_name","");
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")){
            Get_intent_user_team_id = getIntent().getExtras().getString("user_team_id","");
            Get_intent_home_id = getIntent().getExtras().getString("team_home_id","");
            Get_intent_away_id = getIntent().getExtras().getString("team_away_id","");
        }
        else {
            Get_intent_event_id = getIntent().getExtras().getString("event_id","");
        }
    }
    //creates options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }

    //back button pressed in toolbar
    @Override
    public void onBackPressed() {

        // After a team is saved, back opens Home_main_final as a new task and clears this task,
        // instead of returning to the screen below.
        if (Get_intent_come_from.equalsIgnoreCase("come_from_team_success")){
            Intent i  = new Intent(Select_squad.this,Home_main_final.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            super.onBackPressed();
        }


    }
    //Listens to options selected event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu's back item behaves like the system back key, including the team-success case.
        if (id == R.id.id_menu_bac){
            onBackPressed();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Listens back arrow button in layout
    View.OnClickListener On_back_press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    //find all id here
    private void Set_all_id() {

        // Looks up every view, so setContentView must come first. The player list also gets its
        // LinearLayoutManager here, before any adapter is set on it.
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

    //After fetch it will return the list here
    @Override
    public void Get_player_pos_list_bean(List<Bean_player_pos> list_pos_temp) {
        // The LinearLayoutManager is replaced at once by a horizontal grid whose span count is the
        // number of positions; an empty list would give a span of 0, which GridLayoutManager
        // rejects.
        recyclerView_positions.setLayoutManager(new LinearLayoutManager(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, list_pos_temp.size(), GridLayoutManager.HORIZONTAL, false);
        recyclerView_positions.setLayoutManager(gridLayoutManager);
        adapter = new Adapter_load_player_pos(this, list_pos_temp, recyclerView_player, Get_intent_match_id, this);
        recyclerView_positions.setAdapter(adapter);
        // Stored before the player fetch starts, since Is_every_players_listed reads
        // list_pos_temp.get(0) and the Next button checks every position in it.
        this.list_pos_temp = list_pos_temp;
        new Async_load_players_list_(this,this).execute(Get_intent_match_id);
    }

    // listener when ever fetch all list of players in a particular match we can get a callback from here
    @Override
    public void Is_every_players_listed(List<Bean_user_team_list> list_all_players_in_a_match) {
        this.list_all_players_in_a_match = list_all_players_in_a_match;
        // Starts on the first position: its id and range become the current ones, and its players
        // are the first ones shown.
        this.pos_id_main = list_pos_temp.get(0).getPos_id();
        this.pos_range_main = list_pos_temp.get(0).getPos_range();
        list_all_players_temp_list = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id_main);

        // Set Count To The list
        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")){
            for (Bean_player_pos bean_player_pos : list_pos_temp){
                Fetch_user_team_details fetch_user_team_details = new Fetch_user_team_details(user_team_list,bean_player_pos.getPos_id());
                int count = fetch_user_team_details.Get_count_of_players_for_a_position();
                bean_player_pos.setCount(String.valueOf(count));
            }
            adapter.notifyDataSetChanged();
        }


        // Matches the first tab chosen above, so picks and removals change tab 0's count until the
        // user switches tabs.
        this.recycler_item_pos = 0;
        recyclerView_player.setVisibility(View.VISIBLE);
        Set_player_list_adapter();

    }

    //user can clich the create team button when ever all user and credit point reached to that limit
    public void Set_enable_team_creation(boolean clik) {
        // Shows or hides the Next button; no other method in this class makes it visible.
        if (clik){
            lyt_add_team.setVisibility(View.VISIBLE);

        }

        else {
            lyt_add_team.setVisibility(View.GONE);
        }
    }

    //user  set players to above the recycler view( top squad recycler of a team)
    public void Set_players_to_list(String player_profile_url, String player_credit, String player_pos_name, String player_name, String player_id, String team_id, String player_fullname,String player_team_name) {
        // Marks the slot whose index is the team size before the add, then appends the player and
        // raises the counts and points; with 3 players, slot 3 is marked and the new player
        // becomes the fourth. A full team, whose size equals max_team_count, only enables the Next
        // button and adds nobody.
        Boolean clik = true;
        int size = user_team_list.size();
        int size2 = user_team_list.size();
        if ( size2 > 0){
            bean_player_counts.get(size).setIs_Selected(clik);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(size);
            if ( user_team_list.size() == Integer.parseInt(max_team_count)){
                lyt_add_team.setEnabled(true);
            }
            else {
                user_team_list.add(new Bean_user_team_temp(player_credit,player_id,player_profile_url,player_pos_name,player_name,player_fullname,player_team_name,team_id));
                Changing_points_and_other_Details_when_user_selects_a_player(player_profile_url, player_credit, player_pos_name, player_name, player_id, team_id);
            }
        }
        else {
            bean_player_counts.get(size).setIs_Selected(clik);
            adapter_players_count.notifyDataSetChanged();
            adapter_players_count.notifyItemChanged(size);
            // Always true in this branch, since size2 is 0 here, so the first pick fills slot 0.
            if (user_team_list.isEmpty()){
                Changing_points_and_other_Details_when_user_selects_a_player(player_profile_url, player_credit, player_pos_name, player_name, player_id, team_id);
                user_team_list.add(new Bean_user_team_temp(player_credit,player_id,player_profile_url,player_pos_name,player_name,player_fullname,player_team_name,team_id));
            }
        }

    }

    //When user deselect a player from the list
    public void Set_players_to_list(String player_profile_url, String player_credit, String player_pos_name, String player_name, String player_id, String team_id, String player_fullname, String player_team_name, String extra) {
        // Takes the player (his id comes as player_profile_url) off the team, then unmarks the count
        // slot at the index equal to the new team size.
        for (int i = 0; i < user_team_list.size(); i++) if (user_team_list.get(i).getPlayer_id().equals(player_profile_url)) user_team_list.remove(i--);
        // remove(i--) steps back so the element that moved into slot i is also checked. After one
        // of 4 players is removed the size is 3, so slot 3, the one marked when the fourth player
        // was added, is cleared.
        int size1 = user_team_list.size();
        Boolean clik = false;
        bean_player_counts.get(size1).setIs_Selected(clik);
        adapter_players_count.notifyDataSetChanged();
        adapter_players_count.notifyItemChanged(size1);
        // Gets the same arguments in the same order; player_credit and team_id drive the count and
        // credit changes.
        Remove_points_and_Details_when_user_deselect_a_player(player_profile_url,player_credit,player_pos_name,player_name,player_id,team_id);


    }

    //removing values when a player deselects
    private void Remove_points_and_Details_when_user_deselect_a_player(String player_profile_url, String player_credit, String player_pos_name, String player_name, String player_id, String team_id) {

        // team_id is compared with the home team name: a match lowers the home count, and any
        // other value lowers the away count. Each view's text is parsed, adjusted and written
        // back, so these views must hold numbers before any deselect.
        if (team_id.equalsIgnoreCase(Get_intent_home_name)){
            txt_team_home_player_count.setText(String.valueOf(Integer.parseInt(txt_team_home_player_count.getText().toString()) - 1));
        }
        else {

            txt_team_away_player_count.setText(String.valueOf(Integer.parseInt(txt_team_away_player_count.getText().toString()) - 1));
        }
        txt_total_count.setText(String.valueOf(Integer.parseInt(txt_total_count.getText().toString()) - 1));
        // "##.##" with US symbols writes a dot separator that Double.parseDouble reads back, and
        // it drops trailing zeros. For example, points "52.5" minus credit "8.5" gives "44", and
        // credit left "47.5" plus 8.5 gives "56".
        txt_player_count.setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_player_count.getText().toString()) - Double.parseDouble(player_credit)));
        txt_credit .setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_credit.getText().toString()) + Double.parseDouble(player_credit)));
        // Lowers the count on the tab shown now, so the removed player is counted against that
        // position.
        adapter.Update_count_decrease(this.recycler_item_pos);

    }

    //user add players to the squad points credit updation gets done here
    private void Changing_points_and_other_Details_when_user_selects_a_player(String player_profile_url, String player_credit, String player_pos_name, String player_name, String player_id, String team_id) {
        // Mirror of the deselect helper: team and total counts go up by one, points rise by
        // player_credit and credit left falls by it. For example, credit left "100" with credit
        // "9.5" gives "90.5", and points "0" give "9.5".
        if (team_id.equalsIgnoreCase(Get_intent_home_name)){
            txt_team_home_player_count.setText(String.valueOf(Integer.parseInt(txt_team_home_player_count.getText().toString()) + 1));
        }
        else {

            txt_team_away_player_count.setText(String.valueOf(Integer.parseInt(txt_team_away_player_count.getText().toString()) + 1));
        }
        txt_total_count.setText(String.valueOf(Integer.parseInt(txt_total_count.getText().toString()) + 1));
        txt_player_count.setText(String.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_player_count.getText().toString()) + Double.parseDouble(player_credit))));
        txt_credit .setText(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(txt_credit.getText().toString()) - Double.parseDouble(player_credit)));
        adapter.Update_count_increase(this.recycler_item_pos);

    }


    //when ever user clicks over the position change the background of the position class like GOAL KEEPER change to DEFENDER
    public void change_recycer_view_items(String pos_id, String pos_range, int pos) {

        // The tab's id and range are stored before the early return, so a tab tapped before the
        // players arrive still becomes the current one.
        this.pos_id_main = pos_id;
        this.pos_range_main = pos_range;
        lyt_away_filter.setAlpha((float) 0.3);
        lyt_home_filter.setAlpha((float) 0.3);
        btn_point_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable. ic_arrow_downward_white_24dp, 0);
        // Returns until Is_every_players_listed has run, since both lists are null before that.
        if (list_all_players_in_a_match == null || list_all_players_temp_list == null) return;
        if ( list_all_players_temp_list.size() > 0){
            // Empties the list the current adapter was built on, then builds and shows a new list
            // for this position.
            list_all_players_temp_list.clear();
        }
        list_all_players_temp_list = new Return_player_list(list_all_players_in_a_match).Return_list_of_players(pos_id);
        Set_player_list_adapter();
        // Set after the list is rebuilt, so later picks and removals change this tab's count.
        this.recycler_item_pos = pos;

    }

    //Show error fragment
    public void Show_error_msg(String err_msg){
        // Passes the message to a Show_messege dialog under the "error_msg" key.
        Bundle bundle = new Bundle();
        bundle.putString("error_msg",err_msg);
        Show_messege show_messege = new Show_messege();
        show_messege.setArguments(bundle);
        show_messege.show(getSupportFragmentManager(),show_messege.getTag());
    }

    //Bubble showing how many players can be picked from a position

    public void Show_fragment_for_messege(int i, View view) {
        // i must be a valid index into list_pos_temp. The bubble points at view and names that
        // position's range and short name, e.g. "You can select only 3-5 from" followed by the
        // name.
        new BubbleShowCaseBuilder(this)
                .title("Warning") //Any title for the bubble view
                .description("You can select only "+list_pos_temp.get(i).getPos_range() + " from " + list_pos_temp.get(i).getPos_short_name()) //More detailed description
                .arrowPosition(BubbleShowCase.ArrowPosition.LEFT) //Left or Right, bubble will try to be in the middle but need to know this information
                .backgroundColor(Color.GRAY) //Color of the background
                .textColor(Color.WHITE) //Color of the views text
                .titleTextSize(17) //sp unit
                .descriptionTextSize(15)  //sp unit
                .targetView(view) //View to point out
                .show(); //Display the ShowCase
    }

    /**
     * Has an empty body, so the edit-mode call in On_strat_nwt_connection does nothing.
     */
    private void Set_total_team_point() {

    }

    //shows the players of the chosen position, checked against the team's limits
    private void Set_player_list_adapter() {
        // Builds a new adapter on every call from the current position's list, user_team_list, the
        // team limits and the current position id and range. The limit values are still null if
        // Get_Team_count_and_player_count has not run yet.
        adapter_load_player_list_for_squad = new Adapter_load_player_list_for_squad(this, list_all_players_temp_list, user_team_list,
                player_total_count_string, total_calculated_point, max_team_count, pos_id_main, pos_range_main, this);
        recyclerView_player.setAdapter(adapter_load_player_list_for_squad);
    }

    /**
     * Empty; counts and points are updated by the select and deselect helpers instead.
     */
    @Override
    public void Calculate_team_total_point_after_selection(int total_point) {

    }
}
