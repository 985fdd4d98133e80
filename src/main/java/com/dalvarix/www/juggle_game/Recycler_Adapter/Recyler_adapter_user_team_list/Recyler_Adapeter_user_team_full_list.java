/*
 * Lists a user's team players as cards, each showing a photo, position, points, name and team. A
 * player whose id matches the captain or the wisecaption value is marked with a badge. The source
 * string given to the constructor decides whether the info icon appears, and only "fr_top_plays"
 * shows it. Each holder remembers its layout's original background and badge visibility at
 * creation, so binding can reset them before applying the per-player highlights.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recyler_adapter_user_team_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Recyler_Adapeter_user_team_full_list extends RecyclerView.Adapter<Recyler_Adapeter_user_team_full_list.Viewholder> {
    private List<Bean_user_team_list> lists;
    private Context context;
    private Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade;
    private String Get_come_From;

    /**
     * The source string is compared case-insensitively on every bind, so it must not be null.
     */
    public Recyler_Adapeter_user_team_full_list(Context context, List<Bean_user_team_list> lists, String fr_match, Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade) {
        this.context = context;
        this.inter_show_player_match_from_fr_my_squade = inter_show_player_match_from_fr_my_squade;
        this.Get_come_From = fr_match;
        this.lists = lists;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_team_selected_player_list_recycler, parent, false);
        return new Viewholder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        final Bean_user_team_list bean_user_team_list = lists.get(position);
        // New params on each bind give full width, wrapped height, and margins of 8 on the left,
        // right and bottom with none on top; setMargins takes pixels, so the gap does not scale
        // with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(8, 0, 8, 8);
        holder.constraintLayout.setLayoutParams(params);
        if (Get_come_From.equalsIgnoreCase("fr_top_plays")) {
            holder.imageView_info.setVisibility(View.VISIBLE);
        } else {
            holder.imageView_info.setVisibility(View.GONE);
        }
        // The photo URL is the fixed base path followed by the player's image id, and Glide loads
        // it asynchronously into the circular image view.
        Glide.with(context).load("https://media.example/app/Player_image/" + bean_user_team_list.getPlayer_image_id()).into(holder.player_image);
        holder.txt_player_pos.setText(bean_user_team_list.getPlayer_pos_name());
        holder.txt_player_point.setText(bean_user_team_list.getPlayer_point());
        holder.txt_player_name.setText(bean_user_team_list.getPlayer_name());
        holder.txt_player_team_name.setText(bean_user_team_list.getPlayer_team_name());
        // Holders are reused, so restore the layout's own background and badge state first.
        holder.constraintLayout.setBackground(holder.default_background);
        holder.img_gold.setVisibility(holder.default_badge_visibility);
        // Clearing the image drops a previous row's gold or silver icon, so a plain player shows
        // no leftover badge.
        holder.img_gold.setImageDrawable(null);
        // A captain gets the player_back background plus the gold badge.
        if (bean_user_team_list.getPlayer_id().equals(bean_user_team_list.getCaptain())) {
            holder.constraintLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
            holder.img_gold.setVisibility(View.VISIBLE);
            holder.img_gold.setImageResource(R.drawable.gold);
        }
        // This check runs after the captain test, so if both ids match the same player, silver
        // replaces gold while the captain background stays.
        if (bean_user_team_list.getPlayer_id().equals(bean_user_team_list.getWisecaption())) {
            holder.img_gold.setVisibility(View.VISIBLE);
            holder.img_gold.setImageResource(R.drawable.silver);
        }
        holder.player_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Change_activity(position, holder);
            }
        });
    }

    private void Change_activity(int position, Viewholder viewholder) {
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_player_name, txt_player_team_name, txt_player_point, txt_player_pos;
        private ImageView player_image, img_gold, imageView_info;
        private LinearLayout constraintLayout;
        /**
         * Read from the newly inflated layout before any bind changes it; these are the values
         * each bind restores.
         */
        private Drawable default_background;
        private int default_badge_visibility;

        public Viewholder(View itemView) {
            super(itemView);
            player_image = itemView.findViewById(R.id.circularimage_ssqr);
            txt_player_name = itemView.findViewById(R.id.txt_sqr_playername);
            txt_player_team_name = itemView.findViewById(R.id.txt_sqr_name);
            txt_player_point = itemView.findViewById(R.id.txt_ssr);
            txt_player_pos = itemView.findViewById(R.id.txt_ss_sq);
            constraintLayout = itemView.findViewById(R.id.co_player_single_list);
            imageView_info = itemView.findViewById(R.id.info);
            img_gold = itemView.findViewById(R.id.image_cap);
            default_background = constraintLayout.getBackground();
            default_badge_visibility = img_gold.getVisibility();
        }
    }
}
