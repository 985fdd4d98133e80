/*
 * Shows a paged list of earlier meetings for the match whose id arrives in the fragment arguments.
 * onCreateView checks connectivity and either starts a count request or shows the no-network
 * panel, whose retry button restarts that same path. The count callback stores the total and asks
 * for a first page of at most ten rows. The first data callback builds the adapter and clears the
 * loading flag, after which the scroll listener asks for ten more rows at a time until the adapter
 * holds the total. The loading flag and the two task fields are shared state that keep requests
 * from overlapping, and running tasks are cancelled on destroy.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Async_fetch_head_to_head;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Async_fetch_head_to_head_count;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_head_Count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_load_more_head_to_head;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_head_to_head.Adapter_load_head_to_head_match_recycler;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class Fr_head_to_head extends Fragment implements Inter_get_head_Count ,Inter_load_more_head_to_head {

    /**
     * Stored in onAttach and passed to the count task, the first-page task and the retry handler,
     * so those paths rely on the fragment being attached.
     */
    private Context context;
    private RecyclerView rc;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Adapter_load_head_to_head_match_recycler adapter;
    private String Get_intent_match_id;

    private ConstraintLayout co_no_net;
    private TextView txt_net_co;
    private Button btn_retry;
    private LinearLayout lyt_no_data;
    private TextView txt_no_data_msg;

    private View view;
    /**
     * Total rows reported by the count request; the scroll listener stops asking for pages once
     * the adapter's item count reaches it.
     */
    private int Total_count = 0;
    private int Count_left = 0;
    /**
     * Same list instance handed to the adapter in Get_head_to_head_data; load-more rows are
     * appended to this list and it is passed to notify_data again.
     */
    private List<Fetch_live_match_bean> live_match_beans_get=null;
    /**
     * Starts true so scrolling cannot request a page before the first page has arrived; set true
     * when a load-more starts and false when its rows arrive.
     */
    private Boolean loading=true;
    private int Total_recycler_count,last_visible_item;
    private Async_fetch_head_to_head async_fetch_head_to_head=null;
    private Async_fetch_head_to_head_count async_fetch_head_to_head_count=null;
    private Snack_bar_show snack_bar_show=null;


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.activity_live_matches_head_to_head,container,false);

        // Must run before any request, since every task is given Get_intent_match_id.
        Get_arguments(getArguments());

        rc=view.findViewById(R.id.head_to_head_recycler);
        shimmerFrameLayout=view.findViewById(R.id.shimmer_load_players);
        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);
        lyt_no_data=view.findViewById(R.id.lyt_no_data);
        txt_no_data_msg=view.findViewById(R.id.no_info_txt);

        shimmerFrameLayout.startShimmer();
        // The recycler stays hidden behind the shimmer placeholder until the first page arrives in
        // Get_head_to_head_data.
        rc.setVisibility(View.GONE);
        linearLayoutManager=new LinearLayoutManager(getContext());
        rc.setLayoutManager(linearLayoutManager);
        rc.addOnScrollListener(Listner);

        animation_fade_out =AnimationUtils.loadAnimation(getActivity(),R.anim.fade_out);
        animation=AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);
        snack_bar_show=new Snack_bar_show(getActivity());

        if(new Connectivity_manage(getContext()).Is_Internet_oay()){

            Load_async_count();

        }else {

            rc.setVisibility(View.GONE);

            Stop_shimmers stop_shimmers=new Stop_shimmers(getContext());
            stop_shimmers.Stop_shimmers_animate(shimmerFrameLayout);

            co_no_net.setVisibility(View.VISIBLE);

        }

        btn_retry.setOnClickListener(Retry_for_net);

        return view;
    }


    /**
     * Asks for ten rows starting at offset, which the scroll listener sets to the current item
     * count; the task gets true as its last flag, unlike the first-page request. Setting loading
     * first stops further scroll events from starting a second request.
     */
    private void Load_more_data(int offset,int count_left,boolean isremove){

        loading=true;
        async_fetch_head_to_head=new Async_fetch_head_to_head(getContext(),
                Fr_head_to_head.this,
                rc, shimmerFrameLayout,isremove);
        async_fetch_head_to_head.execute(Get_intent_match_id, String.valueOf(offset), "10");
        
    }

    /**
     * Appends to the adapter's list a copy of each incoming row, built from the same fields with 1
     * as the last constructor argument. It then passes the list to notify_data and clears loading
     * so the next page can be requested.
     */
    @Override
    public void If_from_load_more(List<Fetch_live_match_bean> list) {

        for(int i=0;i<list.size();i++){

            live_match_beans_get.add(new Fetch_live_match_bean(list.get(i).getMatch_id()
                    ,list.get(i).getTeam_name_home(),
                    list.get(i).getTeam_name_away(),
                    list.get(i).getTeam_home_logo(),
                    list.get(i).getTeam_away_logo(),
                    list.get(i).getTime_timestamp(),
                    list.get(i).getMatch_status(),
                    list.get(i).getLeauge_name(),
                    list.get(i).getTeam_home_id(),
                    list.get(i).getTeam_away_id(),
                    list.get(i).getStadium_name(),
                    list.get(i).getHome_goal(),
                    list.get(i).getAway_goal(),
                    1
            ));

        }

        adapter.notify_data(live_match_beans_get);
        loading=false;
      
    }

    /**
     * Starts a count request unless one is already running, so repeated retry taps do not stack
     * count tasks.
     */
    private void Load_async_count() {

        if(async_fetch_head_to_head_count==null || async_fetch_head_to_head_count.getStatus()!= AsyncTask.Status.RUNNING){

            async_fetch_head_to_head_count=new Async_fetch_head_to_head_count(context,this);
            async_fetch_head_to_head_count.execute(Get_intent_match_id);

        }

    }

    /**
     * The count arrives as a string, and a non-numeric value throws NumberFormatException. The
     * first page is capped at ten rows: for "23" it asks for 10 rows at offset 0, and for "4" it
     * asks for 4 rows. Because 4 is not below Total_count, scrolling then never requests more.
     */
    @Override
    public void Get_head_coun(String count) {

        Total_count=Integer.parseInt(count);

        if(Integer.parseInt(count)<10){

            load_values_to_recycler_view(Total_count,0);

        }else {

            load_values_to_recycler_view(10,0);

        }

    }

    /**
     * Replaces the shimmer with the no-data layout and a fixed message; the recycler stays hidden
     * and loading stays true, so no page is requested.
     */
    @Override
    public void Get_head_count_is_zero() {

        Stop_shimmers stop_shimmers=new Stop_shimmers(context);
        stop_shimmers.Stop_shimmers_animate(shimmerFrameLayout);

        rc.setVisibility(View.GONE);
        lyt_no_data.setVisibility(View.VISIBLE);
        txt_no_data_msg.setShadowLayer(1.5f, -1f, 1f, ContextCompat.getColor(context, R.color.gray));
        txt_no_data_msg.setText("Since the Juggle launch,this is the first encounter between these teams");

    }

    /**
     * animation_fade_out is read only inside onClick, by which time onCreateView has loaded it;
     * this field initializer runs earlier, at construction.
     */
    View.OnClickListener Retry_for_net=new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            if(new Connectivity_manage(context).Is_Internet_oay()){

                co_no_net.setVisibility(View.GONE);
                co_no_net.setAnimation(animation_fade_out);
                // The count request starts when the fade-out begins, not when it ends, and the
                // shimmer is shown again as the placeholder while it runs.
                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();

                        Load_async_count();

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });



            }else {

                // Without a connection the panel stays up, and both the snackbar and the panel
                // text show the retry message.
                snack_bar_show.Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
                txt_net_co.setText(context.getResources().getString(R.string.Nwt_ch_again));

            }

        }
    };

    @Override
    public void onDestroy() {

        // Only tasks in RUNNING status are cancelled; cancel(true) also interrupts the worker
        // thread.
        if(async_fetch_head_to_head_count!=null && async_fetch_head_to_head_count.getStatus()== AsyncTask.Status.RUNNING){

            async_fetch_head_to_head_count.cancel(true);

        }

        if(async_fetch_head_to_head!=null && async_fetch_head_to_head.getStatus()==AsyncTask.Status.RUNNING){

            async_fetch_head_to_head.cancel(true);

        }

        super.onDestroy();
    }

    /**
     * Guarded first-page request that does nothing while a previous fetch is still running. The
     * offset and count go to the task as strings after the match id.
     */
    public void load_values_to_recycler_view(int count,int offset){

        if(async_fetch_head_to_head==null || async_fetch_head_to_head.getStatus()!= AsyncTask.Status.RUNNING){

            async_fetch_head_to_head=new Async_fetch_head_to_head(context,Fr_head_to_head.this,
                    rc,shimmerFrameLayout,false);
            async_fetch_head_to_head.execute(Get_intent_match_id,String.valueOf(offset),String.valueOf(count));

        }

    }

    /**
     * Replaces whatever list was held and builds a fresh adapter, so any earlier rows are dropped;
     * it then shows the recycler and clears loading to enable paging.
     */
    @Override
    public void Get_head_to_head_data(List<Fetch_live_match_bean> live_match_beans_get) {

        rc.setVisibility(View.VISIBLE);

        this.live_match_beans_get=live_match_beans_get;

        adapter=new Adapter_load_head_to_head_match_recycler(context, live_match_beans_get);

        rc.setAdapter(adapter);
        loading=false;

    }


    RecyclerView.OnScrollListener Listner = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Total_recycler_count = linearLayoutManager.getItemCount();
            last_visible_item = linearLayoutManager.findLastVisibleItemPosition();

            // onScrolled fires on every scroll step. This check is the only thing that limits how
            // often load-more requests start: only while loading is false and the adapter holds
            // fewer rows than Total_count.
            if (!loading && (Total_recycler_count< (Total_count)) ) {

                        // The offset is the row count already shown, so pages follow each other:
                        // with a total of 23 the listener asks at offsets 10 and 20, and stops
                        // once 23 rows are held.
                        Load_more_data(Total_recycler_count,Count_left,true);

            }
        }
    };

    /**
     * Get_arguments reads "match_id" from this bundle, so the fragment needs non-null arguments or
     * onCreateView throws on the null bundle.
     */
    public static Fr_head_to_head New_instance(Bundle bundle){

        Fr_head_to_head fr_head_to_head=new Fr_head_to_head();
        fr_head_to_head.setArguments(bundle);
        return fr_head_to_head;

    }

    /**
     * Both are loaded in onCreateView from the fade_out and fade_in resources; animation_fade_out
     * drives the retry panel's fade.
     */
    Animation animation,animation_fade_out;

    private void Get_arguments(Bundle bundle){

        Get_intent_match_id=bundle.getString("match_id");

    }

    /**
     * Performs the same cancellation as onDestroy without destroying the fragment, and again
     * touches only tasks in RUNNING status.
     */
    public void Clear_all_async_task(){

        if(async_fetch_head_to_head_count!=null && async_fetch_head_to_head_count.getStatus()== AsyncTask.Status.RUNNING){

            async_fetch_head_to_head_count.cancel(true);

        }

        if(async_fetch_head_to_head!=null && async_fetch_head_to_head.getStatus()==AsyncTask.Status.RUNNING){

            async_fetch_head_to_head.cancel(true);

        }

    }


}
