/*
 * Renders all-rounder rows with a player photo, a shortened name with its credit value, and two
 * toggles for captain and vice-captain. The toggle backgrounds are recomputed on every bind from
 * Cap_id and Wise_cap_id. Tapping a toggle reports the player id and position to the
 * Inter_fr_join_game listener. The selection itself changes through Selected_captain,
 * Seleted_wise, Deselec_captain and Deselect_wise_captain. Each of those updates the beans' flags
 * and calls notifyDataSetChanged, so every row rebinds against the new ids.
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

/**
 * Lists all-rounders with captain and vice-captain toggles. Cap_id and Wise_cap_id are -1 for
 * none. Selected_pos and Selected_pos_wise hold the adapter position of the last selection made
 * through Selected_captain or Seleted_wise.
 */
public class Adapter_Select_all_rouner_data extends RecyclerView.Adapter<Adapter_Select_all_rouner_data.Viewholder> {
    private Context context;
    private List<Bean_user_team_temp> bean_user_team_temps = new ArrayList<>();
    private Inter_fr_join_game fr_join_game = null;
    private int Cap_id = -1,Wise_cap_id = -1;
    private int Selected_pos = -1,Selected_pos_wise = -1;
    /**
     * The vice-captain id comes before the captain id in the argument order; -1 for either means
     * no such selection yet.
     */
    public Adapter_Select_all_rouner_data(Context context,List<Bean_user_team_temp> bean_user_team_temps,Inter_fr_join_game fr_join_game,int wisw_id_get,int cap_id_get) {
        this.context = context;
        this.bean_user_team_temps = bean_user_team_temps;
        this.fr_join_game = fr_join_game;
        this.Cap_id = cap_id_get;
        this.Wise_cap_id = wisw_id_get;
    }


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cap_wise_recycler_content,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int pos) {
        final Bean_user_team_temp bean_user_team_temp = bean_user_team_temps.get(pos);
        // Glide shows the bundled thumbnail while the remote photo, addressed by the player's
        // image id, loads.
        Glide.with(context).load("https://www.sportsapp.example/media/Player_image/"+bean_user_team_temp.getImage_id()).
                placeholder(ContextCompat.getDrawable(context,R.drawable.juggle_player_thumbnail)).into(viewholder.imageView_player);
        if(bean_user_team_temp.getPlayer_name().contains(" ")){
            // Shorten the first name to its initial
            String name[] = bean_user_team_temp.getPlayer_name().split("\\s+");
            String newString = "";
            for(int i = 1; i < name.length;i++){
                newString = newString + " "+name[i];
            }
            viewholder.txt_player_name.setText(name[0].substring(0,1) + "."+newString +" "+bean_user_team_temp.getPlayer_point()+"CR");
        }else {
            viewholder.txt_player_name.setText(bean_user_team_temp.getPlayer_name()+" "+bean_user_team_temp.getPlayer_point()+"CR");
        }
        viewholder.txt_player_name.setSelected(true);
        // While a captain is set, every row other than the captain is reset to gold. Every
        // getPlayer_id() must parse as an int, or a NumberFormatException is thrown.
        if(Cap_id != -1 && Cap_id != Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        // The vice-captain reset runs only after Seleted_wise has recorded a position. It skips
        // that recorded row, and it also skips the row whose id equals Wise_cap_id.
        if(Selected_pos_wise != -1 && Selected_pos_wise!=pos && Wise_cap_id != -1 && Wise_cap_id != Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        // The chain picks at most one case per row. With Cap_id 12 and Wise_cap_id -1, the row
        // with id 12 takes the captain branch: captain red, vice-captain gold. The row with id 7
        // reaches the Wise_cap_id == -1 branch and gets a gold vice-captain toggle, after the
        // reset above has already made its captain toggle gold. When both ids are set and the row
        // holds neither role, no branch runs and only the two resets above apply.
        if(Cap_id == -1 && Wise_cap_id == -1) {
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        else if(Cap_id!=-1 && Cap_id == Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
            // The red tint is applied as a colour filter on whatever background the toggle
            // currently holds, rather than by setting a new drawable.
            viewholder.txt_cap.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Wise_cap_id!=-1 && Wise_cap_id == Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
            viewholder.txt_wise_cap.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Wise_cap_id == -1){
            viewholder.txt_wise_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }else if(Cap_id == -1){
            viewholder.txt_cap.setBackground(ContextCompat.getDrawable(context,R.drawable.gold_back));
        }
        viewholder.txt_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Making the current vice-captain the captain first clears the vice-captain, so
                // one player never holds both roles. Cap_id itself changes only when the
                // listener calls Selected_captain.
                if(Wise_cap_id != -1 && Wise_cap_id == Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
                    Wise_cap_id = -1;
      }

                // The listener receives the parsed player id and pos, the position captured when
                // this row was bound.
                fr_join_game.Is_any_cap_selected_from_all_rounder(Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id()),pos);
            }
        });
        viewholder.txt_wise_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the current captain as vice-captain clears Cap_id first, the mirror of
                // the captain toggle, and then reports to the listener.
                if(Cap_id != -1 && Cap_id == Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id())){
                    Cap_id = -1;
                }
                fr_join_game.Is_any_wise_cap_selected_from_all_rounder(Integer.parseInt(bean_user_team_temps.get(pos).getPlayer_id()),pos);
            }
        });
    }
    /**
     * Records the captain and its position, flags that bean, and rebinds every row so the toggles
     * redraw. Unlike Seleted_wise, it leaves the captain flag set on other beans. pos must be a
     * valid index into the list.
     */
    public void Selected_captain(int cap,int pos){
        Cap_id = cap;
        Selected_pos = pos;
        bean_user_team_temps.get(pos).setIs_cap_selected(true);
        notifyDataSetChanged();
    }
    public void Seleted_wise(int wise,int pos){
        Wise_cap_id= wise;
        Selected_pos_wise = pos;
        bean_user_team_temps.get(pos).setIs_wise_cap_selected(true);
        // Clearing every other bean's flag leaves exactly one bean marked as vice-captain after
        // the call.
        for(int i =0;i< bean_user_team_temps.size();i++){
            if(i!=pos){
                bean_user_team_temps.get(i).setIs_wise_cap_selected(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Setting Cap_id to -1 turns off the bind-time gold reset, which requires Cap_id != -1.
     * Selected_pos is left as it was.
     */
    public void Deselec_captain(){
        Cap_id = -1;
        for(int i = 0; i < bean_user_team_temps.size(); i ++ ){
            bean_user_team_temps.get(i).setIs_cap_selected(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Setting Wise_cap_id to -1 turns off the bind-time vice-captain reset, which requires
     * Wise_cap_id to be set; Selected_pos_wise keeps its last value.
     */
    public void Deselect_wise_captain(){
        Wise_cap_id = -1;
        for(int i = 0; i < bean_user_team_temps.size(); i++ ){
            bean_user_team_temps.get(i).setIs_wise_cap_selected(false);
        }
    notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bean_user_team_temps.size();
    }

    /**
     * Holds the photo, the name and the two toggle views, looked up once per created row.
     */
    public class Viewholder extends RecyclerView.ViewHolder  {
        private TextView txt_player_name,txt_cap,txt_wise_cap;
        private ImageView imageView_player;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            imageView_player = itemView.findViewById(R.id.imageView20);
            txt_player_name = itemView.findViewById(R.id.textView52);
            txt_cap = itemView.findViewById(R.id.textView53);
            txt_wise_cap = itemView.findViewById(R.id.textView54);
        }
    }
}
