/*
 * Shows one match, with team names and logos taken from the launching intent, and a paged list of
 * match statistics loaded in the background. onCreate reads the extras and shows a shimmer
 * placeholder. If the device is online, it starts a count task and fills the header. The count
 * callback requests the first page of at most 10 rows. Get_match_stats either creates the adapter
 * or appends rows, and the scroll listener asks for the next 10 once the last row is visible.
 * Going back cancels running tasks. A token mismatch raises a dialog, and Move_to_login_page
 * clears the stored user id and restarts at the login screen.
 */
package com.dalvarix.www.juggle_game;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dalvarix.www.juggle_game.Async_class.Login.Load_values_async_match_view;
import com.dalvarix.www.juggle_game.Async_class.Login.Load_values_async_match_view_count;
import com.dalvarix.www.juggle_game.Bean_class.Bean_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_match_stats;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters.Adapter_load_match_stats;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Match_view extends AppCompatActivity implements Inter_get_count, Inter_get_match_stats, Inter_token_mismatch, Inter_no_inter_net_on_click, Inter_token_mismatch_alert_listener {
    /**
     * Match id sent to both background tasks; it defaults to "" when the extra is absent.
     */
    private String Get_intent_match_id="";
    private String home_team_name="",away_team_name="",home_team_goal="",away_team_goal="",home_team_logo="",away_team_logo="";
    private RecyclerView recyclerView;
    private int total_item_count,last_visible_item;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private List<Listitem> listitems;
    private TextView home_team_name_text_view,away_team_name_text_view,txt_net_co;
    private Button btn_retry;
    private ImageView home_team_logo_image,away_team_logo_image,img_no_data;
    private ShimmerFrameLayout shimmerFrameLayout_stats;
    /**
     * True until the first page arrives; it decides whether Get_match_stats builds the adapter or
     * appends to it.
     */
    private boolean Is_first_time=true;
    /**
     * Cleared when the scroll listener requests a page and set again when a later page arrives, so
     * only one page request is in flight from scrolling.
     */
    private Boolean Can_load_more=true;
    private TextView tournaments_text_view;
    private ConstraintLayout co_no_net;
        private Context context;
        Animation animation,animation_fade_out;
        private Toolbar toolbar;
    private LinearLayout lyt_match_main;
    //class for loading values async
    private Load_values_async_match_view load_values_async_match_view=null;
    private Load_values_async_match_view_count load_values_async_match_view_count=null;
    private Adapter_load_match_stats adapter_load_match_stats=null;
    /**
     * Accumulated rows shown by the adapter; later pages are appended to this same list.
     */
    private List<Bean_match_stats> list_temp_for_recycler=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_view);
        getIds();
        setSupportActionBar(toolbar);
        getValuesFromIntent();

        animation_fade_out= AnimationUtils.loadAnimation(this,R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(this,R.anim.fade_in);
        // The header stays hidden until setValues runs, and the shimmer stands in for the list
        // until the first page arrives.
        lyt_match_main.setVisibility(View.GONE);
        shimmerFrameLayout_stats.setVisibility(View.VISIBLE);
        shimmerFrameLayout_stats.startShimmer();
        // Offline start shows the no-network layout instead; the retry button later runs the same
        // two steps.
        if (new Connectivity_manage(Match_view.this).Is_Internet_oay()){
            Get_count();
            setValues();
        }else {
            shimmerFrameLayout_stats.stopShimmer();
            shimmerFrameLayout_stats.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            co_no_net.setVisibility(View.VISIBLE);
        }

        recyclerView.addOnScrollListener(On_scroll);
        btn_retry.setOnClickListener(Retry_for_net);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.id_menu_bac:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // cancel(true) interrupts a running worker, and a cancelled AsyncTask skips onPostExecute,
        // so the two tasks are stopped before the activity closes.
        if (load_values_async_match_view_count!=null&&load_values_async_match_view_count.getStatus()== AsyncTask.Status.RUNNING){
            load_values_async_match_view_count.cancel(true);
        }
        if (load_values_async_match_view!=null&&load_values_async_match_view.getStatus()== AsyncTask.Status.RUNNING){
            load_values_async_match_view.cancel(true);
        }
        super.onBackPressed();
    }

    private void Get_count() {
        // A fresh task is needed per request because an AsyncTask can be executed only once; a
        // call made while one is RUNNING is ignored.
        if (load_values_async_match_view_count==null||load_values_async_match_view_count.getStatus()!= AsyncTask.Status.RUNNING){
            load_values_async_match_view_count=new Load_values_async_match_view_count(this,this,this,this);
            load_values_async_match_view_count.execute(Get_intent_match_id);
        }
    }
    /**
     * Total number of stat rows reported by the server; it caps the first page and stops paging in
     * the scroll listener.
     */
    private int Count;
    @Override
    public void Get_count(int count) {
        Count=count;
        // The first page asks for at most 10 rows from offset 0. For example, a count of 7 gives
        // ("0","7") and a count of 25 gives ("0","10").
        if (Count<10){
            load_values_async("0",String.valueOf(Count));
        }else {
            load_values_async("0", "10");
        }
    }

    @Override
    public void No_information() {
        recyclerView.setVisibility(View.GONE);
        new Stop_shimmers(this).Visible_image(img_no_data);

    }

    @Override
    public void No_inter_net_on_count() {

    }

    @Override
    public void No_network_on_check() {

    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String banner) {

    }

    /**
     * limit_start is the row offset and Limit the page size, both passed as strings to the task; a
     * request made while a page task is RUNNING is dropped.
     */
    private void load_values_async(String limit_start, String Limit) {
        if (load_values_async_match_view==null||load_values_async_match_view.getStatus()!= AsyncTask.Status.RUNNING){
            load_values_async_match_view=new Load_values_async_match_view(this,this,Get_intent_match_id);
            load_values_async_match_view.execute(limit_start,Limit);
        }
    }

    @Override
    public void Get_match_stats(List<Bean_match_stats> list_temp_for_recycler1) {
        // First page: the received list becomes the backing list, the adapter is created on it,
        // and the shimmer is replaced by the list.
        if (Is_first_time) {
            list_temp_for_recycler=list_temp_for_recycler1;
            adapter_load_match_stats=new Adapter_load_match_stats(list_temp_for_recycler,this);
            recyclerView.setAdapter(adapter_load_match_stats);
            new Stop_shimmers(Match_view.this).Stop_shimmers_animate(shimmerFrameLayout_stats);
            recyclerView.setVisibility(View.VISIBLE);
            Is_first_time=false;
        }else {
            // Later pages are appended to the backing list, the adapter is told about the new
            // data, and Can_load_more is re-enabled so scrolling can fetch again.
            for (Bean_match_stats bean_match_stats:list_temp_for_recycler1){
                list_temp_for_recycler.add(bean_match_stats);
            }
            adapter_load_match_stats.Add_more_data(list_temp_for_recycler);
            Can_load_more=true;
        }
    }

    @Override
    public void Token_mismatched() {
        // This activity is passed in, and it implements Inter_token_mismatch_alert_listener, which
        // declares Move_to_login_page.
        new Show_fragment(this).Show_alert_dialog(this);

    }

    @Override
    public void No_internet_on_click() {
        new Show_fragment(getSupportFragmentManager(),this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Move_to_login_page() {
        // The stored user id is cleared first. FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK then empties
        // the existing task, so Reg1_ becomes its only activity.
        new Shared_preference_class(this).Clear_user_id();
        Intent intent=new Intent(this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void getValuesFromIntent() {
        // Requires the activity to be started with extras, since getExtras() is dereferenced
        // directly; each missing key falls back to "".
        Get_intent_match_id=getIntent().getExtras().getString("match_id","");
        home_team_name=getIntent().getExtras().getString("home_team","");
        away_team_name=getIntent().getExtras().getString("away_name","");
        home_team_goal=getIntent().getExtras().getString("home_goal","");
        away_team_goal=getIntent().getExtras().getString("away_goal","");
        home_team_logo=getIntent().getExtras().getString("home_logo","");
        away_team_logo=getIntent().getExtras().getString("away_logo","");

    }

    /**
     * Must run after setContentView and before any view is touched. The vertical
     * LinearLayoutManager set here is the one the scroll listener queries for item counts.
     */
    public void getIds(){
        recyclerView=findViewById(R.id.match_stats_recyclerview);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager=new LinearLayoutManager(Match_view.this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        home_team_name_text_view=findViewById(R.id.home_team_name_id);
        away_team_name_text_view=findViewById(R.id.away_team_name_id);
        home_team_logo_image=findViewById(R.id.home_team_logo);
        away_team_logo_image=findViewById(R.id.away_team_logo);
        lyt_match_main=findViewById(R.id.linearLayout5);
        shimmerFrameLayout_stats=findViewById(R.id.match_view_shimmer_dummy);
        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);
        img_no_data=findViewById(R.id.no_match_status_to_view);
        toolbar=findViewById(R.id.toolbar3);

    }

    public void setValues(){
        home_team_name_text_view.setText(home_team_name);
        away_team_name_text_view.setText(away_team_name);
        // Each logo is loaded by Glide from a fixed server path with the logo name from the intent
        // appended.
        Glide.with(this).load("https://www.game-server.example/game/Team_logo/"+home_team_logo).into(home_team_logo_image);
        Glide.with(this).load("https://www.game-server.example/game/Team_logo/"+away_team_logo).into(away_team_logo_image);
        lyt_match_main.setVisibility(View.VISIBLE);
    }

    /**
     * When back online, the no-network layout fades out, and only after the fade ends is it hidden
     * and loading restarted. When still offline, the message fades in again.
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (new Connectivity_manage(Match_view.this).Is_Internet_oay()){
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        Get_count();
                        setValues();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }else {
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    RecyclerView.OnScrollListener On_scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPosition is zero-based, so last_visible_item+1 below is the
            // number of rows shown up to the last visible one.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            // The next page loads when the last item is visible and fewer than Count items are
            // loaded. For example, with 10 loaded, last visible position 9 and Count 25, it asks
            // for ("10","10"). Can_load_more stays false until that page arrives, so further
            // scrolling sends no duplicate requests.
            if (Can_load_more&&total_item_count<=last_visible_item+1&&total_item_count<Count){
                load_values_async(String.valueOf(total_item_count),"10");
                Can_load_more=false;
            }
        }
    };
}
