/*
 * Shows one player's details for one match in a bottom sheet, loaded page by page as the user
 * scrolls. Loading runs in two steps: Get_count_of_items asks a background task for the total, the
 * Get_count callback stores it in Count and requests offset 0, and Get_player_match_Details
 * receives each page. The first page creates the adapter over the received list, and later pages
 * replace a null placeholder row with the new items. Can_load_more lets only one page request run
 * at a time. The refresh icon and pull-to-refresh both reset Is_first_time and the list, then
 * restart from the count request.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info.Async_get_player_match_details_count;
import com.dalvarix.www.juggle_game.Async_class.Login.Player_info.Async_get_player_match_info_datas;
import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_count;
import com.dalvarix.www.juggle_game.Interfaces.Inter_player_match_details;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Player_match_Details.Adapter_player_match_Details;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class Show_player_match_details extends BottomSheetDialogFragment implements Inter_get_count,Inter_player_match_details {


    /**
     * Set in onAttach and used for the layout manager, animations, Glide, connectivity checks and
     * both background tasks.
     */
    Context context;
    TextView txt_player_name;
    ImageView imageView_player_image,imageView_close,img_refresh_data;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager=null;

    private Async_get_player_match_details_count async_get_player_match_details_count=null;
    private Async_get_player_match_info_datas async_get_player_match_info_datas=null;
    private Animation animation_fade_in1,animation_fade_in2;
    private LinearLayout linearLayout6;
    /**
     * Chooses how a page is handled: true means replace the list and build a new adapter, false
     * means append to the existing adapter.
     */
    private boolean Is_first_time=true;
    /**
     * False from the moment a page request starts until that page has been appended.
     */
    private Boolean Can_load_more = true;
    /**
     * Total number of items reported by the count task; scrolling stops asking for pages once the
     * list holds this many.
     */
    private int Count=0;
    private TextView no_player_in_match;
    /**
     * Filled from the fragment arguments in onCreate; the match and player ids are sent with every
     * request, and the name and image id drive the header.
     */
    private String Get_match_id,Get_player_id,Get_player_name,Get_player_image_id;
    private List<Bean_player_info_details> bean_player_info_details=new ArrayList<>();
    private Adapter_player_match_Details adapter_player_match_details=null;
    private int last_visible_item,total_item_count;
    private Animation animation;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private Snack_bar_show snack_bar_show=null;
    private View close_view;

    private View layout_view=null;

    public Show_player_match_details() {
        // Required empty public constructor
    }


    /**
     * Must run right after inflation, because every later step reads these views; the vertical
     * LinearLayoutManager is also what the scroll listener queries for counts and positions.
     */
    private void Set_all_id() {
        no_player_in_match = layout_view.findViewById(R.id.no_player_in_match);
        linearLayout6=layout_view.findViewById(R.id.linearLayout6);
        swipeRefreshLayout =layout_view.findViewById(R.id.swipe_refresh_player_info);
        img_refresh_data=layout_view.findViewById(R.id.refresh_data);
        avLoadingIndicatorView = layout_view.findViewById(R.id.av_loading_bottom);
        imageView_close = layout_view.findViewById(R.id.img_close_fr);
        txt_player_name = layout_view.findViewById(R.id.txt_player_name);
        imageView_player_image = layout_view.findViewById(R.id.player_image);
        close_view = layout_view.findViewById(R.id.close_view);
        recyclerView = layout_view.findViewById(R.id.rcycler_player_details);
        linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageView_close = layout_view.findViewById(R.id.img_close_fr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here are "match_id", "player_id", "tbl_player_name" and "player_image_id";
        // without arguments all four stay null.
        if (getArguments() != null) {
            Get_match_id = getArguments().getString("match_id");
            Get_player_id=getArguments().getString("player_id");
            Get_player_name = getArguments().getString("tbl_player_name");
            Get_player_image_id=getArguments().getString("player_image_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout_view = inflater.inflate(R.layout.player_match_details, container, false);
        Set_all_id();
        snack_bar_show = new Snack_bar_show(getActivity());
        animation_fade_in1= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        animation_fade_in2= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        animation= AnimationUtils.loadAnimation(context,R.anim.rotate);
        img_refresh_data.setAnimation(animation);
        txt_player_name.setAnimation(animation_fade_in1);
        txt_player_name.startAnimation(animation_fade_in1);
        txt_player_name.setText(Get_player_name);
        imageView_close.setAnimation(animation_fade_in2);
        imageView_close.startAnimation(animation_fade_in2);

        // The loader is shown before the connectivity check; the offline branch hides it again and
        // shows a snackbar instead of loading.
        avLoadingIndicatorView.smoothToShow();
        if( new Connectivity_manage(context).Is_Internet_oay())
        {
            Get_count_of_items();
            // The player image URL is the fixed image path with Get_player_image_id appended, so
            // it is only loaded when online.
            Glide.with(context).load("https://www.game-server.example/app/Player_image/"+Get_player_image_id).into(imageView_player_image);

        }else {
            avLoadingIndicatorView.smoothToHide();
            snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
        }

        // Both the close icon and the separate close_view dismiss the sheet.
        imageView_close.setOnClickListener(Close_fragment);
        close_view.setOnClickListener(Close_fragment);
        recyclerView.addOnScrollListener(On_recycler_scroll);
        img_refresh_data.setOnClickListener(On_refresh_click);
        swipeRefreshLayout.setOnRefreshListener(Refresh_data);
        return layout_view;
    }

    /**
     * Starts a count request only when none is running, so repeated taps or refreshes do not run
     * two at once; the reply arrives in Get_count or No_information.
     */
    public void Get_count_of_items() {

        if(async_get_player_match_details_count==null || async_get_player_match_details_count.getStatus()!=AsyncTask.Status.RUNNING)
        {
            async_get_player_match_details_count = (Async_get_player_match_details_count) new Async_get_player_match_details_count(context,this).execute(Get_player_id, Get_match_id);
        }

    }
    @Override
    public void Get_count(int count) {
        Count=count;
        Load_datas("0");

    }

    @Override
    public void No_inter_net_on_count() {}
    @Override
    public void No_network_on_check() {}

    /**
     * Called when the player has no data for this match: stops any pull-to-refresh spinner, hides
     * the list, and after 400 ms fades in a message built from the player's name.
     */
    @Override
    public void No_information() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        avLoadingIndicatorView.smoothToHide();
        recyclerView.setVisibility(View.GONE);
        final android.os.Handler handler =new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                no_player_in_match.setAnimation(animation);
                no_player_in_match.startAnimation(animation);
                no_player_in_match.setText(Get_player_name + " is not playing in this match");
                no_player_in_match.setVisibility(View.VISIBLE);
            }
        }, 400);
    }

    @Override
    public void NoInformationInLiveImagePlusMsg(String msg, String image_url) {

    }

    /**
     * The string is the offset of the first item wanted, such as "0" for the first page or the
     * current item count when scrolling. A call made while a data task is still running is
     * ignored, not queued.
     */
    private void Load_datas(String i) {
        if(async_get_player_match_info_datas==null || async_get_player_match_info_datas.getStatus()!=AsyncTask.Status.RUNNING)
        {
            async_get_player_match_info_datas= (Async_get_player_match_info_datas) new Async_get_player_match_info_datas(context,this).execute(Get_player_id, Get_match_id, i);
        }
    }
    @Override
    public void Get_player_match_Details(List<Bean_player_info_details> bean_player_info_details) {

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // First page: the received list becomes the backing list. After 400 ms the container fades
        // in and the adapter is built on that same list. Is_first_time is cleared only inside the
        // delayed block, so the append branch below, which needs the adapter, is reached only once
        // it exists.
        if (Is_first_time) {
            img_refresh_data.clearAnimation();
            this.bean_player_info_details = bean_player_info_details;
            avLoadingIndicatorView.smoothToHide();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    linearLayout6.setAnimation(animation);
                    linearLayout6.startAnimation(animation);
                    linearLayout6.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    adapter_player_match_details = new Adapter_player_match_Details(context, Show_player_match_details.this.bean_player_info_details);
                    recyclerView.setAdapter(adapter_player_match_details);
                    recyclerView.setVisibility(View.VISIBLE);
                    Is_first_time=false;
                }
            }, 400);
        }
        else
        {
            // Drop the loading placeholder added while scrolling
            this.bean_player_info_details.remove(this.bean_player_info_details.size()-1);
            adapter_player_match_details.notifyItemRemoved(this.bean_player_info_details.size());
            for (Bean_player_info_details details:bean_player_info_details)
            {
                this.bean_player_info_details.add(details);
            }
            // Hands the grown list to the adapter, then re-opens paging so the next scroll to the
            // bottom can request another page.
            adapter_player_match_details.Add_more(Show_player_match_details.this.bean_player_info_details);
            Can_load_more=true;
        }


    }



    View.OnClickListener Close_fragment =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();

        }
    };
    /**
     * Full reload: hides the list, shows the loader, cancels any page request without interrupting
     * it, clears the list and starts again from the count. The rotate animation runs on the icon
     * until the first page arrives and clears it.
     */
    View.OnClickListener On_refresh_click =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if( new Connectivity_manage(context).Is_Internet_oay())
            {
                if(img_refresh_data.getVisibility()==View.VISIBLE)
                {
                    img_refresh_data.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.smoothToShow();
                Is_first_time=true;
                if (async_get_player_match_info_datas != null) {
                    async_get_player_match_info_datas.cancel(false);
                    async_get_player_match_info_datas = null;
                }
                Can_load_more=true;
                bean_player_info_details.clear();
                Get_count_of_items();
                img_refresh_data.startAnimation(animation);
            }else {

                snack_bar_show.Show_snack_bar("No internet connection");
            }
        }
    };
    SwipeRefreshLayout.OnRefreshListener Refresh_data =new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            if( new Connectivity_manage(getContext()).Is_Internet_oay())
            {
                // If either background task is still running, the pull gesture is dropped and the
                // spinner stopped, so a reload never overlaps a request in flight.
                if ((async_get_player_match_details_count != null && async_get_player_match_details_count.getStatus() == AsyncTask.Status.RUNNING) || (async_get_player_match_info_datas != null && async_get_player_match_info_datas.getStatus() == AsyncTask.Status.RUNNING))
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
                else
                {
                    linearLayout6.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    // Staged reset: views hide at once, the loader appears after 200 ms and the
                    // count request starts after 400 ms. Both delays are counted from the pull,
                    // not from each other.
                    final Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            avLoadingIndicatorView.smoothToShow();
                        }
                    },200);

                    Is_first_time=true;
                    bean_player_info_details.clear();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Get_count_of_items();
                        }
                    },400);
                }
            }
            else
            {
                swipeRefreshLayout.setRefreshing(false);
                snack_bar_show.Show_snack_bar("No internet connection");
            }

        }
    };
    RecyclerView.OnScrollListener On_recycler_scroll=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Item counts and positions come from the layout manager, so the placeholder row, when
            // present, is counted too.
            total_item_count=linearLayoutManager.getItemCount();
            last_visible_item=linearLayoutManager.findLastVisibleItemPosition();
            if(Can_load_more)
            {
                // Loads more only when the last item is visible and fewer than Count items are
                // held. For example, with Count 25, 10 items and last visible index 9: 10 <= 10
                // and 10 < 25, so a null row is added and offset "10" is requested.
                if(total_item_count<=(last_visible_item+1) && total_item_count<Count)
                {
                    bean_player_info_details.add(null);
                    adapter_player_match_details.notifyItemInserted(bean_player_info_details.size()-1);
                    Load_datas(String.valueOf(total_item_count));
                    // Cleared here and set back to true only after the page is appended, so
                    // further scroll events do not add more placeholders or requests.
                    Can_load_more=false;
                }
            }
        }
    };
}
