/*
 * Holds the extras text view of a score card row. It is found by id once, at construction, so each
 * bind only has to set its text.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Extras row of the score card (lyt_extras).
 */
public class VIewHolderExtras extends RecyclerView.ViewHolder {

    public TextView txtExtras;
    public VIewHolderExtras(@NonNull View itemView) {
        super(itemView);
        txtExtras=itemView.findViewById(R.id.txt_extras);
    }
}
