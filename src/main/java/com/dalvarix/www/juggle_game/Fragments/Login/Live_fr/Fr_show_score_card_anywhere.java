/*
 * Shows a match score card in a bottom sheet, with one panel per team and a tabbed pager of match
 * details below them. When the view is created and the device is online, it starts an async task
 * for scores, logos and team ids. Get_match_point fills the panels and then starts a second task
 * for overs and the active team. Get_home_over_away_over_team_playing then highlights that team
 * and loads the detail pager. Tapping a team panel rebuilds the pager for that team, and closing
 * or destroying the sheet cancels both tasks.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Adapters.Adapter_load_match_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Async_fetch_home_away_over;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Async_get_home_away_run_point;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_home_away_details;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fragment passes itself to both async tasks as their callback. It keeps the tasks, the views
 * and one shared Bundle as fields across the whole load.
 */
public class Fr_show_score_card_anywhere extends BottomSheetDialogFragment implements Inter_fetch_home_away_details {

    //show score card of a match

    //get intent data
    private String Get_intent_match_id;
    private String Get_intent_team_home_name;
    private String Get_intent_team_away_name;
    /**
     * Passed unchanged into every details bundle under "isMatchAbandoned". This class never reads
     * its value.
     */
    private String Get_intent_is_match_abandoned;


    //layout vie
    private TextView txt_team_home_name, txt_away_team_name, txt_hom_score, txt_away_score, txt_over_number_first, txt_over_number_second;
    private TextView txt_home_point, txt_away_point, txt_home_team_name_for_details, txt_away_team_name_for_details, txt_leagu_name, txt_stadium_name, txt_time;
    private CircleImageView circleImageView_home, circleImageView_away;

    //match details
    private String Get_home_id_from_server;
    /**
     * Both team ids are set only by Get_match_point. Until that result arrives, they stay null,
     * and a panel click passes null as "active_team_id".
     */
    private String Get_away_id_from_server;
    private String Get_intent_event_id;

    private ImageView imageView_away_team, imageView_home_team;
    private ImageView imageView_close;

    private ViewPager viewPager_details_match;
    private TabLayout tabLayout_details;
    private TabItem tabItem_overs, tabItem_scoarboard, tabItem_commentary;

    private ConstraintLayout constraintLayout_first_match, constraintLayout_second_match;
    //view
    private View view;

    //declare conntex
    private Context context;

    //asyncs
    private Async_get_home_away_run_point async_get_home_away_run_point = null;
    /**
     * The tasks are kept so that a load is not started twice while one is RUNNING, and so that
     * both can be cancelled when the sheet closes or is destroyed.
     */
    private Async_fetch_home_away_over async_fetch_home_away_over = null;


    //apdaper
    private Adapter_load_match_details adapter_load_match_details = null;

    //bundles
    private Bundle bundle_for_match_details = null;

