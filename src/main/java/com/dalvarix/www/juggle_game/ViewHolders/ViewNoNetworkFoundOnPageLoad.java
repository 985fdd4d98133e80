/*
 * Caches a message TextView, an ImageView and a LinearLayout for a full-page status row, so
 * binding code can set the text and image and attach a tap listener to the layout.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewNoNetworkFoundOnPageLoad extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView txtMessge;
    public LinearLayout lytTapMore;
    public ViewNoNetworkFoundOnPageLoad(@NonNull View itemView) {
        super(itemView);

        txtMessge=itemView.findViewById(R.id.txt_recycler_data);
        lytTapMore=itemView.findViewById(R.id.lytTapMore);
        imageView=itemView.findViewById(R.id.imageView38);
    }
}
