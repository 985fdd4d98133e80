/*
 * Caches the one TextView found by id txt_recycler_data, so an adapter can set that row's text
 * without searching the view tree again.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolderNoData extends RecyclerView.ViewHolder {
    public TextView txtData;
    public ViewHolderNoData(@NonNull View itemView) {
        super(itemView);
        txtData=itemView.findViewById(R.id.txt_recycler_data);
    }
}
