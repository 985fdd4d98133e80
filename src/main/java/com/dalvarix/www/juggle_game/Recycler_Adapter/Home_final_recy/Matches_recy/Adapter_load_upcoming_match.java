/*
 * Feeds a RecyclerView of upcoming matches with the same row kinds as the live list, each picked
 * by the bean's type field through getItemViewType and onCreateViewHolder. Match cards use the
 * nested LoadViewholder, which keeps a Run_timer so that each rebind stops the old countdown
 * before starting one for the new match. A match bean's timestamp holds the match time and the
 * server time joined by an underscore, and the server time both drives the countdown and is sent
 * to Event_view. Tapping a card checks connectivity and calls Change_activity, which starts
 * Event_view with a shared-element transition. Add_more swaps in a new list and redraws every row.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Event_view;
import com.dalvarix.www.juggle_game.Interfaces.InterUpcomingMatches;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

public class Adapter_load_upcoming_match extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order, placeholder rows included; Add_more replaces this reference.
     */
    private List<Fetch_upcoming_match_bean> list;
    /**
     * Owner callback for retry taps and for the offline notice when a card is tapped.
     */
    private InterUpcomingMatches inter_upcoming_matches;
    /**
     * Used for inflating, images, strings and starting Event_view; Change_activity casts it to
     * Activity, so it has to be one.
     */
    private Context context;
    /**
     * Reassigned on every match bind; only the latest formatter is kept.
     */
    private Get_timezone get_timezone = null;

    /**
     * Stores the arguments as given; the parameter named interPreviousMatches becomes the
     * upcoming-matches callback.
     */
    public Adapter_load_upcoming_match(Context context, List<Fetch_upcoming_match_bean> list, InterUpcomingMatches interPreviousMatches) {

        this.list = list;
        inter_upcoming_matches = interPreviousMatches;
        this.context = context;

    }

    /**
     * Maps a view type from getItemViewType to a holder: type 1 builds a LoadViewholder, and types
     * 5, 6 and 7 share the recycler_no_data layout under different holder classes.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        switch (i) {
            case 1: {
                // Match cards inflate with the parent's context, the other rows with the stored
                // context.
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_home_recycl_view, viewGroup, false);
                return new LoadViewholder(v1);
            }
            case 4: {
                View view = LayoutInflater.from(context).inflate(R.layout.loading_progress, viewGroup, false);
                return new viewProgressBar(view);

            }
            case 6: {

                View view = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false);
                return new noMoreData(view);

            }
            case 5: {

                View view = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false);
                return new viewNoNetworkFound(view);

            }
            case 7: {

                View view = LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false);
                return new ViewNoNetworkFoundOnPageLoad(view);

            }
        }
        // Reached for any other view type, including -1 from getItemViewType.
        return null;
    }

    /**
     * Passes the bean's type through for the five known values, e.g. type 4 yields 4 and a
     * viewProgressBar holder; any other value yields -1.
     */
    @Override
    public int getItemViewType(int position) {

        // 1: match, 4: progress bar, 5: no network, 6: end of list, 7: no network on first load
        switch (list.get(position).type) {
            case 1:
                return 1;
            case 4:
                return 4;
            case 6:
                return 6;
            case 5:
                return 5;
            case 7:
                return 7;
        }
        return -1;
    }


    /**
     * holder and i are final so the click listeners created below can capture them.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {

        // Fetched before the kind check, so placeholder rows can read their message from their own
        // bean.
        final Fetch_upcoming_match_bean fetch_upcoming_match_bean = list.get(i);
        if (holder instanceof LoadViewholder) {


            // Kept whole because Run_timer, Get_timezone and the Event_view extras all receive the
            // combined string.
            final String time_stamp_plus_date = list.get(i).getTime_timestamp();

            // value is "<timestamp>_<server time>"
            final String[] split = time_stamp_plus_date.split("_");
            final String time_stamp = split[0];
            // E.g. "T_500" gives time_stamp "T" and servert_time 500; with no underscore split[1]
            // throws ArrayIndexOutOfBoundsException, and a non-numeric second part makes
            // Long.valueOf throw NumberFormatException.
            final Long servert_time = Long.valueOf(split[1]);

            ((LoadViewholder) holder).txt_timestamp.setSelected(true);
            // The timer of the holder's earlier bind stops, so only this match's countdown shows.
            if (((LoadViewholder) holder).run_timer != null)
            {
                ((LoadViewholder) holder).run_timer.Stop_timer();
            }
            ((LoadViewholder) holder).run_timer = new Run_timer(((LoadViewholder) holder).txt_timestamp, context, time_stamp_plus_date);
            ((LoadViewholder) holder).run_timer.Run_timer_on_textview(servert_time);

            ((LoadViewholder) holder).lyt_score_hide.setVisibility(View.GONE);
            // The same bean as fetch_upcoming_match_bean, read from the list again.
            Fetch_upcoming_match_bean bean = list.get(i);
            ((LoadViewholder) holder).txt_date.setSelected(true);
            // Logos load from a fixed base path with the bean's logo file name appended.
            Glide.with(context).load("https://media.example/content/Team_logo/" + bean.getTeam_home_logo()).into(((LoadViewholder) holder).home_image);
            Glide.with(context).load("https://media.example/content/Team_logo/" + bean.getTeam_away_logo()).into(((LoadViewholder) holder).away_image);
            ((LoadViewholder) holder).txt_home_name.setText(bean.getTeam_name_home());
            ((LoadViewholder) holder).txt_away_name.setText(bean.getTeam_name_away());
            ((LoadViewholder) holder).view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            ((LoadViewholder) holder).txt_date.setVisibility(View.VISIBLE);

            // Get_timezone receives the whole combined string, not only the part before the
            // underscore; the formatted date then gets a fixed IST suffix.
            get_timezone = new Get_timezone(context, bean.getTime_timestamp());
            String date = get_timezone.Return_date();
            ((LoadViewholder) holder).txt_date.setText(date + " IST");
            ((LoadViewholder) holder).txt_date.setSelected(true);
            ((LoadViewholder) holder).txt_leauge_name.setText(bean.getLeauge_name());
            ((LoadViewholder) holder).txt_leauge_name.setEnabled(true);
            ((LoadViewholder) holder).stadium_name.setText(bean.getStadium_name());

            ((LoadViewholder) holder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Connectivity is checked at each tap, not at bind time.
                    Connectivity_manage cm=new Connectivity_manage(context);
                    boolean isInet=cm.Is_Internet_oay();
                    if(isInet) {
                        // Match fields are read from the list at position i when tapped, while
                        // servert_time and time_stamp_plus_date are the values captured at bind;
                        // the holder is passed so that its logos can act as the shared elements.
                        Change_activity(list.get(i).getMatch_id(), list.get(i).getTeam_name_home(), list.get(i).getTeam_name_away(), list.get(i).getTeam_home_logo(), list.get(i).getTeam_away_logo(),
                                list.get(i).getLeauge_name(), list.get(i).getStadium_name(), list.get(i).getMatch_status(), servert_time, time_stamp_plus_date, list.get(i).getTeam_home_id(), list.get(i).getTeam_away_id(),
                                (LoadViewholder) holder);
                    }else{
                        // Offline: the owner receives the localized retry message and decides how
                        // to show it.
                        inter_upcoming_matches.No_network_connectivity(context.getResources().getString(R.string.Nwt_ch_again));
                    }
                }
            });
        }
        // Spinner row: indeterminate because no amount is known, with the loading text centered.
        if (holder instanceof viewProgressBar) {
            ((viewProgressBar) holder).progressBar.setIndeterminate(true);
            ((viewProgressBar) holder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) holder).txtMessege.setGravity(Gravity.CENTER);
        }
        // Shown once paging has nothing more to add.
        if (holder instanceof noMoreData) {
            ((noMoreData) holder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        // Paging failed offline; the message comes from the bean, so the owner sets it when it
        // adds this row.
        if (holder instanceof viewNoNetworkFound) {
            ((viewNoNetworkFound) holder).txtMessge.setText(fetch_upcoming_match_bean.getMsg());
            RequestBuilder<Drawable> load = Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match));
            load.into(((viewNoNetworkFound) holder).imageView);
            ((viewNoNetworkFound) holder).imageView.setVisibility(View.VISIBLE);
            ((viewNoNetworkFound) holder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Connectivity_manage cm = new Connectivity_manage(context);
                    boolean isInet = cm.Is_Internet_oay();
                    if (isInet) {
                        // Back online: the owner retries the next-page fetch that failed.
                        inter_upcoming_matches.onFetchMoreDataNoNetwork();
                    } else {
                        // Still offline: the fade_in animation replays on the message and the row
                        // stays in place.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animation);
                    }

                }
            });
        }
    }

    /**
     * Counts placeholder rows as well as match rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the held list with the given one rather than appending to it, then rebinds every
     * row, so the caller must pass the full list including any placeholder rows.
     */
    public void Add_more(List<Fetch_upcoming_match_bean> list) {

        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Builds and starts the Event_view intent for an upcoming match; context must be an Activity
     * because it is cast for the scene transition.
     */
    private void Change_activity(String match_id, String team_home, String team_away, String home_logo, String away_logo, String leauge_name, String stadium_name, String status, Long server_time, String time_stamp_plus_date, String team_home_id, String team_away_id, LoadViewholder holder) {

        Intent intent = new Intent(context, Event_view.class);
        // Home and away logos are paired with their own transition names so Event_view can animate
        // both as shared elements.
        Pair<View, String> p1 = Pair.create((View) holder.home_image, ViewCompat.getTransitionName(holder.home_image));
        Pair<View, String> p2 = Pair.create((View) holder.away_image, ViewCompat.getTransitionName(holder.away_image));
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, p1, p2);

        intent.putExtra("match_id", match_id);
        // time carries the server time as a Long extra, and date_of_match carries the raw combined
        // timestamp string rather than a formatted date.
        intent.putExtra("time", server_time);
        intent.putExtra("date_of_match", time_stamp_plus_date);
        intent.putExtra("leauge_name", leauge_name);
        intent.putExtra("home_team", team_home);
        intent.putExtra("away_name", team_away);
        intent.putExtra("away_logo", away_logo);
        intent.putExtra("home_logo", home_logo);
        intent.putExtra("stadium_name", stadium_name);
        // come_from and the constant match_status value below mark this launch as coming from the
        // upcoming tab.
        intent.putExtra("come_from", "come_from_match_upcoming_tab_click");
        intent.putExtra("status", status);
        intent.putExtra("team_home_id", team_home_id);
        intent.putExtra("team_away_id", team_away_id);
        intent.putExtra("match_status", "match_status_in_processing");
        // The options bundle carries the shared-element transition built above.
        context.startActivity(intent, optionsCompat.toBundle());

    }


    /**
     * Looks up the match card's views once, when the holder is created; run_timer is public and
     * lasts across binds so onBindViewHolder can stop the previous countdown.
     */
    public static class LoadViewholder extends RecyclerView.ViewHolder {
        private ImageView home_image, away_image;
        private TextView txt_home_name, txt_away_name, txt_timestamp, txt_leauge_name, stadium_name, txt_date;
        private ConstraintLayout co_clic;
        private LinearLayout lyt_score_hide;
        /**
         * Null until the first bind; afterwards it holds the countdown started by the latest bind.
         */
        public Run_timer run_timer = null;
        private View view;


        /**
         * Finds each view by id in the main_home_recycl_view layout that onCreateViewHolder
         * inflates for type 1.
         */
        public LoadViewholder(View itemView) {
            super(itemView);
            co_clic = itemView.findViewById(R.id.mhrv_cnstrn);
            home_image = itemView.findViewById(R.id.mhrv_imageView7);
            away_image = itemView.findViewById(R.id.mhrv_team_image);
            txt_home_name = itemView.findViewById(R.id.mhrv_txt_team_name);
            txt_away_name = itemView.findViewById(R.id.mhrv_txt_secnd_team);
            // txt_timestamp is the view that Run_timer writes the countdown into.
            txt_timestamp = itemView.findViewById(R.id.mhrv_txt_cash);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_leauge_name = itemView.findViewById(R.id.mhrv_txt_chmpnlegue);
            // lyt_score_hide is set to GONE on every bind of a match row.
            lyt_score_hide = itemView.findViewById(R.id.mhrv_txt_hrzntl);
            stadium_name = itemView.findViewById(R.id.stadium_name);
            view = itemView.findViewById(R.id.mhrv_view_line);

        }


    }

}
