/*
 * Lets the user pick a vice captain from a match's players, as the step that follows captain
 * selection. onCreate reads the match, captain and origin extras. When online, it starts a
 * background task keyed by the captain id, with this activity as the listener whose
 * Return_user_team_list fills the list; offline, it shows a retry panel instead. A pick reported
 * through Set_visibility_of_btn stores the player id and reveals the next button. That button
 * either forwards all ids to sponsor selection (origin select_squade) or runs a team update, whose
 * success opens the team-created screen.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async.Async_fetch_player_list_exclude_captain;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async.Async_update_user_team;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Return_user_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_team_update_completed;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_wise_captain.Adapter_load_player_list_from_db_exclude_player;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import java.util.List;

/**
 * Acts as the listener for every callback it is handed (list results, token mismatch alerts,
 * offline clicks and team update results), which is why it is passed several times to the
 * background tasks.
 */
public class Select_wise_captain extends AppCompatActivity implements Inter_Return_user_list, Inter_token_mismatch, Inter_no_inter_net_on_click,Inter_token_mismatch_alert_listener,Inter_team_update_completed {

    private Toolbar toolbar;
    private Button btn_next;
    /**
     * Null until a player is picked; Is_any_wise_captain_selected reads null as nothing chosen,
     * and both next-button paths send this value as the vice captain id.
     */
    private String wise_Cap_id=null;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private String Get_intent_match_id;
    private TextView txt_title_name;
    private String Get_captain_id;
    private Snack_bar_show snack_bar_show;
    /**
     * Read from the extras only when come_from is user_team_list_edit; for any other origin it
     * stays null.
     */
    private String Get_intent_user_team_id;
    private String Get_intent_come_from;

    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    /**
     * The fade-out hides the retry panel before a reload; the fade-in re-shows the offline message
     * when a retry still finds no network.
     */
    Animation animation_fade_out, animation;
    private LinearLayout linearLayout_captain;

