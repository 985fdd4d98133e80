/*
 * Shows the squad positions as icons with short names and per-position counts, with one row at
 * full opacity and the rest dimmed to 0.4. Tapping an icon stores that row in row_index, rebinds
 * all rows so the highlight moves, and asks Inter_create_team to switch the player list to that
 * position's id and range. A long press asks the listener to show information for that row
 * instead. The counts are kept as strings in each Bean_player_pos and are changed by
 * Update_count_increase and Update_count_decrease, which rebind afterwards.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_select_squade.Bean_player_pos;
import com.dalvarix.www.juggle_game.Interfaces.Inter_create_team;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_load_player_pos extends RecyclerView.Adapter<Adapter_load_player_pos.Viewhoder>{

    private Context context;
    private List<Bean_player_pos> list;
    private Inter_create_team inter_create_team;
    private String match_id;
    /**
     * -1 means no icon has been tapped yet, and the first row is highlighted in that case; a tap
     * sets it to the tapped row.
     */
    private int row_index=-1;
    private RecyclerView recyclerView;

    public Adapter_load_player_pos(Context context, List<Bean_player_pos> list,RecyclerView recyclerView,String match_id,Inter_create_team inter_create_team) {
        this.context = context;
        this.inter_create_team = inter_create_team;
        this.list = list;
        this.recyclerView = recyclerView;
        this.match_id = match_id;
    }

    @NonNull
    @Override
    public Viewhoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_select_squad_position_recycler,viewGroup,false);
        return new Viewhoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewhoder viewhoder, final int i) {
        final Bean_player_pos bean_player_pos = list.get(i);

        Glide.with(context)
                .load("https://www.sportsapp.example/app/Position_image/"+bean_player_pos.getPos_image_id())
                .into(viewhoder.circleImageView);


        viewhoder.textView.setText(bean_player_pos.getPos_short_name());

        viewhoder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping row 2 sets row_index to 2, and the rebind gives row 2 alpha
                // 1 and row 0 alpha 0.4.
                row_index=i;
                notifyDataSetChanged();
                Load_layout(i);
            }
        });

        // getCount returns a String here (Update_count_increase feeds it to Integer.parseInt), so
        // setText shows it as text rather than treating it as a resource id.
        viewhoder.txt_count.setText(bean_player_pos.getCount());

        viewhoder.circleImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                inter_create_team.Show_fragment_for_messege(i,view);
                // Returning true consumes the long press, so the click listener does not also fire
                // and move the highlight.
                return true;
            }
        });

        // Alpha is set on both branches every bind because recycled holders keep whatever alpha an
        // earlier row gave them.
        if(row_index==-1){
            if(i == 0){
                viewhoder.textView.setAlpha(1f);
                viewhoder.circleImageView.setAlpha(1f);
            }else {
                viewhoder.textView.setAlpha(0.4f);
                viewhoder.circleImageView.setAlpha(0.4f);
            }
        }else {
            if(i==row_index){
                viewhoder.textView.setAlpha(1f);
                viewhoder.circleImageView.setAlpha(1f);
            }
            else {
                viewhoder.textView.setAlpha(0.4f);
                viewhoder.circleImageView.setAlpha(0.4f);
            }
        }

    }

    //Increments the count shown for the position
    public void Update_count_increase(int p){
        // The stored count must parse as an int. "3" becomes "4"; there is no upper bound here,
        // and the decrease method likewise turns "0" into "-1".
        String value = list.get(p).getCount();
        int count = Integer.parseInt(value);
        list.get(p).setCount(String.valueOf(count+1));
        // A full rebind redraws every count and reapplies the highlight from row_index.
        notifyDataSetChanged();
    }

    //Decrements the count shown for the position
    public void Update_count_decrease(int p){
        String value = list.get(p).getCount();
        int count = Integer.parseInt(value);
        list.get(p).setCount(String.valueOf(count-1));
        notifyDataSetChanged();
    }

    /**
     * Sends the tapped row's pos_id, pos_range and index to the listener.
     */
    private void Load_layout(int p){
        inter_create_team.change_recycer_view_items(list.get(p).getPos_id(),list.get(p).getPos_range(),p);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewhoder extends RecyclerView.ViewHolder{
        public CircleImageView circleImageView;
        private ConstraintLayout co_click;
        private TextView textView,txt_count;
        public Viewhoder(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.slct_sqd_player_pos_image);
            co_click = view.findViewById(R.id.slect_sqd_player_pos_root);
            textView = view.findViewById(R.id.txt_id_get_name);
            txt_count = view.findViewById(R.id.txt_position_count);
        }
    }
}
