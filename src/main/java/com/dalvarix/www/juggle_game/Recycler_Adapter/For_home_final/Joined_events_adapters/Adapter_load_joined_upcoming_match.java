/*
 * Shows a RecyclerView list of joined upcoming matches mixed with status rows (loading, end of
 * list, no network), choosing each row's layout from the type field of its Fetch_live_match_bean.
 * A match row shows team logos, names, league, stadium and date, and starts a Run_timer countdown
 * from the server time that is packed into the item's timestamp string. Tapping a match opens
 * Event_view_in_live_match with the match details and a shared-element transition on both logos,
 * but only when Connectivity_manage reports internet. Otherwise it calls back through
 * Inter_live_upcoming_matches, which is also used to retry fetching from the no-network row.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Event_view_in_live_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_upcoming_matches;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

public class Adapter_load_joined_upcoming_match extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds match rows and status rows together; getItemViewType and onBindViewHolder both index
     * into it, so each entry's type decides how it is drawn.
     */
    private List<Fetch_live_match_bean> list;
    private Inter_live_upcoming_matches inter_live_upcoming_matches;
    private Context context;
    /**
     * Replaced with a new instance on every match-row bind, so it only ever reflects the most
     * recently bound item.
     */
    private Get_timezone get_timezone = null;
    /**
     * Passed unchanged to the detail screen as the "come_from" extra.
     */
    private String Get_intent_come_from;
    public Adapter_load_joined_upcoming_match(Context context,List<Fetch_live_match_bean> list,String come_from, Inter_live_upcoming_matches inter_live_upcoming_matches){
        this.list=list;
        this.inter_live_upcoming_matches = inter_live_upcoming_matches;
        this.context=context;
        Get_intent_come_from = come_from;
    }

    /**
     * Swaps in the caller's list reference rather than appending to the old one, then redraws
     * every row, so the caller must pass the full list including any status rows.
     */
    public void Add_more_data(List<Fetch_live_match_bean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Builds the intent for the match detail screen and starts it with a scene transition. The
     * context must be an Activity because of the cast below.
     */
    private void Change_activity(String match_id, String home_team, String away_team,
                                 String home_logo, String away_logo, String leauge_name, String stadium_name,
                                 String home_goal, String away_goal, String status, final String date,
                                 final Long Server_time, ViewholderUpComingJoined holder, final String Home_team_id,
                                    final String Away_team_id) {
        Intent intent = new Intent(context, Event_view_in_live_match.class);
        // Both logo views are shared elements keyed by their own transition names, so the detail
        // screen needs matching names to animate them.
        Pair<View,String> view1 = Pair.create(holder.home_image,ViewCompat.getTransitionName(holder.home_image));
        Pair<View,String> view2 = Pair.create(holder.away_image,ViewCompat.getTransitionName(holder.away_image));
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,view1,view2);
        intent.putExtra("match_id",match_id);
        intent.putExtra("leauge_name",leauge_name);
        intent.putExtra("home_team",home_team);
        // The away team name travels under the key "away_name", not "away_team".
        intent.putExtra("away_name",away_team);
        intent.putExtra("away_logo",away_logo);
        intent.putExtra("home_logo",home_logo);
        intent.putExtra("stadium_name",stadium_name);
        intent.putExtra("home_goal",home_goal);
        intent.putExtra("away_goal",away_goal);
        intent.putExtra("status",status);
        intent.putExtra("date_of_match",date);
        // The server time is sent as text, so the receiver must parse it back to a number.
        intent.putExtra("time", String.valueOf(Server_time));
        intent.putExtra("come_from",Get_intent_come_from);
        intent.putExtra("team_home_id",Home_team_id);
        intent.putExtra("team_away_id",Away_team_id);
        context.startActivity(intent, compat.toBundle());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Cases mirror the values returned by getItemViewType. Types 5, 6 and 7 all inflate the
        // same no-data layout but wrap it in different holders, so onBindViewHolder can tell them
        // apart.
        switch (viewType) {
            case 1: // match item
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_home_recycl_view, viewGroup, false);
                return new Adapter_load_joined_upcoming_match.ViewholderUpComingJoined(v);
            case 4: // loading
                View vv = LayoutInflater.from(context).inflate(R.layout.loading_progress,viewGroup, false);
                return new viewProgressBar(vv);
            case 6: // no more data
                return new noMoreData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,viewGroup,false));
            case 5: // no network
                return new viewNoNetworkFound(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,viewGroup,false));
            case 7: // no network on page load
                return new ViewNoNetworkFoundOnPageLoad(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,viewGroup,false));
        }
        // Any other view type, including the -1 that getItemViewType returns for an unrecognised
        // bean type, reaches this return of null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the bean's type through unchanged for the five known values. For example, type 6
        // gives view type 6, which becomes a noMoreData row.
        switch(list.get(position).type){
            case 1:
                return 1;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, final int position) {
        // Read before the holder checks because the no-network branch also needs the item's
        // message.
        final Fetch_live_match_bean list_get = list.get(position);
        final String time_stamp_plus_date;
        final Long servert_time;
        if(vholder instanceof ViewholderUpComingJoined){
            // value has the form "<timestamp>_<server time>"
            time_stamp_plus_date = list_get.getTime_timestamp();
            // Splitting "500_480" on the underscore gives server time 480 for the timer and the
            // click. A value without an underscore makes the index 1 access throw.
            String[] slpited_data = time_stamp_plus_date.split("_");
            String get_timestamp = slpited_data[0];
            servert_time = Long.valueOf(slpited_data[1]);
            // The stored logo value is appended to a fixed base address, so the bean must hold
            // only the file name.
            Glide.with(context).load("https://www.match-app.example/app/Team_logo/" + list_get.getTeam_home_logo()).into(((ViewholderUpComingJoined) vholder).home_image);
            Glide.with(context).load("https://www.match-app.example/app/Team_logo/" + list_get.getTeam_away_logo()).into(((ViewholderUpComingJoined) vholder).away_image);
            ((ViewholderUpComingJoined) vholder).txt_home_name.setText(list_get.getTeam_name_home());
            ((ViewholderUpComingJoined) vholder).txt_away_name.setText(list_get.getTeam_name_away());
            ((ViewholderUpComingJoined) vholder).txt_league_name.setText(list_get.getLeauge_name());
            ((ViewholderUpComingJoined) vholder).run_timer = new Run_timer(((ViewholderUpComingJoined) vholder).txt_timestamp,context,time_stamp_plus_date);
            ((ViewholderUpComingJoined) vholder).run_timer.Run_timer_on_textview(servert_time);
            ((ViewholderUpComingJoined) vholder).home_goal.setVisibility(View.INVISIBLE);
            ((ViewholderUpComingJoined) vholder).away_goal.setVisibility(View.INVISIBLE);
            // Given the full combined timestamp string, not just the part before the underscore.
            get_timezone = new Get_timezone(context,list_get.getTime_timestamp());
            String the_date = get_timezone.Return_date();
            ((ViewholderUpComingJoined) vholder).txt_date.setText(the_date);
            ((ViewholderUpComingJoined) vholder).txt_stadium_name.setText(list_get.getStadium_name());
            ((ViewholderUpComingJoined) vholder).txt_timestamp.setVisibility(View.VISIBLE);
            ((ViewholderUpComingJoined) vholder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked when the row is clicked, not when it is bound.
                    if(new Connectivity_manage(context).Is_Internet_oay()){
                        // Most fields are read from the current list at the bound position when
                        // the click happens, while the away team id comes from the item captured
                        // at bind time. The combined timestamp string and parsed server time are
                        // also the values captured at bind.
                        Change_activity(list.get(position).getMatch_id(), list.get(position).getTeam_name_home(),
                                list.get(position).getTeam_name_away(),
                                list.get(position).getTeam_home_logo(), list.get(position).getTeam_away_logo(),
                                list.get(position).getLeauge_name(), list.get(position).getStadium_name(),
                                list.get(position).getHome_goal(),
                                list.get(position).getAway_goal(), list.get(position).getMatch_status(),time_stamp_plus_date,
                                servert_time,(ViewholderUpComingJoined) vholder, list.get(position).getTeam_home_id(),list_get.getTeam_away_id());
                    }else{
                        // Offline taps are handed to the host through the interface instead of
                        // opening the detail screen.
                        inter_live_upcoming_matches.No_internet_on_click();
                    }
                }
            });
        }
        // Loading row: an indeterminate spinner with a centred loading message.
        if(vholder instanceof viewProgressBar){
            ((viewProgressBar) vholder).progressBar.setIndeterminate(true);
            ((viewProgressBar) vholder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) vholder).txtMessege.setGravity(Gravity.CENTER);
        }
        // End-of-list row only shows a fixed message.
        if(vholder instanceof noMoreData){
            ((noMoreData)vholder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        // Retry row: the message comes from the bean, so whoever inserts this row must set its
        // msg.
        if(vholder instanceof viewNoNetworkFound){
            Log.d(Fetch_previous_matches_.class.getSimpleName(),"Here val");
            ((viewNoNetworkFound)vholder).txtMessge.setText(list_get.getMsg());
            Glide.with(context).load(ContextCompat.getDrawable(context,R.drawable.no_live_match)).into(((viewNoNetworkFound)vholder).imageView);
            ((viewNoNetworkFound)vholder).imageView.setVisibility(View.VISIBLE);
            ((viewNoNetworkFound) vholder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(new Connectivity_manage(context).Is_Internet_oay()){
                        // With connectivity restored, the host is asked to fetch again. It is
                        // expected to replace this row through Add_more_data.
                        inter_live_upcoming_matches.onFetchMoreDataNoNetwork();
                    }
                    else{
                        // Still offline: the message fades in again as feedback, and nothing is
                        // fetched.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound)vholder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound)vholder).txtMessge.startAnimation(animation);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts status rows too, since they live in the same list.
        return list.size();
    }
    /**
     * Caches the views of one match row. run_timer is kept per holder and replaced with a new
     * Run_timer on each bind.
     */
    public class ViewholderUpComingJoined extends RecyclerView.ViewHolder{
        private ConstraintLayout co_clic;
        private ImageView home_image,away_image;
        private TextView txt_stadium_name,txt_home_name,txt_away_name,txt_timestamp,home_goal,away_goal,txt_date,txt_league_name,txt_status;
        private Run_timer run_timer;
        public ViewholderUpComingJoined(View view){
            super(view);
            txt_stadium_name = view.findViewById(R.id.stadium_name);
            co_clic = view.findViewById(R.id.mhrv_cnstrn);
            home_image = view.findViewById(R.id.mhrv_imageView7);
            away_image = view.findViewById(R.id.mhrv_team_image);
            txt_home_name = view.findViewById(R.id.mhrv_txt_team_name);
            txt_away_name = view.findViewById(R.id.mhrv_txt_secnd_team);
            txt_timestamp = view.findViewById(R.id.mhrv_txt_cash);
            home_goal = view.findViewById(R.id.mhrv_txt_points);
            away_goal = view.findViewById(R.id.mhrv_txt_secnd_points);
            txt_date = view.findViewById(R.id.txt_date);
            txt_league_name = view.findViewById(R.id.mhrv_txt_chmpnlegue);
            // Looked up by the same id as txt_timestamp, so both fields refer to the view the
            // timer writes into.
            txt_status = view.findViewById(R.id.mhrv_txt_cash);
        }
    }
}