    /**
     * Kept so that a second tap on next cannot start another update while one is still RUNNING.
     */
    private Async_update_user_team async_update_user_team=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_captain);

        Set_all_id();
        snack_bar_show=new Snack_bar_show(this);


        txt_title_name.setText("Now\nChoose your vice captain");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Select vice captain");

        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // Hidden until a player is chosen, so next cannot be tapped before wise_Cap_id has a
        // value.
        btn_next.setVisibility(View.GONE);
        // Must run before the fetch below, which reads Get_captain_id from these extras.
        Get_intent_values();

        setSupportActionBar(toolbar);

        if (new Connectivity_manage(this).Is_Internet_oay()){
            Sets_values_to_recycler_view();
        }
        else {
            //hide the list & show the no network view
            linearLayout_captain.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }





        btn_retry.setOnClickListener(Retry_for_net);

        btn_next.setOnClickListener(Change_activity);

    }

    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (new Connectivity_manage(Select_wise_captain.this).Is_Internet_oay()){

                //show recycler & hide co nerwor

                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);

                // The fetch starts only in onAnimationEnd, so the list is requested after the
                // panel has finished fading.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Visibility is swapped before the fetch so that the list area is showing
                        // when results arrive.
                        co_no_net.setVisibility(View.GONE);
                        linearLayout_captain.setVisibility(View.VISIBLE);

                        Sets_values_to_recycler_view();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
            else {
                // Still offline: no load happens, and the message fades back in with the
                // check-again text.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };

    View.OnClickListener Change_activity=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (Is_any_wise_captain_selected()){

                // The comparison ignores case; any other value, including the empty default for a
                // missing extra, takes the update path.
                if (Get_intent_come_from.equalsIgnoreCase("select_squade")){
                    Change_activity_from_other();
                }
                else {
                    //call update team here
                    Update_team();
                }

            }
            else {
                //show snack bar to select a vice captain
                snack_bar_show.Show_snack_bar("Select a vice captain");
            }
        }
    };

    //set values to update teame
    private void Update_team()
    {
        // A new task starts only when none exists or the last one is not RUNNING, so a finished
        // task is replaced. The parameters go in the order match id, captain id, vice captain id,
        // user team id.
        if (async_update_user_team == null || async_update_user_team.getStatus() != AsyncTask.Status.RUNNING) {
            // Parameters in order: match id, captain id, vice captain id, user team id.
            async_update_user_team = (Async_update_user_team) new Async_update_user_team(Select_wise_captain.this, Select_wise_captain.this, this,this).execute(Get_intent_match_id, Get_captain_id, wise_Cap_id, Get_intent_user_team_id);
        }

    }

    /**
     * Runs after a successful update; the returned user_team_id is not used, and the
     * come_from_edit extra tells the next screen that this came from an edit.
     */
    @Override
    public void Team_update_successfull(String user_team_id) {

        Intent intent=new Intent(Select_wise_captain.this, Create_team_success.class);
        intent.putExtra("come_from","come_from_edit");
        startActivity(intent);
    }

    @Override
    public void Team_update_error(String msg) {

    }


    //check any player selected
    private Boolean Is_any_wise_captain_selected()
    {
        // Any non-null id counts as selected, even an empty string.
        if (wise_Cap_id != null){
            return true;
        }
        return false;
    }

    private void Change_activity_from_other()
    {
        // Carries the three ids forward and passes come_from on unchanged.
        Intent intent = new Intent(Select_wise_captain.this, Select_sponser_for_team.class);
        intent.putExtra("match_id", Get_intent_match_id);
        intent.putExtra("captain_id", Get_captain_id);
        intent.putExtra("wise_captain_id", wise_Cap_id);
        intent.putExtra("come_from", Get_intent_come_from);
        startActivity(intent);
    }


    //set visibility of button
    public void Set_visibility_of_btn(String player_id)
    {
        // Public so that a caller holding this activity can report a pick; each call overwrites
        // the earlier choice and shows the next button.
        btn_next.setVisibility(View.VISIBLE);
        wise_Cap_id=player_id;

    }

    private void Sets_values_to_recycler_view()
    {
        // The task gets only the captain id, plus this activity as context and listener.
        new Async_fetch_player_list_exclude_captain(this, this).execute(Get_captain_id);
    }

    //getting intent values from away
    private void Get_intent_values() {
        // Missing keys default to the empty string, so these three fields are non-null after this
        // runs.
        Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
        Get_captain_id=getIntent().getExtras().getString("captain_id","");
        Get_intent_come_from=getIntent().getExtras().getString("come_from","");

        if (Get_intent_come_from.equalsIgnoreCase("user_team_list_edit")){
            Get_intent_user_team_id=getIntent().getExtras().getString("user_team_id","");
        }
    }


    //set all XMl id
    private void Set_all_id() {
        toolbar = findViewById(R.id.toolbar2);
        btn_next = findViewById(R.id.select_captain_btn_select);
        recyclerView = findViewById(R.id.id_tctn_rcy3);
        // The layout manager is set once here; an adapter is attached only when a fetch returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        txt_title_name = findViewById(R.id.txt_title_name);

        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);
        linearLayout_captain=findViewById(R.id.lyt_captain_main);
    }


    //from interface of fetching player list without the captain
    @Override
    public void Return_user_team_list(List<Bean_user_team_temp> list, boolean is_loaded) {
        // Each successful load, for example after a retry, builds a new adapter that replaces the
        // old one; on failure the current list stays and a snack bar is shown.
        if (is_loaded) {
            adapter = new Adapter_load_player_list_from_db_exclude_player(Select_wise_captain.this, list);
            recyclerView.setAdapter(adapter);
        } else {
            snack_bar_show.Show_snack_bar("Fetching failed");
        }
    }

    @Override
    public void Token_mismatched() {
        // Show_fragment receives this activity both as the context and as the alert listener.
        new Show_fragment(this).Show_alert_dialog(this);
    }

    @Override
    public void No_internet_on_click() {
        new Show_fragment(getSupportFragmentManager(),this).Fr_show_();
    }

    @Override
    public void Move_to_login_page() {

        // The stored user id is cleared before navigating, so the login screen starts with no
        // user.
        new Shared_preference_class(this).Clear_user_id();

        Intent intent=new Intent(this,Reg1_.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so back cannot
        // return to team editing.
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}
