/*
 * Holds the five stat-column views of a score card header row. It finds them by the same ids the
 * batting and bowling player rows use, so the headings line up with the player rows' columns.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Column header row of the score card: the five stat columns of player_details_in_scoreboard.
 */
public class ViewHolderBatsmanBowlerData extends RecyclerView.ViewHolder {

    public TextView txtFirst;
    public TextView txtSecond;
    public TextView txtThird;
    public TextView txtFour;
    public TextView txtFive;
    public ViewHolderBatsmanBowlerData(@NonNull View itemView) {
        super(itemView);
        // In order, txtFirst to txtFive map to the run/over, ball/maiden, four/conceded,
        // six/wicket and strike-rate/economy ids. Each column serves either heading set.
        txtFirst=itemView.findViewById(R.id.txt_run_over);
        txtSecond=itemView.findViewById(R.id.txt_ball_maiden);
        txtThird=itemView.findViewById(R.id.txt_four_conceded_run);
        txtFour=itemView.findViewById(R.id.txt_six_wicket_taken);
        txtFive=itemView.findViewById(R.id.txt_strike_rate_economy);
    }
}
