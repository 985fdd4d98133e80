/*
 * Fills the same leaderboard row layout as the multi-user list with a reduced set of data: rank,
 * team name and total points from each Bean_ran_Details, with the all_team_txt2 slot hidden. A row
 * click passes the team id and team name to the Inter_fr_top_plays listener given to the
 * constructor.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Fr_top_plays;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_ran_Details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_top_plays;
import com.dalvarix.www.juggle_game.Interfaces.Inter_sponsor_details;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_ran_details_single_user extends RecyclerView.Adapter<Adapter_load_ran_details_single_user.Viewholder> {
    private List<Bean_ran_Details> list;
    private Context context;
    private Inter_fr_top_plays inter_user_id_pass;
    private Inter_sponsor_details inter_sponsor_details;

    public Adapter_load_ran_details_single_user(Context context, List<Bean_ran_Details> list,Inter_fr_top_plays inter_user_id_pass) {
        this.context = context;
        this.inter_user_id_pass = inter_user_id_pass;
        this.list = list;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_live_top_plays_main_muti_user_recycler, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int position) {
    // The click handler captures this bound record, so a later change to the list at this index
    // does not change what the click reports.
    final Bean_ran_Details bean_ran_details = list.get(position);
        viewholder.txt_ran.setText(bean_ran_details.getUser_ran());
        viewholder.txt_name.setText(bean_ran_details.getUser_team_name());
        // Selected so the team name can marquee-scroll when the layout enables it.
        viewholder.txt_name.setSelected(true);
        viewholder.txt_point.setText(bean_ran_details.getUser_total_point());
        // INVISIBLE, unlike GONE, keeps the hidden slot's space, so the rank, name and point
        // columns stay where the shared layout places them.
        viewholder.txt_hide.setVisibility(View.INVISIBLE);
        viewholder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter_user_id_pass.fr_get_team_name_id(bean_ran_details.getUser_team_id(),bean_ran_details.getUser_team_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_name, txt_point,txt_hide,txt_ran;
        private LinearLayout cardView;

        public Viewholder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.all_team_cardvw1);
            // The field names differ from the ids: txt_name looks up all_team_ran and txt_ran
            // looks up all_team_txt1. The team name therefore lands in the all_team_ran slot and
            // the rank in the all_team_txt1 slot, the same places the multi-user adapter uses.
            txt_name = itemView.findViewById(R.id.all_team_ran);
            txt_hide = itemView.findViewById(R.id.all_team_txt2);
            txt_point = itemView.findViewById(R.id.all_team_txt3);
            txt_ran = itemView.findViewById(R.id.all_team_txt1);
        }
    }}
