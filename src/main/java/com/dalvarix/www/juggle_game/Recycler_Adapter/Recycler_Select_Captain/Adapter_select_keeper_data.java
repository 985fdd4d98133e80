/*
 * Shows the same player rows with captain and wise captain buttons. Here the buttons only report a
 * tap to the callback, along with the tapped player id and list position. Selected_captain,
 * Seleted_wise, Deselec_captain and Deselect_wise_captain set or clear the two ids and the beans'
 * selection flags, then bind every row again. The starting ids come from the constructor, with -1
 * meaning none. Names are shortened to an initial plus the remaining words.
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

public class Adapter_select_keeper_data extends RecyclerView.Adapter<Adapter_select_keeper_data.Viewholder>
{
    private Context context;
    private List<Bean_user_team_temp> bean_user_team_temps=new ArrayList<>();
    /**
     * Both click handlers call this without a null check, so it must not be null.
     */
    private Inter_fr_join_game fr_join_game=null;
    /**
     * The captain's player id, or -1 for none. Its first value comes from the constructor, so an
     * earlier choice can be shown again.
     */
    private int Cap_id=-1;
    private int Wise_cap_id=-1;

    public Adapter_select_keeper_data(Context context, List<Bean_user_team_temp> bean_user_team_temps,
                                      Inter_fr_join_game fr_join_game, int wise_cap_id, int cap_id)
    {
        this.context=context;
        this.Cap_id=cap_id;
        this.Wise_cap_id=wise_cap_id;
        this.bean_user_team_temps=bean_user_team_temps;
        this.fr_join_game=fr_join_game;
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
        final Bean_user_team_temp bean_user_team_temp= bean_user_team_temps.get(position);

        // The placeholder thumbnail shows until the remote image has loaded, and stays if loading
        // fails.
        Glide.with(context).load("https://www.app-host.example/media/Player_image/"+bean_user_team_temp.getImage_id()).
                placeholder(ContextCompat.getDrawable(context,R.drawable.juggle_player_thumbnail))
                .into(holder.imageView_player);

        if (bean_user_team_temp.getPlayer_name().contains(" "))
        {
            // The name must not start with whitespace, since split would then give an empty first
            // token and substring(0,1) would throw.
            final String str[]=bean_user_team_temp.getPlayer_name().split("\\s+");
            String temp_str="";
            for (int i=1;i<str.length;i++)
            {
                temp_str =temp_str +" "+str[i];
            }
            // For example, "Mary Ann Doe" with 8.5 points becomes "M. Ann Doe 8.5CR". Each later
            // word is joined with a leading space, so no separator is needed after the dot.
            holder.txt_player_name.setText(str[0].substring(0,1)+"."+temp_str+" "+
                    bean_user_team_temp.getPlayer_point()+"CR");
        }
        else
        {
            holder.txt_player_name.setText(bean_user_team_temp.getPlayer_name()+" "+bean_user_team_temp.getPlayer_point()+"CR");
        }

        holder.txt_player_name.setSelected(true);

        // Branch order matters. With nothing chosen, both buttons get a fresh gold_back. A row
        // matching the captain id tints its captain button red and resets the other one, and
        // likewise for the wise captain. The next branch resets both buttons and the last resets
        // just the captain button.
        if (Cap_id==-1 && Wise_cap_id==-1)
        {
            // Setting a freshly loaded gold_back drawable is how a button loses a red tint it had
            // from an earlier row.
            holder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
            holder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        else if(Cap_id!=-1 && Cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
        {
            // For example, with Cap_id 7, the row whose player id parses to 7 gets a red captain
            // button and a plain wise captain button.
            holder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.red),PorterDuff.Mode.SRC_ATOP);
            holder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        else if (Wise_cap_id!=-1 && Wise_cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
        {
            holder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.red),PorterDuff.Mode.SRC_ATOP);
            holder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        else if(Wise_cap_id==-1)
        {
            holder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
            holder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        else if(Cap_id==-1)
        {
            // This is reached when a wise captain is set, no captain is set, and this row is not
            // the wise captain, so only the captain button is reset.
            holder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }

        holder.txt_cap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every tap is reported, whatever the current selection; deciding what the tap
                // means is left to the callback.
                fr_join_game.Is_any_cap_selected_from_keeper(Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()), position);

                // These fields are read after the callback returns, so any id it set through this
                // adapter's public methods is seen. Hide_button is called only when this one row
                // holds both ids.
                if (Wise_cap_id!=-1 && Cap_id!=-1 && Wise_cap_id==Integer.
                        parseInt(bean_user_team_temps.get(position).getPlayer_id())
                        && Cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                {
                    fr_join_game.Hide_button();
                }
            }
        });

        holder.txt_wise_cap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fr_join_game.Is_any_wise_cap_selected_from_keeper(Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()), position);

                if (Wise_cap_id!=-1 && Cap_id!=-1 && Wise_cap_id==Integer.
                        parseInt(bean_user_team_temps.get(position).getPlayer_id())
                        && Cap_id==Integer.parseInt(bean_user_team_temps.get(position).getPlayer_id()))
                {
                    fr_join_game.Hide_button();
                }
            }
        });
    }

    /**
     * position is a list index and must be in range, or get throws.
     */
    public void Selected_captain(int player_id, int position)
    {
        // The earlier captain's bean keeps its true flag. Only Deselec_captain clears the flags,
        // and it clears them on every bean.
        this.Cap_id=player_id;

        bean_user_team_temps.get(position).setIs_cap_selected(true);
        notifyDataSetChanged();
    }

    public void Seleted_wise(int player_id, int position)
    {
        // As with the captain, position must be a valid index or get throws.
        this.Wise_cap_id=player_id;

        bean_user_team_temps.get(position).setIs_wise_cap_selected(true);
        notifyDataSetChanged();

    }

    public void Deselec_captain()
    {
        // Clears the id and every bean's captain flag, so the next bind finds no captain row and
        // resets the captain buttons.
        this.Cap_id=-1;
        for (int i=0;i<bean_user_team_temps.size();i++)
        {
            bean_user_team_temps.get(i).setIs_cap_selected(false);
        }
        notifyDataSetChanged();
    }

    public void Deselect_wise_captain()
    {
        // Clears the wise captain id and the flag on every bean, then binds all rows again.
        this.Wise_cap_id=-1;
        for (int i=0;i<bean_user_team_temps.size();i++)
        {
            bean_user_team_temps.get(i).setIs_wise_cap_selected(false);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return bean_user_team_temps.size();
    }

    /**
     * Looks up the image and three text views once per inflated row so binds can reuse them.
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
