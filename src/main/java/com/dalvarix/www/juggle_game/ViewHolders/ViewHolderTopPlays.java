/*
 * Caches the views of one ranking row, including a card container, a name, points and sponsor name
 * and prize, so binding code can fill them directly.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolderTopPlays extends RecyclerView.ViewHolder {
    public LinearLayout cardView;
    public TextView txt_name;
    public TextView txt_hide;
    public TextView txt_point;
    public TextView txt_ran;
    public TextView txt_player_name;
    public TextView txt_team_name;
    public TextView txt_player_point;
    public TextView txt_sponosr_name;
    public TextView txt_sponosr_prize;
    public ViewHolderTopPlays(@NonNull View itemView) {
        super(itemView);
        txt_sponosr_name=itemView.findViewById(R.id.txt_sponosr_name);
        txt_sponosr_prize=itemView.findViewById(R.id.txt_prize);
        cardView= itemView.findViewById(R.id.all_team_cardvw1);
        // The ids cross over from what the field names suggest: txt_name reads all_team_ran, and
        // txt_ran reads all_team_txt1. When changing bindings, go by the id rather than the field
        // name.
        txt_name=itemView.findViewById(R.id.all_team_ran);
        txt_hide=itemView.findViewById(R.id.all_team_txt2);
        txt_point=itemView.findViewById(R.id.all_team_txt3);
        txt_ran=itemView.findViewById(R.id.all_team_txt1);
    }
}
