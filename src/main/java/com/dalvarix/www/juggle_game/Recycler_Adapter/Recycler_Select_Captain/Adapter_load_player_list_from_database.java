/*
 * Binds each Bean_user_team_temp in a shared list to a row showing the player's image (loaded by
 * Glide using getImage_id), name, position, points and team. Gold and silver marks are kept in two
 * places: Gold_index and Silver_index on the adapter, and the gold and silver strings on each
 * bean, which Set_captain and Set_captain_silver set to the row's position as text.
 * onBindViewHolder paints a mark only when both places agree, so marks should be changed through
 * those two methods. A long press on an unmarked player's image starts a drag that carries a
 * Dragdata.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.Dragdata;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

/**
 * Shows the team's players with name, position, points and team. A long press drags a player's
 * image, and the gold and silver marks are set through Set_captain and Set_captain_silver.
 */
public class Adapter_load_player_list_from_database extends RecyclerView.Adapter<Adapter_load_player_list_from_database.Vieholder> {
    private Context context;
    /**
     * The list is stored by reference, and the set methods change its beans in place, so the
     * caller's list sees the marks too.
     */
    private List<Bean_user_team_temp> list;

    private String player_id;
    private int row_index = -1;
    /**
     * These hold the row positions of the two marks, or -1 before any set method runs.
     * onBindViewHolder compares their text form with each bean's gold and silver strings.
     */
    private int Gold_index = -1, Silver_index = -1;

    public Adapter_load_player_list_from_database(Context context, List<Bean_user_team_temp> list, String player_id) {
        this.context = context;
        this.list = list;
        this.player_id = player_id;


    }

    @NonNull
    @Override
    public Vieholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_select_captain_recycler_view,viewGroup,false);
         return new Vieholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Vieholder vieholder, final int position) {
        final Bean_user_team_temp bean = list.get(position);

        Glide.with(context).load("https://www.media-host.example/images/Player_image/"+bean.getImage_id()).into(vieholder.circleImageView);
        vieholder.txt_player_name.setText(bean.getPlayer_name());
        vieholder.txt_player_pos.setText(bean.getPlayer_pos_name());
        vieholder.txt_point.setText(bean.getPlayer_point());
        vieholder.txt_team_name.setText(bean.getTeam_name());
        final View shape = vieholder.circleImageView;
        vieholder.circleImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only players not yet marked gold or silver can be dragged
                if(list.get(position).getGold() == null && list.get(position).getSilver() == null) {
                    Bean_user_team_temp bean_send = list.get(position);

                    // Dragdata is passed as the drag's local state with no ClipData, so the drop
                    // target must read it from the drag event's local state. Flags 0 keeps the
                    // drag within this app.
                    Dragdata dragdata = new Dragdata(bean_send, shape.getWidth(), shape.getHeight(), position,list.get(position).getPlayer_id());
                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(shape);
                    ViewCompat.startDragAndDrop(shape, null, dragShadowBuilder, dragdata, 0);

                }else
                {
                    Toast.makeText(context, "Already selected", Toast.LENGTH_SHORT).show();
                }
                // Returning true in both branches consumes the long press.
                return true;
            }
        });

       // After Set_captain(3), row 3 holds "3", so "3".equals("3") and 3 == Gold_index both hold,
       // and that row turns gold. Row 5 has a null gold string, so it falls to the else branch.
       if (String.valueOf(Gold_index).equals(list.get(position).getGold())) {
           if(position == Gold_index) {
               vieholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
               vieholder.cardView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.gold), PorterDuff.Mode.SRC_ATOP);
               vieholder.img_gold.setVisibility(View.VISIBLE);
               vieholder.img_gold.setImageResource(R.drawable.gold);
           }

       }else
       {
           // A row with neither mark gets the plain background and a hidden badge, which also
           // clears a recycled view that last showed a marked player. A silver row is left for the
           // block below.
           if(!String.valueOf(Silver_index).equals(list.get(position).getSilver()))
           {
               vieholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
               vieholder.img_gold.setVisibility(View.GONE);
           }

       }

       // This runs after the gold block, so if one row is both gold and silver, the silver tint
       // and image are what remain.
       if(String.valueOf(Silver_index).equals(list.get(position).getSilver()))
       {
           if(position == Silver_index) {
               vieholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
               vieholder.cardView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.silver), PorterDuff.Mode.SRC_ATOP);
               vieholder.img_gold.setVisibility(View.VISIBLE);
               vieholder.img_gold.setImageResource(R.drawable.silver);
           }

       }else
       {
           if(!String.valueOf(Gold_index).equals(list.get(position).getGold()))
           {
               vieholder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.player_back));
               vieholder.img_gold.setVisibility(View.GONE);
           }
       }

    }

    /**
     * Clears every bean's gold string first so that only one bean holds it, then rebinds every row
     * so the old gold row is repainted plain. position must be a valid index, or list.get throws.
     */
    public void Set_captain(int position) {

            Gold_index = position;
            for(int i = 0; i < list.size(); i++)
            {
                list.get(i).setGold(null);

            }
            list.get(position).setGold(String.valueOf(position));

            notifyDataSetChanged();
    }

    /**
     * Follows the same steps as Set_captain for silver. Gold is left untouched, so one position
     * may hold both marks.
     */
    public void Set_captain_silver(int position)
    {
        Silver_index = position;
        for(int i = 0; i < list.size(); i++)
        {
            list.get(i).setSilver(null);

        }
        list.get(position).setSilver(String.valueOf(position));

        notifyDataSetChanged();

    }




    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Vieholder extends RecyclerView.ViewHolder{


        private ImageView circleImageView;
        private TextView txt_player_name, txt_player_pos, txt_point, txt_team_name;

        private LinearLayout cardView;
        private ImageView img_gold;

        public Vieholder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.select_recylr_card_view);
            circleImageView = itemView.findViewById(R.id.ply_crclimg1);
            txt_player_name = itemView.findViewById(R.id.ply_playrname);
            txt_player_pos = itemView.findViewById(R.id.select_cap_recy_pos_name);
            txt_point = itemView.findViewById(R.id.ply_txt1);
            txt_team_name = itemView.findViewById(R.id.ply_teamname);
            img_gold = itemView.findViewById(R.id.img_gold);

        }
    }


}
