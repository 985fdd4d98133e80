/*
 * Lists the batsmen who have not batted yet, one row per Bean_batting_bowler, in the shared
 * scoreboard row layout. Each bind loads only the photo and name and hides the five statistic
 * views with GONE, so the row collapses to a picture and a name. The hiding happens on every bind
 * and nothing in this adapter shows those views again, so recycled rows stay collapsed.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.Bean_batting_bowler;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_yet_to_bat extends RecyclerView.Adapter<Adapter_yet_to_bat.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so the adapter reads that list for rows
     * and count.
     */
    private List<Bean_batting_bowler> list_yet_to_bat = new ArrayList<>();
    private Context context;

    public Adapter_yet_to_bat(Context context, List<Bean_batting_bowler> list_yet_to_bat) {
        this.context = context;
        this.list_yet_to_bat = list_yet_to_bat;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Bean_batting_bowler all_players = list_yet_to_bat.get(position);

        // Unlike the batsman and bowler adapters, no placeholder is set here; the address is the
        // same base path plus the image name.
        Glide.with(context)
                .load("https://www.sportsapp.example/assets/Player_image/"+all_players.getPlayer_image())
                .into(holder.circleImageView_player);

        holder.txt_player_name.setText(all_players.getPlayer_name());
        // GONE rather than INVISIBLE, so the hidden columns take no space in the layout.
        holder.txt_player_conceded_runs.setVisibility(View.GONE);
        holder.txt_player_Maiden_over.setVisibility(View.GONE);
        holder.txt_player_economy.setVisibility(View.GONE);
        holder.txt_player_taken_wickets.setVisibility(View.GONE);
        holder.txt_player_over.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        return list_yet_to_bat.size();
    }

    /**
     * The five statistic views are looked up only so that each bind can hide them. Their names
     * follow the bowler columns, but the ids are the shared ones.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView circleImageView_player;
        private TextView txt_player_name;
        private TextView txt_player_over;
        private TextView txt_player_Maiden_over;
        private TextView txt_player_conceded_runs;
        private TextView txt_player_taken_wickets;
        private TextView txt_player_economy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circleImageView_player = itemView.findViewById(R.id.img_batsman_bowler);
            txt_player_name = itemView.findViewById(R.id.txt_batsman_bowler_name);
            txt_player_over = itemView.findViewById(R.id.txt_run_over);
            txt_player_Maiden_over = itemView.findViewById(R.id.txt_ball_maiden);
            txt_player_conceded_runs = itemView.findViewById(R.id.txt_four_conceded_run);
            txt_player_taken_wickets = itemView.findViewById(R.id.txt_six_wicket_taken);
            txt_player_economy = itemView.findViewById(R.id.txt_strike_rate_economy);

        }
    }

}
