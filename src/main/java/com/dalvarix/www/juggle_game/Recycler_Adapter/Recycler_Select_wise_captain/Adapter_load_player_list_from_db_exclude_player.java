/*
 * Lists the players eligible for wise captain and lets the user pick one. Each row shows the
 * player's photo, name, position, points and team name. A tap stores the row's position in
 * row_index, redraws all rows so only that one is highlighted, and passes the player id to
 * Set_visibility_of_btn on the hosting screen. The context must therefore be a Select_wise_captain
 * instance; any other context makes the cast in the click handler throw ClassCastException.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_wise_captain;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Select_wise_captain;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * <h1>Adapter_load_player_list_from_db_exclude_player</h1>
 * <p>
 * class used in  Select_wise_captain.java which creates a recycler view to show the
 * create team players(exclude selected captain player) list to select the team wise captain.
 */
@SuppressWarnings("ALL")
public class Adapter_load_player_list_from_db_exclude_player extends RecyclerView.Adapter<Adapter_load_player_list_from_db_exclude_player.Viewholder> {
    private Context context;
    private List<Bean_user_team_temp> list;
    /**
     * Position of the chosen row; -1 matches no position, so every row starts with a white
     * background.
     */
    private int row_index = -1;

    public Adapter_load_player_list_from_db_exclude_player(Context context, List<Bean_user_team_temp> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_select_captain_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position) {

        Bean_user_team_temp Bean_user_team_temp = list.get(position);

        // The player's image id is appended to a fixed base path to form the address Glide loads
        // into the round image view.
        Glide.with(context).load("https://www.sportsapp.example/files/Player_image/" + Bean_user_team_temp.getImage_id())
                .into(holder.circleImageView);
        holder.txt_player_name.setText(Bean_user_team_temp.getPlayer_name());
        holder.txt_player_pos.setText(Bean_user_team_temp.getPlayer_pos_name());
        holder.txt_point.setText(Bean_user_team_temp.getPlayer_point());
        holder.txt_team_name.setText(Bean_user_team_temp.getTeam_name());

        // Both branches set a color because a recycled holder would otherwise keep the highlight
        // of the row it showed before.
        if (position == row_index) {
            holder.cardView.setBackgroundColor(Color.parseColor("#6AD4C2"));
        } else
            holder.cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the index before notifyDataSetChanged makes the full rebind move the
                // highlight; the player id is read from the list again by position and sent to the
                // screen so it can act on the choice.
                row_index = position;
                notifyDataSetChanged();
                String player_id = list.get(position).getPlayer_id();

                ((Select_wise_captain) context).Set_visibility_of_btn(player_id);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which this adapter never replaces.
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private LinearLayout cardView;
        private CircleImageView circleImageView;
        private TextView txt_player_name;
        private TextView txt_player_pos;
        private TextView txt_team_name;
        private TextView txt_point;

        public Viewholder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.select_recylr_card_view);
            circleImageView = itemView.findViewById(R.id.ply_crclimg1);
            txt_player_name = itemView.findViewById(R.id.ply_playrname);
            txt_player_pos = itemView.findViewById(R.id.select_cap_recy_pos_name);
            txt_point = itemView.findViewById(R.id.ply_txt1);
            txt_team_name = itemView.findViewById(R.id.ply_teamname);

        }
    }
}
