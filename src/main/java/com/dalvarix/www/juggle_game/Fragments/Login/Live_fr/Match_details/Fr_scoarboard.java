/*
 * Shows a cricket match scorecard with up to two innings in a top and a bottom section, each
 * holding batting, bowling, extras, fall-of-wicket and yet-to-bat lists. The first load starts
 * once, from either setUserVisibleHint or LoadScoreCardData, and both go through
 * Load_innings_details to fetch the innings list. Its callback, Fetch_innings_details, fills the
 * headers and calls Fetch_all_ once per innings to start one background task per section. Those
 * tasks report back through the Inter_fetch_scoarboard callbacks, which use the innings id they
 * receive to pick the top or bottom views. Count-down timers and the swipe-to-refresh listener
 * poll the task fields to hide the loader and spinner, and onDestroy cancels whatever tasks and
 * timers are still held.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_fetch_all_batsman;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_fetch_all_bowler_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_fetch_current_bowler;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_fetch_extras_and_total_run;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_fetch_firts_innings_details;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_get_fall_of_wicket;
import com.dalvarix.www.juggle_game.Async_class.Login.Live_user_points_async.Match_details.Fr_scoarboard_pack.Async_get_yet_to_bat;
import com.dalvarix.www.juggle_game.Bean_class.Bean_batting_bowler;
import com.dalvarix.www.juggle_game.Bean_class.Bean_innings_details;
import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_scoarboard.Inter_fetch_scoarboard;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard.Adapter_current_batsman_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard.Adapter_current_bowler_details;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard.Adapter_yet_to_bat;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_no_data_present;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each task receives this fragment as "this" and calls back into it as the Inter_fetch_scoarboard
 * listener. The hosting activity must implement Inter_scoar_card_main, because onCreateView casts
 * it directly. The arguments bundle from New_instance is expected to carry match_id, event_id,
 * come_from and isMatchAbandoned.
 */
public class Fr_scoarboard extends Fragment implements Inter_fetch_scoarboard {
  /**
   * Set in onAttach and used for every task, adapter, animation, toast and connectivity check, so
   * none of these can run before the fragment is attached.
   */
  private Context context;
  /**
   * Inflated root layout. Set_all_id looks up every view inside it, so it must be assigned before
   * Set_all_id runs.
   */
  private View view;
  /**
   * Built in onCreateView. LoadScoreCardData relies on it, while the other paths create their own
   * Connectivity_manage on each check.
   */
  private Connectivity_manage connectivity_manage;
  private Snack_bar_show snack_bar_show;
  /**
   * The hosting activity, seen through its interface. It is asked to load over data when the match
   * is abandoned and to refresh its score details after a swipe.
   */
  private Inter_scoar_card_main inter_scoar_card_main;
  private ImageView imageView_home, imageView_away;
  private TextView txt_current_batsman_text, txt_bowling_text, txt_fall_of_wicket, txt_fall_of_wicket_text, txt_extras,
          txt_extras_text;

  private TextView txt_current_batsman_text_bottom, txt_bowling_text_bottom, txt_fall_of_wicket_bottom,
          txt_fall_of_wicket_text_bottom, txt_extras_bottom,
          txt_extras_text_bottom;

  private TextView txt_total_run_text, txt_total_rns, txt_yet_to_bat_text, txt_scoreboard, txt_scoreboard_batting,
          txt_bowling_scoarboard_text, txt_bowling_scoarboard_text_bottom
          ;

  private TextView txt_total_run_text_bottom, txt_total_rns_bottom, txt_yet_to_bat_text_bottom, txt_scoreboard_bottom, txt_scoreboard_batting_bottom
          ;
  private RecyclerView recyclerView_current_batting, recyclerView_scoarboard_batting, recyclerView_scoarboard_bowling, recyclerView_yet_to_bat, recyclerView_current_bowler;
  private LinearLayoutManager linearLayoutManager_current_batting, linearLayoutManager_current_bowling, linearLayoutManager_get_all_bowler, linearLayoutManager_get_all_yet_to_bat, linearLayoutManager_all_batsman;
  private Async_fetch_current_bowler async_fetch_current_bowler = null;
  /**
   * Handles for the tasks Fetch_all_ starts for innings id "1". A handle is replaced only when its
   * task is not running. The refresh listener, onDestroy and both timers read these handles by
   * status.
   */
  private Async_fetch_all_batsman async_fetch_all_batsman = null;
  private Async_fetch_extras_and_total_run async_fetch_extras_and_total_run = null;
  private Async_get_yet_to_bat async_get_yet_to_bat = null;
  private Async_get_fall_of_wicket async_get_fall_of_wicket = null;
  private Async_fetch_all_bowler_details async_fetch_all_bowler_details = null;
  private Adapter_current_batsman_details adapter_current_batsman_details = null;
  private Adapter_current_bowler_details adapter_current_bowler_details = null;
  private Adapter_yet_to_bat adapter_yet_to_bat = null;
  private Adapter_no_data_present adapter_no_data_present = null;
  /**
   * Read from the fragment arguments in onCreate. The match id is the first parameter of every
   * fetch, and come_from is passed to every section task as its last parameter.
   */
  private String Get_match_id, Get_event_id, Get_come_from, Get_active_team_id;
  private CountDownTimer countDownTimer = null, countDownTimer_second = null;//countdowntimer for timer out and start async background  fetch matche details
  /**
   * The single task that fetches the innings list. Load_innings_details starts a new one only when
   * no earlier one is running, so repeated triggers never run two innings fetches at once.
   */
  private Async_fetch_firts_innings_details async_fetch_firts_innings_details = null;
  private SwipeRefreshLayout swipeRefreshLayout;
  private AVLoadingIndicatorView avLoadingIndicatorView;
  /**
   * Stays true until the first load attempt by either setUserVisibleHint or LoadScoreCardData.
   * Whichever runs first clears it, which blocks the other from loading again.
   */
  private boolean callVisibleFromPreviousViewPager = true;
  /**
   * Set only by setUserVisibleHint. It keeps later visibility changes from reloading; from then
   * on, reloads come only from the swipe gesture.
   */
  private boolean IsLoaded = false;
  /**
   * Compared case-insensitively with "yes" and dereferenced without a null check. The
   * isMatchAbandoned argument must therefore be present before the page becomes visible or
   * LoadScoreCardData runs.
   */
  private String getIsMatchAbandoned;
  /**
   * Bottom-section lists, filled by callbacks whose innings id is "2".
   */
  private RecyclerView recyclerView_scoarboard_batting_bottom, recyclerView_yet_to_bat_bottom,
          recyclerView_scoarboard_bowling_bottom, recyclerView_current_bowler_bottom, recyclerView_current_batting_bottom;
  private LinearLayoutManager linearLayoutManager_all_batsman_bottom, linearLayoutManager_current_bowling_bottom,
          linearLayoutManager_current_batting_bottom, linearLayoutManager_get_all_bowler_bottom, linearLayoutManager_get_all_yet_to_bat_bottom;
  /**
   * Top and bottom containers for the innings header and the batting and bowling blocks.
   * Set_all_id hides the blocks until data for them arrives.
   */
  private LinearLayout linearLayout_top_team, linearLayout_bottom_team, linearLayout_bowl, linearLayout_bat, linearLayout_bowl_bottom, linearLayout_bat_bottom;
  private TextView txt_team_run_score_wicket_top, txt_team_run_score_wicket_bottom;

