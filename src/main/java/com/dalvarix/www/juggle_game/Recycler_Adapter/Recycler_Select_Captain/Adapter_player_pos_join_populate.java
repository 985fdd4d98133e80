/*
 * Shows the team's players, each with a photo, name and credit points, and two buttons for
 * choosing one captain and one wise captain. The chosen players are held in two adapter fields as
 * parsed player ids, with -1 meaning none. Each bind tints both buttons by comparing the row's id
 * with those fields. The click handlers change the fields and call notifyDataSetChanged so every
 * visible row is tinted again. Neither handler lets the same player hold both roles; it shows a
 * toast instead.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_game;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_player_pos_join_populate extends RecyclerView.Adapter<Adapter_player_pos_join_populate.Viewholder> {

    private Context context;
    private Inter_fr_join_game inter_fr_join_game;
    private List<Bean_user_team_temp> bean_user_team_temps=new ArrayList<>();
    /**
     * Player id of the chosen captain, or -1 while none is chosen; it lives only in this adapter.
     */
    private int Cap_id=-1;
    /**
     * Player id of the chosen wise captain, or -1 while none is chosen.
     */
    private int Wise_cap_id=-1;

    public Adapter_player_pos_join_populate(Context context, List<Bean_user_team_temp> bean_user_team_temp,
                                            Inter_fr_join_game fr_join_game)
    {
        this.context=context;
        this.bean_user_team_temps=bean_user_team_temp;
        this.inter_fr_join_game=fr_join_game;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.select_cap_wise_recycler_content,parent,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position)
    {
        // Each player id must parse as an int, or Integer.parseInt throws NumberFormatException
        // here and in both click handlers.
        Bean_user_team_temp bean_user_team_temp=bean_user_team_temps.get(position);

        Glide.with(context).load("https://www.app-host.example/media/Player_image/"+bean_user_team_temp.getImage_id())
                .into(holder.imageView_player);

        // For example, a name of "A B" with 9 points shows as "A B 9CR".
        holder.txt_player_name.setText(bean_user_team_temp.getPlayer_name()+" "+bean_user_team_temp.getPlayer_point()+"CR");

        holder.txt_player_name.setSelected(true);//For Marquee

        //For set default color
        if (Wise_cap_id!=-1 && Wise_cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
        {
            // Both branches set a filter, so a recycled holder never keeps the tint left by the
            // row it showed before.
            holder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.yellow),
                    PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
            holder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.blue),
                    PorterDuff.Mode.SRC_ATOP);
        }

        //For set default color
        if(Cap_id!=-1 && Cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
        {
            // Green marks the captain's row and red every other row, again set on both branches so
            // recycled holders are reset.
            holder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.green),
                    PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
            holder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.Red_league),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // The listener captures the position from bind time, which stays correct because every
        // change ends with notifyDataSetChanged and all rows are bound again.
        holder.txt_cap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A player who is already the wise captain cannot also become captain.
                if (Wise_cap_id!=-1 && Wise_cap_id
                        ==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                {
                    Toast.makeText(context, "Cant select captain.Because its already selected",
                            Toast.LENGTH_SHORT).show();
                } else if (Cap_id!=-1)
                {
                    // Once a captain is set, a tap on that same row only shows a warning. A tap on
                    // another row moves the choice there, and nothing in this adapter resets the id to -1.
                    if(Cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                    {
                        Toast.makeText(context, "Already selected",
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Cap_id=Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id());
                        notifyDataSetChanged();
                    }
                }
                else
                {
                    // This is the first choice. The tapped holder is tinted at once, then the full
                    // rebind recolors the other rows.
                    Cap_id=Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id());
                    holder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.green),
                            PorterDuff.Mode.SRC_ATOP);
                    notifyDataSetChanged();
                }
            }
        });

        // Unlike the captain, once a wise captain is set, a tap on a different row matches no
        // branch and changes nothing, so the choice cannot be moved here.
        holder.txt_wise_cap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Cap_id!=-1 && Cap_id
                        ==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                {
                    Toast.makeText(context, "Cant select wise captain.Because its already selected",
                            Toast.LENGTH_SHORT).show();
                }
                else if (Wise_cap_id!=-1)
                {
                    if(Wise_cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                    {
                        Toast.makeText(context, "Already selected wise captain",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // This is reached only while no wise captain is set and the row is not the
                    // captain.
                    Wise_cap_id=Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id());
                    holder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.yellow),
                            PorterDuff.Mode.SRC_ATOP);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return bean_user_team_temps.size();
    }

    /**
     * Holds the four views looked up in the inflated row layout so each bind can reuse them.
     */
    public class Viewholder extends RecyclerView.ViewHolder
    {

        private ImageView imageView_player;
        private TextView txt_player_name,txt_cap,txt_wise_cap;
        public Viewholder(@NonNull View itemView)
        {
            super(itemView);

            imageView_player=itemView.findViewById(R.id.imageView20);
            txt_player_name=itemView.findViewById(R.id.textView52);
            txt_cap=itemView.findViewById(R.id.textView53);
            txt_wise_cap=itemView.findViewById(R.id.textView54);

        }
    }
}
