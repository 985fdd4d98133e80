/*
 * Holds the single TextView of a fall-of-wicket text row, found once by id so an adapter can set
 * its text on each bind.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolderFallOfWicketText extends RecyclerView.ViewHolder {

    public TextView txtFallOfWicketText;
    public ViewHolderFallOfWicketText(@NonNull View itemView) {
        super(itemView);
        txtFallOfWicketText=itemView.findViewById(R.id.textView94);
    }
}
