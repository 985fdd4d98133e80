/*
 * Activity that pages horizontally through the sponsors of a match, with a row of dot indicators,
 * and passes the tapped sponsor's id to a presenter. onCreate hands the intent extras to the
 * presenter and asks it to check the network. The presenter answers either
 * Network_available_on_page_start, which fetches the sponsor count, or
 * Network_not_available_at_page_start, which shows a retry panel. Get_count stores the total and
 * requests the first batch; Get_recycler_items sets up the adapter on the first batch and appends
 * on later ones. The scroll listener redraws the dots and, gated by Can_load_more, requests the
 * next batch when the last loaded item is visible.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async.Async_fetch_sponsor_list_count;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.Presenter.Select_sponsor_for_team_presenter;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team.Adapter_Set_Sponsor_images_to_recycler_view;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Select_sponser_for_team extends AppCompatActivity implements Select_sponsor_for_team_presenter.View, Inter_token_mismatch_alert_listener, Inter_fr_join_team
{

    private RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Toolbar toolbar;
    private LinearLayout lyt;

    /**
     * Total_sponsors stays 0 until Get_count runs, so until then no dots are drawn and the scroll
     * check never requests more items.
     */
    private int Total_sponsors=0 ,Sponsor_recycler_view_pos=0;
    private String Get_wise_cap_id,Get_intent_match_id,Get_captain_id;
    /**
     * Replaced with a new array on every call of Create_Add_page_icon_details.
     */
    private TextView[] txt_view_icon;
    private int total_item_count,last_visible_item;
    private Select_sponsor_for_team_presenter select_sponsor_for_team_presenter=null;
    private Adapter_Set_Sponsor_images_to_recycler_view adapter_set_sponsor_images_to_recycler_view = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True only until the first batch arrives: that batch creates and sets the adapter, and later
     * batches take the append path.
     */
    private boolean Is_first_time=true;
    /**
     * This is a gate for paging. It turns false once a request is sent and true again after the
     * batch is appended, so repeated onScrolled calls send only one request.
     */
    private Boolean Can_load_more=true;
    Animation animation,animation_fade_out;
    private List<Bean_sponsor_list> list_temp_for_recycler =new ArrayList<>();
    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sponsors_for_team);

        Set_all_id();

        animation_fade_out= AnimationUtils.loadAnimation(Select_sponser_for_team.this,R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(Select_sponser_for_team.this,R.anim.fade_in);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        select_sponsor_for_team_presenter=new Select_sponsor_for_team_presenter(Select_sponser_for_team.this,this);

        // Missing extras keys fall back to empty strings before they reach the presenter.
        select_sponsor_for_team_presenter.Set_intent_values(getIntent().getExtras().getString("match_id",""),getIntent().getExtras().getString("captain_id",""),getIntent().getExtras().getString("wise_captain_id",""));

        // The presenter reports back through one of the Network_* callbacks below, which starts
        // the count fetch or shows the no-internet panel.
        select_sponsor_for_team_presenter.Is_newtwork_available_at_page_start();

        recyclerView.addOnScrollListener(Change_text_icon);

        btn_retry.setOnClickListener(Retry_for_net);

    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.bac_menu,menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();

        if (id == R.id.id_menu_bac)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed()
    {
        super.onBackPressed();
    }

    private void Set_all_id()
    {
        recyclerView=findViewById(R.id.sponsor_view_pager);
        toolbar=findViewById(R.id.toolbar3);
        lyt=findViewById(R.id.lyt_icon_sponsor_for_team);
        shimmerFrameLayout=findViewById(R.id.shimmer_load_players);
        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry =findViewById(R.id.network_retry_button);

        // Horizontal and not reversed, so position 0 is the leftmost sponsor and matches the
        // leftmost dot.
        linearLayoutManager=new LinearLayoutManager(Select_sponser_for_team.this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        btn_retry.setOnClickListener(Retry_for_net);

        // Makes a fling settle on a single item, which keeps the first visible position usable as
        // the current page for the dots.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

    }

    /**
     * Checks connectivity again and, if it is back, fades out the panel and restarts the
     * page-start flow; otherwise it leaves the panel up and replaces its message.
     */
    View.OnClickListener Retry_for_net =new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            boolean Is_internet_oay=new Connectivity_manage(Select_sponser_for_team.this).Is_Internet_oay();
            if(Is_internet_oay)
            {
                co_no_net.setAnimation(animation_fade_out);
                // The listener is attached before startAnimation so onAnimationEnd fires; the list
                // and dots are shown only after the fade has finished.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        lyt.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Runs the same chain as the first start, so the count and first batch are
                        // fetched again.
                        select_sponsor_for_team_presenter.Network_again_checked_after_no_nwt_from_page_start();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                co_no_net.startAnimation(animation_fade_out);
            }
            else
            {
                // Fades the message in again with the check-again text, so a repeated tap gives
                // visible feedback.
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    RecyclerView.OnScrollListener Change_text_icon=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);

            //  Called when the scroll state changes. Useful for discovering when the user begins dragging, when the fling animates to a halt,
            //  or when the list scrolling.

            if (newState==RecyclerView.SCROLL_STATE_DRAGGING)
            {
                //  The user is currently dragging this RecyclerView to scroll using a touch screen.
            }
            else if (newState==RecyclerView.SCROLL_STATE_IDLE)
            {
                //  The RecyclerView is not currently scrolling.

                Sponsor_recycler_view_pos=linearLayoutManager.findFirstVisibleItemPosition();
                // When scrolling stops, the dots are redrawn with the page that snapped into place
                // highlighted.
                Create_Add_page_icon_details(Sponsor_recycler_view_pos);
            }
            else if (newState==RecyclerView.SCROLL_STATE_SETTLING)
            {
                //  The RecyclerView is currently animating to a final position while not under user control.
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);

            //  Callback method to be invoked when the RecyclerView has been scrolled.
            //  This will be called after the scroll has completed.
            //
            //  This callback will also be called if visible item range changes after a layout calculation.
            //  In that case, dx and dy will be 0.

            int Recycler_view_position=linearLayoutManager.findFirstVisibleItemPosition();
            // Runs on every scroll callback, including layout passes where dx and dy are 0, and
            // rebuilds all dot views each time.
            Create_Add_page_icon_details(Recycler_view_position);

            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item =linearLayoutManager.findLastVisibleItemPosition();


            // Example: with Total_sponsors 5 and 2 items loaded, showing index 1 gives 2 <= 2 and
            // 2 < 5, so a request goes out. Once the item count reaches Total_sponsors, no more
            // requests are sent.
            if(Can_load_more && total_item_count <= (last_visible_item +1)  && total_item_count < Total_sponsors)
            {
                // The current item count is passed as the first argument, so each request starts
                // where the loaded items end; the second argument is the same "2" used for the
                // first batch.
                select_sponsor_for_team_presenter.Load_values_of_recycler_view(String.valueOf(total_item_count),"2");
                Can_load_more=false;
            }

        }
    };

    /**
     * Clears the dot row and adds one white bullet TextView per sponsor in Total_sponsors, then
     * colors the dot at pos with colorPrimary. When Total_sponsors is 0 the row stays empty and
     * nothing is highlighted.
     */
    private void Create_Add_page_icon_details(int pos)
    {
        txt_view_icon =new TextView[Total_sponsors];
        lyt.removeAllViews();

        for(int i=0;i<txt_view_icon.length;i++)
        {
            txt_view_icon[i] = new TextView(Select_sponser_for_team.this);

            // Html.FROM_HTML_MODE_LEGACY is used only on APIs above N; N and lower use the
            // single-argument fromHtml.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N)
            {
                // The entity is parsed into a single character that serves as the dot.
                txt_view_icon[i].setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY));
            }
            else
                {
                txt_view_icon[i].setText(Html.fromHtml("&#8226;"));
            }
            txt_view_icon[i].setTextSize(35);
            txt_view_icon[i].setGravity(Gravity.CENTER);
            txt_view_icon[i].setTextColor(ContextCompat.getColor(Select_sponser_for_team.this,R.color.white));
            lyt.addView(txt_view_icon[i]);
        }

        // The length check stops the highlight step from indexing an empty array; pos itself must
        // still be below Total_sponsors.
        if(txt_view_icon.length>0)
        {
            txt_view_icon[pos].setTextColor(ContextCompat.getColor(Select_sponser_for_team.this,R.color.colorPrimary));
            txt_view_icon[pos].setGravity(Gravity.CENTER);
        }
    }

    /**
     * The presenter decides what to do with the chosen sponsor id, such as which screen opens
     * next.
     */
    public  void Change_activity_on_recycler_clic(String sponsor_id)
    {
        select_sponsor_for_team_presenter.Change_intent(sponsor_id);
    }

    @Override
    public void Get_selected_sponsor_id(String get_selected_sponsor_id) {
        Change_activity_on_recycler_clic(get_selected_sponsor_id);
    }

    @Override
    public void Get_sponsor_details(List<Bean_sponsor_list> our_sponsor_list) {
        Get_recycler_items(our_sponsor_list);
    }

    // The team is joined, saved and named on the later screens; these answers never come here.
    @Override public void Match_goes_to_live(String messege) { }
    @Override public void Team_join_successfull() { }
    @Override public void Team_join_error() { }
    @Override public void Team_insertion_successfull(String user_team_id) { }
    @Override public void Team_problem_insertion() { }
    @Override public void No_inter_net_on_insert_team() { }
    @Override public void Same_name_exists() { }
    @Override public void No_inter_net_on_team_name_check() { }
    @Override public void Name_available() { }

    /**
     * Stops the loading shimmer and swaps the list and dots for the no-internet panel;
     * Retry_for_net reverses this.
     */
    @Override
    public void Network_not_available_at_page_start()
    {
        Stop_shimmers stop_shimmers=new Stop_shimmers(Select_sponser_for_team.this);
        stop_shimmers.Stop_shimmers_animate(shimmerFrameLayout);

        co_no_net.setVisibility(View.VISIBLE);
        lyt.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Only stops the shimmer and sets the panel text; visibility is left to
     * Network_not_available_at_page_start.
     */
    @Override
    public void Network_not_available_at_page_start_msg(String msg)
    {
        Stop_shimmers stop_shimmers=new Stop_shimmers(Select_sponser_for_team.this);
        stop_shimmers.Stop_shimmers_animate(shimmerFrameLayout);

        txt_net_co.setText(msg);
    }

    @Override
    public void Network_available_on_page_start()
    {
        // The count comes first; Get_count then asks for the first page.
        new Async_fetch_sponsor_list_count(this, this).execute(getIntent().getExtras().getString("match_id", ""));

    }

    @Override
    public void Get_count(int count)
    {
        // The total is stored before any items arrive, so the dots and the paging limit are ready
        // when the first batch is laid out.
        Total_sponsors=count;
        select_sponsor_for_team_presenter.Recycler_count(count);
        // A count of 0 sends no batch request, so the adapter is never created and the list stays
        // empty.
        if(count>0)
        {
            select_sponsor_for_team_presenter.Load_values_of_recycler_view("0","2");
        }
    }

    @Override
    public void Get_recycler_items(List<Bean_sponsor_list> all_items)
    {
        // Every batch, including appended ones, redraws the dots with the first one highlighted
        // until the next scroll callback moves it.
        Create_Add_page_icon_details(0);

        if(Is_first_time)
        {
            // The adapter gets an item width of widthPixels / density / 2; for example 1080 px at
            // density 3 gives 1080 / 3 / 2 = 180 dp.
            list_temp_for_recycler =all_items;
            // Two sponsors side by side, each half the screen's width in dp.
            adapter_set_sponsor_images_to_recycler_view = new Adapter_Set_Sponsor_images_to_recycler_view(this, list_temp_for_recycler, this,
                    getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density / 2);

            recyclerView.setAdapter(adapter_set_sponsor_images_to_recycler_view);
            Is_first_time =false;
        }
        else
            {
            // Each incoming bean is copied into a new Bean_sponsor_list and added to the list the
            // adapter already holds.
            for (Bean_sponsor_list bean_sponsor_list: all_items)
            {
                list_temp_for_recycler.add(new Bean_sponsor_list(bean_sponsor_list.getSponsor_name(),bean_sponsor_list.getSponsor_id(),bean_sponsor_list.getSponsor_image_id()));
            }

            // The whole accumulated list is passed to the adapter, not just the new batch.
            adapter_set_sponsor_images_to_recycler_view.Add_more(list_temp_for_recycler);
            // Reopens the paging gate that onScrolled closed, so the next scroll past the end can
            // request another batch.
            Can_load_more =true;
        }
    }

    @Override
    public void No_internet_on_click()
    {
        // Shown when the presenter reports no internet at the moment of a tap; the message is the
        // same check-again string the retry panel uses.
        new Show_fragment(getSupportFragmentManager(),Select_sponser_for_team.this).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Error_msg(String msg)
    {
    }

    @Override
    public void Token_mismatched()
    {
        // This activity is passed as the context for the alert dialog; it also implements
        // Inter_token_mismatch_alert_listener.
        new Show_fragment(Select_sponser_for_team.this).Show_alert_dialog(Select_sponser_for_team.this);
    }

    @Override
    public void Move_to_login_page()
    {
        // The stored user id is cleared before the login screen starts.
        new Shared_preference_class(Select_sponser_for_team.this).Clear_user_id();
        Intent intent = new Intent(Select_sponser_for_team.this, Reg1_.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to
        // this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
