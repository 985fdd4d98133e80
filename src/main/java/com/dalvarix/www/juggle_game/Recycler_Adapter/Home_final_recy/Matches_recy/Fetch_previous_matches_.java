/*
 * Shows a list of previous football matches, along with loading, end-of-list and no-network rows,
 * in a RecyclerView. Each entry's type in the shared list decides the row kind; onCreateViewHolder
 * builds a matching holder and onBindViewHolder fills it by checking the holder's class. Tapping a
 * match row checks connectivity and then opens Event_view_on_previous_match, passing the match
 * details as intent extras and animating both team logos as shared elements. Network problems and
 * retry taps are sent back through the Inter_Previous_matches callback.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Event_view_on_previous_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Previous_matches;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.ViewHolders.MainHomeRecyclerView;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

/*
 * This class is responsible to fill the posts field in recycler view of matches fetch the previous matches
*/

public class Fetch_previous_matches_ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List supplied by the caller and kept by reference; the adapter only reads it, so the caller
     * changes the rows by editing this list and notifying the adapter.
     */
    private List<Fetch_upcoming_match_bean> sortedList;
    private Context context;
    /**
     * Callback that receives the no-network message from a match tap and the retry request from
     * the no-network row.
     */
    private Inter_Previous_matches inter_previous_matches;

    /**
     * A new instance is created on every bind of a match row, so this field only keeps the one
     * from the most recent bind.
     */
    private Get_timezone get_timezone=null;

    public Fetch_previous_matches_(Context context, List<Fetch_upcoming_match_bean> sortedList, Inter_Previous_matches inter_previous_matches) {
        this.context=context;
        this.sortedList=sortedList;
        this.inter_previous_matches=inter_previous_matches;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        RecyclerView.ViewHolder viewHolder = null;

        // The codes are the ones returned by getItemViewType: 1 for a match, 4 for loading, 5 for
        // no network, 6 for end of list and 7 for no network on page load.
        switch (i) {
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_recycl_view, parent, false);
                viewHolder = new MainHomeRecyclerView(view2);
                break;
            case 4:
                View progress = LayoutInflater.from(context).inflate(R.layout.loading_progress, parent, false);
                viewHolder = new viewProgressBar(progress);
                break;
            // Codes 5, 6 and 7 inflate the same layout but wrap it in different holder classes,
            // and onBindViewHolder tells the rows apart by those classes.
            case 5:
                View viewNoInternet = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                viewHolder = new viewNoNetworkFound(viewNoInternet);
                break;
            case 6:
                View viewNomore = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                viewHolder = new noMoreData(viewNomore);
                break;

            case 7:
                View viewNomoreNodata = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                viewHolder = new ViewNoNetworkFoundOnPageLoad(viewNomoreNodata);
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean type is passed through unchanged, so a bean with type 4 becomes a progress
        // row.
        switch (sortedList.get(position).type) {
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
        }

        // Any other type maps to -1, and onCreateViewHolder has no case for -1.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final Fetch_upcoming_match_bean fetch_upcoming_match_bean = sortedList.get(position);

        // Both logo URLs are built by appending the logo file name from the bean to a fixed base
        // path.
        if (viewHolder instanceof MainHomeRecyclerView) {

            Glide.with(context)
                    .load("https://www.app-host.example/app/Team_logo/"+ fetch_upcoming_match_bean.getTeam_home_logo())
                    .into(((MainHomeRecyclerView) viewHolder).home_image);

            Glide.with(context)
                    .load("https://www.app-host.example/app/Team_logo/"+ fetch_upcoming_match_bean.getTeam_away_logo())
                    .into(((MainHomeRecyclerView) viewHolder).away_image);


            ((MainHomeRecyclerView) viewHolder).txt_home_name.setText(fetch_upcoming_match_bean.getTeam_name_home());
            ((MainHomeRecyclerView) viewHolder).txt_away_name.setText(fetch_upcoming_match_bean.getTeam_name_away());
            ((MainHomeRecyclerView) viewHolder).txt_timestamp.setText(fetch_upcoming_match_bean.getMatch_status());

            ((MainHomeRecyclerView) viewHolder).linearLayout.setVisibility(View.VISIBLE);
            ((MainHomeRecyclerView) viewHolder).txt_home_point.setText(fetch_upcoming_match_bean.getHome_goal());
            ((MainHomeRecyclerView) viewHolder).txt_home_point.setText(fetch_upcoming_match_bean.getHome_goal());
            ((MainHomeRecyclerView) viewHolder).txt_away_point.setText(fetch_upcoming_match_bean.getAway_goal());

            ((MainHomeRecyclerView) viewHolder).txt_league_name.setVisibility(View.VISIBLE);
            ((MainHomeRecyclerView) viewHolder).txt_stadium_name.setVisibility(View.INVISIBLE);

            // The match timestamp is converted to a display date through Get_timezone.
            get_timezone = new Get_timezone(context,fetch_upcoming_match_bean.getTime_timestamp());

            // Kept final so the click listener below sends the same formatted date that the row
            // shows.
            final String date = get_timezone.Return_date();

            ((MainHomeRecyclerView) viewHolder).txt_date.setText(date);
            ((MainHomeRecyclerView) viewHolder).txt_league_name.setText(fetch_upcoming_match_bean.getLeauge_name());

            ((MainHomeRecyclerView) viewHolder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Connectivity is checked at tap time, not at bind time, so the same row can
                    // either open details or report no network.
                    if (new Connectivity_manage(context).Is_Internet_oay()) {

                        Intent intent_match = new Intent(context, Event_view_on_previous_match.class);

                        // its for transition of teams logo
                        Pair<View, String> p1 = Pair.create(((MainHomeRecyclerView) viewHolder).home_image, ViewCompat.getTransitionName(((MainHomeRecyclerView) viewHolder).home_image));
                        Pair<View, String> p2 = Pair.create(((MainHomeRecyclerView) viewHolder).away_image, ViewCompat.getTransitionName(((MainHomeRecyclerView) viewHolder).away_image));
                        // The cast requires the adapter's context to be an Activity; the two logo
                        // views are paired with their transition names so the next screen can
                        // animate them.
                        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, p1, p2);

                        // if the status is processing

                        if("processing".equals(sortedList.get(position).getMatch_status())){
                            intent_match.putExtra("match_status",sortedList.get(position).getMatch_status());
                        }
                        if(sortedList.get(position).getMatch_status().equalsIgnoreCase("completed")){
                            intent_match.putExtra("match_status",sortedList.get(position).getMatch_status());
                        }

                        // getting match_id
                        intent_match.putExtra("match_id",sortedList.get(position).getMatch_id());

                        intent_match.putExtra("leauge_name",sortedList.get(position).getLeauge_name());
                        intent_match.putExtra("home_team",sortedList.get(position).getTeam_name_home());
                        intent_match.putExtra("away_name",sortedList.get(position).getTeam_name_away());

                        intent_match.putExtra("away_logo",sortedList.get(position).getTeam_away_logo());
                        intent_match.putExtra("home_logo",sortedList.get(position).getTeam_home_logo());

                        intent_match.putExtra("stadium_name",sortedList.get(position).getStadium_name());
                        intent_match.putExtra("date_of_match",date);

                        intent_match.putExtra("home_point",sortedList.get(position).getHome_goal());
                        intent_match.putExtra("away_point",sortedList.get(position).getAway_goal());

                        intent_match.putExtra("status",sortedList.get(position).getMatch_status());

                        context.startActivity(intent_match, activityOptionsCompat.toBundle());

                    } else {
                        // With no connection, the localized retry message goes to the callback
                        // instead of starting the activity.
                        inter_previous_matches.No_network_connectivity(context.getResources().getString(R.string.Nwt_ch_again));
                    }

                }
            });


        }

        // The loading row shows an indeterminate spinner with a centred loading message.
        if (viewHolder instanceof viewProgressBar) {
            ((viewProgressBar) viewHolder).progressBar.setIndeterminate(true);
            ((viewProgressBar) viewHolder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) viewHolder).txtMessege.setGravity(Gravity.CENTER);
        }
        if (viewHolder instanceof noMoreData) {
            ((noMoreData) viewHolder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        // The message for this row comes from the bean itself, unlike the loading and end-of-list
        // rows, which use fixed strings.
        if (viewHolder instanceof viewNoNetworkFound) {

            Log.d(Fetch_previous_matches_.class.getSimpleName(),"Here val");

            ((viewNoNetworkFound) viewHolder).txtMessge.setText(fetch_upcoming_match_bean.getMsg());
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context,R.drawable.no_live_match))
                    .into(((viewNoNetworkFound) viewHolder).imageView);
            ((viewNoNetworkFound) viewHolder).imageView.setVisibility(View.VISIBLE);

            ((viewNoNetworkFound) viewHolder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When a connection is available, a tap asks the callback to fetch again;
                    // otherwise the message fades in again as feedback.
                    if (new Connectivity_manage(context).Is_Internet_oay()) {
                        inter_previous_matches.onFetchMoreDataNoNetwork();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) viewHolder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) viewHolder).txtMessge.startAnimation(animation);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Row count is the list size, including the loading and status entries the caller places
        // in the list.
        return sortedList.size();
    }
}