    /**
     * The context is stored here because onCreateView, Glide, ContextCompat and the async tasks
     * all use it, so it must be set before the view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get intent data
        if (getArguments() != null) {
            String get_match_id = getArguments().getString("match_id");
            String get_home_team = getArguments().getString("home_team");
            // The away team name is read under the key "away_name", not "away_team".
            String get_away_team = getArguments().getString("away_name");

            Get_intent_match_id = get_match_id;
            Get_intent_team_home_name = get_home_team;
            Get_intent_team_away_name = get_away_team;
            Get_intent_is_match_abandoned = getArguments().getString("isMatchAbandoned");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Both tasks are cancelled with interruption, whatever their status.
        if(async_fetch_home_away_over !=null){
            async_fetch_home_away_over.cancel(true);
        }
        if(async_get_home_away_run_point !=null){
            async_get_home_away_run_point.cancel(true);
        }
        super.onDestroy();
    }



    /**
     * Uses the inflated view, so it must run after inflate in onCreateView and before any listener
     * or callback touches these widgets.
     */
    private void Set_all_id(){

        //view page layout
        viewPager_details_match = view.findViewById(R.id.lyt_match_details34);
        tabLayout_details = view.findViewById(R.id.tabLayout23);


        //team section
        constraintLayout_first_match = view.findViewById(R.id.con_main_1);
        circleImageView_home = view.findViewById(R.id.img_team_image);
        txt_team_home_name = view.findViewById(R.id.txt_home_team_name);
        txt_hom_score = view.findViewById(R.id.txt_match_score);
        txt_over_number_first = view.findViewById(R.id.txt_match_over);

        constraintLayout_second_match = view.findViewById(R.id.con_main_2);
        circleImageView_away = view.findViewById(R.id.img_team_image2);
        txt_away_team_name = view.findViewById(R.id.txt_home_team_name2);
        txt_away_score = view.findViewById(R.id.txt_match_score2);
        txt_over_number_second = view.findViewById(R.id.txt_match_over2);
        tabLayout_details = view.findViewById(R.id.tabLayout23);

        imageView_close = view.findViewById(R.id.img_close_red);

    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //top section view from xml
        view = inflater.inflate(R.layout.scorcard_main,container,false);
        // One Bundle is shared by the panel clicks and the overs callback. Each user uses it to
        // build a new details adapter.
        bundle_for_match_details = new Bundle();
        Set_all_id();


        //check for internet avilability
        Connectivity_manage connectivity_manage = new Connectivity_manage(context);
        // When offline, no task starts, so the panels keep their layout defaults and the pager
        // gets no adapter until a team panel is tapped.
        if (connectivity_manage.Is_Internet_oay()){
            Load_match_points();
        }


        //on click listner
        constraintLayout_first_match.setOnClickListener(On_first_click);
        constraintLayout_second_match.setOnClickListener(On_second_click);
        imageView_close.setOnClickListener(On_close_click);

        return view;
    }







    //on close option

