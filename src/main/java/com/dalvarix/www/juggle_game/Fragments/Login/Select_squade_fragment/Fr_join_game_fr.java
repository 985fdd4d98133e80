/*
 * Lets the user pick a captain and a wise captain from a stored team, shown in four grids by
 * position, and then either moves the host pager on or sends a team update. When Time_to_load is
 * set and the device is online, onCreateView starts Async_fetch_all_positions. Its callback
 * Get_player_pos_list_bean reads each position's players from Database_con and, one second later,
 * Load_datas_to_recyclerview hands the first four lists to the keeper, batsman, all-rounder and
 * bowler adapters. Each adapter reports picks back through the Inter_player_pos_list callbacks,
 * which record the player id in the static Is_cap_Selected or Is_wise_selected, call the deselect
 * method for that role on the other adapters, and show the continue button only when both ids are
 * set. In edit mode the continue button opens a blocking dialog and runs Async_update_user_team,
 * whose Inter_fr_join_game callbacks rewrite that dialog with the result.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Select_squad_async.Async_fetch_all_positions;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async.Async_update_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Select_squade;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_game;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_pos_list;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Aapter_load_players;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Adapter_Select_all_rouner_data;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Adapter_player_batsman;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Adapter_player_bowler;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Adapter_select_keeper_data;
import com.dalvarix.www.juggle_game.Select_squade_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both callback interfaces, so the position fetch, the four adapters and the update
 * task all report to this one instance; create it through NewInstance so the arguments bundle is
 * set.
 */
public class Fr_join_game_fr extends Fragment implements Inter_player_pos_list,Inter_fr_join_game{

    /**
     * Set in onAttach and used for every inflater, animation, dialog, connectivity check, database
     * and async task, so nothing here may run before attachment.
     */
    private Context context;
    /**
     * Host activity, cast in onCreateView; used for snack bars and the event-details call.
     */
    private Inter_Select_squade inter_select_squade;
    private View view;
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private SwipeRefreshLayout swipe_no_network;
    private ConstraintLayout constraintLayout_main;
    private TextView textView;
    /**
     * Loaded in onCreateView and applied to the refresh layout when a refresh finds a network.
     */
    private Animation fade_out;
    private String  player_id_cap = "null", player_id_wise = "null";
    private RecyclerView recycler_single,recycle_all_rounder,recycle_batsman,recycle_bowler;
    /**
     * Kept so Fetch_all_positions can see whether a fetch is still running and avoid starting a
     * second one.
     */
    private Async_fetch_all_positions async_fetch_all_positions = null;
    private Aapter_load_players aapter_load_players = null;
    /**
     * One entry per position from the fetch, in the order received; Load_datas_to_recyclerview
     * reads the first four entries by index.
     */
    List<Bean_user_team_temp> bean_user_team_temps= new ArrayList<>();
    /**
     * Get_intent_come_from keeps its initial value only when the fragment has no arguments;
     * otherwise onCreate overwrites it, with null when the key is absent. Only
     * user_team_list_edit, in any case, switches the screen to update mode.
     */
    private String Get_intent_away_name,Get_intent_come_from = "lsavlsj";
    private String Get_intent_home_id, Get_intent_away_id,Get_intent_event_id,Get_intent_match_id,Get_intent_home_name,Get_intent_user_team_id;
    private Adapter_player_bowler adapter_player_bowler = null;
    private Adapter_player_batsman adapter_player_batsman = null;
    private Button btn_create_team,btn_join_team;
    /**
     * every_data_loaded turns true once the adapters are built, after which a swipe refresh only
     * stops its spinner.
     */
    private boolean Is_button_hidden = false,every_data_loaded =false;
    /**
     * Static, so it is shared by every instance; onCreateView loads data only while it is true.
     */
    public static boolean Time_to_load = false;
    /**
     * Player ids of the chosen captain and wise captain, with -1 meaning none. Being static they
     * outlive a single instance until onDestroy or the create-team button resets them, and they
     * are handed to every adapter and to the update task.
     */
    public static int Is_cap_Selected = -1,Is_wise_selected= -1;
    private boolean Is_loaded_data = false;
    private List<Bean_user_team_temp> list_store = new ArrayList<>();
    private Adapter_Select_all_rouner_data adapter_select_all_rouner_data = null;
    private Adapter_select_keeper_data adapter_select_keeper_data = null;
    private boolean Is_same_keeper_1 = false,Is_same_keeper_2= false,Is_same_batsman_1= false
            ,Is_same_batsman_2= false,Is_same_all_rounder_1= false,Is_same_all_rouner_2= false,
            Is_same_bowler_1= false,Is_same_bowler_2= false;

