/*
 * Lets the user pick a captain and a wise captain for a match team by dragging players from a list
 * onto a gold slot and a silver slot. On start it reads the intent extras and puts placeholder
 * badges in both slots. If there is a connection it loads the user's team list through an async
 * task; if not, it shows a retry panel. Each drop stores the dropped player's id and marks that
 * adapter row, and Next appears only once both slots are filled. Next either forwards the ids to
 * sponsor selection or, when editing, saves them through an async update and then opens the
 * success screen.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_captain_async.Async_fetch_user_team_list_from_database;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_wise_captain_async.Async_update_user_team;
import com.dalvarix.www.juggle_game.Bean_class.Dragdata;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Fragments.Login.Captain_Select_fr.Fragment_bottom_sheet;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Return_user_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_go_back_from_select_captain;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_team_update_completed;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain.Adapter_load_player_list_from_database;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Select_captain extends AppCompatActivity implements Inter_Return_user_list, Inter_go_back_from_select_captain, Inter_no_inter_net_on_click, Inter_team_update_completed, Inter_token_mismatch {

    private TextView txt_net_co,txt_title_name;
    private Button btn_retry, btn_next;
    private Toolbar toolbar;
    Animation animation_fade_out, animation;
    private RecyclerView recyclerView;
    private LinearLayout linearLayout_captain ,lyt_silver,lyt_gold;
    private ConstraintLayout co_no_net;
    /**
     * Both player ids start as the literal text "null", not a Java null; player_id is the gold
     * captain and player_id_wise the silver one.
     */
    private String Get_inetent_come_from, Get_intent_match_id, player_id = "null",player_id_wise="null";
    private List<Bean_user_team_temp> list = new ArrayList<>();

    private Adapter_load_player_list_from_database adapter;
    private String Get_intent_user_team_id = "";
    private ShimmerFrameLayout shimmerFrameLayout = null;
    /**
     * Set by the drop handlers and read together by Show_next_button; neither is ever reset to
     * false here.
     */
    private boolean Is_gold_set = false , Is_silver_set = false;
    private ImageView img_back;
    /**
     * Kept so Update_team can tell whether a save is still running.
     */
    private Async_update_user_team async_update_user_team = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_captain);

        // Must run before anything below, because every later step uses views and drag listeners
        // bound here.
        Set_all_id();


        txt_title_name.setText("Now\nChoose your wise captain");
        txt_title_name.setVisibility(View.GONE);
        animation_fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        Get_intent_values();
        btn_next.setVisibility(View.GONE);

        // Both placeholders are inflated against lyt_gold with attachToRoot false, so they get
        // layout params without being attached yet.
        ImageView view_silver = (ImageView)
                LayoutInflater.from(this).inflate(R.layout.view_shape, lyt_gold, false);
        view_silver.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.silver));

        ImageView view_gold = (ImageView)
                LayoutInflater.from(this).inflate(R.layout.view_shape, lyt_gold, false);
        view_gold.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.gold));

        // Clearing each slot first leaves exactly one image in it.
        lyt_silver.removeAllViews();
        lyt_silver.addView(view_silver);

        lyt_gold.removeAllViews();
        lyt_gold.addView(view_gold);


        // With no connection, the team list is not fetched until Retry succeeds.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Sets_values_to_recycler_view();
        } else {
            linearLayout_captain.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);

        }

        btn_retry.setOnClickListener(Retry_for_net);
        btn_next.setOnClickListener(Change_layout);
        img_back.setOnClickListener(Back_press);
    }


    View.OnClickListener Back_press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            onBackPressed();

        }
    };

    // Perform action on click
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // When online, the panel fades out and the list is only fetched in onAnimationEnd, so
            // loading starts after the panel is hidden.
            if (new Connectivity_manage(Select_captain.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        linearLayout_captain.setVisibility(View.VISIBLE);
                        Sets_values_to_recycler_view();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Still offline: the message fades in again with the retry text, and the panel
                // stays in place.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };


    /**
     * Returns true only when neither id field is a Java null reference; it does not compare
     * against the "null" text the fields start with.
     */
    private boolean Is_captain_selected(){
        if (player_id!=null){
            if (player_id_wise!=null){
                return true;
            }

            return false;
        }else {
            return false;
        }
    }

    /**
     * A come_from of "select_squade" means a new team, which goes to sponsor selection with the
     * match id and both captain ids. Any other value treats this as an edit and saves at once.
     */
    private void Change_activity() {

        if (Get_inetent_come_from.equalsIgnoreCase("select_squade")) {
            Intent select_captain = new Intent(Select_captain.this, Select_sponser_for_team.class);
            select_captain.putExtra("match_id", Get_intent_match_id);
            select_captain.putExtra("captain_id", player_id);
            select_captain.putExtra("come_from", Get_inetent_come_from);
            select_captain.putExtra("wise_captain_id",player_id_wise);
            startActivity(select_captain);
        } else {
            Update_team();
        }
    }


    // Perform action on click
    View.OnClickListener Change_layout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Next is only visible after both drops, because Show_next_button hides it until both
            // flags are set.
            if (Is_captain_selected()){
                Change_activity();
            }

        }
    };

    private void Update_team() {


        // A new task is only started when none exists or the last one has stopped running, so
        // repeated taps while saving don't send duplicate updates.
        if (async_update_user_team == null || async_update_user_team.getStatus() != AsyncTask.Status.RUNNING) {
            async_update_user_team =
                    (Async_update_user_team) new Async_update_user_team(this, this, this, Select_captain.this).execute(Get_intent_match_id, player_id,player_id_wise, Get_intent_user_team_id);
        }
    }

    /**
     * Callback from Async_update_user_team after a successful save; the success screen is told the
     * team came from an edit.
     */
    @Override
    public void Team_update_successfull(String Result) {
        Intent i = new Intent(Select_captain.this, Create_team_success.class);
        i.putExtra("come_from", "come_from_edit");
        startActivity(i);
    }

    @Override
    public void Team_update_error(String Result) {

    }

    /**
     * Results arrive asynchronously in Return_user_team_list.
     */
    private void Sets_values_to_recycler_view() {
        new Async_fetch_user_team_list_from_database(this, Select_captain.this).execute();

    }

    private void Get_intent_values() {

        // getExtras is used without a null check, so this screen expects to be started with
        // extras.
        Get_inetent_come_from = getIntent().
                getExtras().getString("come_from", "");

        // The team id is read only for edits from the team list; otherwise it stays the empty
        // string it was given.
        if (Get_inetent_come_from.equalsIgnoreCase("user_team_list_edit")) {

            Get_intent_user_team_id = getIntent().
                    getExtras().getString("user_team_id");

        }

        Get_intent_match_id = getIntent().
                getExtras().getString("match_id", "");


    }

    private void Set_all_id() {

        toolbar =  findViewById(R.id.toolbar2);
        img_back =  findViewById(R.id.img_back);
        btn_next = findViewById(R.id.select_captain_btn_select);
        recyclerView =  findViewById(R.id.id_tctn_rcy3);
        // The list needs a layout manager before Return_user_team_list attaches its adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        co_no_net =  findViewById(R.id.no_internet_constrain);
        txt_net_co =  findViewById(R.id.textView11);
        btn_retry =  findViewById(R.id.network_retry_button);
        linearLayout_captain =  findViewById(R.id.lyt_captain_main);
        txt_title_name = findViewById(R.id.txt_title_name);
        lyt_gold = findViewById(R.id.gold);
        // The two slots are the only drop targets; each listener writes a different id field.
        lyt_gold.setOnDragListener(Ondrag_gold);
        lyt_silver = findViewById(R.id.silver);
        lyt_silver.setOnDragListener(Ondrag_silver);


    }



    View.OnDragListener Ondrag_gold = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            // Every event returns true, including the drag start; on Android a listener must
            // accept the start to be sent the later drop.
            if (event.getAction() == DragEvent.ACTION_DROP) {

                float newX = event.getX();
                float newY = event.getY();

                // The local state is the Dragdata object passed when the drag began; only the
                // app's own drags carry it.
                Dragdata dragdata = (Dragdata) event.getLocalState();

                String image_id = dragdata.getItem().getImage_id();

                ImageView view = (ImageView)
                        LayoutInflater.from(Select_captain.this).inflate(R.layout.view_shape, lyt_gold, false);

                Glide.with(Select_captain.this).load("https://www.app-host.example/images/Player_image/" + image_id)
                        .into(view);

                // Centres the image on the drop point: a drop at x 150 with a drag width of 100
                // gives x 100.
                view.setX(newX - (dragdata.width / 2.0F));
                view.setY(newY - (dragdata.height / 2.0F));
                // Setting the layout params works because inflating with a parent gave the view
                // params, even though it was not attached.
                view.getLayoutParams().width = dragdata.width;
                view.getLayoutParams().height = dragdata.height;

                lyt_gold.removeAllViews();
                lyt_gold.addView(view);

                // Relies on adapter having been set by Return_user_team_list; it marks the dropped
                // row as captain.
                adapter.Set_captain(dragdata.getPosition());

                Is_gold_set = true;
                Show_next_button();

                // A later drop replaces both the slot image and the stored id, so only the last
                // dropped player counts.
                player_id = dragdata.getPlayer_id();
            }

            return true;
        }

    };


    View.OnDragListener Ondrag_silver = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            if (event.getAction() == DragEvent.ACTION_DROP) {

                float newX = event.getX();
                float newY = event.getY();

                Dragdata dragdata = (Dragdata) event.getLocalState();

                String image_id = dragdata.getItem().getImage_id();

                // Inflated against lyt_gold only to get layout params; it is then added to
                // lyt_silver below.
                ImageView view = (ImageView)
                        LayoutInflater.from(Select_captain.this).inflate(R.layout.view_shape, lyt_gold, false);

                Glide.with(Select_captain.this).load("https://www.app-host.example/images/Player_image/" + image_id)
                        .into(view);

                view.setX(newX - (dragdata.width / 2.0F));
                view.setY(newY - (dragdata.height / 2.0F));
                view.getLayoutParams().width = dragdata.width;
                view.getLayoutParams().height = dragdata.height;

                lyt_silver.removeAllViews();
                lyt_silver.addView(view);

                // Marks the row as wise captain in the adapter, the same way the gold drop marks
                // the captain.
                adapter.Set_captain_silver(dragdata.getPosition());


                Is_silver_set = true;
                Show_next_button();

                player_id_wise = dragdata.getPlayer_id();
            }

            return true;
        }

    };



    /**
     * Both slots must be filled for Next to show; since the flags never clear, Next stays visible
     * once shown.
     */
    public void Show_next_button(){

        if (Is_gold_set && Is_silver_set){
            btn_next.setVisibility(View.VISIBLE);
        }else {
            btn_next.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



            getMenuInflater().inflate(R.menu.bac_menu, menu);
            return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the back menu item is handled here, and it goes through onBackPressed so it gets
        // the same check as the hardware key.
        if (item.getItemId() != R.id.id_menu_bac){
            return super.onOptionsItemSelected(item);
        }

        onBackPressed();
        return true;
    }



    @Override
    public void onBackPressed() {
        // Compares player_id by reference with the "null" literal it starts as. When they differ,
        // the local team table is cleared before leaving; otherwise the user is asked in a bottom
        // sheet.
        if (player_id!="null"){
            new Database_con(this).Remove_all_values_in_the_table();
            super.onBackPressed();
        }else {
            Show_alert();
        }

    }


    private void Show_alert() {
        Fragment_bottom_sheet fragment_bottom_sheet = new Fragment_bottom_sheet();
        // The sheet cannot be dismissed by tapping outside, so the user has to pick one of its
        // actions.
        fragment_bottom_sheet.setCancelable(false);
        fragment_bottom_sheet.show(getSupportFragmentManager(), fragment_bottom_sheet.getTag());
    }


    /**
     * Called back from the bottom sheet; closing this activity returns to the previous screen.
     */
    @Override
    public void Go_to_Select_squade() {
        finish();
    }

    @Override
    public void Return_user_team_list(List<Bean_user_team_temp> list, boolean is_success) {
        // The adapter gets the current player_id so it can mark a captain already chosen. On
        // failure no adapter is attached, and the drop handlers depend on one.
        if (is_success) {
            adapter = new Adapter_load_player_list_from_database(this, list,player_id);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void No_internet_on_click() {

    }


    /**
     * Shows Next and sets the captain id directly, without setting Is_gold_set or Is_silver_set.
     */
    public void Set_visibility_of_btn(String player_id){
        btn_next.setVisibility(View.VISIBLE);
        this.player_id = player_id;
    }

    @Override
    public void Token_mismatched() {

    }

}
