/*
 * Holds the views of a live-match score card row, plus a few plain fields that the binder keeps
 * per row. The constructor finds the team, league, date and timestamp views, the four live-detail
 * texts, a nested over-details list and the live-data layout. The String fields start as null;
 * status is set to null explicitly. Only the code that binds the holder sets them. A RecyclerView
 * reuses holders, so those Strings carry over from one bound match to the next unless the binder
 * sets them again.
 */
package com.dalvarix.www.juggle_game.ViewHolders;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Live-match row of the score card list. It binds the ids of ViewHolderCompletedMatch on the same
 * layout, but stays a class of its own because the adapter picks its bind branch by instanceof.
 */
public class ScoreCardFirstPageViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_stadium_name;
    public ImageView home_image;
    public ImageView away_image;
    public TextView txt_home_name_main;
    public TextView txt_away_name_main;
    public TextView txt_timestamp;
    public TextView txt_league_name;
    public TextView txt_date;
    public TextView txt_batsman_name;
    public TextView txt_over_number;
    public TextView txt_commentary_text;
    public TextView txt_over_number_second;
    /**
     * This is a nested RecyclerView. It shows no rows until the binder gives it a layout manager
     * and an adapter.
     */
    public RecyclerView recyclerView_over_details;
    public LinearLayout lyt_score_Card_view;
    public String match_status;
    public TextView txt_upcoming_timer;
    /**
     * Per-row state that is read and written only by the binder; nothing in this constructor fills
     * it.
     */
    public String[] status=null;
    public String match_progress;
    public String match_status_raw;
    public ScoreCardFirstPageViewHolder(@NonNull View itemView) {
        super(itemView);
        txt_stadium_name=itemView.findViewById(R.id.stadium_name);
        home_image=itemView.findViewById(R.id.mhrv_imageView7);
        away_image=itemView.findViewById(R.id.mhrv_team_image);
        txt_home_name_main=itemView.findViewById(R.id.mhrv_txt_team_name);
        txt_away_name_main=itemView.findViewById(R.id.mhrv_txt_secnd_team);
        txt_timestamp=itemView.findViewById(R.id.mhrv_txt_cash);
        txt_league_name=itemView.findViewById(R.id.mhrv_txt_chmpnlegue);
        txt_date=itemView.findViewById(R.id.txt_date);
        // These four texts use generic layout ids, so only the field names tie each id to its
        // role. If a view in the layout is renamed or reused, update these lookups to match.
        txt_batsman_name=itemView.findViewById(R.id.textView64);
        txt_over_number=itemView.findViewById(R.id.textView65);
        txt_commentary_text=itemView.findViewById(R.id.textView66);
        txt_over_number_second=itemView.findViewById(R.id.textView70);
        recyclerView_over_details=itemView.findViewById(R.id.over_details);
        lyt_score_Card_view=itemView.findViewById(R.id.lyt_live_data);
        // Same id as txt_timestamp: both fields refer to one view.
        txt_upcoming_timer=itemView.findViewById(R.id.mhrv_txt_cash);
    }
}
