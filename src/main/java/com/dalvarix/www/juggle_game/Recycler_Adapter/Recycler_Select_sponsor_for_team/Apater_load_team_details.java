/*
 * Displays a team's players as a read-only list, each with a photo and a name, and marks the
 * captain and wise captain by prefixing their names. The two ids are fixed when the adapter is
 * built and are compared with each player's id on every bind. Each row's captain labels and the
 * lyt_cap_wise block are always hidden, so the name prefix is the only marker. There is no click
 * handling and no way to change the list after construction.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team;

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
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Apater_load_team_details</h1>
 * <p>
 * Creates a recycler view to
 * show the team players with selected captain and wise captain.
 */
@SuppressWarnings("ALL")
public class Apater_load_team_details extends RecyclerView.Adapter<Apater_load_team_details.Viewholder> {
    private Context context;
    private List<Bean_user_team_temp> list = new ArrayList<>();
    /**
     * Matched case-insensitively against player ids; String.equalsIgnoreCase returns false for a
     * null argument, so a null id marks no one.
     */
    private String Get_captain_id, Get_wise_cap_id;

    public Apater_load_team_details(Context context, List<Bean_user_team_temp> list, String Get_captain_id, String Get_wise_cap_id) {
        this.context = context;
        this.list = list;

        this.Get_captain_id = Get_captain_id;
        this.Get_wise_cap_id = Get_wise_cap_id;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cap_wise_recycler_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // New params are built on every bind, so any size set in the layout is replaced by
        // wrap-content with these margins, which setMargins takes in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 15, 8, 8);

        holder.lyt_get_player_image.setLayoutParams(params);

        Bean_user_team_temp Bean_user_team_temp = list.get(position);

        // Hidden on every bind, so recycled rows never show these views.
        holder.txt_cap.setVisibility(View.GONE);
        holder.txt_wise_cap.setVisibility(View.GONE);
        holder.lyt_hide.setVisibility(View.GONE);


        // The thumbnail drawable is shown while the player image loads.
        Glide.with(context).load("https://www.sportsapp.example/files/Player_image/" + Bean_user_team_temp.getImage_id())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.juggle_player_thumbnail))
                .into(holder.imageView_player);
        // The captain test runs first, so an id equal to both values gets "C/"; for example player
        // id "p7" with captain id "P7" shows "C/" and the name.
        if (Bean_user_team_temp.getPlayer_id().equalsIgnoreCase(Get_captain_id)) {
            holder.txt_player_name.setText("C/" + Bean_user_team_temp.getPlayer_name());
        } else if (Bean_user_team_temp.getPlayer_id().equalsIgnoreCase(Get_wise_cap_id)) {
            holder.txt_player_name.setText("WC/" + Bean_user_team_temp.getPlayer_name());
        } else
            holder.txt_player_name.setText(Bean_user_team_temp.getPlayer_name());
        // A TextView set to scroll its text as a marquee scrolls only while selected; this keeps
        // long names moving if the layout uses that mode.
        holder.txt_player_name.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txt_player_name;
        private TextView txt_cap;
        private TextView txt_wise_cap;
        private LinearLayout lyt_hide, lyt_get_player_image;
        private ImageView imageView_player;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            lyt_get_player_image = itemView.findViewById(R.id.lyt_get_player_image);
            lyt_hide = itemView.findViewById(R.id.lyt_cap_wise);
            imageView_player = itemView.findViewById(R.id.imageView20);
            txt_player_name = itemView.findViewById(R.id.textView52);
            txt_cap = itemView.findViewById(R.id.textView53);
            txt_wise_cap = itemView.findViewById(R.id.textView54);
        }
    }
}
