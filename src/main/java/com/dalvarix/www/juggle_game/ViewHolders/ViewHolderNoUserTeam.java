/*
 * Row holder that caches a message TextView, an ImageView and a LinearLayout so binding code can
 * fill them and attach listeners to them directly.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class ViewHolderNoUserTeam extends RecyclerView.ViewHolder {
    public TextView txtMessge;
    public ImageView imageView;
    public LinearLayout lytTapMore;
    public ViewHolderNoUserTeam(@NonNull View itemView) {
        super(itemView);
        // These three ids are the same ones used by viewNoNetworkFound and
        // ViewNoNetworkFoundOnPageLoad, so any layout that carries them can back each of these
        // holders.
        txtMessge=itemView.findViewById(R.id.txt_recycler_data);
        lytTapMore=itemView.findViewById(R.id.lytTapMore);
        imageView=itemView.findViewById(R.id.imageView38);
    }
}
