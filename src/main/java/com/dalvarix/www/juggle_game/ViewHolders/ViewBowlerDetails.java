package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Bowler row of the score card. It reads the ids of ViewPlayerDetailsScoreCard on
 * player_details_in_scoreboard, under the bowling names; it is not a subclass of that holder
 * because the adapter binds each holder class in its own instanceof branch.
 */
public class ViewBowlerDetails extends RecyclerView.ViewHolder {

    public ImageView circleImageView_player;
    public TextView txt_player_name;
    public TextView txt_player_over;
    public TextView txt_player_Maiden_over;
    public TextView txt_player_conceded_runs;
    public TextView txt_player_taken_wickets;
    public TextView txt_player_economy;
    public ViewBowlerDetails(@NonNull View itemView) {
        super(itemView);
        circleImageView_player=itemView.findViewById(R.id.img_batsman_bowler);
        txt_player_name=itemView.findViewById(R.id.txt_batsman_bowler_name);
        txt_player_over=itemView.findViewById(R.id.txt_run_over);
        txt_player_Maiden_over=itemView.findViewById(R.id.txt_ball_maiden);
        txt_player_conceded_runs=itemView.findViewById(R.id.txt_four_conceded_run);
        txt_player_taken_wickets=itemView.findViewById(R.id.txt_six_wicket_taken);
        txt_player_economy=itemView.findViewById(R.id.txt_strike_rate_economy);
    }
}