    /**
     * Replaced in Load_datas_to_recyclerview by the list of the matching bean_user_team_temps
     * entry: index 0 keeper, 1 batsman, 2 all-rounder, 3 bowler.
     */
    private List<Bean_user_team_temp> bean_user_team_temps_batsman = new ArrayList<>();
    private List<Bean_user_team_temp> bean_user_team_temps_all_rounder = new ArrayList<>();
    private List<Bean_user_team_temp> bean_user_team_temps_bowler = new ArrayList<>();
    private List<Bean_user_team_temp> bean_user_team_temps_all_keeper = new ArrayList<>();
    private Async_update_user_team async_update_user_team = null;
    /**
     * Built by Show_alert_messege; the update callbacks and On_alert_close all read it, so the
     * dialog must have been shown before any of them run.
     */
    public AlertDialog alertDialog = null;
    /**
     * Views from the dialog layout, bound again each time Show_alert_messege runs and rewritten by
     * the update callbacks.
     */
    TextView txt_alert_dialog;
    Button btn_close;
    ProgressBar progressBar;
    @Override
    public void onAttach(Context cont) {
        super.onAttach(cont);
        context = cont;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            Get_intent_event_id = getArguments().getString("event_id");
            Get_intent_match_id =getArguments().getString("match_id");
            Get_intent_home_name = getArguments().getString("home_team");
            Get_intent_away_name = getArguments().getString("away_name");
            Get_intent_home_id=getArguments().getString("team_home_id");
            Get_intent_away_id = getArguments().getString("team_away_id");
            Get_intent_user_team_id=  getArguments().getString("user_team_id",null);
            Get_intent_come_from =getArguments().getString("come_from",null); //these two data's will be null in the normal task.
        }
    }

    /**
     * Binds widget fields from the inflated layout; it must run right after inflation and before
     * any listener or loader touches these fields.
     */
    private void set_all_id(){
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
        swipe_no_network=view.findViewById(R.id.swipe_no_network);
        constraintLayout_main=view.findViewById(R.id.con_starin_gound);
        textView=view.findViewById(R.id.textView51);
        recycler_single=view.findViewById(R.id.recyclerView_captain);
        recycle_batsman=view.findViewById(R.id.recycle_batsman);
        recycle_all_rounder=view.findViewById(R.id.recycle_all_rounder);
        recycle_bowler=view.findViewById(R.id.recycle_bowler);
        btn_create_team=view.findViewById(R.id.back_to_event_create_team);//back to select team.
        btn_join_team=view.findViewById(R.id.btn_countine_fr_my_team);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_cap_wise,container,false);
        set_all_id();
        // The host activity must implement Inter_Select_squade, or this cast throws
        // ClassCastException.
        inter_select_squade =(Inter_Select_squade)getActivity();
        inter_select_squade.Hide_event_details_permanantly(); //this will be used in the every place and remove the event details.

        fade_out = AnimationUtils.loadAnimation(context,R.anim.fade_out);

        if (Time_to_load) {
            if (new Connectivity_manage(context).Is_Internet_oay()){
                //am clearing the data as the same data will be loaded again to the list.
                if (bean_user_team_temps_all_keeper.size()>0){
                    bean_user_team_temps_all_keeper.clear();
                }
                if (bean_user_team_temps_batsman.size()>0){
                    bean_user_team_temps_batsman.clear();
                }
                if (bean_user_team_temps_all_rounder.size()>0){
                    bean_user_team_temps_all_rounder.clear();
                }
                if (bean_user_team_temps_bowler.size()>0){
                    bean_user_team_temps_bowler.clear();
                }
                // Get_player_pos_list_bean appends to this list, so without this clear every
                // position would appear twice after a reload.
                if (bean_user_team_temps.size()>0){  //the main list, refilled from the async class.
                    bean_user_team_temps.clear();
                }
                list_store=new Database_con(context).Return_user_team_list();
                Fetch_all_positions();
                // Runs before the fetch returns, so ids still held in the static fields from an
                // earlier instance can show the continue button at once.
                Is_Cap_and_wise_captain_Selected();
            }
            else {
                // With the retry button removed, the swipe refresh layout is the only way to try
                // again from this state.
                btn_retry.setEnabled(false);
                btn_retry.setVisibility(View.GONE);
                txt_net_co.setText(getResources().getString(R.string.No_network_connection_refresh));
                constraintLayout_main.setVisibility(View.GONE);
            }

            // In edit mode the continue button sends an update instead of moving the pager, so its
            // label changes to match.
            if ("user_team_list_edit".equalsIgnoreCase(Get_intent_come_from)){
                btn_join_team.setText("Update your team");
                btn_join_team.setTypeface(Typeface.DEFAULT_BOLD); //again the action as needed for the user update team method.
            }
        }

        swipe_no_network.setOnRefreshListener(On_refresh);
        btn_create_team.setOnClickListener(On_create_team);
        btn_join_team.setOnClickListener(On_move_to_contine);

        return view;
    }

    /**
     * Shows a non-cancelable progress dialog with the given message. Its close button stays
     * invisible until one of the update callbacks reveals it, so the user cannot dismiss the
     * dialog while the update runs.
     */
    private void Show_alert_messege(String message){
        View v = LayoutInflater.from(context).inflate(R.layout.alert_dialog_data,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        txt_alert_dialog = v.findViewById(R.id.textView58);
        progressBar = v.findViewById(R.id.progressBar4);
        btn_close = v.findViewById(R.id.button5);
        btn_close.setVisibility(View.INVISIBLE);

        txt_alert_dialog.setText(message);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn_close.setOnClickListener(On_alert_close);
    }

    /**
     * Cancels the dialog only if it is on screen; alertDialog must already exist from
     * Show_alert_messege.
     */
    private void Close_alert_dialog(){
        if (alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    /**
     * Once everything is loaded, a pull only stops the spinner. Otherwise, online, it starts the
     * fetch and shows the main layout; offline, it waits 600 ms, then shows a snack bar and stops
     * the spinner.
     */
    SwipeRefreshLayout.OnRefreshListener On_refresh =  new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (every_data_loaded){
                swipe_no_network.setRefreshing(false);}
            else{
                if (new Connectivity_manage(context).Is_Internet_oay()){
                    // The spinner keeps turning until Load_datas_to_recyclerview stops it at the
                    // end of loading.
                    Fetch_all_positions();
                    Is_Cap_and_wise_captain_Selected();
                    swipe_no_network.setAnimation(fade_out);
                    swipe_no_network.setAnimation(fade_out);
                    constraintLayout_main.setVisibility(View.VISIBLE);
                }
                else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                            swipe_no_network.setRefreshing(false); //this will turn off the refresh layout.
                        }
                    },600);
                }
            }
        }
    };

    /**
     * Resets both selections to -1 before returning to pager page 0, so the next team starts with
     * no captain or wise captain; offline it only shows a snack bar.
     */
    View.OnClickListener On_create_team =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(context).Is_Internet_oay()){
                Is_cap_Selected = -1;
                Is_wise_selected = -1;
                Select_squade_2.viewPager.setCurrentItem(0); //this will move to the select team.
            }
            else{
                inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * Online, edit mode shows the progress dialog and sends the update, while any other mode moves
     * the pager to page 4; offline only a snack bar appears.
     */
    View.OnClickListener On_move_to_contine =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(context).Is_Internet_oay()){
                if ("user_team_list_edit".equalsIgnoreCase(Get_intent_come_from)){
                    Show_alert_messege("Updating your team");
                    Update_team();
                }
                else {
                    Select_squade_2.viewPager.setCurrentItem(4);
                }
            }
            else{
                inter_select_squade.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * Starts the update unless one is still running, so repeated taps do not send parallel
     * updates. Arguments go in this order: match id, captain id, wise captain id, user team id,
     * with the ids as decimal strings, so captain 12 is sent as "12".
     */
    private void Update_team(){
        if (async_update_user_team== null || async_update_user_team.getStatus() != AsyncTask.Status.RUNNING){
            async_update_user_team= (Async_update_user_team) new Async_update_user_team(context,this).execute(Get_intent_match_id,String.valueOf(Is_cap_Selected),String.valueOf(Is_wise_selected),Get_intent_user_team_id);
        }
    }

    @Override
    public void Token_mismatch(String token) {
    }

    @Override
    public void Lost_network_Connectivity_in_bwtn_update() {
        if (alertDialog.isShowing()){
            //lets just assume here there is no internet, later we can check for one more.
            txt_alert_dialog.setText("You lost network connectivity between team update.Try again");
            progressBar.setVisibility(View.INVISIBLE);
            btn_close.setText("Close");
            btn_close.setTypeface(Typeface.DEFAULT_BOLD);
            btn_close.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Always dismisses the dialog. Only when the button reads Go home does it also empty the
     * database table and open the home screen; the label is compared with spaces removed and case
     * ignored, so "Go home" becomes "Gohome" and matches, while "Close" does not.
     */
    View.OnClickListener On_alert_close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Close_alert_dialog();
            if (btn_close.getText().toString().replace(" ","").equalsIgnoreCase("Gohome")) {
                new Database_con(context).Remove_all_values_in_the_table();
                Intent intent = new Intent(context, Home_main_final.class);
                intent.putExtra("is_logined", "");
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task before the
                // home screen starts, so back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    };

    @Override
    public void Update_successfull_msg(final String msg) {
        final Animation slideRightOut = AnimationUtils.loadAnimation(context,R.anim.slide_right_out);
        final android.view.animation.Animation fadein = AnimationUtils.loadAnimation(context,R.anim.fade_in);
        progressBar.setAnimation(slideRightOut); progressBar.startAnimation(slideRightOut);
        slideRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressBar.setVisibility(View.INVISIBLE);
                txt_alert_dialog.setText(msg);
                btn_close.setAnimation(fadein);
                btn_close.startAnimation(fadein);
                btn_close.setEnabled(false);
                fadein.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_close.setVisibility(View.VISIBLE);
                        btn_close.setEnabled(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // This label is what On_alert_close matches to decide on going home.
                btn_close.setText("Go home");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void Some_updation_error(final String updation_reason) {
        final Animation slideRightOut = AnimationUtils.loadAnimation(context,R.anim.slide_right_out);
        final Animation  fadein = AnimationUtils.loadAnimation(context,R.anim.fade_in);
        final android.view.animation.Animation fade_in_text = AnimationUtils.loadAnimation(context,R.anim.fade_in);
        progressBar.setAnimation(slideRightOut); progressBar.startAnimation(slideRightOut);
        //update the animation for the text view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_alert_dialog.setAnimation(fade_in_text); txt_alert_dialog.startAnimation(fade_in_text);
                fade_in_text.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txt_alert_dialog.setText(updation_reason);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        },200);

        slideRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressBar.setVisibility(View.INVISIBLE);
                btn_close.setText("Close");
                btn_close.setEnabled(true);
                btn_close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts the position fetch unless one is already running; the result arrives in
     * Get_player_pos_list_bean, with this fragment as the listener.
     */
    private void Fetch_all_positions(){
        if (async_fetch_all_positions == null ||async_fetch_all_positions.getStatus() != AsyncTask.Status.RUNNING ){
            async_fetch_all_positions = (Async_fetch_all_positions) new Async_fetch_all_positions(context,this).execute();
        }
    }


    @Override
    public void Get_player_pos_list_bean(List<Bean_player_pos> positons) {
        //all the positons has been pulled here.
        for (int i=0;i<positons.size();i++){
            bean_user_team_temps.add(new Bean_user_team_temp(positons.get(i).getPos_id(),new Database_con(context).Return_user_team_list_with_position(positons.get(i).getPos_id()),false,false));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Load_datas_to_recyclerview();
            }
        },1000);
    }


    /**
     * Grid with as many columns as the count given, so a list of 5 players gives 5 columns in a
     * single row. GridLayoutManager rejects a span count below 1, so an empty position list must
     * not reach here.
     */
    private GridLayoutManager Set_layout_maneger(int max_number_of_items){
        return new GridLayoutManager(context,max_number_of_items,GridLayoutManager.VERTICAL,false);
    }

    /**
     * Maps each position by its index: 0 keeper, 1 batsman, 2 all-rounder, 3 bowler; entries past
     * index 3 are ignored. Each adapter gets this fragment as its listener along with the current
     * static selections. At the end it marks loading done and stops any refresh spinner.
     */
    private void Load_datas_to_recyclerview(){
        for (int i=0 ;i<bean_user_team_temps.size();i++){
            switch (i){
                case 0:
                    bean_user_team_temps_all_keeper = bean_user_team_temps.get(i).getList();
                    adapter_select_keeper_data = new Adapter_select_keeper_data(context,bean_user_team_temps_all_keeper,this,Is_wise_selected
                            ,Is_cap_Selected);
                    // Keepers use a single column, while the other three grids get one column per
                    // player.
                    recycler_single.setLayoutManager(new GridLayoutManager(context,1,GridLayoutManager.VERTICAL,false));
                    recycler_single.setAdapter(adapter_select_keeper_data);
                    break;
                case 1:
                    bean_user_team_temps_batsman=bean_user_team_temps.get(i).getList();
                    adapter_player_batsman = new Adapter_player_batsman(context,bean_user_team_temps_batsman,this,Is_wise_selected
                            ,Is_cap_Selected);
                    recycle_batsman.setLayoutManager(Set_layout_maneger(bean_user_team_temps_batsman.size()));
                    recycle_batsman.setAdapter(adapter_player_batsman);
                    break;
                case 2:
                    bean_user_team_temps_all_rounder = bean_user_team_temps.get(i).getList();
                    adapter_select_all_rouner_data = new Adapter_Select_all_rouner_data(context,
                            bean_user_team_temps_all_rounder,this,Is_wise_selected
                            ,Is_cap_Selected);
                    recycle_all_rounder.setLayoutManager(Set_layout_maneger(bean_user_team_temps_all_rounder.size()));
                    recycle_all_rounder.setAdapter(adapter_select_all_rouner_data);

                    break;
                case 3:
                    bean_user_team_temps_bowler = bean_user_team_temps.get(i).getList();
                    adapter_player_bowler = new Adapter_player_bowler(context,bean_user_team_temps_bowler,this,Is_wise_selected
                            ,Is_cap_Selected);
                    recycle_bowler.setLayoutManager(Set_layout_maneger(bean_user_team_temps.get(i).getList().size()));
                    recycle_bowler.setAdapter(adapter_player_bowler);
                    //we done everything,
                    break;
            }
        }

        // From here on, a swipe refresh no longer fetches again.
        every_data_loaded=true;
        if (swipe_no_network.isRefreshing()){
            swipe_no_network.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Is_cap_Selected = -1;Is_wise_selected = -1;
    }

    /**
     * Attaches the bundle that onCreate reads: event_id, match_id, home_team, away_name,
     * team_home_id, team_away_id, and, for editing, user_team_id and come_from.
     */
    public static Fr_join_game_fr NewInstance(Bundle data){
        Fr_join_game_fr fragment = new Fr_join_game_fr();
        fragment.setArguments(data);
        return  fragment;
    }

    /**
     * Runs after a captain pick. If the same player is already the wise captain, the wise choice
     * is dropped and the continue button hidden. For example, with wise captain 17 and captain
     * then set to 17, Is_wise_selected becomes -1 and the button hides.
     */
    private void check_is_same_cap(){
        if (Is_cap_Selected!= -1 && Is_wise_selected != -1){
            if (Is_cap_Selected == Is_wise_selected){
                Is_wise_selected = -1;
                hide_btn();
            }
        }
    }
    /**
     * Mirror of check_is_same_cap for a wise captain pick: here the captain choice is dropped, so
     * the latest pick wins.
     */
    private void check_is_same_wise_wise(){
        if (Is_cap_Selected!= -1 && Is_wise_selected != -1){
            if (Is_cap_Selected == Is_wise_selected){
                Is_cap_Selected = -1;
                hide_btn();
            }
        }
    }

    @Override
    public void Is_any_cap_selected_from_keeper(int player_id,int position) {
        adapter_select_keeper_data.Selected_captain(player_id,position);
        adapter_select_keeper_data.Deselect_wise_captain();//remove other wise captains
        adapter_player_batsman.Deselec_captain();
        adapter_select_all_rouner_data.Deselec_captain();
        adapter_player_bowler.Deselec_captain();
        Is_cap_Selected = player_id;
        // The clash check runs after the id is stored, since it compares the two static ids.
        check_is_same_cap();
        // Runs last so the button reflects the ids after any clash has been resolved.
        Is_Cap_and_wise_captain_Selected();
    }

    @Override
    public void Is_any_wise_cap_selected_from_keeper(int player_id,int position) {
        adapter_select_keeper_data.Seleted_wise(player_id,position);
        adapter_select_keeper_data.Deselec_captain();
        adapter_player_batsman.Deselect_wise_captain();
        adapter_player_bowler.Deselect_wise_captain();
        adapter_select_all_rouner_data.Deselect_wise_captain();
        Is_wise_selected=player_id;
        check_is_same_wise_wise();
        Is_Cap_and_wise_captain_Selected();
    }

    @Override
    public void Is_any_cap_selected_from_batsman(int player_id, int position) {
        adapter_player_batsman.Selected_captain(player_id,position);
        adapter_select_keeper_data.Deselec_captain();
        adapter_player_bowler.Deselec_captain();
        adapter_select_all_rouner_data.Deselec_captain();
        Is_cap_Selected = player_id;
        check_is_same_cap();
        Is_Cap_and_wise_captain_Selected();
    }

    @Override
    public void Is_any_wise_cap_selected_from_batsma(int player_id, int position) {
        adapter_player_batsman.Seleted_wise(player_id,position);
        adapter_select_keeper_data.Deselect_wise_captain();//remove other wise captains
        adapter_player_bowler.Deselect_wise_captain();
        adapter_select_all_rouner_data.Deselect_wise_captain();
        Is_wise_selected = player_id;
        check_is_same_wise_wise();
        Is_Cap_and_wise_captain_Selected();

    }

    @Override
    public void Is_any_cap_selected_from_bolwer(int player_id,int position) {
        adapter_player_bowler.Selected_captain(player_id,position);
        adapter_select_keeper_data.Deselec_captain();
        adapter_player_batsman.Deselec_captain();
        adapter_select_all_rouner_data.Deselec_captain();
        Is_cap_Selected = player_id;
        check_is_same_cap();
        Is_Cap_and_wise_captain_Selected();
    }

    @Override
    public void Is_any_wise_cap_selected_from_bowler(int player_id,int position) {
        adapter_player_bowler.Seleted_wise(player_id,position);
        adapter_select_keeper_data.Deselect_wise_captain();//remove other wise captains
        adapter_player_batsman.Deselect_wise_captain();
        adapter_select_all_rouner_data.Deselect_wise_captain();
        Is_wise_selected=player_id;
        check_is_same_wise_wise();
        Is_Cap_and_wise_captain_Selected();

    }

    @Override
    public void Is_any_cap_selected_from_all_rounder(int player_id,int position) {
        adapter_select_all_rouner_data.Selected_captain(player_id,position);
        adapter_player_batsman.Deselec_captain();
        adapter_player_bowler.Deselec_captain();
        adapter_select_keeper_data.Deselec_captain();
        Is_cap_Selected = player_id;
        check_is_same_cap();
        Is_Cap_and_wise_captain_Selected();
    }

    @Override
    public void Is_any_wise_cap_selected_from_all_rounder(int player_id,int position) {
        adapter_select_all_rouner_data.Seleted_wise(player_id,position);
        adapter_player_batsman.Deselect_wise_captain();//remove other wise captains
        adapter_player_bowler.Deselect_wise_captain();
        adapter_select_keeper_data.Deselect_wise_captain();
        Is_wise_selected=player_id;
        check_is_same_wise_wise();
        Is_Cap_and_wise_captain_Selected();

    }

    /**
     * Acts only while the button is not visible: it disables the button and, if both ids are set,
     * shows it and enables it 300 ms later. When the button is already visible nothing changes, so
     * a new pick that keeps both roles filled leaves it as it is.
     */
    private void Is_Cap_and_wise_captain_Selected() {
        if (btn_join_team.getVisibility() != View.VISIBLE) {
            btn_join_team.setEnabled(false);//wait for the button animation.
            if (Is_cap_Selected != -1 && Is_wise_selected != -1) {
                btn_join_team.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_join_team.setEnabled(true);//after the synchronization animation has been completed over.
                    }
                }, 300);
            }
            Is_button_hidden = false;
        }
    }

    @Override
    public void Hide_button() {
        hide_btn();
    }

    /**
     * Disables, flags and removes the button only when it is visible, so a second call does
     * nothing.
     */
    private void hide_btn(){
        //hides the continue button while it is shown
        if (btn_join_team.getVisibility() == View.VISIBLE) {
            btn_join_team.setEnabled(false);
            Is_button_hidden = true;
            btn_join_team.setVisibility(View.GONE);
        }
    }
}
