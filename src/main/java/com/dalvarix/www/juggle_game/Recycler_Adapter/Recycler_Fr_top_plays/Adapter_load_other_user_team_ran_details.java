/*
 * Binds a list of Bean_ran_Details records to leaderboard rows showing each entry's nickname, team
 * name, rank, points, sponsor name and prize amount. onCreateViewHolder inflates a row, and
 * Viewholder looks up its views once. onBindViewHolder fills those views from the record at that
 * position and wires two clicks. A row click passes the entry's team id and team name to the
 * Inter_fr_top_plays listener. A sponsor-name click passes the sponsor's name, image and details
 * to the Inter_sponsor_details listener. Both listeners come from the constructor and are
 * dereferenced on click, so they must be non-null by then.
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

public class Adapter_load_other_user_team_ran_details extends RecyclerView.Adapter<Adapter_load_other_user_team_ran_details.Viewholder> {
    private List<Bean_ran_Details> list;
    private Context context;
    private Inter_fr_top_plays inter_user_id_pass;
    private Inter_sponsor_details inter_sponsor_details;
    public Adapter_load_other_user_team_ran_details(Context context,List<Bean_ran_Details> list,Inter_fr_top_plays inter_user_id_pass,Inter_sponsor_details inter_sponsor_details) {
        this.context=context;
        this.inter_user_id_pass = inter_user_id_pass;
        this.inter_sponsor_details = inter_sponsor_details;
        this.list=list;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_live_top_plays_main_muti_user_recycler,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        final Bean_ran_Details fr_bean = list.get(position);
        // The literal text "null" in the nickname is shown as an empty name instead of being
        // printed.
        if(fr_bean.getUser_nic_name().equals("null")){
            viewholder.txt_team_name.setText("");
        }else{
            viewholder.txt_team_name.setText(fr_bean.getUser_nic_name());
        }
        // Selecting these text views lets them scroll as a marquee when the layout gives them
        // marquee ellipsizing; a TextView that is not selected does not scroll.
        viewholder.txt_team_name.setSelected(true);
        viewholder.txt_sponosr_name.setSelected(true);
        viewholder.txt_player_point.setText(fr_bean.getUser_total_point());
        // The team name goes to txt_ran, which is bound to all_team_ran, and the rank goes to
        // txt_player_name, which is bound to all_team_txt1, so the all_team_ran slot shows the
        // team.
        viewholder.txt_ran.setText(fr_bean.getUser_team_name());
        viewholder.txt_ran.setSelected(true);
        viewholder.txt_player_name.setText(fr_bean.getUser_ran());
        viewholder.txt_sponosr_name.setText(fr_bean.getSponsor_name());
        viewholder.txt_sponosr_name.setVisibility(View.VISIBLE);
        viewholder.txt_player_name.setSelected(true);
        // The prize text and rupee icon are set only when the amount is not the text "null" in any
        // letter case; otherwise the prize view keeps whatever the layout or an earlier bind left
        // in it.
        if(!fr_bean.getAmount_get().equalsIgnoreCase("null")) {
            viewholder.txt_sponosr_prize.setText(fr_bean.getAmount_get());
            viewholder.txt_sponosr_prize.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupee_indian, 0, 0, 0);
        }
        viewholder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler calls list.get(position) when the click happens, not at bind time,
                // so it reports whatever record sits at that index in the list at that moment.
                inter_user_id_pass.fr_get_team_name_id(list.get(position).getUser_team_id(),list.get(position).getUser_team_name());
            }
        });
        viewholder.txt_sponosr_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter_sponsor_details.Get_sp_details(list.get(position).getSponsor_name(),list.get(position).getSponsor_image(),list.get(position).getSponsor_details());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the position it was first created for, and each position inflates its
        // own row.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the view tree again.
     */
    public class Viewholder extends RecyclerView.ViewHolder{
        private TextView txt_ran,txt_player_name,txt_player_point,txt_team_name,txt_sponosr_name,txt_sponosr_prize;
        private LinearLayout cardView;
        public Viewholder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.all_team_cardvw1);
            txt_ran = itemView.findViewById(R.id.all_team_ran);
            txt_player_name = itemView.findViewById(R.id.all_team_txt1);
            txt_player_point = itemView.findViewById(R.id.all_team_txt3);
            txt_team_name = itemView.findViewById(R.id.all_team_txt2);
            txt_sponosr_name = itemView.findViewById(R.id.txt_sponosr_name);
            txt_sponosr_prize = itemView.findViewById(R.id.txt_prize);
        }
    }
}
