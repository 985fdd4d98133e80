/*
 * Fills the scoreboard rows for batsmen: each row shows a player's photo, name, runs, balls faced,
 * fours, sixes, strike rate and dismissal text from a Bean_batting_bowler. Values go into the
 * views mostly as the strings the bean holds, with three adjustments. Runs above 100 turn bold
 * dark yellow, an empty balls-faced value shows as "0", and a dismissal other than "0" is written
 * out, with not-out batsmen getting an orange-tinted row background. The row layout is shared with
 * the bowler adapters, so its view ids carry both batting and bowling names.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details.Adapter_scoreboard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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

public class Adapter_current_batsman_details extends RecyclerView.Adapter<Adapter_current_batsman_details.Viewholder> {

    /**
     * The constructor overwrites this with the caller's list reference, and the item count follows
     * that list's size.
     */
    private List<Bean_batting_bowler> list_current_batting_player=new ArrayList<>();
    private Context context;

    public Adapter_current_batsman_details(Context context, List<Bean_batting_bowler> list_current_batting_player) {
        this.context = context;
        this.list_current_batting_player = list_current_batting_player;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder( LayoutInflater.from(parent.getContext()).inflate(R.layout.player_details_in_scoreboard,parent,false));
    }

    @Override

    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        Bean_batting_bowler all_players = list_current_batting_player.get(position);

        // The photo address is a fixed base path plus the bean's image name, and the thumbnail
        // drawable is shown until the load finishes.
        Glide.with(context)
                .load("https://www.sportsapp.example/assets/Player_image/"+all_players.getPlayer_image())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.juggle_player_thumbnail))
                .into(viewholder.circleImageView_player);

        viewholder.txt_player_name.setText(all_players.getPlayer_name());
        viewholder.txt_player_run.setText(all_players.getBatting_run());

        // The check is strictly greater than 100, so "101" is highlighted and "100" is not. Text
        // that is not a plain integer, such as an empty string, throws NumberFormatException,
        // which is caught and printed, so the row keeps its layout style.
        try {
            if (Integer.parseInt(all_players.getBatting_run())>100){

                viewholder.txt_player_run.setTextColor(ContextCompat.getColor(context,R.color.yellow_dark));
                viewholder.txt_player_run.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // An empty balls-faced string is shown as "0" rather than left blank.
        if (all_players.getBatting_balls_faced().equalsIgnoreCase("")){
            viewholder.txt_player_faced_ball.setText("0");
        }else
        {
        viewholder.txt_player_faced_ball.setText(all_players.getBatting_balls_faced());}

        viewholder.txt_player_total_four.setText(all_players.getPlayer_batting_four());
        viewholder.txt_player_total_six.setText(all_players.getPlayer_batting_six());
        viewholder.txt_player_total_strike.setText(all_players.getBatting_strike_right());

        // A how-out value of "0" skips this block, so the dismissal text stays as the layout had
        // it.
        if (!all_players.getHow_out().equalsIgnoreCase("0")){
            // Spaces are removed only for the comparison. "Not Out" becomes "NotOut", which
            // matches "notout" ignoring case, while the row still shows the original "Not Out".
            String how_out=all_players.getHow_out().replace(" ","");
            viewholder.txt_how_out.setTextColor(ContextCompat.getColor(context,R.color.white));
            if (how_out.equalsIgnoreCase("notout")){
                viewholder.txt_how_out.setText(all_players.getHow_out());
                viewholder.txt_how_out.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewholder.constraintLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
                // SRC_ATOP paints the orange only where the background drawable has pixels, so the
                // shape is kept and tinted.
                viewholder.constraintLayout.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.orange), PorterDuff.Mode.SRC_ATOP);
                viewholder.txt_how_out.setVisibility(View.VISIBLE);
            }else{
                viewholder.txt_how_out.setText(all_players.getHow_out());
                viewholder.txt_how_out.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewholder.txt_how_out.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewholder.txt_how_out.setVisibility(View.VISIBLE);
            }

        }
        viewholder.txt_how_out.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {

        return list_current_batting_player.size();
    }


    // One view type per position, so rows never share recycled holders
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the row's views. The ids are named for both batting and bowling columns: runs go to
     * txt_run_over, balls faced to txt_ball_maiden, fours to txt_four_conceded_run and sixes to
     * txt_six_wicket_taken.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private ImageView circleImageView_player;
        private TextView txt_player_name;
        private TextView txt_player_run;
        private TextView txt_player_faced_ball;
        private TextView txt_player_total_four;
        private TextView txt_player_total_six;
        private TextView txt_player_total_strike;
        private TextView txt_how_out;
        private ConstraintLayout constraintLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            constraintLayout=itemView.findViewById(R.id.con_batsman_back);
            txt_how_out=itemView.findViewById(R.id.txt_wicket_taken);
            circleImageView_player=itemView.findViewById(R.id.img_batsman_bowler);
            txt_player_name=itemView.findViewById(R.id.txt_batsman_bowler_name);
            txt_player_run=itemView.findViewById(R.id.txt_run_over);
            txt_player_faced_ball=itemView.findViewById(R.id.txt_ball_maiden);
            txt_player_total_four=itemView.findViewById(R.id.txt_four_conceded_run);
            txt_player_total_six=itemView.findViewById(R.id.txt_six_wicket_taken);
            txt_player_total_strike=itemView.findViewById(R.id.txt_strike_rate_economy);

        }
    }


}
