/*
 * Caches the team-name TextView and team ImageView of a scorecard header row, so binding code can
 * set the text and image without searching the view tree.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewScoreCardTeamDetails extends RecyclerView.ViewHolder {

    public ImageView imageViewTeamName;
    public TextView txtTeamName;
    public ViewScoreCardTeamDetails(@NonNull View itemView) {
        super(itemView);

        txtTeamName=itemView.findViewById(R.id.textView99);
        imageViewTeamName=itemView.findViewById(R.id.imageView25);
    }
}
