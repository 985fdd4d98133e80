/*
 * Caches the views of one scorecard player row: a background layout, a dismissal text, an image, a
 * name and five figure columns.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewPlayerDetailsScoreCard extends RecyclerView.ViewHolder {

    public ConstraintLayout constraintLayout;
    public TextView txt_how_out;
    public ImageView circleImageView_player;
    public TextView txt_player_name;
    public TextView txt_player_run;
    public TextView txt_player_faced_ball;
    public TextView txt_player_total_four;
    public TextView txt_player_total_six;
    public TextView txt_player_total_strike;
    public ViewPlayerDetailsScoreCard(@NonNull View itemView) {
        super(itemView);
        constraintLayout=itemView.findViewById(R.id.con_batsman_back);
        txt_how_out=itemView.findViewById(R.id.txt_wicket_taken);
        circleImageView_player=itemView.findViewById(R.id.img_batsman_bowler);
        txt_player_name=itemView.findViewById(R.id.txt_batsman_bowler_name);
        // Each id names two quantities, as txt_run_over does, while each field name gives only the
        // first. The figures that actually appear depend solely on what binding code writes into
        // these TextViews.
        txt_player_run=itemView.findViewById(R.id.txt_run_over)    ;
        txt_player_faced_ball=itemView.findViewById(R.id.txt_ball_maiden);
        txt_player_total_four=itemView.findViewById(R.id.txt_four_conceded_run);
        txt_player_total_six=itemView.findViewById(R.id.txt_six_wicket_taken);
        txt_player_total_strike=itemView.findViewById(R.id.txt_strike_rate_economy);
    }
}
