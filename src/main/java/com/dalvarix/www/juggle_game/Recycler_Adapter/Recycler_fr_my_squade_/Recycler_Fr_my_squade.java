/*
 * Renders one button per user team, labeled with the team name, and shows one selected button at
 * full opacity while the rest are dimmed to 0.4. A tap records the tapped position in row_index,
 * rebinds every row so the highlight moves, and passes that team's id to Inter_user_id_pass.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_fr_my_squade_;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_id_pass;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Recycler_Fr_my_squade extends RecyclerView.Adapter<Recycler_Fr_my_squade.Viewholder> {
    private List<Bean_user_team> list;
    private Context context;
    /**
     * -1 means nothing has been tapped yet, in which case position 0 is drawn as selected; any tap
     * sets it to that row's position.
     */
    private int row_index = -1;
    private Inter_user_id_pass inter_user_id_pass;

    public Recycler_Fr_my_squade(Context context, Inter_user_id_pass inter_user_id_pass, List<Bean_user_team> list) {
        this.context = context;
        this.inter_user_id_pass = inter_user_id_pass;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_live_match_my_squade_team_count_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        final Bean_user_team bean_user_team = list.get(position);
        viewholder.btn_.setText(bean_user_team.getUser_team_name());


        viewholder.btn_.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every visible row so the previously selected button
                // is dimmed again, and the callback runs after the highlight is updated. With
                // three teams, tapping the third sets row_index to 2, so rows 0 and 1 show 0.4 and
                // row 2 shows 1.0.
                row_index = position;
                notifyDataSetChanged();
                inter_user_id_pass.Pass_user_team_id(list.get(position).getUser_team_id());
            }
        });

        // Nothing selected yet: the first team is highlighted
        if (row_index == -1) {

            if (position == 0) {
                viewholder.btn_.setAlpha((float) 1.0);
            } else {
                viewholder.btn_.setAlpha((float) 0.4);
            }
        } else {

            // Every branch sets an alpha, so a recycled button never keeps its old opacity.
            if (position == row_index) {
                viewholder.btn_.setAlpha((float) 1.0);
            } else {
                viewholder.btn_.setAlpha((float) 0.4);
            }

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private Button btn_;
        private LinearLayout cardView;


        public Viewholder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view_team_count_);
            btn_ = itemView.findViewById(R.id.card_view_team_count_btn);
        }
    }
}