  /**
   * Second-innings task handles, used by Fetch_all_ for any innings id other than "1". Keeping
   * them apart lets both innings load side by side without overwriting each other's handles.
   */
  private Async_fetch_current_bowler async_fetch_current_bowler2 = null;
  private Async_fetch_all_batsman async_fetch_all_batsman2 = null;
  private Async_fetch_extras_and_total_run async_fetch_extras_and_total_run2 = null;
  private Async_get_yet_to_bat async_get_yet_to_bat2 = null;
  private Async_get_fall_of_wicket async_get_fall_of_wicket2 = null;
  private Async_fetch_all_bowler_details async_fetch_all_bowler_details2 = null;

  /**
   * Full-scorecard adapters. Every callback builds a new adapter from the list it receives, so
   * each result redraws its list from scratch. The top and bottom branches both store into these
   * fields, so each field holds whichever result came last.
   */
  private Adapter_current_batsman_details adapter_current_batsman_details2 = null;
  private Adapter_current_bowler_details adapter_current_bowler_details2 = null;
  /**
   * Swipe handler. Offline, it shows a toast and clears the spinner after 300 ms. Online, it
   * declines while a first-innings task is still running. Otherwise it clears the appended wicket
   * text and restarts the whole load.
   */
  SwipeRefreshLayout.OnRefreshListener OnReresh = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      //refetch the innings details when connected and no fetch is running
      if (new Connectivity_manage(context).Is_Internet_oay()) {
        // Only the first-innings handles are checked here. When none of them is running, a fresh
        // innings-list fetch is started, and that fetch re-enters Fetch_all_ for both innings.
        if ((async_fetch_all_batsman != null && async_fetch_all_batsman.getStatus() == AsyncTask.Status.RUNNING)
                ||(async_fetch_all_bowler_details != null && async_fetch_all_bowler_details.getStatus() == AsyncTask.Status.RUNNING)
                ||(async_fetch_current_bowler != null && async_fetch_current_bowler.getStatus() == AsyncTask.Status.RUNNING)
                ||(async_fetch_extras_and_total_run != null && async_fetch_extras_and_total_run.getStatus() == AsyncTask.Status.RUNNING)
                ||(async_get_fall_of_wicket != null && async_get_fall_of_wicket.getStatus() == AsyncTask.Status.RUNNING)
                ||(async_get_yet_to_bat != null && async_get_yet_to_bat.getStatus() == AsyncTask.Status.RUNNING)){
          Toast.makeText(context, getResources().getString(R.string.data_loading), Toast.LENGTH_SHORT).show();
          // No reload happens on this path, so the spinner started by the gesture is cleared 200
          // ms later.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              swipeRefreshLayout.setRefreshing(false);
            }
          }, 200);
        }else {
          // Get_fall_of_wicket appends each entry to the text already shown, so both sections are
          // emptied first. Without this, a refresh would list every wicket twice.
          txt_fall_of_wicket.setText("");
          txt_fall_of_wicket_bottom.setText("");
          // The swipe spinner now shows progress, so the bottom loader is hidden if it is still
          // visible.
          if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
          }
          // Starts the innings-list fetch, whose callback restarts every section task, then asks
          // the activity to refresh its own score details.
          Load_innings_details();
          inter_scoar_card_main.Update_score_details(true);
        }
      } else {
        // Offline during a swipe: the toast appears, and the spinner is cleared 300 ms later.
        Toast.makeText(context, getResources().getString(R.string.Nwt_ch_again), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            swipeRefreshLayout.setRefreshing(false);
          }
        }, 300);
      }
    }
  };
  /**
   * Runs the one-time first load when the page becomes visible and neither IsLoaded nor the other
   * entry point has claimed it. Both flags are set after whichever branch runs, so an offline
   * first view is not retried here and the user must swipe to load.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser){
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser && !IsLoaded && callVisibleFromPreviousViewPager){
      // Abandoned match: no fetch is made. The loader is hidden, the activity is asked for its
      // over data, and after 310 ms the batting list shows a single "No scorecard details to show"
      // row. Refresh is disabled at that point, so a swipe cannot start a fetch.
      if(getIsMatchAbandoned.equalsIgnoreCase("yes")){
        avLoadingIndicatorView.smoothToHide();
        inter_scoar_card_main.loadOverData();
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Populate_adapter_data(
                    "No scorecard details to show",
                    recyclerView_scoarboard_batting
            );
            swipeRefreshLayout.setEnabled(false);
          }
        }, 310);
      }else if(new Connectivity_manage(context).Is_Internet_oay()){
        Load_innings_details();
      }else{
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            avLoadingIndicatorView.smoothToHide();
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                snack_bar_show.Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
              }
            }, 300);

          }
        }, 300);
      }
      IsLoaded = true;
      callVisibleFromPreviousViewPager = false;
    }
  }
  public Fr_scoarboard() {

  }
  /**
   * Attaches the bundle as fragment arguments so the values are still there if the system
   * recreates the fragment. onCreate reads them back.
   */
  public static Fr_scoarboard New_instance(Bundle bundle) {
    Fr_scoarboard fr_scoarboard = new Fr_scoarboard();
    fr_scoarboard.setArguments(bundle);
    return fr_scoarboard;
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for the rest of the fragment's life. onCreateView and every callback use this value
    // rather than calling getContext.
    this.context = context;

  }
 @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments every id stays null. The isMatchAbandoned checks in setUserVisibleHint and
    // LoadScoreCardData would then throw.
    if (getArguments() != null) {
      Get_match_id = getArguments().getString("match_id");
      Get_event_id = getArguments().getString("event_id");
      Get_come_from = getArguments().getString("come_from");
      getIsMatchAbandoned = getArguments().getString("isMatchAbandoned");
    }
  }

  @Override
  public void No_score_Card_data_to_show(String message) {
    linearLayout_bat.setVisibility(View.VISIBLE);
    avLoadingIndicatorView.smoothToHide();
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    //here shown text if no scoar card data present
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    txt_scoreboard.setAnimation(animation);
    txt_scoreboard.startAnimation(animation);
    txt_scoreboard_batting.setAnimation(animation2);
    txt_scoreboard_batting.startAnimation(animation2);
    Populate_adapter_data(message, recyclerView_scoarboard_batting);
  }
  /**
   * No view is changed for this result.
   */
  @Override
  public void No_data_in_Fetch_innings_details(String message) {

  }
  /**
   * No view is changed for this result.
   */
  @Override
  public void No_inter_net_in_innings_details(String message) {

  }
  /**
   * A finished or cancelled task is replaced by a new instance, because an AsyncTask can execute
   * only once. A call made while the fetch is still running is dropped. The match id is the only
   * execute parameter.
   */
  private void Load_innings_details() {
    if (async_fetch_firts_innings_details == null || async_fetch_firts_innings_details.getStatus() != AsyncTask.Status.RUNNING) {
      async_fetch_firts_innings_details = (Async_fetch_firts_innings_details) new Async_fetch_firts_innings_details(
              context, this, Get_come_from)
              .execute(Get_match_id);
    }
  }
  /**
   * Binds every view and gives each list a vertical LinearLayoutManager. It must run after
   * inflation and before any callback touches a view. Extras labels, fall-of-wicket labels and the
   * batting and bowling blocks start hidden, and the callbacks that fill them reveal them.
   */
  private void Set_all_id(){
    avLoadingIndicatorView=view.findViewById(R.id.av_loading_bottom);
    txt_current_batsman_text = view.findViewById(R.id.textView73);
    txt_bowling_text = view.findViewById(R.id.textView74);
    recyclerView_current_batting = view.findViewById(R.id.recycler_batting_data);
    linearLayoutManager_current_batting = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_current_batting.setLayoutManager(linearLayoutManager_current_batting);
    recyclerView_current_bowler = view.findViewById(R.id.recycler_bowling_data);
    linearLayoutManager_current_bowling = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_current_bowler.setLayoutManager(linearLayoutManager_current_bowling);
    recyclerView_yet_to_bat = view.findViewById(R.id.recycler_yet_to_bat_datting_data);
    linearLayoutManager_get_all_yet_to_bat = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_yet_to_bat.setLayoutManager(linearLayoutManager_get_all_yet_to_bat);
    recyclerView_scoarboard_batting = view.findViewById(R.id.recycler_bat_datting_data);
    linearLayoutManager_all_batsman = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_scoarboard_batting.setLayoutManager(linearLayoutManager_all_batsman);
    recyclerView_scoarboard_bowling = view.findViewById(R.id.recycler_scorboard_bowling_data);
    linearLayoutManager_get_all_bowler = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_scoarboard_bowling.setLayoutManager(linearLayoutManager_get_all_bowler);
    txt_scoreboard = view.findViewById(R.id.textView75);
    txt_scoreboard_batting = view.findViewById(R.id.textView76);
    txt_extras_text = view.findViewById(R.id.textView77);
    txt_extras = view.findViewById(R.id.textView78);
    // Hidden until Get_extras shows it alongside the extras value.
    txt_extras_text.setVisibility(View.GONE);
    txt_total_run_text = view.findViewById(R.id.textView79);
    txt_total_rns = view.findViewById(R.id.textView80);
    txt_yet_to_bat_text = view.findViewById(R.id.textView81);
    // Hidden until Get_fall_of_wicket reveals it.
    txt_fall_of_wicket_text = view.findViewById(R.id.textView83);txt_fall_of_wicket_text.setVisibility(View.GONE);
    txt_fall_of_wicket = view.findViewById(R.id.txt_fall_of_wicket_data);
    txt_bowling_scoarboard_text = view.findViewById(R.id.txt_scoreboard_bowling);
    swipeRefreshLayout = view.findViewById(R.id.fr_scoarboard_refresh);
    // The refresh spinner cycles between these two colors.
    swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.Red_league),
            ContextCompat.getColor(context, R.color.green_dark));

    //added for two innings

    linearLayout_top_team=view.findViewById(R.id.lyt_innings_top);
    linearLayout_bottom_team=view.findViewById(R.id.lyt_innings_bottom);
    linearLayout_bowl=view.findViewById(R.id.linearLayout22);
    // The batting and bowling blocks of both sections stay GONE until Get_all_batsman,
    // Get_all_bowler_details or No_score_Card_data_to_show makes them visible, so a section with
    // no result stays blank.
    linearLayout_bowl.setVisibility(View.GONE);
    linearLayout_bat=view.findViewById(R.id.con3);
    linearLayout_bat.setVisibility(View.GONE);
    linearLayout_bowl_bottom=view.findViewById(R.id.linearLayout22_bottom);
    linearLayout_bowl_bottom.setVisibility(View.GONE);
    linearLayout_bat_bottom=view.findViewById(R.id.con3_bottom);
    linearLayout_bat_bottom.setVisibility(View.GONE);

    // Top flag and header, which Fetch_innings_details fills from innings entry 0.
    imageView_home=view.findViewById(R.id.img_innings_to_flag);
    txt_team_run_score_wicket_top=view.findViewById(R.id.txt_innings_top_team_name);

    // Bottom flag and header, which Fetch_innings_details fills from entry 1 only when at least
    // two innings are returned.
    imageView_away=view.findViewById(R.id.img_innings_to_flag_bootom);
    txt_team_run_score_wicket_bottom=view.findViewById(R.id.txt_innings_bottom_team_name);




    // Bottom-section counterparts of the top views, filled by callbacks whose innings id is "2".
    txt_current_batsman_text_bottom = view.findViewById(R.id.textView73_bottom);
    txt_bowling_text_bottom = view.findViewById(R.id.textView74_bottom);
    recyclerView_current_batting_bottom = view.findViewById(R.id.recycler_batting_data_bottom);
    recyclerView_scoarboard_bowling_bottom = view.findViewById(R.id.recycler_scorboard_bowling_data_bottom);
    recyclerView_scoarboard_bowling_bottom.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    recyclerView_current_bowler_bottom = view.findViewById(R.id.recycler_bowling_data);
    linearLayoutManager_current_bowling_bottom = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_current_bowler_bottom.setLayoutManager(linearLayoutManager_current_bowling_bottom);


    recyclerView_yet_to_bat_bottom = view.findViewById(R.id.recycler_yet_to_bat_datting_data);
    linearLayoutManager_get_all_yet_to_bat_bottom = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_yet_to_bat_bottom.setLayoutManager(linearLayoutManager_get_all_yet_to_bat_bottom);
    recyclerView_scoarboard_batting_bottom = view.findViewById(R.id.recycler_bat_datting_data_bottom);
    linearLayoutManager_all_batsman_bottom = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView_scoarboard_batting_bottom.setLayoutManager(linearLayoutManager_all_batsman_bottom);

    txt_scoreboard_bottom = view.findViewById(R.id.textView75_bottom);
    txt_scoreboard_batting_bottom = view.findViewById(R.id.textView76_bottom);
    txt_extras_text_bottom = view.findViewById(R.id.textView77_bottom);
    txt_extras_bottom = view.findViewById(R.id.textView78_bottom);
    // Hidden until Get_extras is called with innings id "2".
    txt_extras_text_bottom.setVisibility(View.GONE);
    txt_total_run_text_bottom = view.findViewById(R.id.textView79_bottom);
    txt_total_rns_bottom = view.findViewById(R.id.textView80_bottom);
    txt_yet_to_bat_text_bottom = view.findViewById(R.id.textView81_bottom);
    txt_fall_of_wicket_text_bottom = view.findViewById(R.id.textView83_bottom);txt_fall_of_wicket_text_bottom.setVisibility(View.GONE);
    txt_fall_of_wicket_bottom = view.findViewById(R.id.txt_fall_of_wicket_data_bottom);
    txt_bowling_scoarboard_text_bottom= view.findViewById(R.id.txt_scoreboard_bowling_bottom);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates the layout, binds the views and shows the loader before any fetch starts. The load
    // itself waits for setUserVisibleHint or LoadScoreCardData.
    view = inflater.inflate(R.layout.fr_scoarbaord, container, false);
    Set_all_id();
    avLoadingIndicatorView.smoothToShow();
    snack_bar_show = new Snack_bar_show(getActivity());
    // Throws ClassCastException if the activity does not implement Inter_scoar_card_main.
    inter_scoar_card_main=(Inter_scoar_card_main)getActivity();
    connectivity_manage=new Connectivity_manage(context);
    // From here on, a swipe runs OnReresh.
    swipeRefreshLayout.setOnRefreshListener(OnReresh);
    return view;
  }

  //called to cancel all async task running
  @Override
  public void onDestroy() {
    // First-innings tasks are cancelled only while running. The second-innings tasks, the
    // innings-list task and both timers are cancelled whenever they are set. Cancelling a task
    // that has already finished has no effect.
    super.onDestroy();

    if (async_fetch_all_batsman != null && async_fetch_all_batsman.getStatus() == AsyncTask.Status.RUNNING) {
      async_fetch_all_batsman.cancel(true);
    }
    if (async_fetch_all_bowler_details != null && async_fetch_all_bowler_details.getStatus() == AsyncTask.Status.RUNNING) {
      async_fetch_all_bowler_details.cancel(true);
    }
    if (async_fetch_current_bowler != null && async_fetch_current_bowler.getStatus() == AsyncTask.Status.RUNNING) {
      async_fetch_current_bowler.cancel(true);
    }
    if (async_fetch_extras_and_total_run != null && async_fetch_extras_and_total_run.getStatus() == AsyncTask.Status.RUNNING) {
      async_fetch_extras_and_total_run.cancel(true);
    }
    if (async_get_fall_of_wicket != null && async_get_fall_of_wicket.getStatus() == AsyncTask.Status.RUNNING) {
      async_get_fall_of_wicket.cancel(true);
    }
    if (async_get_yet_to_bat != null && async_get_yet_to_bat.getStatus() == AsyncTask.Status.RUNNING) {
      async_get_yet_to_bat.cancel(true);
    }
    if (async_fetch_all_batsman2 != null) async_fetch_all_batsman2.cancel(true);
    if (async_fetch_all_bowler_details2 != null) async_fetch_all_bowler_details2.cancel(true);
    if (async_fetch_current_bowler2 != null) async_fetch_current_bowler2.cancel(true);
    if (async_fetch_extras_and_total_run2 != null) async_fetch_extras_and_total_run2.cancel(true);
    if (async_get_fall_of_wicket2 != null) async_get_fall_of_wicket2.cancel(true);
    if (async_get_yet_to_bat2 != null) async_get_yet_to_bat2.cancel(true);
    if (async_fetch_firts_innings_details != null) async_fetch_firts_innings_details.cancel(true);
    if (countDownTimer != null) countDownTimer.cancel();
    if (countDownTimer_second != null) countDownTimer_second.cancel();
  }
  /**
   * Starts up to five section fetches for one innings: all batsmen, extras and total, yet to bat,
   * fall of wicket and all bowlers. Each gets match id, team id and come_from as parameters, and
   * the innings id goes to its constructor so its callback can tell which section to fill. Innings
   * id "1" uses the first-innings handles and any other id uses the second-innings handles. Each
   * fetch is skipped while its previous task is still running.
   */
  private void Fetch_all_(String team_id, String innings_id) {
    if(innings_id.equalsIgnoreCase("1")){
      if (async_fetch_all_batsman == null || async_fetch_all_batsman.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_all_batsman = (Async_fetch_all_batsman)
                new Async_fetch_all_batsman(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get extras and total run
      if (async_fetch_extras_and_total_run == null || async_fetch_extras_and_total_run.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_extras_and_total_run = (Async_fetch_extras_and_total_run)
                new Async_fetch_extras_and_total_run(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get  yet to bat
      if (async_get_yet_to_bat == null || async_get_yet_to_bat.getStatus() != AsyncTask.Status.RUNNING) {
        async_get_yet_to_bat = (Async_get_yet_to_bat)
                new Async_get_yet_to_bat(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get fall of wicket
      if (async_get_fall_of_wicket == null || async_get_fall_of_wicket.getStatus() != AsyncTask.Status.RUNNING) {
        async_get_fall_of_wicket = (Async_get_fall_of_wicket)
                new Async_get_fall_of_wicket(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get all bowler deiatails
      if (async_fetch_all_bowler_details == null || async_fetch_all_bowler_details.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_all_bowler_details = (Async_fetch_all_bowler_details)
                new Async_fetch_all_bowler_details(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      // Every call builds a new 30-second watcher, so a two-innings load starts two watchers.
      RunTimer(false);
    }else{
      // Any innings id other than "1" lands here, including ids other than "2".
      Log.d("second_innings", "here");
      if (async_fetch_all_batsman2 == null || async_fetch_all_batsman2.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_all_batsman2 = (Async_fetch_all_batsman)
                new Async_fetch_all_batsman(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get extras and total run
      if (async_fetch_extras_and_total_run2 == null || async_fetch_extras_and_total_run2.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_extras_and_total_run2 = (Async_fetch_extras_and_total_run)
                new Async_fetch_extras_and_total_run(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get  yet to bat
      if (async_get_yet_to_bat2 == null || async_get_yet_to_bat2.getStatus() != AsyncTask.Status.RUNNING) {
        async_get_yet_to_bat2 = (Async_get_yet_to_bat)
                new Async_get_yet_to_bat(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get fall of wicket
      if (async_get_fall_of_wicket2 == null || async_get_fall_of_wicket2.getStatus() != AsyncTask.Status.RUNNING) {
        async_get_fall_of_wicket2 = (Async_get_fall_of_wicket)
                new Async_get_fall_of_wicket(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      //get all bowler deiatails
      if (async_fetch_all_bowler_details2 == null || async_fetch_all_bowler_details2.getStatus() != AsyncTask.Status.RUNNING) {
        async_fetch_all_bowler_details2 = (Async_fetch_all_bowler_details)
                new Async_fetch_all_bowler_details(context, this, innings_id).execute(Get_match_id, team_id, Get_come_from);
      }
      RunTimer(true);
    }

  }
  /**
   * Glide shows the placeholder until the logo loads. Using the application context ties the
   * request to the app's lifecycle rather than to this fragment's.
   */
  private void Set_image_to_imageview(ImageView imageView_home_flag, String team_icon_link) {
    Glide.with(context.getApplicationContext()).load(team_icon_link).placeholder(R.drawable.team_logo_placeholder).into(imageView_home_flag);
  }
  /**
   * Polls every 100 ms for up to 1000 ms. On the first tick where any first-innings task has
   * FINISHED, it cancels itself and calls Fetch_all_ with the given ids. If none finishes within
   * that second, onFinish does nothing and no fetch starts.
   */
  private void Run_timer_for_next_fetch(final String team_id, final String innigs_id) {
    final long[] start_val = {1000};
    // The duration is taken from start_val when the timer is built, so later changes to start_val
    // do not alter it.
    countDownTimer_second = new CountDownTimer(start_val[0], 100) {
      @Override
      public void onTick(long millisUntilFinished) {
        if((async_fetch_all_batsman != null && async_fetch_all_batsman.getStatus() == AsyncTask.Status.FINISHED)
                ||(async_fetch_all_bowler_details != null && async_fetch_all_bowler_details.getStatus() == AsyncTask.Status.FINISHED )
                ||(async_fetch_current_bowler != null && async_fetch_current_bowler.getStatus() == AsyncTask.Status.FINISHED)
                ||(async_fetch_extras_and_total_run != null && async_fetch_extras_and_total_run.getStatus() == AsyncTask.Status.FINISHED)
                ||(async_get_fall_of_wicket != null && async_get_fall_of_wicket.getStatus() == AsyncTask.Status.FINISHED)
                ||(async_get_yet_to_bat != null && async_get_yet_to_bat.getStatus() == AsyncTask.Status.FINISHED)){
          countDownTimer_second.cancel();
          Fetch_all_(team_id , innigs_id);
        }
        start_val[0] += 100;
      }

      @Override
      public void onFinish() {

      }
    }.start();
  }
  /**
   * Callback with the innings list. Entry 0 always feeds the top header and logo, so the list must
   * not be empty. For example, team name "Team A", run "120", over "15" and ball "2" give "Team A
   * Innings -120-(15.2)". With two or more entries it also fills the bottom header and starts the
   * fetches for both innings. Entries after index 1 are not read.
   */
  @Override
  public void Fetch_innings_details(List<Bean_innings_details> list) {
    // The logo address is the fixed base path followed by the logo name from the bean.
    Set_image_to_imageview(imageView_home, "https://cdn.example/app/Team_logo/"+list.get(0).getTeam_logo());
    txt_team_run_score_wicket_top.setText(list.get(0).getTeam_name()+" Innings -"+list.get(0).getTeam_run()+"-("+ list.get(0).getTeam_over()+"."+list.get(0).getTeam_ball()+")");
    txt_team_run_score_wicket_top.setTypeface(Typeface.DEFAULT_BOLD);

    if(list.size()>1){
      // The top container is made visible here only in the two-innings case. With one innings it
      // keeps the visibility the layout gives it.
      linearLayout_top_team.setVisibility(View.VISIBLE);
      Set_image_to_imageview(imageView_away, "https://cdn.example/app/Team_logo/"+list.get(1).getTeam_logo());
      // Entry 0 is fetched first and entry 1 second. Each call routes to its own set of handles by
      // innings id, so the two innings do not overwrite each other's tasks.
      Fetch_all_(list.get(0).getTeam_id(),list.get(0).getInnings_id());

      Fetch_all_(list.get(1).getTeam_id(),list.get(1).getInnings_id());
      Log.d("second_innings", "team_id="+list.get(1).getTeam_id() + " innings_id="+list.get(1).getInnings_id());
      txt_team_run_score_wicket_bottom.setText(list.get(1).getTeam_name()+" Innings -"+list.get(1).getTeam_run()+"-("+ list.get(1).getTeam_over()+"."+list.get(1).getTeam_ball()+")");
      txt_team_run_score_wicket_bottom.setTypeface(Typeface.DEFAULT_BOLD);

      // The swipe spinner is cleared one second later without waiting for the section tasks.
      // RunTimer may also clear it once every task is done.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
          }
        }
      }, 1000);
    }else {
      Fetch_all_(list.get(0).getTeam_id(),list.get(0).getInnings_id());
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
          }
        }
      }, 1000);
    }
    // The loader is hidden once the headers are set, while the section lists are still loading.
    if (avLoadingIndicatorView.isShown()) {
      avLoadingIndicatorView.smoothToHide();
    }
  }
  /**
   * Replaces the list's adapter with a one-row adapter showing the message and makes the list
   * visible. It is used for the no-data and abandoned-match cases.
   */
  private void Populate_adapter_data(String message, RecyclerView recyclerView) {
    List<Bean_no_recycler_data> list = new ArrayList<>();
    Bean_no_recycler_data bean_no_recycler_data = new Bean_no_recycler_data(message);
    list.add(bean_no_recycler_data);
    adapter_no_data_present = new Adapter_no_data_present(context, list);
    recyclerView.setAdapter(adapter_no_data_present);
    recyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * Polls once a second for 30 seconds. On the first tick where all eight handles are set and not
   * running, it hides the loader, stops the spinner and cancels itself. The eight handles are
   * batsmen, bowler list, extras and fall of wicket for each innings. After a fetch with only one
   * innings, the second-innings handles stay null, so that check cannot pass and onFinish hides
   * the loader at 30 seconds.
   */
  private void RunTimer(final boolean check_last) {
    //timer to stop refreshing and hide the loader once all details are fetched
    countDownTimer = new CountDownTimer(30000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

        if (((async_fetch_all_batsman != null && async_fetch_all_batsman.getStatus() != AsyncTask.Status.RUNNING)
                && (async_fetch_all_bowler_details != null && async_fetch_all_bowler_details.getStatus() != AsyncTask.Status.RUNNING)
                && (async_fetch_extras_and_total_run != null && async_fetch_extras_and_total_run.getStatus() != AsyncTask.Status.RUNNING)
                && (async_get_fall_of_wicket != null && async_get_fall_of_wicket.getStatus() != AsyncTask.Status.RUNNING)
                && (async_fetch_all_batsman2 != null && async_fetch_all_batsman2.getStatus() != AsyncTask.Status.RUNNING)
                && (async_fetch_all_bowler_details2 != null && async_fetch_all_bowler_details2.getStatus() != AsyncTask.Status.RUNNING)
                && (async_fetch_extras_and_total_run2 != null && async_fetch_extras_and_total_run2.getStatus() != AsyncTask.Status.RUNNING)
                && (async_get_fall_of_wicket2 != null && async_get_fall_of_wicket2.getStatus() != AsyncTask.Status.RUNNING))
                ){
          if (avLoadingIndicatorView.isShown()) {
            avLoadingIndicatorView.smoothToHide();
          }
          if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
          }
          countDownTimer.cancel();

        }
      }

      @Override
      public void onFinish() {
        if (avLoadingIndicatorView.isShown()) {
          avLoadingIndicatorView.smoothToHide();
        }
      }
    }.start();
  }
  /**
   * Attaches a slide-in animation and makes the view visible. The view plays the animation when it
   * is next drawn.
   */
  public void Show_texts(TextView textView) {
    Animation animate_in = AnimationUtils.makeInAnimation(context, true);
    textView.setAnimation(animate_in);
    textView.setAnimation(animate_in);
    textView.setVisibility(View.VISIBLE);
  }
  @Override
  public void No_current_batsman(String message) {
    Show_texts(txt_current_batsman_text);
    List<Bean_no_recycler_data> list = new ArrayList<>();
    Bean_no_recycler_data bean_no_recycler_data = new Bean_no_recycler_data(getResources().getString(R.string.No_Batting_details_to_show));
    list.add(bean_no_recycler_data);
    adapter_no_data_present = new Adapter_no_data_present(context, list);
    recyclerView_current_batting.setAdapter(adapter_no_data_present);
    recyclerView_current_batting.setVisibility(View.VISIBLE);
  }
  @Override
  public void No_current_bowler(String message) {
    Show_texts(txt_bowling_text);
    Populate_adapter_data(message, recyclerView_current_bowler);
  }

  @Override
  public void No_fall_of_wicket_details(String message) {
    txt_fall_of_wicket.setVisibility(View.VISIBLE);
    txt_fall_of_wicket.setText(message);
  }
  @Override
  public void Get_current_batsman(List<Bean_batting_bowler> list) {
    Show_texts(txt_current_batsman_text);
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    txt_current_batsman_text.setAnimation(animation);
    txt_current_batsman_text.startAnimation(animation);
    txt_current_batsman_text.setVisibility(View.VISIBLE);
    adapter_current_batsman_details = new Adapter_current_batsman_details(context, list);
    recyclerView_current_batting.setAdapter(adapter_current_batsman_details);
    recyclerView_current_batting.setVisibility(View.VISIBLE);

  }
  @Override
  public void Get_current_bowler(List<Bean_batting_bowler> list) {
    Show_texts(txt_bowling_text);
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    txt_bowling_text.setAnimation(animation);
    txt_bowling_text.startAnimation(animation);
    adapter_current_bowler_details = new Adapter_current_bowler_details(context, list);
    recyclerView_current_bowler.setAdapter(adapter_current_bowler_details);
  }
  @Override
  public void Get_all_batsman(List<Bean_batting_bowler> list, String inningsId) {
    if(inningsId.equalsIgnoreCase("2")){
      try {
        Log.d("second_innings", "to adapter_size="+list.size());
      }catch (NullPointerException e){
        Log.d("second_innings", "to adapter_size exception="+list.size());
      }

      //bottom layout
      linearLayout_bat_bottom.setVisibility(View.VISIBLE);
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_scoreboard_bottom.setAnimation(animation);
      txt_scoreboard_bottom.startAnimation(animation);
      txt_scoreboard_batting_bottom.setAnimation(animation2);
      txt_scoreboard_batting_bottom.startAnimation(animation2);
      adapter_current_batsman_details2 = new Adapter_current_batsman_details(context, list);
      recyclerView_scoarboard_batting_bottom.setAdapter(adapter_current_batsman_details2);

    }else {
      // Top-section counterpart of the branch above.
      linearLayout_bat.setVisibility(View.VISIBLE);
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_scoreboard.setAnimation(animation);
      txt_scoreboard.startAnimation(animation);
      txt_scoreboard_batting.setAnimation(animation2);
      txt_scoreboard_batting.startAnimation(animation2);
      adapter_current_batsman_details2 = new Adapter_current_batsman_details(context, list);
      recyclerView_scoarboard_batting.setAdapter(adapter_current_batsman_details2);
    }
  }
  @Override
  public void Get_all_bowler_details(List<Bean_batting_bowler> list, String inningsId) {

    if(inningsId.equalsIgnoreCase("2")){
      linearLayout_bowl_bottom.setVisibility(View.VISIBLE);
      adapter_current_bowler_details2 = new Adapter_current_bowler_details(context, list);
      recyclerView_scoarboard_bowling_bottom.setAdapter(adapter_current_bowler_details2);
      recyclerView_scoarboard_bowling_bottom.setVisibility(View.VISIBLE);

    }else {
      linearLayout_bowl.setVisibility(View.VISIBLE);
      adapter_current_bowler_details2 = new Adapter_current_bowler_details(context, list);
      recyclerView_scoarboard_bowling.setAdapter(adapter_current_bowler_details2);
      recyclerView_scoarboard_bowling.setVisibility(View.VISIBLE);
    }



  }
  @Override
  public void Get_extras(String extras, String inningsId) {

    if(inningsId.equalsIgnoreCase("2")){
//bottom layout
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_extras_text_bottom.setAnimation(animation1);
      txt_extras_text_bottom.startAnimation(animation1);
      txt_extras_text_bottom.setVisibility(View.VISIBLE);
      txt_extras_bottom.setAnimation(animation2);
      txt_extras_bottom.startAnimation(animation2);
      txt_extras_bottom.setText(extras);
      txt_extras_bottom.setVisibility(View.VISIBLE);
    }else {
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_extras_text.setAnimation(animation1);
      txt_extras_text.startAnimation(animation1);
      txt_extras_text.setVisibility(View.VISIBLE);
      txt_extras.setAnimation(animation2);
      txt_extras.startAnimation(animation2);
      txt_extras.setText(extras);
      txt_extras.setVisibility(View.VISIBLE);
    }
  }
  @Override
  public void Get_total_run(String total) {

    Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    txt_total_run_text.setAnimation(animation1);
    txt_total_run_text.startAnimation(animation1);
    txt_total_rns.setAnimation(animation2);
    txt_total_rns.startAnimation(animation2);
    txt_total_rns.setText(total);
    txt_total_rns.setVisibility(View.VISIBLE);
  }
  @Override
  public void Get_fall_of_wicket(List<Bean_batting_bowler> list, String inningsId) {

    if(inningsId.equalsIgnoreCase("2")){
      //bottom layout
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_fall_of_wicket_text_bottom.setAnimation(animation1);
      txt_fall_of_wicket_text_bottom.setVisibility(View.VISIBLE);
      for (Bean_batting_bowler bean_batting_bowler : list) {
        // Appends to the text already on screen. Any reload must clear this view first, as the
        // refresh listener does.
        txt_fall_of_wicket_bottom.setText(txt_fall_of_wicket_bottom.getText().toString() + "\t" + bean_batting_bowler.getFall_of_wicket() + "\n");
      }
    }else{
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      txt_fall_of_wicket_text.setVisibility(View.VISIBLE);
      for (Bean_batting_bowler bean_batting_bowler : list) {
        txt_fall_of_wicket.setText(txt_fall_of_wicket.getText().toString() + "\t" + bean_batting_bowler.getFall_of_wicket() + "\n");
      }
    }


  }
  @Override
  public void Get_yet_to_bat(List<Bean_batting_bowler> list, String inningsId) {

    if(inningsId.equalsIgnoreCase("2")){
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      adapter_yet_to_bat = new Adapter_yet_to_bat(context, list);
      recyclerView_yet_to_bat_bottom.setAdapter(adapter_yet_to_bat);
    }else {
      Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      adapter_yet_to_bat = new Adapter_yet_to_bat(context, list);
      recyclerView_yet_to_bat.setAdapter(adapter_yet_to_bat);
    }
  }
  /**
   * Public entry point that lets the host start the first load without a visibility change. It
   * follows the same three-way branch as setUserVisibleHint, with a 300 ms delay for the abandoned
   * case. It uses the Connectivity_manage built in onCreateView, so it must be called after the
   * view exists.
   */
  public void LoadScoreCardData() {
    if(callVisibleFromPreviousViewPager){
      if(getIsMatchAbandoned.equalsIgnoreCase("yes")){
        avLoadingIndicatorView.smoothToHide();
        inter_scoar_card_main.loadOverData();
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Populate_adapter_data(
                    "No scorecard details to show",
                    recyclerView_scoarboard_batting
            );
            swipeRefreshLayout.setEnabled(false);
          }
        }, 300);
      }else if(connectivity_manage.Is_Internet_oay()){
        Load_innings_details();
      }else{
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            avLoadingIndicatorView.smoothToHide();
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                snack_bar_show.Show_snack_bar(context.getResources().getString(R.string.Nwt_ch_again));
              }
            }, 300);
          }
        }, 300);
      }
    }
    // The flag is cleared even when the body was skipped, so neither this method nor
    // setUserVisibleHint will load again afterwards.
    callVisibleFromPreviousViewPager = false;
  }
}
