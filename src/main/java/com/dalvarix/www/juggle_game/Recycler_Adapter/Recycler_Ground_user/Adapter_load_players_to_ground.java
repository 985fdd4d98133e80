/*
 * Shows each Bean_user_team_list player on a ground-preview row, with a circular photo loaded by
 * Glide, the player's name and the player's points. Every bind fades in the two text views, so a
 * row animates again each time it is rebound on scroll or refresh.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Ground_user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_load_players_to_ground extends RecyclerView.Adapter<Adapter_load_players_to_ground.Viewholder> {
private List<Bean_user_team_list> lists;
private Context context;
    public Adapter_load_players_to_ground(Context context,List<Bean_user_team_list> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.football_ground_preview_recycler,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
    final Bean_user_team_list player = lists.get(i);
        // The photo address is a fixed remote media path with the player's image id appended.
        // Glide ties the request to the adapter's context and loads the image into the
        // CircleImageView asynchronously.
        Glide.with(context).load("https://www.sportsapp.example/media/Player_image/"+player.getPlayer_image_id()).into(viewholder.circleImageView);
        viewholder.txt_name.setText(player.getPlayer_name());
        viewholder.txt_point.setText(player.getPlayer_point());
        // The animation is reloaded on every bind, and the same Animation instance is started on
        // both text views, so the name and points fade in together.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        viewholder.txt_name.startAnimation(animation);
        viewholder.txt_point.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the photo, name and point views, found once when the row is created.
     */
    public class Viewholder extends RecyclerView.ViewHolder{
        private TextView txt_name,txt_point;
        private CircleImageView circleImageView;
        public Viewholder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.img_gol1);
            txt_name = itemView.findViewById(R.id.text_gol1);
            txt_point = itemView.findViewById(R.id.txt_point_ground);
        }
    }
}
