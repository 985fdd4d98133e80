/*
 * Shows a user's selected players in rows and adjusts the displayed points for the captain and
 * vice-captain. onBindViewHolder resets each row's margins, background and badge, then fills in
 * photo, name, position and points, showing the text "null" as 0. It doubles the points of the
 * player whose id matches the captain id and multiplies them by 1.5 for the vice-captain id. Taps
 * on the photo and on the info icon go to the Inter_show_player_match_from_fr_my_squade callback;
 * the info tap is limited to Live_match_user_points and User_team_selected hosts. Add_data swaps
 * in a new list, and Clear empties the current one in place.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_live_match.Bean_live_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_show_player_match_from_fr_my_squade;
import com.dalvarix.www.juggle_game.Live_match_user_points;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.User_team_selected;

import java.util.ArrayList;
import java.util.List;

public class Adapter_load_player_list extends RecyclerView.Adapter<Adapter_load_player_list.Viewholder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's reference and
     * Add_data replaces it again; Clear removes from whichever list is current.
     */
    private List<Bean_live_user_team> live_user_teams = new ArrayList<>();
    private Context context;
    /**
     * Highest position animated so far by StartAnimation; -1 lets position 0 animate first.
     */
    private int last_position = -1;
    private BottomSheetBehavior bottomSheetBehavior;

    Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade;

    public Adapter_load_player_list(Context context, List<Bean_live_user_team> live_user_teams, Inter_show_player_match_from_fr_my_squade inter_show_player_match_from_fr_my_squade) {
        this.context = context;
        this.live_user_teams = live_user_teams;
        this.inter_show_player_match_from_fr_my_squade = inter_show_player_match_from_fr_my_squade;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull final ViewGroup parent, int i) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_team_selected_player_list_recycler, parent, false));
    }

    /**
     * Plays slide_right_in only for a position above every one animated before, so each position
     * animates at most once; after positions 0 to 4 have animated, position 3 does nothing and
     * position 5 animates and sets last_position to 5.
     */
    private void StartAnimation(View v, int pos) {
        if (pos > last_position) {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
            v.startAnimation(animation);
            last_position = pos;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        final Bean_live_user_team bean_live_user_team = live_user_teams.get(position);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the gaps are 8, 15, 8 and 8 pixels regardless of screen
        // density.
        layoutParams.setMargins(8, 15, 8, 8);
        viewholder.cardView.setLayoutParams(layoutParams);
        viewholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));

        viewholder.txt_player_name.setSelected(true);


        Glide.with(context).load("https://www.game-host.example/app/Player_image/" + bean_live_user_team.getPlayer_photo()).into(viewholder.circleImageView);
        viewholder.txt_player_name.setText(bean_live_user_team.getPlayer_name());
        // A point value of "null" is shown as 0; the captain and vice-captain checks below may
        // overwrite this text.
        if (bean_live_user_team.getPlayer_point().equalsIgnoreCase("null")) {
            viewholder.txt_point.setText("0");
        } else {
            viewholder.txt_point.setText(bean_live_user_team.getPlayer_point());
        }

        if (context instanceof User_team_selected) {
            viewholder.imageView_info.setVisibility(View.GONE);
        } else viewholder.imageView_info.setVisibility(View.VISIBLE);

        viewholder.txt_team_name.setVisibility(View.GONE);
        viewholder.imageView_info.setVisibility(View.VISIBLE);

        viewholder.imageView_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Live_match_user_points || context instanceof User_team_selected) {
                    inter_show_player_match_from_fr_my_squade.Open_player_info_fragment(live_user_teams.get(position).getPlayer_id(), live_user_teams.get(position).getPlayer_photo(), live_user_teams.get(position).getPlayer_name());
                }
            }
        });


        viewholder.txt_pos.setText(bean_live_user_team.getPosition_name());

        viewholder.img_gold.setVisibility(View.GONE);

        // Captain: gold badge, points doubled
        if (bean_live_user_team.getPlayer_id().equalsIgnoreCase(bean_live_user_team.getCaptain_id())) {

            // The badge is hidden above and shown again here for a captain. Per-position view types keep each
            // holder on its own row.
            viewholder.img_gold.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.gold).into(viewholder.img_gold);
            // Zero or "null" points stay 0. Otherwise the text is parsed as a double, so "12"
            // shows as "24.0" because String.valueOf on a double keeps the decimal. Text that
            // fails to parse leaves the plain points set earlier.
            if (bean_live_user_team.getPlayer_point().equalsIgnoreCase("0") || bean_live_user_team.getPlayer_point().equalsIgnoreCase("null")) {
                viewholder.txt_point.setText("0");
            } else {
                try {
                    double d = Double.parseDouble(bean_live_user_team.getPlayer_point());
                    d = d * 2.0;
                    String net_amount = String.valueOf(d);
                    viewholder.txt_point.setText(net_amount);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }

        // Vice-captain: silver badge, points times 1.5
        if (bean_live_user_team.getPlayer_id().equalsIgnoreCase(bean_live_user_team.getWise_cap_id())) {
            viewholder.img_gold.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.silver).into(viewholder.img_gold);
            if (bean_live_user_team.getPlayer_point().equalsIgnoreCase("0") || bean_live_user_team.getPlayer_point().equalsIgnoreCase("null")) {
                viewholder.txt_point.setText("0");
            } else {
                try {
                    double f = Double.parseDouble(bean_live_user_team.getPlayer_point());
                    f = f * 1.5;
                    String net_amount = String.valueOf(f);
                    viewholder.txt_point.setText(net_amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.d("Number_exception", e.toString());
                }
            }

        }

        viewholder.circleImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Passes the name, id, photo, team name and position of the entry at the bound
                // position, read from the list at tap time.
                inter_show_player_match_from_fr_my_squade.Show_player_match_details_fragment
                        (live_user_teams.get(position).getPlayer_name(),
                                live_user_teams.get(position).getPlayer_id(),
                                live_user_teams.get(position).getPlayer_photo(),
                                live_user_teams.get(position).getPlayer_team_name(),
                                live_user_teams.get(position).getPosition_name());
            }
        });


    }

    public void Clear() {
        int size = this.live_user_teams.size();
        // An empty list skips the notification. Otherwise index 0 is removed once per element so
        // shifting never skips an item, then a single range removal is reported.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                live_user_teams.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Returns the current row count without removing anything.
     */
    public int Clear_value() {
        return this.live_user_teams.size();
    }

    /**
     * Replaces the list reference rather than copying it, and refreshes every row with
     * notifyDataSetChanged since no item-level changes are known.
     */
    public void Add_data(List<Bean_live_user_team> live_user_teams) {
        this.live_user_teams = live_user_teams;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return live_user_teams.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry if rows move.
        return position;
    }

    // Each position gets its own view type, so rows are not recycled across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_player_name, txt_team_name, txt_point, txt_pos;
        private ImageView circleImageView, imageView_info, img_gold;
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
            img_gold = itemView.findViewById(R.id.image_cap);


        }

    }
}
