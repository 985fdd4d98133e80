/*
 * Holds references to the views of one completed-match row in a RecyclerView. Each view is looked
 * up once by resource id in the constructor, so binding code can write to it directly instead of
 * searching the view tree on every bind. Besides views, the holder carries per-row state in public
 * fields: a Run_timer, an Adapter_populate_run for the nested over list, and match status strings,
 * which binding code reads and sets. RecyclerView reuses holders across positions, so anything
 * stored here stays with the holder when it is rebound to a different match.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Other.Run_timer;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_populate_run;

public class ViewHolderCompletedMatch extends RecyclerView.ViewHolder {

    public TextView txt_stadium_name;
    public LinearLayout linearLayout_live_score_details;
    public TextView txt_stadium_name_main;
    public LinearLayout linearLayout_score_card;
    public ConstraintLayout co_clic;
    public ImageView home_image;
    public ImageView away_image;
    public TextView txt_home_name_main;
    public TextView txt_away_name_main;
    public TextView txt_timestamp;
    public TextView txt_home_point;
    public TextView txt_away_point;
    public TextView txt_league_name;
    public TextView txt_date;
    public TextView txt_scorecard;
    public TextView txt_match_status;

    public TextView txt_batsman_name;
    public TextView txt_over_number;
    public TextView txt_commentary_text;
    public TextView txt_over_details;
    public TextView txt_ball;
    public TextView txt_over_number_second;
    public TextView txt_bowler_name;

    public RecyclerView recyclerView_over_details;



    public LinearLayout lyt_score_Card_view;


    /**
     * Starts as null, so code that reads it must handle a holder that has no timer assigned yet.
     */
    public Run_timer run_timer=null;


    public String match_status;

    public TextView txt_upcoming_timer;

    /**
     * Starts as null; no array is allocated here, so the array has to be assigned before it is
     * indexed.
     */
    public String[] status=null;


    /**
     * Starts as null; the nested list gets an adapter only when binding code creates one and
     * stores it here.
     */
    public Adapter_populate_run adapter_populate_run=null;

    public String match_progress;

    public String match_status_raw;

    public ViewHolderCompletedMatch(@NonNull View itemView) {
        super(itemView);
        // findViewById searches only itemView's subtree and yields null for an id the inflated
        // layout lacks, so the layout handed in must contain each of these ids.
        txt_stadium_name=itemView.findViewById(R.id.stadium_name);
        linearLayout_score_card=itemView.findViewById(R.id.mhrv_txt_hrzntl);
        co_clic=itemView.findViewById(R.id.mhrv_cnstrn);
        home_image=itemView.findViewById(R.id.mhrv_imageView7);
        away_image=itemView.findViewById(R.id.mhrv_team_image);
        txt_stadium_name=itemView.findViewById(R.id.stadium_name);
        txt_home_name_main=itemView.findViewById(R.id.mhrv_txt_team_name);
        txt_away_name_main=itemView.findViewById(R.id.mhrv_txt_secnd_team);
        txt_timestamp=itemView.findViewById(R.id.mhrv_txt_cash);
        txt_home_point=itemView.findViewById(R.id.mhrv_txt_points);
        txt_away_point=itemView.findViewById(R.id.mhrv_txt_secnd_points);
        txt_league_name=itemView.findViewById(R.id.mhrv_txt_chmpnlegue);
        txt_date=itemView.findViewById(R.id.txt_date);
        txt_scorecard=itemView.findViewById(R.id.txt_scoarboard);
        txt_match_status=itemView.findViewById(R.id.match_details_text);

        txt_batsman_name=itemView.findViewById(R.id.textView64);
        txt_over_number=itemView.findViewById(R.id.textView65);
        txt_commentary_text=itemView.findViewById(R.id.textView66);
        txt_over_number_second=itemView.findViewById(R.id.textView70);
        txt_bowler_name=itemView.findViewById(R.id.textView71);
        // A RecyclerView nested inside the row; it needs its own adapter and layout manager before
        // it shows anything.
        recyclerView_over_details=itemView.findViewById(R.id.over_details);

        lyt_score_Card_view=itemView.findViewById(R.id.lyt_live_data);

        // Uses the same id as txt_timestamp, so both fields refer to one TextView, and text set
        // through either one replaces the other's.
        txt_upcoming_timer=itemView.findViewById(R.id.mhrv_txt_cash);



    }
}
