/*
 * Feeds a RecyclerView of live matches from a list of Fetch_upcoming_match_bean rows, where each
 * bean's type field picks the row kind: a match card, a loading spinner, an end-of-list note, or
 * one of two no-network notices. getItemViewType maps that type to a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it from the bean at the same position.
 * Tapping a match card checks connectivity and opens Event_view with a shared-element transition.
 * Tapping a no-network notice asks the InterLiveMatches callback to retry, or replays a fade on
 * the message while still offline. The adapter stores the passed list itself rather than a copy.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Event_view;
import com.dalvarix.www.juggle_game.Interfaces.InterLiveMatches;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.ViewHolders.MainHomeRecyclerView;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

public class Adapter_load_live_match_recy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback supplied by the owner; the retry taps and the offline notice on a match tap all go
     * through it.
     */
    private InterLiveMatches inter_live_matches;
    /**
     * Rows in display order; placeholder rows such as the spinner, end note and no-network notices
     * are beans too, so every position, whatever its kind, must hold a bean.
     */
    private List<Fetch_upcoming_match_bean> list;
    /**
     * Used to inflate the non-match rows, load images, read strings, check connectivity and start
     * Event_view; it is cast to Activity on a match tap, so it has to be an Activity.
     */
    private Context context;
    /**
     * Replaced on every match bind, so only the formatter from the latest bind is kept here.
     */
    private Get_timezone get_timezone=null;

    /**
     * Stores the three arguments as given; the parameter named interLivePreviousMatches becomes
     * the live-matches callback.
     */
    public Adapter_load_live_match_recy(Context context_de, List<Fetch_upcoming_match_bean> list, InterLiveMatches interLivePreviousMatches) {
        context = context_de;
        inter_live_matches = interLivePreviousMatches;
        this.list = list;
    }


    /**
     * Builds the holder for a view type coming from getItemViewType; types 5, 6 and 7 all inflate
     * recycler_no_data and differ only in holder class, which decides how onBindViewHolder fills
     * them.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        switch (i) {
            case 1: {
                // Match cards inflate with the parent's context, while the other rows use the
                // stored context.
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_home_recycl_view, viewGroup, false);
                return new MainHomeRecyclerView(v1);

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

        // Reached for any other view type, including the -1 that getItemViewType returns for an
        // unknown bean type.
        return null;
    }

    /**
     * Reads the bean at position i before checking the holder kind, so placeholder rows can take
     * their message from their own bean; each instanceof block below then binds one holder kind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final Fetch_upcoming_match_bean fetch_upcoming_match_bean = list.get(i);

        if (viewHolder instanceof MainHomeRecyclerView) {
            // Logos load from a fixed base path with the bean's logo file name appended, e.g. a
            // home logo value of x.png is fetched from that base path plus x.png.
            RequestBuilder<Drawable> load = Glide.with(context).load("https://media.example/content/Team_logo/" + fetch_upcoming_match_bean.getTeam_home_logo());
            load.into(((MainHomeRecyclerView) viewHolder).home_image);
            Glide.with(context).load("https://media.example/content/Team_logo/" + fetch_upcoming_match_bean.getTeam_away_logo()).into(((MainHomeRecyclerView) viewHolder).away_image);
            ((MainHomeRecyclerView) viewHolder).txt_home_name.setText(fetch_upcoming_match_bean.getTeam_name_home());
            ((MainHomeRecyclerView) viewHolder).txt_away_name.setText(fetch_upcoming_match_bean.getTeam_name_away());
            ((MainHomeRecyclerView) viewHolder).txt_home_point.setText(fetch_upcoming_match_bean.getHome_goal());
            ((MainHomeRecyclerView) viewHolder).txt_away_point.setText(fetch_upcoming_match_bean.getAway_goal());
            ((MainHomeRecyclerView) viewHolder).txt_timestamp.setText(fetch_upcoming_match_bean.getMatch_status());
            ((MainHomeRecyclerView) viewHolder).txt_league_name.setText(fetch_upcoming_match_bean.getLeauge_name());

            // Formats the bean's timestamp for the date label; the result is final so the click
            // listener can pass exactly the same text as date_of_match.
            get_timezone=new Get_timezone(context,fetch_upcoming_match_bean.getTime_timestamp());
            // After the date is set, the score layout is made visible and the stadium label
            // INVISIBLE, which hides it but keeps its space in the layout.
            final String date=get_timezone.Return_date();
            ((MainHomeRecyclerView) viewHolder).txt_date.setText(date);
            ((MainHomeRecyclerView) viewHolder).linearLayout.setVisibility(View.VISIBLE);
            ((MainHomeRecyclerView) viewHolder).txt_stadium_name.setVisibility(View.INVISIBLE);
            ((MainHomeRecyclerView) viewHolder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked at each tap, not at bind time, so a card bound
                    // offline still opens once the network returns.
                    Connectivity_manage cm=new Connectivity_manage(context);
                    boolean isInet=cm.Is_Internet_oay();
                    if(isInet) {
                        Intent intent = new Intent(context, Event_view.class);
                        // Home and away logos are paired with their own transition names so
                        // Event_view can animate both as shared elements.
                        Pair<View, String> p1 = Pair.create((View) ((MainHomeRecyclerView) viewHolder).home_image, ViewCompat.getTransitionName(((MainHomeRecyclerView) viewHolder).home_image));
                        Pair<View, String> p2 = Pair.create((View) ((MainHomeRecyclerView) viewHolder).away_image, ViewCompat.getTransitionName(((MainHomeRecyclerView) viewHolder).away_image));
                        // makeSceneTransitionAnimation needs an Activity, so a non-Activity
                        // context would fail with ClassCastException at this cast.
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, p1, p2);
                        // Extras are read from the list at the bound position i when the tap
                        // happens, so they come from whatever bean sits there at that moment.
                        intent.putExtra("match_id", list.get(i).getMatch_id());
                        intent.putExtra("leauge_name", list.get(i).getLeauge_name());
                        intent.putExtra("home_team", list.get(i).getTeam_name_home());
                        intent.putExtra("away_name", list.get(i).getTeam_name_away());
                        intent.putExtra("away_logo", list.get(i).getTeam_away_logo());
                        intent.putExtra("home_logo", list.get(i).getTeam_home_logo());
                        intent.putExtra("stadium_name", list.get(i).getStadium_name());
                        intent.putExtra("home_goal",list.get(i).getHome_goal());
                        intent.putExtra("away_goal",list.get(i).getAway_goal());
                        // come_from marks the tap as coming from the live list; the upcoming
                        // adapter sends a different value and extra set.
                        intent.putExtra("come_from", "live");
                        // Unlike the upcoming adapter, date_of_match here is the already formatted
                        // date, not the raw timestamp string.
                        intent.putExtra("date_of_match",date);
                        intent.putExtra("status",list.get(i).getMatch_status());
                        // The options bundle carries the shared-element transition built above.
                        context.startActivity(intent, optionsCompat.toBundle());
                    }else{
                        // Offline: the owner receives the localized retry message and decides how
                        // to show it.
                        inter_live_matches.No_network_connectivity(context.getResources().getString(R.string.Nwt_ch_again));
                    }
                }
            });
        }




        // Spinner row: indeterminate because no progress amount is known, with the loading text
        // centered.
        if (viewHolder instanceof viewProgressBar) {
            ((viewProgressBar) viewHolder).progressBar.setIndeterminate(true);
            ((viewProgressBar) viewHolder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) viewHolder).txtMessege.setGravity(Gravity.CENTER);

        }
        // Shown once paging has no more rows to add.
        if (viewHolder instanceof noMoreData) {
            ((noMoreData) viewHolder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        // Paging failed while offline; the message text comes from the bean, so the owner sets it
        // when it adds this row.
        if (viewHolder instanceof viewNoNetworkFound) {
            ((viewNoNetworkFound) viewHolder).txtMessge.setText(fetch_upcoming_match_bean.getMsg());
            // The fixed no_live_match drawable is passed through Glide rather than set directly on
            // the ImageView.
            RequestBuilder<Drawable> load = Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match));
            load.into(((viewNoNetworkFound) viewHolder).imageView);
            ((viewNoNetworkFound) viewHolder).imageView.setVisibility(View.VISIBLE);
            ((viewNoNetworkFound) viewHolder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on each tap, so the row reacts to the network state at that
                    // moment.
                    Connectivity_manage cm = new Connectivity_manage(context);
                    boolean isInet = cm.Is_Internet_oay();
                    if (isInet) {
                        // Back online: the owner retries the next-page fetch that failed.
                        inter_live_matches.onFetchMoreDataNoNetwork();
                    } else {
                        // Still offline: the row stays and the fade_in animation replays on the
                        // message as feedback.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) viewHolder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) viewHolder).txtMessge.startAnimation(animation);
                    }
                }
            });
        }
        // First-load failure row: looks like the paging notice, but a connected tap asks the owner
        // to load the first page again through onPageLoadFirtsTime.
        if (viewHolder instanceof ViewNoNetworkFoundOnPageLoad) {
            ((viewNoNetworkFound) viewHolder).txtMessge.setText(fetch_upcoming_match_bean.getMsg());
            RequestBuilder<Drawable> load = Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match));
            load.into(((viewNoNetworkFound) viewHolder).imageView);
            ((viewNoNetworkFound) viewHolder).imageView.setVisibility(View.VISIBLE);
            ((viewNoNetworkFound) viewHolder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Connectivity_manage cm = new Connectivity_manage(context);
                    boolean isInet = cm.Is_Internet_oay();
                    if (isInet) {
                        inter_live_matches.onPageLoadFirtsTime();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) viewHolder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) viewHolder).txtMessge.startAnimation(animation);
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
     * Passes the bean's type through unchanged for the five known values, e.g. a bean of type 6
     * yields 6 and gets a noMoreData holder; any other value yields -1.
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



}
