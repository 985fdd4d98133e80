/*
 * Shows a list of joined-match result rows mixed with status rows (loading, end of list, and two
 * kinds of offline notice) in a RecyclerView, and picks the row kind from each item's type field.
 * getItemViewType passes the item's type through, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills the holder after testing its class. Tapping a match row
 * opens Event_view_in_live_match with that row's data as extras and a shared-element transition on
 * the two team logos. Tapping an offline row rechecks connectivity and, if online, asks the
 * Inter_live_results callback to retry; the caller then hands back the whole list through
 * Add_more_data.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_joined_result_bean;
import com.dalvarix.www.juggle_game.Event_view_in_live_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_results;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.ViewHolders.MainHomeRecyclerView;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

public class Adapter_load_result_match extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows, status rows included; replaced wholesale by Add_more_data and read again at
     * click time by the match-row listener.
     */
    private List<Fetch_joined_result_bean> list;
    private Context context;
    /**
     * Reassigned on every match-row bind, so only the instance from the latest bind is kept.
     */
    private Get_timezone get_timezone = null;
    /**
     * Receives the retry requests from the two offline row kinds.
     */
    private Inter_live_results inter_live_results;

    public Adapter_load_result_match(Context context, List<Fetch_joined_result_bean> fetch_joined_result_modelList, Inter_live_results inter_live_results
    ) {
        this.list = fetch_joined_result_modelList;
        this.inter_live_results = inter_live_results;
        this.context = context;
    }

    /**
     * Swaps in a new list reference rather than appending, so the caller must pass the full list,
     * status rows included; notifyDataSetChanged then rebinds every visible row.
     */
    public void Add_more_data(List<Fetch_joined_result_bean> fetch_joined_result_modelList) {
        list = fetch_joined_result_modelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 1 to 5 mirror the item type values from getItemViewType; types 2, 3 and 4
        // share the recycler_no_data layout and differ only in holder class, which decides how
        // onBindViewHolder fills them.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_recycl_view, parent, false);
                return new MainHomeRecyclerView(view);
            case 2:
                View viewNoNetwork = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                return new ViewNoNetworkFoundOnPageLoad(viewNoNetwork);
            case 3:
                View viewNoMoreData = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                return new noMoreData(viewNoMoreData);
            case 4:
                View viewNoMoreNetwork = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false);
                return new viewNoNetworkFound(viewNoMoreNetwork);
            case 5:
                View viewProgressbar = LayoutInflater.from(context).inflate(R.layout.loading_progress, parent, false);
                return new viewProgressBar(viewProgressbar);
            // Reached for view type -1, which getItemViewType returns for any item type outside 1
            // to 5.
            default:
                return null;
        }
    }


    /**
     * Builds the intent for the match detail screen and starts it with a scene transition that
     * pairs the home and away logo views by their transition names, so the next screen can animate
     * them from this row.
     */
    private void Change_activity(String match_id, String home_team_name, String away_name, String home_team_logo,
                                 String away_team_logo, String leauge_name, String stadium_detail, String home_goal,
                                 String away_goal, MainHomeRecyclerView holder, String dateOfMatch, String status) {
        Intent intent = new Intent(context, Event_view_in_live_match.class);

        Pair<View, String> pair_home_logo, pair_away_logo;
        pair_home_logo = Pair.create(holder.home_image, ViewCompat.getTransitionName(holder.home_image));
        pair_away_logo = Pair.create(holder.away_image, ViewCompat.getTransitionName(holder.away_image));

        ActivityOptionsCompat options;
        // The cast requires the adapter's context to be an Activity; any other Context type throws
        // ClassCastException here.
        options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                pair_home_logo, pair_away_logo
        );

        intent.putExtra("match_id", match_id);
        intent.putExtra("leauge_name", leauge_name);
        intent.putExtra("home_team", home_team_name);
        intent.putExtra("away_name", away_name);
        intent.putExtra("away_logo", away_team_logo);
        intent.putExtra("home_logo", home_team_logo);
        intent.putExtra("stadium_name", stadium_detail);
        intent.putExtra("home_goal", home_goal);
        intent.putExtra("away_goal", away_goal);
        intent.putExtra("date_of_match", dateOfMatch);
        intent.putExtra("status", status);
        // Both come_from and status carry the same status argument.
        intent.putExtra("come_from", status);
        context.startActivity(intent, options.toBundle());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainHomeRecyclerView) {

            // Match row; each logo is loaded by appending the item's logo file name to the
            // server's team-logo path.
            final Fetch_joined_result_bean model = list.get(position);
            Glide.with(context).load("https://www.app-server.example/juggle/Team_logo/" + model.getTeam_home_logo()).into(((MainHomeRecyclerView) holder).home_image);

            Glide.with(context).load("https://www.app-server.example/juggle/Team_logo/" + model.getTeam_away_logo()).into(((MainHomeRecyclerView) holder).away_image);
            ((MainHomeRecyclerView) holder).txt_home_name.setText(model.getTeam_name_home());
            ((MainHomeRecyclerView) holder).txt_away_name.setText(model.getTeam_name_away());
            // Get_timezone turns the item's timestamp into display text; the result is kept final
            // so the click listener passes the same date that the row shows.
            get_timezone = new Get_timezone(context, model.getTime_timestamp());
            final String dateToShow = get_timezone.Return_date();
            ((MainHomeRecyclerView) holder).txt_date.setText(dateToShow);
            ((MainHomeRecyclerView) holder).txt_timestamp.setText(model.getTeam_away_id());
            ((MainHomeRecyclerView) holder).txt_timestamp.setVisibility(View.VISIBLE);
            ((MainHomeRecyclerView) holder).linearLayout.setVisibility(View.VISIBLE);
            ((MainHomeRecyclerView) holder).txt_home_point.setText(model.getHome_goal());
            ((MainHomeRecyclerView) holder).txt_away_point.setText(model.getAway_goal());
            ((MainHomeRecyclerView) holder).txt_league_name.setText(model.getLeauge_name());
            ((MainHomeRecyclerView) holder).txt_stadium_name.setVisibility(View.INVISIBLE);
            ((MainHomeRecyclerView) holder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list at click time, not bind time, so after Add_more_data swaps
                    // the list the values come from whatever item now sits at this position; the
                    // last argument, passed as status, is the item's away-team id value, the same
                    // value shown in txt_timestamp.
                    Change_activity(list.get(position).getMatch_id(), list.get(position).getTeam_name_home(),
                            list.get(position).getTeam_name_away(),
                            list.get(position).getTeam_home_logo(), list.get(position).getTeam_away_logo(),
                            list.get(position).getLeauge_name(), list.get(position).getStadium_name(),
                            list.get(position).getHome_goal(), list.get(position).getAway_goal(), (MainHomeRecyclerView) holder, dateToShow,
                            list.get(position).getTeam_away_id());
                }
            });

        }
        // Loading row: an indeterminate spinner with a centred loading message.
        if (holder instanceof viewProgressBar) {

            ((viewProgressBar) holder).progressBar.setIndeterminate(true);
            ((viewProgressBar) holder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) holder).txtMessege.setGravity(Gravity.CENTER);


        }
        // End-of-list row with a fixed message.
        if (holder instanceof noMoreData) {
            ((noMoreData) holder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        // Offline row used when loading more fails; its message comes from the item's msg field,
        // and a tap checks connectivity first so the retry callback fires only when online.
        if (holder instanceof viewNoNetworkFound) {
            final Fetch_joined_result_bean model = list.get(position);
            ((viewNoNetworkFound) holder).txtMessge.setText(model.getMsg());
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match)).into(((viewNoNetworkFound) holder).imageView);
            ((viewNoNetworkFound) holder).imageView.setVisibility(View.VISIBLE);
            ((viewNoNetworkFound) holder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Connectivity_manage connectivity_manage = new Connectivity_manage(context);
                    if (connectivity_manage.Is_Internet_oay()) {
                        // Asks the owner to retry loading the next page.
                        inter_live_results.onFetchMoreDataNoNetwork();
                    } else {
                        // Still offline: fading the message in again is the only feedback.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animation);
                    }
                }
            });

        }
        // Offline row used when the first page fails; it behaves as the one above except that the
        // retry goes to onPageLoadNoNetworkClick.
        if (holder instanceof ViewNoNetworkFoundOnPageLoad) {
            final Fetch_joined_result_bean model = list.get(position);
            ((ViewNoNetworkFoundOnPageLoad) holder).txtMessge.setText(model.getMsg());
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match)).into(((ViewNoNetworkFoundOnPageLoad) holder).imageView);
            ((ViewNoNetworkFoundOnPageLoad) holder).imageView.setVisibility(View.VISIBLE);
            ((ViewNoNetworkFoundOnPageLoad) holder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Connectivity_manage connectivity_manage = new Connectivity_manage(context);
                    if (connectivity_manage.Is_Internet_oay()) {
                        inter_live_results.onPageLoadNoNetworkClick();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((ViewNoNetworkFoundOnPageLoad) holder).txtMessge.setAnimation(animation);
                        ((ViewNoNetworkFoundOnPageLoad) holder).txtMessge.startAnimation(animation);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts every row, status rows included.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {


        // Example: an item with type 3 yields view type 3 and an end-of-list row, while type 0 or
        // 6 yields -1.
        switch (list.get(position).type) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return -1;

        }
    }

}
