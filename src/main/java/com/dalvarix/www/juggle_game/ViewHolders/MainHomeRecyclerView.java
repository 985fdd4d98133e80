/*
 * Keeps a reference to every view of a home-list match row: stadium, league and date texts, both
 * team names, images and points, the timestamp text and two layouts. The constructor finds each id
 * once in the inflated row. An adapter then writes the public fields on every bind, so a recycled
 * row needs no further lookups.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Match row of the home lists (main_home_recycl_view). It binds the same ids as the private
 * Viewholder of Adapter_load_live_match.
 */
public class MainHomeRecyclerView extends RecyclerView.ViewHolder {

    public TextView txt_stadium_name;
    public LinearLayout linearLayout;
    /**
     * The row's ConstraintLayout (mhrv_cnstrn), kept apart from the text layout mhrv_txt_hrzntl so
     * each can be handled on its own.
     */
    public ConstraintLayout co_clic;
    public ImageView home_image;
    public ImageView away_image;
    public TextView txt_home_name;
    public TextView txt_away_name;
    public TextView txt_timestamp;
    public TextView txt_home_point;
    public TextView txt_away_point;
    public TextView txt_league_name;
    public TextView txt_date;
    public MainHomeRecyclerView(@NonNull View itemView) {
        super(itemView);
        txt_stadium_name=itemView.findViewById(R.id.stadium_name);
        linearLayout=itemView.findViewById(R.id.mhrv_txt_hrzntl);
        co_clic=itemView.findViewById(R.id.mhrv_cnstrn);
        home_image=itemView.findViewById(R.id.mhrv_imageView7);
        away_image=itemView.findViewById(R.id.mhrv_team_image);
        txt_home_name=itemView.findViewById(R.id.mhrv_txt_team_name);
        txt_away_name=itemView.findViewById(R.id.mhrv_txt_secnd_team);
        // The field is named timestamp but the layout id is mhrv_txt_cash. When changing what this
        // text shows, find the view in the layout by its id, not by the field's name.
        txt_timestamp=itemView.findViewById(R.id.mhrv_txt_cash);
        txt_home_point=itemView.findViewById(R.id.mhrv_txt_points);
        txt_away_point=itemView.findViewById(R.id.mhrv_txt_secnd_points);
        txt_league_name=itemView.findViewById(R.id.mhrv_txt_chmpnlegue);
        txt_date=itemView.findViewById(R.id.txt_date);
    }
}
