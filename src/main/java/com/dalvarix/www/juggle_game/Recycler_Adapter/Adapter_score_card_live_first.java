/*
 * Binds a mixed list of match beans to six row kinds, chosen by each bean's type field: first-page
 * scorecards, upcoming matches with a countdown, completed matches, a loading row, a no-network
 * row and an end-of-list row. getItemViewType passes the type through, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder tests the holder's class to fill it from the bean at
 * the same position. Status strings and timestamps hold two parts joined by an underscore and are
 * split before use. Taps on scorecard labels and on the retry row go back to the host through
 * Inter_scoar_card_main, either as match details or as a request to load more.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_batsman;
import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_over;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_upcoming_match_bean;
import com.dalvarix.www.juggle_game.Interfaces.Inter_scoar_card_main;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.ViewHolders.ScoreCardFirstPageViewHolder;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderCompletedMatch;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderUpcomingMatch;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading, no-network and end-of-list rows are beans in the same list as the matches, so each
 * position maps to exactly one bean whatever its kind.
 */
public class Adapter_score_card_live_first extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used for the loading row's inflation, Glide requests, resource strings and colours, and the
     * helper objects built during binding.
     */
    private Context context;
    /**
     * Shared by all rows and replaced on every scorecard or upcoming bind, so it only ever holds
     * the helper for the last bound row.
     */
    private Get_timezone get_timezone = null;
    /**
     * Host callback that receives match-detail clicks and retry requests.
     */
    private Inter_scoar_card_main inter_scoar_card_main;
    /**
     * The initial empty list is replaced in the constructor by the caller's list.
     */
    private List<Fetch_upcoming_match_bean> live_match_details = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so rows added or removed by the caller show up here
     * once the adapter is notified.
     */
    public Adapter_score_card_live_first(Context context,List<Fetch_upcoming_match_bean> live_match_details,Inter_scoar_card_main inter_scoar_card_main)
    {
        this.context=context;
        this.inter_scoar_card_main=inter_scoar_card_main;
        this.live_match_details=live_match_details;
    }

    /**
     * The int argument is the view type returned by getItemViewType. Types 1 to 3 share one layout
     * and differ only in the holder class, which decides which bind branch runs.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {

        switch (i)
        {
            // Type 1 goes to the first-page scorecard branch, which handles live and non-live
            // statuses.
            case 1:
                View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_card_main_recycler_view,viewGroup,false);
                return new ScoreCardFirstPageViewHolder(view);

            // Type 2 goes to the upcoming branch, which runs a countdown.
            case 2:
                View view_upcoming=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_card_main_recycler_view,viewGroup,false);
                return new ViewHolderUpcomingMatch(view_upcoming);

            // Type 3 goes to the completed branch.
            case 3:
                View view_upcoming_completed=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_card_main_recycler_view,viewGroup,false);
                return new  ViewHolderCompletedMatch(view_upcoming_completed);

            case 4:

                // Unlike the other cases, this inflater is taken from the adapter's context rather
                // than the parent's.
                View LoadingView = LayoutInflater.from(context).inflate(R.layout.loading_progress, viewGroup, false);
                return new viewProgressBar(LoadingView);

            case 5:

                // Types 5 and 6 inflate the same layout. Only the holder differs, so the
                // no-network row gets a tap handler and the end-of-list row a fixed message.
                View View_no_Network = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_no_data, viewGroup, false);
                return new viewNoNetworkFound(View_no_Network);

            case 6:

                View View_no_More_Data = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_no_data, viewGroup, false);
                return new noMoreData(View_no_More_Data);

        }
        // Reached only for view type -1, which getItemViewType returns for a bean type outside 1
        // to 6.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i)
    {
        // Fetched before the holder checks, so every row kind, the loading and message rows
        // included, needs a bean at this position.
        Fetch_upcoming_match_bean live_match_detail_bean = live_match_details.get(i);

        if (viewHolder instanceof ScoreCardFirstPageViewHolder) {
            /* extracting the timestamp */
            get_timezone = new Get_timezone(context, live_match_details.get(i).getTime_timestamp());
            // The formatted date returned here is discarded. The call only leaves this helper in
            // the shared field.
            get_timezone.Return_date();
            String time_timestamp = live_match_details.get(i).getTime_timestamp();
            // A timestamp with no underscore has no second part, so the index below throws
            // ArrayIndexOutOfBoundsException, which nothing in this method catches. For "abc_123"
            // the kept part is "123".
            String[] time_array = time_timestamp.split("_");
            time_timestamp = time_array[1];
            /* result unused; throws if the timestamp part is not a number */
            Long.parseLong(time_timestamp);


            /* getting the list of batsman and list of over from the parent bean*/
            List<Fetch_upcoming_match_bean_batsman> fetch_upcoming_match_bean_batsmen = live_match_detail_bean.getFetch_upcoming_match_bean_batsmen();
            // Both lists are used only when the status is live. The status below is split the same
            // way, so "LIVE_2nd innings" gives match_status "LIVE" and match_progress "2nd
            // innings".
            List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs = live_match_detail_bean.getFetch_upcoming_match_bean_overs();
            ((ScoreCardFirstPageViewHolder) viewHolder).match_status_raw = live_match_details.get(i).getMatch_status();
            ((ScoreCardFirstPageViewHolder) viewHolder).status = ((ScoreCardFirstPageViewHolder) (viewHolder)).match_status_raw.split("_");
            ((ScoreCardFirstPageViewHolder) viewHolder).match_status = ((ScoreCardFirstPageViewHolder) (viewHolder)).status[0];
            ((ScoreCardFirstPageViewHolder) viewHolder).match_progress = ((ScoreCardFirstPageViewHolder) (viewHolder)).status[1];
            // Each logo address is a fixed base plus the bean's logo name. The placeholder shows
            // until the image loads.
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/" + live_match_detail_bean.getTeam_home_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ScoreCardFirstPageViewHolder) viewHolder).home_image);
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/" + live_match_detail_bean.getTeam_away_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ScoreCardFirstPageViewHolder) viewHolder).away_image);
            ((ScoreCardFirstPageViewHolder) viewHolder).txt_league_name.setText(live_match_detail_bean.getLeauge_name());
            ((ScoreCardFirstPageViewHolder) viewHolder).txt_home_name_main.setText(live_match_detail_bean.getTeam_name_home());
            ((ScoreCardFirstPageViewHolder) viewHolder).txt_away_name_main.setText(live_match_detail_bean.getTeam_name_away());


            // Only a LIVE status (any case) hides the timestamp, relabels the date and fills the
            // score panel. Other statuses show the progress in the timestamp and give txt_date back
            // the timestamp's size and style, as a recycled holder may carry a live card's. The
            // score line then reads like "145/3(18.2) | 120/5(15.0)".
            if ((((ScoreCardFirstPageViewHolder) viewHolder).match_status).equalsIgnoreCase("LIVE"))
            {
                // Weight 4.0 sets txt_date's share of its LinearLayout parent once txt_timestamp
                // is GONE.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, // Width of TextView
                        LinearLayout.LayoutParams.MATCH_PARENT, // Height of TextView
                        4.0f
                ); // Numerical value of the TextView layout_weight
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.setVisibility(View.GONE);
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setLayoutParams(params);

                // The green bold style set here is undone in the non-live branch, which copies
                // txt_timestamp's colour and typeface back onto txt_date.
                if (((ScoreCardFirstPageViewHolder) viewHolder).match_status.equalsIgnoreCase("Live"))
                {
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setText("Live " + context.getResources().getString(R.string.Scoarcard));
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setTextColor(ContextCompat.getColor(context, R.color.green));
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setTypeface(Typeface.DEFAULT_BOLD);
                } else
                    {
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setText("Live " + context.getResources().getString(R.string.Scoarcard));
                }
                // Batsman data is read from the first entry of this match's list. ArrayList.get throws
                // IndexOutOfBoundsException, caught last, when that list is empty, and
                // the score panel is hidden again. The ArrayIndexOutOfBoundsException catch must
                // stay before it because it is a subclass. A null list only prints the trace and
                // leaves the panel visible.
                try
                {
                    ((ScoreCardFirstPageViewHolder) viewHolder).lyt_score_Card_view.setVisibility(View.VISIBLE);
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_batsman_name.setText(fetch_upcoming_match_bean_batsmen.get(0).getBatsman_name());
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_over_number.setText(fetch_upcoming_match_bean_batsmen.get(0).getOver_number() + "." + fetch_upcoming_match_bean_batsmen.get(0).getOver_ball());
                    ((ScoreCardFirstPageViewHolder) viewHolder).txt_commentary_text.setText(fetch_upcoming_match_bean_batsmen.get(0).getCommentary_text());

                    // The next over is the current over plus one, so over "18" gives "19 "
                    // followed by the Over string. A non-numeric over is caught here so the
                    // commentary and overs strip still fill.
                    try {
                        ((ScoreCardFirstPageViewHolder) viewHolder).txt_over_number_second.setText(String.valueOf(Integer.parseInt(fetch_upcoming_match_bean_batsmen.get(0).getOver_number()) + 1) + " " + context.getResources().getString(R.string.Over));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A new inner adapter and horizontal layout manager are made on each bind, so
                    // the overs strip always shows this match's list even in a recycled holder.
                    Adapter_populate_run adapter_populate_run = new Adapter_populate_run(context, fetch_upcoming_match_bean_overs);
                    ((ScoreCardFirstPageViewHolder) viewHolder).recyclerView_over_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    ((ScoreCardFirstPageViewHolder) viewHolder).recyclerView_over_details.setAdapter(adapter_populate_run);
                    ((ScoreCardFirstPageViewHolder) viewHolder).recyclerView_over_details.setVisibility(View.VISIBLE);
                } catch (NullPointerException e)
                {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e)
                {

                    e.printStackTrace();

                }
                catch (IndexOutOfBoundsException e)
                {
                    ((ScoreCardFirstPageViewHolder) viewHolder).lyt_score_Card_view.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else
            {
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.setVisibility(View.VISIBLE);
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.setText(((ScoreCardFirstPageViewHolder) viewHolder).match_progress);
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) ((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.getLayoutParams()));
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setText(context.getResources().getString(R.string.Scoarcard));
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setTextColor(((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.getTextColors());
                ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setTypeface(((ScoreCardFirstPageViewHolder) viewHolder).txt_timestamp.getTypeface());
                ((ScoreCardFirstPageViewHolder) viewHolder).lyt_score_Card_view.setVisibility(View.GONE);
            }
            ((ScoreCardFirstPageViewHolder) viewHolder).txt_stadium_name.setText(live_match_detail_bean.getHome_goal() + "/" + live_match_detail_bean.getHome_wicket() + "(" + live_match_detail_bean.getHome_over() + ") | " + live_match_detail_bean.getAway_goal() + "/" + live_match_detail_bean.getAway_wicket() + "(" + live_match_detail_bean.getAway_over() + ")");

            ((ScoreCardFirstPageViewHolder) viewHolder).txt_date.setOnClickListener(new View.OnClickListener() {
                // The status is read from the holder when the tap happens, while i is the position
                // captured at bind time.
                @Override
                public void onClick(View view)
                {
                    // Only COMPLETED, LIVE or REVIEW, in any case, open the details. Any other
                    // status ignores the tap.
                    if (((ScoreCardFirstPageViewHolder) viewHolder).match_status.equalsIgnoreCase("COMPLETED") || ((ScoreCardFirstPageViewHolder) viewHolder).match_status.equalsIgnoreCase("LIVE") || ((ScoreCardFirstPageViewHolder) viewHolder).match_status.equalsIgnoreCase("REVIEW"))
                    {
                        try
                        {
                            // Sends 12 values: id, both team names and logos, the raw status, the
                            // progress part, the timer text, the league, and each side's score
                            // built as goal/wicket(over), then the abandoned flag. A
                            // NullPointerException while gathering them or inside the callback is
                            // only printed.
                            inter_scoar_card_main.Show_match_details(live_match_details.get(i).getMatch_id(), live_match_details.get(i).getTeam_name_home(),
                                    live_match_details.get(i).getTeam_name_away(), live_match_details.get(i).getTeam_home_logo(),
                                    live_match_details.get(i).getTeam_away_logo(), live_match_details.get(i).getMatch_status(),
                                    ((ScoreCardFirstPageViewHolder) viewHolder).match_progress, ((ScoreCardFirstPageViewHolder) viewHolder).txt_upcoming_timer.getText().toString(),
                                    live_match_details.get(i).getLeauge_name(), live_match_details.get(i).getHome_goal() + "/" + live_match_details.get(i).getHome_wicket()+"("+live_match_details.get(i).getHome_over()+")",
                                    live_match_details.get(i).getAway_goal()+"/"+live_match_details.get(i).getAway_wicket()+"("+live_match_details.get(i).getAway_over()+")",live_match_details.get(i).getIsMatchAbandoned());
                        } catch (NullPointerException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

      /*  When loading is active*/

        if (viewHolder instanceof viewProgressBar) {
            // The loading row's text comes from the bean's message, and the bar spins with no set
            // progress.
            Fetch_upcoming_match_bean fetch_upcoming_match_bean_no_more = live_match_details.get(i);
            viewProgressBar loading_row = (viewProgressBar) viewHolder;
            loading_row.progressBar.setIndeterminate(true);
            loading_row.txtMessege.setGravity(Gravity.CENTER);
            loading_row.txtMessege.setText(fetch_upcoming_match_bean_no_more.getMsg());

        }

          /* When no network is active adaptor*/

        if (viewHolder instanceof viewNoNetworkFound) {
            // The no-network row shows the bean's message until a tap replaces it.
            Fetch_upcoming_match_bean fetch_upcoming_match_bean_no_network = live_match_details.get(i);
            viewNoNetworkFound found = (viewNoNetworkFound) viewHolder;
            found.txtMessge.setText(fetch_upcoming_match_bean_no_network.getMsg());


            found.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked again on every tap. When online, the host is asked
                    // to reload, and any change to this row comes from the host.
                    if (new Connectivity_manage(context).Is_Internet_oay()) {
                        inter_scoar_card_main.loadMoreDataOnNetworkErrorClick();
                    } else {
                        ((viewNoNetworkFound) viewHolder).txtMessge.setText(context.getResources().getString(R.string.Nwt_ch_again) + "Tap here to try again");
                    }
                }
            });

        }


        /*  Completed match*/
        if (viewHolder instanceof ViewHolderCompletedMatch)
        {

            // Completed rows fill their logos and league the same way as the first-page scorecard.
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/"+live_match_detail_bean.getTeam_home_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ViewHolderCompletedMatch) viewHolder).home_image);
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/"+live_match_detail_bean.getTeam_away_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ViewHolderCompletedMatch) viewHolder).away_image);
            ((ViewHolderCompletedMatch) viewHolder).txt_league_name.setText(live_match_detail_bean.getLeauge_name());

            ((ViewHolderCompletedMatch) viewHolder).match_status_raw=live_match_details.get(i).getMatch_status();
            ((ViewHolderCompletedMatch) viewHolder).status = ((ViewHolderCompletedMatch) viewHolder).match_status_raw.split("_");
            ((ViewHolderCompletedMatch) viewHolder).match_status = ((ViewHolderCompletedMatch) viewHolder).status[0];
            ((ViewHolderCompletedMatch) viewHolder).match_progress = ((ViewHolderCompletedMatch) viewHolder).status[1];
            ((ViewHolderCompletedMatch) viewHolder).txt_stadium_name.setText(live_match_detail_bean.getHome_goal() + "/" + live_match_detail_bean.getHome_wicket() + "(" + live_match_detail_bean.getHome_over() + ") | " + live_match_detail_bean.getAway_goal() + "/" + live_match_detail_bean.getAway_wicket() + "(" + live_match_detail_bean.getAway_over() + ")");

            ((ViewHolderCompletedMatch) viewHolder).txt_upcoming_timer.setSelected(true);
            ((ViewHolderCompletedMatch) viewHolder).txt_upcoming_timer.setText(((ViewHolderCompletedMatch) viewHolder).match_progress);


            ((ViewHolderCompletedMatch) viewHolder).txt_date.setText(context.getResources().getString(R.string.Scoarcard));
            ((ViewHolderCompletedMatch) viewHolder).txt_date.setOnClickListener(new View.OnClickListener() {
                // No status check here: every completed row opens the details on tap.
                // txt_upcoming_timer holds the progress text, so the same text is sent twice, once
                // as progress and once as timer text.
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        inter_scoar_card_main.Show_match_details(live_match_details.get(i).getMatch_id(), live_match_details.get(i).getTeam_name_home(),
                                live_match_details.get(i).getTeam_name_away(), live_match_details.get(i).getTeam_home_logo(),
                                live_match_details.get(i).getTeam_away_logo(), live_match_details.get(i).getMatch_status(),
                                ((ViewHolderCompletedMatch) viewHolder).match_progress, ((ViewHolderCompletedMatch) viewHolder).txt_upcoming_timer.getText().toString(),
                                live_match_details.get(i).getLeauge_name(),live_match_details.get(i).getHome_goal()+"/"+live_match_details.get(i).getHome_wicket()+"("+live_match_details.get(i).getHome_over()+")",
                                live_match_details.get(i).getAway_goal()+"/"+live_match_details.get(i).getAway_wicket()+"("+live_match_details.get(i).getAway_over()+")",live_match_details.get(i).getIsMatchAbandoned());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }

            });
        }

        /* Upcoming Score Card */
        if (viewHolder instanceof ViewHolderUpcomingMatch)
        {
            // Upcoming rows show the stadium name instead of a score line.
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/"+live_match_detail_bean.getTeam_home_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ViewHolderUpcomingMatch) viewHolder).home_image);
            Glide.with(context).load("https://www.teamlogos.example/Team_logo/"+live_match_detail_bean.getTeam_away_logo()).placeholder(ContextCompat.getDrawable(context, R.drawable.player_back)).into(((ViewHolderUpcomingMatch) viewHolder).away_image);
            ((ViewHolderUpcomingMatch) viewHolder).txt_league_name.setText(live_match_detail_bean.getLeauge_name());

            // Same underscore split as the first-page scorecard. Here the second part becomes the
            // countdown's target time.
            String time_timestamp_upcoming = live_match_details.get(i).getTime_timestamp();
            String[] time_array = time_timestamp_upcoming.split("_");
            time_timestamp_upcoming = time_array[1];
            // A non-numeric second part throws NumberFormatException, which is not caught in this
            // method.
            long match_time_for_time_stamp_upcoming = Long.parseLong(time_timestamp_upcoming);

            // Unlike the first-page branch, this branch shows the formatted date, followed by "
            // IST".
            get_timezone = new Get_timezone(context,live_match_details.get(i).getTime_timestamp());
            String time_date_and_time = get_timezone.Return_date();

            ((ViewHolderUpcomingMatch) viewHolder).txt_stadium_name.setText(live_match_detail_bean.getStadium_name());
            ((ViewHolderUpcomingMatch) viewHolder).txt_date.setText(time_date_and_time+" "+"IST");
            ((ViewHolderUpcomingMatch) viewHolder).txt_date.setSelected(true);

            // A recycled holder's timer still counts down the match it showed before, so it is
            // stopped and a timer for this match takes its place.
            if (((ViewHolderUpcomingMatch) viewHolder).run_timer != null)
            {
                ((ViewHolderUpcomingMatch) viewHolder).run_timer.Stop_timer();
            }
            ((ViewHolderUpcomingMatch) viewHolder).run_timer = new Run_timer(((ViewHolderUpcomingMatch) viewHolder).txt_upcoming_timer,context,live_match_details.get(i).getTime_timestamp());
            ((ViewHolderUpcomingMatch) viewHolder).run_timer.Run_timer_on_textview(match_time_for_time_stamp_upcoming);
            ((ViewHolderUpcomingMatch) viewHolder).linearLayout_score_card.setVisibility(View.GONE);
        }

           /* When End Has Been Reached of the list*/
        if (viewHolder instanceof noMoreData)
        {
            ((noMoreData)viewHolder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }

    }

    /**
     * Any bean type outside 1 to 6 gives -1, which matches no case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the bean's public type field, which is set when the beans are built.
        switch (live_match_details.get(position).type)
        {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
        }
        return -1;
    }

    @Override
    public int getItemCount()
    {
        // The count includes the loading and message beans along with the matches.
        return live_match_details.size();
    }

    /**
     * Ids equal positions, so they change when rows shift. RecyclerView uses them only when stable
     * ids are enabled.
     */
    @Override
    public long getItemId(int position)
    {
        return position ;
    }

}
