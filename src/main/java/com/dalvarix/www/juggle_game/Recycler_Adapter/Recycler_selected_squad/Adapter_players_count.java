/*
 * Draws a row of squad slot boxes, one per Bean_player_count. A selected box shows its slot number
 * (count plus one) in white bold text, on a background chosen by whether its team id equals
 * Get_intent_home_id. An unselected box is blank on round_red_button. The last box is styled first
 * with its number in blue bold text, before the selection rules set its text again.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_count;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_players_count extends RecyclerView.Adapter<Adapter_players_count.Viewholder> {

    private Context context;
    private List<Bean_player_count> list = new ArrayList<>();
    private String Get_intent_home_id,Get_intent_away_id;

    /**
     * match_id is not stored, and team_id is kept in both id fields; binding reads only
     * Get_intent_home_id.
     */
    public Adapter_players_count(Context context, List<Bean_player_count> list,String match_id,String team_id) {
        this.context = context;
        this.list = list;
        this.Get_intent_home_id = team_id;
        this.Get_intent_away_id = team_id;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_squade_count,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        Bean_player_count bean_player_count = list.get(i);

        // Runs before the selection check, which sets the text again in both branches and, for a
        // selected box, turns the color white.
        if(i == list.size()-1){
            // getCount() is numeric, so the +1 is arithmetic: a count of 0 shows "1".
            // String.valueOf keeps setText from reading the int as a resource id.
            viewholder.txt_view.setText(String.valueOf(bean_player_count.getCount()+1));
            viewholder.txt_view.setTextColor(ContextCompat.getColor(context,R.color.blue));
            viewholder.txt_view.setTypeface(Typeface.DEFAULT_BOLD); //Adding bold character text on player selection box inner text
        }

        if(bean_player_count.getIs_Selected()){
            //when box of player is selected
            viewholder.txt_view.setText(String.valueOf(bean_player_count.getCount()+1));
            viewholder.txt_view.setTypeface(Typeface.DEFAULT_BOLD);  //Adding bold character text on player selection box inner text
            // getTeam_id() must not be null here. The match is case-insensitive, so "AB" and "ab"
            // count as the same team.
            if(bean_player_count.getTeam_id().equalsIgnoreCase(Get_intent_home_id)){
                viewholder.txt_view.setTextColor(ContextCompat.getColor(context,R.color.white));
                viewholder.txt_view.setBackground(ContextCompat.getDrawable(context,R.drawable.round_red_button2));
            }else {
                viewholder.txt_view.setTextColor(ContextCompat.getColor(context,R.color.white));  //When box of player is selected
                viewholder.txt_view.setBackground(ContextCompat.getDrawable(context,R.drawable.round_button));
            }

        }else {
            // Text and background are reset for a recycled holder; the typeface and text color
            // from any earlier bind are left as they were.
            viewholder.txt_view.setText("");
            viewholder.txt_view.setBackground(ContextCompat.getDrawable(context,R.drawable.round_red_button));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        private TextView txt_view;
        public Viewholder(@NonNull View view) {
            super(view);
            txt_view = view.findViewById(R.id.tcxt_plater_count);
        }
    }
}
