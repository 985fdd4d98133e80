/*
 * Fills the scoreboard rows for bowlers from Bean_batting_bowler items, using the same row layout
 * as the batsman list. Each bind loads the photo and copies the name, overs, maidens, runs
 * conceded, wickets and economy into the views. These go in as the strings the bean holds, with no
 * parsing, defaults or styling. Since no view is restyled or hidden, recycled holders need no
 * reset between rows.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

public class Adapter_current_bowler_details extends RecyclerView.Adapter<Adapter_current_bowler_details.Viewholder> {

    /**
     * Replaced by the caller's list in the constructor, so both the rows and the item count read
     * that list directly.
     */
    private List<Bean_batting_bowler> list_current_bowling_player=new ArrayList<>();
    private Context context;

    public Adapter_current_bowler_details(Context context, List<Bean_batting_bowler> list_current_bowling_player) {
        this.context = context;
        this.list_current_bowling_player = list_current_bowling_player;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder( LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard,parent,false));
    }

    @Override

    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        Bean_batting_bowler all_players = list_current_bowling_player.get(position);

        // The address is the same base path plus the bean's image name, and the player_back
        // drawable is shown while the photo loads.
        Glide.with(context)
                .load("https://www.sportsapp.example/assets/Player_image/"+all_players.getPlayer_image())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.player_back))
                .into(viewholder.circleImageView_player);

        viewholder.txt_player_name.setText(all_players.getPlayer_name());
        // The shared column ids hold bowling figures here. Overs go in the runs slot, maidens in
        // the balls slot, runs conceded in the fours slot, wickets in the sixes slot and economy
        // in the strike-rate slot.
        viewholder.txt_player_over.setText(all_players.getBowler_total_over());
        viewholder.txt_player_Maiden_over.setText(all_players.getBowler_maiden_over_count());
        viewholder.txt_player_conceded_runs.setText(all_players.getBowler_conceeded_run());
        viewholder.txt_player_taken_wickets.setText(all_players.getBowler_total_wicket_earn());
        viewholder.txt_player_economy.setText(all_players.getBowler_economy());


    }

    @Override
    public int getItemCount() {

        return list_current_bowling_player.size();
    }

    /**
     * Looks up the shared layout's views once per holder, so each bind only has to set text and
     * the photo.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private ImageView circleImageView_player;
        private TextView txt_player_name;
        private TextView txt_player_over;
        private TextView txt_player_Maiden_over;
        private TextView txt_player_conceded_runs;
        private TextView txt_player_taken_wickets;
        private TextView txt_player_economy;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            circleImageView_player=itemView.findViewById(R.id.img_batsman_bowler);
            txt_player_name=itemView.findViewById(R.id.txt_batsman_bowler_name);
            txt_player_over=itemView.findViewById(R.id.txt_run_over);
            txt_player_Maiden_over=itemView.findViewById(R.id.txt_ball_maiden);
            txt_player_conceded_runs=itemView.findViewById(R.id.txt_four_conceded_run);
            txt_player_taken_wickets=itemView.findViewById(R.id.txt_six_wicket_taken);
            txt_player_economy=itemView.findViewById(R.id.txt_strike_rate_economy);

        }
    }


}
