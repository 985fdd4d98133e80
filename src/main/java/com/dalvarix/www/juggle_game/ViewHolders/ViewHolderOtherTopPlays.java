/*
 * Caches the views of one ranking row: a card container, a rank, a player name, points, a team
 * name, and sponsor name and prize.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolderOtherTopPlays extends RecyclerView.ViewHolder {
    public LinearLayout cardView;
    public TextView txt_ran;
    public TextView txt_player_name;
    public TextView txt_player_point;
    public TextView txt_team_name;
    public TextView txt_sponosr_name;
    public TextView txt_sponosr_prize;
    public ViewHolderOtherTopPlays(@NonNull View itemView) {
        super(itemView);
        cardView= itemView.findViewById(R.id.all_team_cardvw1);
        txt_ran=itemView.findViewById(R.id.all_team_ran);
        // Fields and ids pair differently here than in ViewHolderTopPlays: here all_team_txt1
        // feeds txt_player_name, while there it feeds txt_ran, so binding code must not swap the
        // two holders.
        txt_player_name=itemView.findViewById(R.id.all_team_txt1);
        txt_player_point=itemView.findViewById(R.id.all_team_txt3);
        txt_team_name= itemView.findViewById(R.id.all_team_txt2);
        txt_sponosr_name=itemView.findViewById(R.id.txt_sponosr_name);
        txt_sponosr_prize=itemView.findViewById(R.id.txt_prize);
    }
}
