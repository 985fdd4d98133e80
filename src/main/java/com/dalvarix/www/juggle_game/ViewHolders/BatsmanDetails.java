package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Batsman line of the commentary list. It is the one-line row of ViewHolerFallOfWicket
 * (textView94 on lyt_batsmandetails) under the name the commentary adapter uses.
 */
public class BatsmanDetails extends ViewHolerFallOfWicket {

    public TextView txtBatsmanDetails;
    public BatsmanDetails(@NonNull View itemView) {
        super(itemView);
        txtBatsmanDetails=txtFallOfWicket;
    }
}
