/*
 * Shows one row per player, with a remote image (or a placeholder), a shortened name with points,
 * and two tappable labels, txt_cap and txt_wise_cap. The players holding each role are tracked as
 * parsed player ids in Cap_id and Wise_cap_id, starting from the constructor's values. A tap only
 * reports the player id and row through Inter_fr_join_game. The labels change after the host calls
 * Selected_captain, Seleted_wise or a deselect method, each of which updates the ids and bean
 * flags and then rebinds every row. Every getPlayer_id must parse as an int, or Integer.parseInt
 * throws.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_game;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_player_batsman extends RecyclerView.Adapter<Adapter_player_batsman.Viewholder> {

    private Context context;
    private List<Bean_user_team_temp> bean_user_team_temps = new ArrayList<>();
    private Inter_fr_join_game fr_join_game = null;
    /**
     * Cap_id and Wise_cap_id are compared with the parsed getPlayer_id. Selected_pos and
     * Selected_pos_wise hold positions. -1 means none for all four.
     */
    private int Cap_id = -1, Wise_cap_id = -1,Selected_pos = -1,Selected_pos_wise = -1;

    /**
     * In the argument order, wise_cap_id comes before cap_id. Passing a known id tints that
     * player's label red on the first bind, and -1 means no player holds the role.
     */
    public Adapter_player_batsman(Context context, List<Bean_user_team_temp> bean_user_team_temps, Inter_fr_join_game fr_join_game, int wise_cap_id, int cap_id) {
        this.context = context;
        this.bean_user_team_temps = bean_user_team_temps;
        this.fr_join_game = fr_join_game;
        this.Cap_id = cap_id;
        this.Wise_cap_id = wise_cap_id;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_cap_wise_recycler_content,viewGroup,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        final Bean_user_team_temp bean_user_team_temp = bean_user_team_temps.get(i);
        Glide.with(context).load("https://www.media-host.example/images/Player_image/"+bean_user_team_temp.getImage_id()).placeholder(ContextCompat.getDrawable(context,R.drawable.juggle_player_thumbnail)).into(viewholder.imageView_player);
        // Shorten the first name to its initial
        if(bean_user_team_temp.getPlayer_name().contains(" ")) {
            // For the name "Ab Cd Ef" with points "9", splitting on whitespace runs gives Ab, Cd
            // and Ef. The loop builds " Cd Ef", and the row reads "A. Cd Ef 9CR". A one-word name
            // skips this and reads "Ab 9CR".
            String[] arrOfStr = bean_user_team_temp.getPlayer_name().split("\\s+");
            String name_second = "";
            for (int j = 1; j < arrOfStr.length; j++) {
                name_second = name_second + " " + arrOfStr[j];
            }
            viewholder.txt_player_name.setText(arrOfStr[0].substring(0, 1) + "."+name_second+ " " + bean_user_team_temp.getPlayer_point() + "CR");
        }
        else
        {
            viewholder.txt_player_name.setText(bean_user_team_temp.getPlayer_name() + " " + bean_user_team_temp.getPlayer_point() + "CR");
        }
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        viewholder.txt_player_name.setSelected(true);
        // Resets the captain label to gold_back on rows that are neither the last selected
        // position nor the captain's id. This keeps a recycled view from carrying over a red tint.
        if(Selected_pos != i && Cap_id != -1 && Cap_id != Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()))
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));

        // Applies the same reset to the wise label, but only after Seleted_wise has recorded a
        // position.
        if(Selected_pos_wise != -1 && Selected_pos_wise != i && Wise_cap_id != -1 && Wise_cap_id != Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()))
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));

        // With no roles set, both labels are plain. On the captain's row, the captain label gets a
        // red SRC_ATOP filter and the wise label is reset, and the wise row is handled the other
        // way round. The captain check comes first, so if both ids name this player, only the
        // captain label turns red.
        if(Cap_id == -1 && Wise_cap_id == -1)
        {
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Cap_id != -1 && Cap_id == Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id())){
            viewholder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if (Wise_cap_id != -1 && Wise_cap_id == Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()))
        {
            viewholder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Wise_cap_id == -1)
        {
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Cap_id == -1)
        {
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }

        viewholder.txt_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Making the current wise-captain the captain clears Wise_cap_id locally before
                // the tap is reported, so the next bind no longer tints this row's wise label.
                if(Wise_cap_id != -1 && Wise_cap_id == Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()))
                {
                    Wise_cap_id = -1;
                }
                fr_join_game.Is_any_cap_selected_from_batsman(Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()),i);


            }
        });

        viewholder.txt_wise_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the captain tap: choosing the current captain as wise-captain clears
                // Cap_id here first.
                if(Cap_id != -1 && Cap_id == Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()))
                {
                    Cap_id = -1;
                }
                    fr_join_game.Is_any_wise_cap_selected_from_batsma(Integer.parseInt(bean_user_team_temps.get(i).getPlayer_id()),i);


            }
        });
    }


    /**
     * Records the captain's id and row, flags that bean, and rebinds so the previous captain's
     * label is reset. pos must be a valid index.
     */
    public void Selected_captain(int cap_id,int pos)
    {
        this.Cap_id = cap_id;
        this.Selected_pos = pos;
        bean_user_team_temps.get(pos).setIs_cap_selected(true);

        notifyDataSetChanged();
    }

    /**
     * Works like Selected_captain but also unflags every other bean, so only pos keeps the wise
     * flag.
     */
    public void Seleted_wise(int wise_cap_id,int pos)
    {
        this.Wise_cap_id = wise_cap_id;
        Selected_pos_wise = pos;
        bean_user_team_temps.get(pos).setIs_wise_cap_selected(true);
        for(int i = 0; i < bean_user_team_temps.size(); i++)
        {
            if(i != pos) {
                bean_user_team_temps.get(i).setIs_wise_cap_selected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With Cap_id at -1, each branch of the chain in onBindViewHolder that a row can reach resets
     * the captain label. The next bind therefore shows every captain label plain.
     */
    public void Deselec_captain()
    {
        this.Cap_id = -1;
        for(int i = 0; i < bean_user_team_temps.size(); i++) {
            bean_user_team_temps.get(i).setIs_cap_selected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * With Wise_cap_id at -1, every row ends up with a plain wise label on the next bind, whether
     * the captain id is set or not.
     */
    public void Deselect_wise_captain()
    {
        this.Wise_cap_id = -1;
        for(int i = 0; i < bean_user_team_temps.size(); i++) {
                bean_user_team_temps.get(i).setIs_wise_cap_selected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bean_user_team_temps.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        private ImageView imageView_player;
        private TextView txt_player_name, txt_cap,txt_wise_cap;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            imageView_player = itemView.findViewById(R.id.imageView20);
            txt_player_name = itemView.findViewById(R.id.textView52);
            txt_cap = itemView.findViewById(R.id.textView53);
            txt_wise_cap = itemView.findViewById(R.id.textView54);


        }
    }
}
