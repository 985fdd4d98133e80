/*
 * Caches the one TextView with id txt_recycler_data, so an adapter can show a closing message row
 * by setting its text.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class noMoreData extends RecyclerView.ViewHolder {

    public TextView txtMessge;
    public noMoreData(@NonNull View itemView) {
        super(itemView);

        txtMessge=itemView.findViewById(R.id.txt_recycler_data);
    }
}
