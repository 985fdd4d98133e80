/*
 * Holds the single TextView of a fall-of-wicket row. It uses the same id, textView94, as
 * ViewHolderFallOfWicketText.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolerFallOfWicket extends RecyclerView.ViewHolder {

    public TextView txtFallOfWicket;
    public ViewHolerFallOfWicket(@NonNull View itemView) {
        super(itemView);
        txtFallOfWicket=itemView.findViewById(R.id.textView94);
    }
}
