/*
 * Caches a ProgressBar and a TextView for a loading row, so binding code can toggle the progress
 * indicator and set the accompanying text directly.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class viewProgressBar extends RecyclerView.ViewHolder {

    public TextView txtMessege;
    public ProgressBar progressBar;
    public viewProgressBar(@NonNull View itemView) {
        super(itemView);
        progressBar=itemView.findViewById(R.id.progressBar2);
        txtMessege=itemView.findViewById(R.id.textView33);
    }
}
