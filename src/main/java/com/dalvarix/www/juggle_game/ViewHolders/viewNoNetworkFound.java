/*
 * Caches a message TextView, a LinearLayout and an ImageView for a status row, letting binding
 * code set the text and image and attach a click listener to lytTapMore.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class viewNoNetworkFound extends RecyclerView.ViewHolder {

    public TextView txtMessge;
    public LinearLayout lytTapMore;
    public ImageView imageView;
    public viewNoNetworkFound(@NonNull View itemView) {
        super(itemView);
        txtMessge=itemView.findViewById(R.id.txt_recycler_data);
        lytTapMore=itemView.findViewById(R.id.lytTapMore);
        imageView=itemView.findViewById(R.id.imageView38);
    }
}
