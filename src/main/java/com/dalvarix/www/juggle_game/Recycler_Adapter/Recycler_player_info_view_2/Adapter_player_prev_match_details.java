/*
 * Shows a player's previous matches, one row per Bean_player_info_view_2 in the list given to the
 * constructor, with the date, team name, points earned and a selected-by figure.
 * onCreateViewHolder inflates player_prev_match_recycler, and the Viewholder caches its text
 * views. onBindViewHolder then fills those views from the bean at the bound position. No method
 * here changes the list after construction, so the item count always matches the caller's list.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_player_info_view_2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_view_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_store_match_details;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_player_prev_match_details extends RecyclerView.Adapter<Adapter_player_prev_match_details.Viewholder> {

    /**
     * The constructor discards this empty default and keeps the passed reference instead. Passing
     * null there would make getItemCount throw.
     */
    private List<Bean_player_info_view_2> bean_player_info_view_2s = new ArrayList<>();
    private Context context;
    private Inter_store_match_details inter_store_match_details;

    public Adapter_player_prev_match_details(Context context,Inter_store_match_details inter_store_match_details,List<Bean_player_info_view_2> bean_player_info_view_2s) {

        this.context = context;
        this.inter_store_match_details = inter_store_match_details;
        this.bean_player_info_view_2s = bean_player_info_view_2s;


    }

    @Override
    public int getItemCount() {
        return bean_player_info_view_2s.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

         // The parent is passed only so the row's layout params apply. RecyclerView attaches the
         // view itself, hence false.
         View view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_prev_match_recycler,viewGroup,false);
         return  new Viewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // Every row is bound the same way. All four fields are plain text taken straight from the
        // bean, with no formatting or conversion.
        Bean_player_info_view_2 bean_ = bean_player_info_view_2s.get(position);

        holder.txt_match_date.setText(bean_.getDate_get());
        holder.txt_match_team_name.setText(bean_.getTeam_name());
        holder.txt_player_point.setText(bean_.getPoint_of_player());
        holder.txt_selected_by.setText(bean_.getSelected_by());


    }



    /**
     * Holds the row's views, resolved once when the layout is inflated and reused as RecyclerView
     * recycles the holder for other positions.
     */
    public class Viewholder extends RecyclerView.ViewHolder{

        private LinearLayout linearLayout_main;
        private TextView txt_match_team_name;
        private TextView txt_match_date;
        private TextView txt_selected_by;
        private TextView txt_player_point;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            linearLayout_main = itemView.findViewById(R.id.lyt_plyer_prev_mtch_details);
            txt_match_team_name = itemView.findViewById(R.id.txt_team_name_);
            txt_match_date = itemView.findViewById(R.id.txt_match_date);
            txt_selected_by = itemView.findViewById(R.id.txt_selected_by);
            txt_player_point = itemView.findViewById(R.id.txt_player_point);

        }
    }






}