    View.OnClickListener On_close_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a task whose status is RUNNING is cancelled. A finished or pending one is left
            // alone before the sheet is dismissed.
            if(async_fetch_home_away_over !=null){
                if(async_fetch_home_away_over.getStatus() == AsyncTask.Status.RUNNING){
                    async_fetch_home_away_over.cancel(true);
                }
            }
            if(async_get_home_away_run_point !=null){
                if(async_get_home_away_run_point.getStatus() == AsyncTask.Status.RUNNING){
                    async_get_home_away_run_point.cancel(true);
                }
            }
            Fr_show_score_card_anywhere.this.dismiss();
        }
    };


    /**
     * Gives the chosen panel the given background at full opacity and dims the other panel to 0.4
     * alpha. The dimmed panel's background is not changed here.
     */
    private void Change_drawables(int Get_drawable,ConstraintLayout Set_this_layout, ConstraintLayout Set_slient_layout){
        Set_this_layout.setBackground(
                ContextCompat.getDrawable(
                        context,
                        Get_drawable)
        );

        Set_this_layout.setAlpha(1.0f);
        Set_slient_layout.setAlpha(0.4f);
    }





    //this on click will load home team data in view apger
    View.OnClickListener On_first_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // The bundle is cleared first, so no keys from the callback or the other panel stay
            // behind. This bundle gets no "come_from" key.
            bundle_for_match_details.clear();
            bundle_for_match_details.putString("match_id",Get_intent_match_id);
            bundle_for_match_details.putString("event_id",Get_intent_event_id);
            bundle_for_match_details.putString("isMatchAbandoned",Get_intent_is_match_abandoned);
            bundle_for_match_details.putString("active_team_id",Get_home_id_from_server);
            // A new adapter is built each time, so the pager pages receive this team's id instead
            // of keeping the previous team's.
            adapter_load_match_details = new Adapter_load_match_details(getChildFragmentManager(),bundle_for_match_details);
            viewPager_details_match.setAdapter(adapter_load_match_details);

            //adaptor page change options will make the tabs moable accroding to selection
            viewPager_details_match.clearOnPageChangeListeners();
            viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
            // A limit of 3 keeps up to three pages on each side of the current page in memory, so
            // switching tabs does not recreate them.
            viewPager_details_match.setOffscreenPageLimit(3);
            // The same tab listener object is added again on every click, and the TabLayout holds
            // each added copy.
            tabLayout_details.addOnTabSelectedListener(Change_details_tab);
            //when team changes color of first team layout will change for visibility
            Change_drawables(R.drawable.drawable_for_match_details_selected,constraintLayout_first_match,constraintLayout_second_match);

        }
    };



    //second click will change the view page for away team
    View.OnClickListener On_second_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            bundle_for_match_details.clear();
            bundle_for_match_details.putString("match_id",Get_intent_match_id);
            bundle_for_match_details.putString("event_id",Get_intent_event_id);
            bundle_for_match_details.putString("isMatchAbandoned",Get_intent_is_match_abandoned);
            bundle_for_match_details.putString("active_team_id",Get_away_id_from_server);
            // Unlike the home panel click, this click adds "come_from" set to "outside_app".
            bundle_for_match_details.putString("come_from","outside_app");
            adapter_load_match_details = new Adapter_load_match_details(getChildFragmentManager(),bundle_for_match_details);
            viewPager_details_match.setAdapter(adapter_load_match_details);
            //adaptor page change options will make the tabs moable accroding to selection
            viewPager_details_match.clearOnPageChangeListeners();
            viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
            viewPager_details_match.setOffscreenPageLimit(3);
            tabLayout_details.addOnTabSelectedListener(Change_details_tab);

            //when team changes color of second team layout will change for visibility
            Change_drawables(R.drawable.drawable_for_match_details_selected,constraintLayout_second_match,constraintLayout_first_match);

        }
    };



    //when a tab is selected the view pager moves to the same page
    TabLayout.OnTabSelectedListener Change_details_tab = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moves the pager to the tab's index, so tab positions must match the adapter's page
            // order.
            viewPager_details_match.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };







    /**
     * A new task starts only when none exists or the last one is not RUNNING. A finished task is
     * replaced, while a running one is left to complete. The match id and "outside_app" are its
     * two arguments.
     */
    private void Load_match_points(){
        if(async_get_home_away_run_point ==null){
            async_get_home_away_run_point = (Async_get_home_away_run_point) new Async_get_home_away_run_point(context,Fr_show_score_card_anywhere.this ).execute(Get_intent_match_id,
                    "outside_app");
        }
        else if(async_get_home_away_run_point.getStatus()!= AsyncTask.Status.RUNNING){
            async_get_home_away_run_point = (Async_get_home_away_run_point) new Async_get_home_away_run_point(context,Fr_show_score_card_anywhere.this ).execute(Get_intent_match_id,
                    "outside_app");
        }
    }


    /**
     * Stores the team ids and sets the logos, names and scores. The scores must be in place before
     * the overs callback, because that callback reads them back from the text views. It then
     * starts the overs fetch, so both requests run in this order.
     */
    @Override
    public void Get_match_point(String home_score, String home_point, String away_score, String away_point, String home_logo, String away_logo, String home_id, String away_id) {

        //get id from server
        Get_home_id_from_server = home_id;
        // Each logo is loaded from a fixed base address with the server's logo file name appended.
        Get_away_id_from_server = away_id;

        //set image
        Glide.with(context)
                .load("https://www.team-logos.example/assets/Team_logo/"+home_logo)
                .into(
                        circleImageView_home
                );
        //set team name
        txt_team_home_name.setText(Get_intent_team_home_name);
        txt_away_team_name.setText(Get_intent_team_away_name);

        //set image
        Glide.with(context)
                .load("https://www.team-logos.example/assets/Team_logo/"+away_logo)
                .into(
                        circleImageView_away
                );

        //set score
        txt_hom_score.setText(home_score);
        txt_away_score.setText(away_score);

        //once all thing get down will check which team is playing and what are the overs of each team
        Feth_home_away_over_which_team_is_playing();

    }



    //which team ia palying
    private void Feth_home_away_over_which_team_is_playing(){
        // Uses the same guard as Load_match_points: a new task starts only if there is none yet or
        // the last one is not RUNNING.
        if(async_fetch_home_away_over == null){
            async_fetch_home_away_over = (Async_fetch_home_away_over) new Async_fetch_home_away_over(context,Fr_show_score_card_anywhere.this).execute(
                    Get_intent_match_id, "outside_app"
            );
        }
        else if(async_fetch_home_away_over.getStatus()!= AsyncTask.Status.RUNNING){
            async_fetch_home_away_over = (Async_fetch_home_away_over) new Async_fetch_home_away_over(context,Fr_show_score_card_anywhere.this).execute(
                    Get_intent_match_id, "outside_app"
            );
        }

    }






    /**
     * Runs after the overs fetch. It adds overs to the scores, highlights and widens the active
     * team's panel, hides a zero score on the other side, and loads the detail pager for the
     * active team.
     */
    @Override
    public void Get_home_over_away_over_team_playing(String home_over, String away_over, String active_team_id) {
        // The bundle is not cleared here. putString replaces these five keys and keeps any other
        // keys already in it.
        bundle_for_match_details.putString("match_id",Get_intent_match_id);
        bundle_for_match_details.putString("event_id",Get_intent_event_id);
        bundle_for_match_details.putString("isMatchAbandoned",Get_intent_is_match_abandoned);
        bundle_for_match_details.putString("active_team_id",active_team_id);
        bundle_for_match_details.putString("come_from","outside_app");

        // The home score text gains the over count, e.g. a score of "145" and over "18" show as
        // "145/18". The "0" checks below read the home score as it was before this.
        String home_score_before_over = txt_hom_score.getText().toString();
        txt_hom_score.setText(home_score_before_over+"/"+home_over);
        // Both over labels get a "/" and the localized Over string. For example, home_over "18"
        // becomes "18/" followed by that string.
        txt_over_number_first.setText(home_over+"/"+getResources().getString(R.string.Over));
        txt_over_number_second.setText(away_over+"/"+getResources().getString(R.string.Over));
        // A case-insensitive match with the stored home id marks the home panel as active. Any
        // other id, including an empty one, selects the away panel.
        if(active_team_id.equalsIgnoreCase(Get_home_id_from_server)){
            //this is home team that is running so we willset it on correct position
            Change_drawables(R.drawable.drawable_for_match_details_selected,constraintLayout_first_match,constraintLayout_second_match);
        }else {
            //away team is itting
            Change_drawables(R.drawable.drawable_for_match_details_selected,constraintLayout_second_match,constraintLayout_first_match);
        }

        //set different percentage

        if(!"0".equals(home_score_before_over) && !"0".equals(txt_away_score.getText().toString()) ){
            txt_away_score.setText(txt_away_score.getText().toString()+"/"+away_over);
        }
        else {

            if(active_team_id.equalsIgnoreCase(Get_home_id_from_server)) {
                // Here the active panel gets weight 1.3 and the other gets 0.7, out of a total
                // weight of 2.0.
                LinearLayout.LayoutParams param1_selected = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.3f

                );

                LinearLayout.LayoutParams param2_silent = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0.7f

                );

                constraintLayout_first_match.setLayoutParams(param1_selected);
                constraintLayout_second_match.setLayoutParams(param2_silent);
                // The away score and its overs are hidden only when the away score reads exactly
                // "0".
                if (!"0".equals(txt_away_score.getText().toString())) {
                    txt_away_score.setVisibility(View.VISIBLE);
                    txt_over_number_second.setVisibility(View.VISIBLE);
                } else {
                    txt_away_score.setVisibility(View.GONE);
                    txt_over_number_second.setVisibility(View.GONE);
                }

            }else {

                LinearLayout.LayoutParams param1_selected = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.3f

                );

                LinearLayout.LayoutParams param2_silent = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0.7f

                );

                //set the visibility etc condition
                constraintLayout_first_match.setLayoutParams(param2_silent);
                constraintLayout_second_match.setLayoutParams(param1_selected);

                // The home score and its overs are hidden only when the home score read exactly
                // "0" before its overs were appended.
                if (!"0".equals(home_score_before_over)) {
                    txt_hom_score.setVisibility(View.VISIBLE);
                    txt_over_number_first.setVisibility(View.VISIBLE);
                } else {
                    txt_hom_score.setVisibility(View.GONE);
                    txt_over_number_first.setVisibility(View.GONE);
                }

            }
        }

        //load first view page
        adapter_load_match_details = new Adapter_load_match_details(getChildFragmentManager(),bundle_for_match_details);
        viewPager_details_match.setAdapter(adapter_load_match_details);

        //adaptor page change options will make the tabs moable accroding to selection
        viewPager_details_match.clearOnPageChangeListeners();
        viewPager_details_match.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout_details));
        viewPager_details_match.setOffscreenPageLimit(3);
        tabLayout_details.addOnTabSelectedListener(Change_details_tab);

    }


    /**
     * This callback is part of the interface and does nothing here.
     */
    @Override
    public void Return_completeion_of_data_loding() {

    }


}
