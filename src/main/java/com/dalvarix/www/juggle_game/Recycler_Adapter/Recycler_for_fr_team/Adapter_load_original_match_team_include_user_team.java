/*
 * Binds a list of Bean_live_user_team entries to player rows. Each row loads the player photo with
 * Glide from a fixed image base URL plus the photo file name, fills in name, points and position,
 * and picks a card background from the team name. The info icon is always shown. Only when the
 * hosting context is a Live_match_user_points does a tap on it forward the row's player id, photo
 * and name to the Inter_show_player_match_from_fr_my_squade callback. The adapter works on the
 * list reference it was given, so Clear empties that same list for the caller too.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_fr_team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.Live_match_user_points;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_original_match_team_include_user_team extends RecyclerView.Adapter<Adapter_load_original_match_team_include_user_team.Viewholder> {
    /**
     * Held by reference and never copied here; getItemCount and onBindViewHolder read it directly,
     * and Clear changes it in place.
     */
    private List<Bean_live_user_team> bean_live_user_teams;
    private Context context;
    Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade;

    public Adapter_load_original_match_team_include_user_team(Context context, List<Bean_live_user_team> bean_live_user_teams, Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade) {
        this.context = context;
        this.inter_show_player_match_from_fr_my_squade = inter_show_player_match_from_fr_my_squade;
        this.bean_live_user_teams = bean_live_user_teams;
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; there is
        // only one view type, so every row uses this layout.
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_team_selected_player_list_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder,final int position) {

        final Bean_live_user_team bean_live_user_team = bean_live_user_teams.get(position);

        Glide.with(context).load("https://www.game-host.example/app/Player_image/" + bean_live_user_team.getPlayer_photo()).into(viewholder.circleImageView);

        viewholder.txt_player_name.setText(bean_live_user_team.getPlayer_name());
        // Selecting the name view lets a long name scroll when the layout gives this TextView
        // marquee ellipsizing; a marquee does not run unless the view is selected.
        viewholder.txt_player_name.setSelected(true);
        viewholder.txt_point.setText(bean_live_user_team.getPlayer_point());
        viewholder.txt_pos.setText(bean_live_user_team.getPosition_name());
        viewholder.txt_team_name.setText(bean_live_user_team.getPlayer_team_name());
        // The team name is written but then hidden, and the info icon is forced visible, so a
        // recycled row never keeps another row's visibility.
        viewholder.txt_team_name.setVisibility(View.GONE);
        viewholder.imageView_info.setVisibility(View.VISIBLE);

        // A team name equal to the literal text "null" selects player_back and any other value
        // selects player_back2; both branches set a background, so a recycled row is always reset.
        if ((bean_live_user_team.getPlayer_team_name().equals("null"))) {

            viewholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));


        } else {
            viewholder.cardView
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.player_back2));
        }
        viewholder.imageView_info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The position captured at bind time is looked up in the list on click, so the
                // callback gets whatever entry sits at that index when tapped.
                if (context instanceof Live_match_user_points) {
                    inter_show_player_match_from_fr_my_squade.Open_player_info_fragment(bean_live_user_teams.get(position).getPlayer_id(), bean_live_user_teams.get(position).getPlayer_photo(), bean_live_user_teams.get(position).getPlayer_name());
                }

            }
        });
        viewholder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Removes index 0 once per original element, because each removal shifts the rest down, then
     * reports a single range removal from 0; with 5 rows, five removals empty the list and
     * notifyItemRangeRemoved(0, 5) follows.
     */
    public void Clear() {
        int size = bean_live_user_teams.size();
        for (int i = 0; i < size; i++) {
            bean_live_user_teams.remove(0);
        }
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public int getItemCount() {
        return bean_live_user_teams.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_player_name, txt_team_name, txt_point, txt_pos;
        private ImageView circleImageView, imageView_info;
        private LinearLayout cardView;


        public Viewholder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.co_player_single_list);
            circleImageView = itemView.findViewById(R.id.circularimage_ssqr);
            txt_player_name = itemView.findViewById(R.id.txt_sqr_playername);
            txt_team_name = itemView.findViewById(R.id.txt_sqr_name);
            txt_point = itemView.findViewById(R.id.txt_ssr);
            txt_pos = itemView.findViewById(R.id.txt_ss_sq);
            imageView_info = itemView.findViewById(R.id.info);
        }
    }
}
