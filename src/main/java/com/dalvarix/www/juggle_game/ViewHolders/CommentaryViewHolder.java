/*
 * Holds the two text views of a ball commentary row. They are looked up once, when the holder is
 * built, so the adapter can set the over-and-ball number and the comment text on each bind without
 * searching the row again.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Ball commentary row (lyt_commentary_details): the "over.ball" number and the comment text.
 */
public class CommentaryViewHolder extends RecyclerView.ViewHolder {

    public TextView txtCommentaryText;
    public TextView txtOverBallNumber;
    public CommentaryViewHolder(@NonNull View itemView) {
        super(itemView);
        txtCommentaryText=itemView.findViewById(R.id.txt_commentary_text);
        txtOverBallNumber=itemView.findViewById(R.id.txt_over_ball_number);
    }
}
