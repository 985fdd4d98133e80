/*
 * Wraps one row's item view by passing it to the ViewHolder superclass, which keeps it as
 * itemView.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolderOverBallRunDetails extends RecyclerView.ViewHolder {

    public TextView txtOverBallRun;
    public ViewHolderOverBallRunDetails(@NonNull View itemView) {
        super(itemView);
    }
}
