/*
 * Plain class holding one TextView reference; it does not extend RecyclerView.ViewHolder.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.widget.TextView;

public class ViewHolderOverDetails {
    public TextView txtOverNumber;
}
