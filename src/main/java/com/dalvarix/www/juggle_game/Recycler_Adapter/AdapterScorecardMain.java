/*
 * Feeds a RecyclerView with the rows of a scorecard, each one a callScorecardData whose type
 * number selects the holder. The holders are a team header, a batsman line, a bowler line, a
 * five-column text row, extras, and two fall-of-wicket rows, plus loading, end-of-list, no-data
 * and no-network rows. getItemViewType passes the type through, onCreateViewHolder inflates the
 * layout for it, and onBindViewHolder fills the holder by testing its class. Several holders share
 * one layout and differ only in which fields they set. The list is the caller's own object, read
 * again at each bind.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Connect.callbacks.callScorecardData;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrScoreCardPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.VIewHolderExtras;
import com.dalvarix.www.juggle_game.ViewHolders.ViewBowlerDetails;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderBatsmanBowlerData;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderFallOfWicketText;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderNoData;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolerFallOfWicket;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.ViewPlayerDetailsScoreCard;
import com.dalvarix.www.juggle_game.ViewHolders.ViewScoreCardTeamDetails;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AdapterScorecardMain extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<callScorecardData> list = new ArrayList<>();
    public Context context;
    /**
     * Presenter-side view used only by the no-network row's tap action.
     */
    public FrScoreCardPresenter.View view;

    /**
     * Keeps the caller's list by reference. The field's initial empty list is replaced here.
     */
    public AdapterScorecardMain(Context context, List<callScorecardData> data,FrScoreCardPresenter.View view) {
        this.context = context;
        this.list = data;
        this.view=view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 2, 11 and 13 all inflate player_details_in_scoreboard, and types 10 and 12 both
        // inflate lyt_batsmandetails. For these, the holder class, not the layout, decides how a
        // row is filled. Type 4 uses loading_progress, and types 5, 6, 7 and 34 share
        // recycler_no_data.
        switch (viewType) {
            case 3:
                return new VIewHolderExtras(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_extras, parent, false));
            case 1:
                return new ViewScoreCardTeamDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_score_card_team_details, parent, false));
            case 2:
                return new ViewPlayerDetailsScoreCard(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard, parent, false));
            case 4:
                return new viewProgressBar(LayoutInflater.from(context).inflate(R.layout.loading_progress,parent,false ));
            case 5:
                return new viewNoNetworkFound(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 6:
                return new noMoreData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 7:
                return new ViewNoNetworkFoundOnPageLoad(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 10:
                return new ViewHolerFallOfWicket(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_batsmandetails, parent, false));
            case 11:
                return new ViewBowlerDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard, parent, false));
            case 12:
                return new ViewHolderFallOfWicketText(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_batsmandetails, parent, false));
            case 13:
                return new ViewHolderBatsmanBowlerData(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard, parent, false));

            case 34:
                return new ViewHolderNoData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Team header row: the name text already carries the runs, and the logo is fetched by
        // appending homeTeamLogo to the team-logo folder path.
        if (holder instanceof ViewScoreCardTeamDetails) {
            final callScorecardData Data = list.get(position);

            ((ViewScoreCardTeamDetails) holder).txtTeamName.setText(Data.homeTeamNamePlusRuns);
            ((ViewScoreCardTeamDetails) holder).txtTeamName.setTextColor(ContextCompat.getColor(context, R.color.white));

            String imagpath = "https://cdn.scoreapp.example/media/Team_logo/";
            Glide.with(context)
                    .load(imagpath + Data.homeTeamLogo)
                    .into(((ViewScoreCardTeamDetails) holder).imageViewTeamName);
        }

        // Five-column row (type 13): txt1 to txt5 go into the five text fields in that order, all
        // in white.
        if(holder instanceof ViewHolderBatsmanBowlerData)
        {
            final callScorecardData Data = list.get(position);
            ((ViewHolderBatsmanBowlerData) holder).txtFirst.setText(Data.txt1);
            ((ViewHolderBatsmanBowlerData) holder).txtSecond.setText(Data.txt2);
            ((ViewHolderBatsmanBowlerData) holder).txtThird.setText(Data.txt3);
            ((ViewHolderBatsmanBowlerData) holder).txtFour.setText(Data.txt4);
            ((ViewHolderBatsmanBowlerData) holder).txtFive.setText(Data.txt5);

            ((ViewHolderBatsmanBowlerData) holder).txtFirst.setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ViewHolderBatsmanBowlerData) holder).txtSecond.setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ViewHolderBatsmanBowlerData) holder).txtThird.setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ViewHolderBatsmanBowlerData) holder).txtFour.setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ViewHolderBatsmanBowlerData) holder).txtFive.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // Type 12 row shows fallOfWicket in bold white. The type 10 row below uses the same layout
        // but shows getFallOfWicketData without bold.
        if(holder instanceof ViewHolderFallOfWicketText)
        {
            final callScorecardData Data = list.get(position);
            ((ViewHolderFallOfWicketText) holder).txtFallOfWicketText.setText(Data.fallOfWicket);
            ((ViewHolderFallOfWicketText) holder).txtFallOfWicketText.setTextColor
                    (ContextCompat.getColor(context,R.color.white));
            ((ViewHolderFallOfWicketText) holder).txtFallOfWicketText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Batsman row (type 2): name, photo, runs, balls faced, fours, sixes and strike rate, then
        // the dismissal text and row background.
        if (holder instanceof ViewPlayerDetailsScoreCard) {
            final callScorecardData Data = list.get(position);


            ((ViewPlayerDetailsScoreCard) holder).txt_player_name.setText(Data.player_name);


            String imagpath = "https://cdn.scoreapp.example/media/Player_image/";
            // The player thumbnail is shown while the photo named by player_image loads from the
            // player-image folder.
            Glide.with(context)
                    .load(imagpath + Data.player_image)
                    .placeholder(ContextCompat.getDrawable(context,R.drawable.juggle_player_thumbnail))
                    .into(((ViewPlayerDetailsScoreCard) holder).circleImageView_player);

            ((ViewPlayerDetailsScoreCard) holder).txt_player_run.setText(Data.batting_run);
            ((ViewPlayerDetailsScoreCard) holder).txt_player_run.setTextColor(((ViewPlayerDetailsScoreCard) holder).txt_player_faced_ball.getTextColors());
            ((ViewPlayerDetailsScoreCard) holder).txt_player_run.setTypeface(((ViewPlayerDetailsScoreCard) holder).txt_player_faced_ball.getTypeface());
            try {


               // Only scores above 100 are highlighted: "101" turns yellow and bold, while "100"
               // keeps the plain style. A value that is not a whole number, such as "" or "45*",
               // throws NumberFormatException, which is caught and printed, and leaves the plain
               // style. Before this check, the run text takes the colour and typeface of the
               // balls-faced field, so a holder reused from a highlighted batsman drops the
               // highlight.
               int int_run= Integer.parseInt(Data.batting_run);

               if(int_run>100)
               {
                   ((ViewPlayerDetailsScoreCard) holder).txt_player_run.setTextColor(ContextCompat.getColor(context,R.color.yellow_dark));
                   ((ViewPlayerDetailsScoreCard) holder).txt_player_run.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

               }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            // An empty balls-faced value is shown as "0". Any other text is shown as given.
            if (Data.player_balls_faced.equalsIgnoreCase("")) {
                ((ViewPlayerDetailsScoreCard) holder).txt_player_faced_ball.setText("0");
            } else {
                ((ViewPlayerDetailsScoreCard) holder).txt_player_faced_ball.setText(Data.player_balls_faced);
            }
            ((ViewPlayerDetailsScoreCard) holder).txt_player_total_four.setText((Data.player_batting_fours));
            Log.d("DataCheck",Data.player_batting_six);
            ((ViewPlayerDetailsScoreCard) holder).txt_player_total_six.setText(Data.player_batting_six);
            ((ViewPlayerDetailsScoreCard) holder).txt_player_total_strike.setText(Data.batting_strike_rate);



             // A recycled row first gets back the layout's empty text and background, which a
             // how_out of "0" keeps. The view is still made visible after this block.
             ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setText("");
             ((ViewPlayerDetailsScoreCard) holder).constraintLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.darkblue));
             if (Data.how_out.equalsIgnoreCase("0")) {

            }
            else {
                 // Spaces are removed before the case-free compare, so "not out", "Not Out" and
                 // "notout" all take the not-out branch, while text such as "lbw" takes the other
                 // one. Both branches display the original how_out with its spaces kept.
                 String data=Data.how_out.replace(" ", "");
                 ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setTextColor(ContextCompat.getColor(context,R.color.white));

                 // Not-out batsmen get the player_back drawable tinted orange with SRC_ATOP. That
                 // mode paints the orange only over the drawable's own pixels, so its shape is
                 // kept.
                 if (data.equalsIgnoreCase("notout")) {
                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setText(Data.how_out);
                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setTypeface
                            (Typeface.defaultFromStyle(Typeface.BOLD));

                    ((ViewPlayerDetailsScoreCard) holder).constraintLayout.setBackground(
                            ContextCompat.getDrawable(context,R.drawable.player_back)
                    );
                    ((ViewPlayerDetailsScoreCard) holder).constraintLayout.getBackground().setColorFilter(
                                    ContextCompat.getColor(context,R.color.orange),
                                    PorterDuff.Mode.SRC_ATOP);

                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setVisibility(View.VISIBLE);

                } else {

                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setText(Data.how_out);
                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setTextColor(ContextCompat.getColor(context,R.color.white));
                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setVisibility(View.VISIBLE);
                }
            }
            ((ViewPlayerDetailsScoreCard) holder).txt_how_out.setVisibility(View.VISIBLE);
        }

        // Extras row (type 3) shows the extras text as given.
        if (holder instanceof VIewHolderExtras) {


            final callScorecardData Data = list.get(position);
            ((VIewHolderExtras) holder).txtExtras.setText(Data.extras);
        }

        // Type 10 row: getFallOfWicketData in white, regular weight.
        if(holder instanceof ViewHolerFallOfWicket)
        {
            final callScorecardData Data = list.get(position);
            ((ViewHolerFallOfWicket) holder).txtFallOfWicket.setText(Data.getFallOfWicketData);
            ((ViewHolerFallOfWicket) holder).txtFallOfWicket.setTextColor(ContextCompat.getColor(context,R.color.white));

        }

        // Bowler row (type 11): the photo loads from the player-image folder with player_back as
        // placeholder. Overs, maidens, runs conceded, wickets and economy are shown as the strings
        // they arrive as.
        if(holder instanceof ViewBowlerDetails)
        {
            final callScorecardData Data = list.get(position);

            String imageUrlPath="https://cdn.scoreapp.example/media/Player_image/";


            Glide.with(context)
                    .load(imageUrlPath+Data.bowlerImage)
                    .placeholder(ContextCompat.getDrawable(context,R.drawable.player_back))
                    .into(((ViewBowlerDetails) holder).circleImageView_player);


            ((ViewBowlerDetails) holder).txt_player_name.setText(Data.bowlerName);
            ((ViewBowlerDetails) holder).txt_player_over.setText(Data.bowler_total_over);
            ((ViewBowlerDetails) holder).txt_player_Maiden_over.setText(Data.bowler_maiden_over_count);
            ((ViewBowlerDetails) holder).txt_player_conceded_runs.setText(Data.bowler_conceeded_run);
            ((ViewBowlerDetails) holder).txt_player_taken_wickets.setText(Data.bowler_total_wicket_earn);
            ((ViewBowlerDetails) holder).txt_player_economy.setText(Data.bowler_economy);

        }

        if(holder instanceof viewProgressBar)
        {
            ((viewProgressBar) holder).progressBar.setIndeterminate(true);
            ((viewProgressBar) holder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) holder).txtMessege.setGravity(Gravity.CENTER);
        }



        if(holder instanceof noMoreData)
        {
            ((noMoreData) holder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));

        }

        // Row for a failed first load: it tells the user to swipe down and sets no tap action.
        if(holder instanceof ViewNoNetworkFoundOnPageLoad)
        {
              ((ViewNoNetworkFoundOnPageLoad) holder).txtMessge.setText(context.getString(R.string.swipeDownToCheckNet));
        }

        // Unlike the commentary list, this no-network row shows a fixed tap-to-refresh message.
        // The image is loaded and then hidden with GONE.
        if(holder instanceof viewNoNetworkFound)
        {
            Log.d(Fetch_previous_matches_.class.getSimpleName(),"Here val");
            ((viewNoNetworkFound) holder).txtMessge.setText(context.getString(R.string.TapHereToRefresh));

            Glide.with(context)
                    .load(ContextCompat.getDrawable(context,R.drawable.no_live_match))
                    .into(((viewNoNetworkFound) holder).imageView);
            ((viewNoNetworkFound) holder).imageView.setVisibility(View.GONE);

            ((viewNoNetworkFound) holder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh listener is set on every bind. With a connection, the view is asked
                    // to fetch more data. Without one, the message only fades in again.
                    if(new Connectivity_manage(context).Is_Internet_oay())
                    {
                        view.onFetchMoreDataNoNetwork();
                    }else
                    {
                        Animation animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animFadeIn);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animFadeIn);

                    }
                }
            });

        }

        // The no-data row takes its message from the extras field.
        if(holder instanceof ViewHolderNoData)
        {
            ((ViewHolderNoData) holder).txtData.setText(list.get(position).extras);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 to 7, 10 to 13 and 34 pass through unchanged. Any other value gives -1, which
        // matches no case in onCreateViewHolder, so every row is expected to carry one of these
        // types.
        switch (list.get(position).type)
        {
            case 1:return 1;
            case 2:return 2;
            case 3:return 3;
            case 4:return 4;
            case 5:return 5;
            case 6:return 6;
            case 7:return 7;
            case 10:return 10;
            case 11:return 11;
            case 12:return 12;
            case 13:return 13;
            case 34:return 34;
        }
        return -1;
    }
}
