/*
 * Shows another user's teams for one match. onCreate reads the match, team and user details from
 * the launching intent. If the connectivity check passes, it loads both team logos and labels and
 * starts Async_load_user_teams_1 for that user and match. Results come back through the interfaces
 * this activity implements: Is_all_teams_created sorts the teams by name and binds them to the
 * recycler view. Token_mismatched hands the activity to Show_fragment for an alert dialog, and
 * No_internet_on_click shows a non-cancellable network message. Move_to_login_page clears the
 * stored user id and restarts at the registration screen as a fresh task.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.User_team_add_and_view_async.Async_load_user_teams_1;
import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_User_team_add_and_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_team_detail;
import com.dalvarix.www.juggle_game.Interfaces.Inter_bean_team_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view.Adapter_load_user_team_details;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Collections;
import java.util.List;

public class Other_user_team_add_and_view extends AppCompatActivity implements Inter_bean_team_detail,Inter_bean_team_details,Inter_token_mismatch,Inter_no_inter_net_on_click,Inter_token_mismatch_alert_listener,Inter_User_team_add_and_view {
    private ImageView img_home_team_image;
    private ImageView img_away_team_image;
    private RecyclerView recyclerView_user_teams;
    private RecyclerView recyclerView_other_teams;
    private TextView txt_home_team_name;
    private TextView txt_away_team_name;
    private TextView txt_league_name;
    private ImageView img_back;
    private ImageView img_add;
    private TextView txt_time;
    private String match_id;
    private String event_id;
    private String home_name;
    private String away_name;
    private String teamhome_logo;
    private String team_away_logo;
    private String league_name;
    private String time;
    private RecyclerView.Adapter adapter;
    private Toolbar toolbar;
    private Shared_preference_class shared_preference = null;
    private String user_id;
    private String count;
    private String Get_intent_come_from;
    private String User_id;
    private String from_value;
    private String user_name;
    private String Match_status;
    private ShimmerTextView shimmerTextView;
    private Shimmer shimmer = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_team_add_and_view);
        Set_all_id();
        setSupportActionBar(toolbar);
        // Requires a launch with an extras bundle; getExtras() would return null otherwise and
        // this call would throw.
        Get_intent_come_from = getIntent().getExtras().getString("come_from","");
        if("come_from_match_previous_tab_click".equals(getIntent().getExtras().getString("come_from",""))){
            Fetch_intent_details(true);
        }else {
            Fetch_intent_details(false);
        }
        // Offline, nothing is loaded and no message is shown, so the views keep their layout
        // defaults.
        if(new Connectivity_manage(Other_user_team_add_and_view.this).Is_Internet_oay()){
            Set_Images();
            Load_values_to_recycler_user();
            Get_all_other_user_count();
        }
        img_add.setOnClickListener(Add_new_team);
    }
    /**
     * Copies intent extras into fields used by Set_Images and the loader. Only match_id has a
     * default, the empty string; the other getString calls give null when their key is absent.
     */
    private void Fetch_intent_details(boolean is_previous) {
        match_id = getIntent().getExtras().getString("match_id","");
        event_id = getIntent().getExtras().getString("event_id");
        home_name = getIntent().getExtras().getString("home_team");
        away_name = getIntent().getExtras().getString("away_name");
        teamhome_logo = getIntent().getExtras().getString("home_logo");
        team_away_logo = getIntent().getExtras().getString("away_logo");
        league_name = getIntent().getExtras().getString("leauge_name");
        from_value = getIntent().getExtras().getString("FROM_VALUE");
        user_name = getIntent().getExtras().getString("USER_NAME");
        user_id = getIntent().getExtras().getString("USER_ID");
        // Passed as the fourth execute argument, after user_id, match_id and event_id.
        Match_status ="FROM_OTHER_USER_TEAM_VIEW";

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bac_menu, menu);
        return true;
    }
    public void show_nothing_data() {
        Toast.makeText(getApplicationContext(),"Nothing to show",Toast.LENGTH_LONG).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu's back item takes the same path as the hardware back key, then still falls
        // through to the superclass handler.
        if (id == R.id.id_menu_bac) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void Fetch_teams(List<Bean_user_team_details> bean_user_team_details) {
        recyclerView_user_teams.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_user_teams.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
    }
    private void Load_values_to_recycler_user(){
        // The activity is passed as all four constructor arguments; the execute parameters are
        // user_id, match_id, event_id and Match_status, in that order.
        new Async_load_user_teams_1(this,this,this,this).execute(user_id,match_id,event_id,Match_status);
    }
    private void Set_Images() {
        // Logo file names from the intent are appended to a fixed media path; by string
        // concatenation a null extra becomes the text "null" in the URL.
        Glide.with(this).load("https://app.example/media/Team_logo/"+teamhome_logo).into(img_home_team_image);
        Glide.with(this).load("https://app.example/media/Team_logo/"+team_away_logo).into(img_away_team_image);
        txt_league_name.setText(league_name); txt_home_team_name.setText(home_name); txt_away_team_name.setText(away_name);
        // Builds the heading as user_name + "'s" + "TEAMS" with no space, so a user_name of "X"
        // gives "X'sTEAMS".
        shimmerTextView.setText(user_name+"'s"+"TEAMS");

    }
    public void Get_all_other_user_count() {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void Set_all_id() {
        img_home_team_image = findViewById(R.id.jet_imageView7);
        img_away_team_image = findViewById(R.id.jet_team_image);
        recyclerView_user_teams = findViewById(R.id.clks_recyclerView4);
        recyclerView_other_teams = findViewById(R.id.clks_rcyclr);
        txt_home_team_name = findViewById(R.id.jet_txt_team_name);
        txt_away_team_name = findViewById(R.id.jet_txt_secnd_team);
        txt_league_name = findViewById(R.id.jet_txt_chmpnlegue);
        img_add = findViewById(R.id.clks_img);
        shimmerTextView = findViewById(R.id.ShimmerTextView);
        // The shimmer starts as soon as the views are bound, before Set_Images sets the heading
        // text.
        shimmer = new Shimmer();
        shimmer.start(shimmerTextView);
        toolbar = findViewById(R.id.toolbar3);
        shared_preference =  new Shared_preference_class(this);
    }
    View.OnClickListener Add_new_team = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (img_add.isEnabled()) {
            }
        }
    };
    View.OnClickListener Back_press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
            finish();
        }
    };
    @Override
    public void Is_all_teams_created(final List<Bean_user_team_details> bean_team_details) {
        // Exactly five teams disables the add button; any other count, including more than five,
        // enables it.
        if(bean_team_details.size()==5){
            img_add.setEnabled(false);
        }else{
            img_add.setEnabled(true);
        }
        // Sorts the task's list in place with the bean's BY_NAME comparator before the adapter
        // receives it.
        Collections.sort(bean_team_details, Bean_user_team_details.BY_NAME);
        recyclerView_user_teams.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_user_teams.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView_user_teams.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        // The adapter receives the "come_from" extra read in onCreate, plus this activity as its
        // callback.
        adapter =new Adapter_load_user_team_details(this,bean_team_details,Get_intent_come_from,this);
        recyclerView_user_teams.setAdapter(adapter);
    }
    @Override
    public void No_Teams_are_created_by_user() {
    }
    @Override
    public void Token_mismatched() {
        new Show_fragment(this).Show_alert_dialog(this);
    }

    @Override
    public void No_internet_on_click() {
        new Show_fragment(getSupportFragmentManager(),this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }
    @Override
    public void Move_to_login_page() {
        // Clears the stored user id first. NEW_TASK with CLEAR_TASK then removes this and every
        // other activity in the task, so back cannot return here.
        new Shared_preference_class(this).Clear_user_id();
        Intent intent = new Intent(this,Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    public void Show_delete_team_dialog(String team_id) {
    }
}
