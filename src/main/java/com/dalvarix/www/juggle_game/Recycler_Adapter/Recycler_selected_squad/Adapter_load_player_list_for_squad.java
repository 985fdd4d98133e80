/*
 * Binds a list of players into cards that the user taps to add to or remove from the squad being
 * built. Each card shows photo, name, points, team and position, and looks selected (yellow tint,
 * remove icon) when Fetch_user_team_details reports the player as already in list_user_team. The
 * adapter only reads list_user_team. Adding or removing is handed to Inter_create_team through
 * Set_players_to_list, and the same listener is told through Set_enable_team_creation whether the
 * squad size matches single_team_player_count. A tap on an unselected player runs four limit
 * checks in a fixed order before adding, and the first one that fails shows an error message
 * instead.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_selected_squad;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_list;
import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_create_team;
import com.dalvarix.www.juggle_game.Other.Fetch_user_team_details;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_player_list_for_squad extends RecyclerView.Adapter<Adapter_load_player_list_for_squad.Viewholder>{

    /**
     * Keyed by adapter position; the removal path deletes the clicked position's entry.
     */
    private final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    private Context context;
    private List<Bean_user_team_list> list ;
    private List<Bean_user_team_temp> list_user_team;
    /**
     * Appended to the error text shown when the position limit check stops an add.
     */
    public static final String  Messege = "Long press the position icons for more information about this.";
    /**
     * Each string is passed as the second constructor argument of Fetch_user_team_details for one
     * check. single_team_player_count is also parsed as an int to decide when team creation is
     * enabled, so it must hold digits.
     */
    private String user_team_Strength,total_values,single_team_player_count,pos_id,pos_range;
    private Inter_create_team inter_create_team;

    /**
     * Sets only context and list, so list_user_team, the limit strings and inter_create_team stay
     * null; the binding and click code reads all of them.
     */
    public Adapter_load_player_list_for_squad(Context context, List<Bean_user_team_list> list) {
        this.context = context;
        this.list = list;
    }

    public Adapter_load_player_list_for_squad(Context context,
                                              List<Bean_user_team_list> list,
                                              List<Bean_user_team_temp> list_user_team,
                                              String user_team_Strength,
                                              String total_values,
                                              String single_team_player_count,
                                              String pos_id,
                                              String pos_range,
                                              Inter_create_team inter_create_team) {
        this.context = context;
        this.inter_create_team = inter_create_team;
        this.pos_range = pos_range;
        this.pos_id = pos_id;
        this.user_team_Strength = user_team_Strength;
        this.single_team_player_count = single_team_player_count;
        this.total_values = total_values;
        this.list = list;
        this.list_user_team = list_user_team;
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches holder views itself.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_team_selected_player_list_recycler,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        // i and this bean are captured by the click listener, so a later tap acts on the row as it
        // was when this holder was bound.
        final Bean_user_team_list bean_user_team_list = list.get(i);

        Glide.with(context)
                .load("https://www.sportsapp.example/app/Player_image/" + bean_user_team_list.getPlayer_image_id())
                .placeholder(ContextCompat.getDrawable(context,R.drawable.juggle_player_thumbnail))
                .into(viewholder.circleImageView);

        viewholder.txt_player_name.setText(bean_user_team_list.getPlayer_name());
        // A TextView only scrolls a marquee while selected, so this lets long names scroll if the
        // layout asks for marquee ellipsizing.
        viewholder.txt_player_name.setSelected(true);

        viewholder.txt_point.setText(bean_user_team_list.getPlayer_point());

        viewholder.txt_team_name.setText(bean_user_team_list.getPlayer_team_name());

        viewholder.txt_pos.setText(bean_user_team_list.getPlayer_pos_name());

        // Here the constructor gets pos_id and the player id goes to Is_player_already_selected,
        // whereas the click path passes the player id to the constructor.
        Fetch_user_team_details fetch_user_team_details = new Fetch_user_team_details(list_user_team,String.valueOf(pos_id));

        if(fetch_user_team_details.Is_player_already_selected(bean_user_team_list.getPlayer_id())){
            // The background is set on every bind because holders are recycled; the yellow
            // SRC_ATOP filter is applied after it, over the new drawable.
            viewholder.cardView.setBackground(ContextCompat.getDrawable(context,R.drawable.player_back));
            viewholder.cardView.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.yellow), PorterDuff.Mode.SRC_ATOP);

            viewholder.img_add_delete.setBackground( ContextCompat.getDrawable(context,R.drawable.ic_indeterminate_check_box_black_24dp));
        }else {
            // A fresh background with no filter, so a recycled card does not keep the previous
            // row's yellow selected look.
            viewholder.cardView.setBackground(ContextCompat.getDrawable(context,R.drawable.player_back));

            viewholder.img_add_delete.setBackground( ContextCompat.getDrawable(context,R.drawable.ic_add_box_black_24dp));
        }
        viewholder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected player is removed. Otherwise the checks below run in order: player
                // count, points, team count, position. The first that returns true shows its
                // message and nothing is added; only when all return false is the player added.
                if(new Fetch_user_team_details(list_user_team,bean_user_team_list.getPlayer_id()).Is_player_already_selected()){

                    // single_team_player_count must parse as an int, or this click throws
                    // NumberFormatException. The team is one player smaller once he is removed below.
                    if(list_user_team.size() - 1 == Integer.parseInt(single_team_player_count)){
                        inter_create_team.Set_enable_team_creation(true);
                    }else {
                        inter_create_team.Set_enable_team_creation(false);
                    }

                    // The card is switched to the unselected look at once, before the full rebind
                    // below redraws every row.
                    viewholder.cardView.setBackground(ContextCompat.getDrawable(context,R.drawable.player_back));

                    viewholder.img_add_delete.setBackground( ContextCompat.getDrawable(context,R.drawable.ic_add_box_black_24dp));

                    sparseBooleanArray.delete(i);

                    // Rebinds every visible row, so each card's look is recomputed from
                    // list_user_team.
                    notifyDataSetChanged();
                    notifyDataSetChanged();

                    // The trailing "new" argument selects the nine-parameter Set_players_to_list;
                    // the add path below calls the eight-parameter form.
                    inter_create_team.Set_players_to_list(list.get(i).getPlayer_id(),
                            list.get(i).getPlayer_point(),
                            list.get(i).getCaptain(),
                            list.get(i).getWisecaption(),
                            list.get(i).getPlayer_pos_name(),
                            list.get(i).getPlayer_team_name(),
                            list.get(i).getPlayer_image_id(),
                            list.get(i).getPlayer_name(),
                            "new");
                }else if(new Fetch_user_team_details(list_user_team,single_team_player_count).Is_maximum_player_for_a_match_attained()){
                    // Reached when Is_maximum_player_for_a_match_attained, built with
                    // single_team_player_count, returns true.
                    inter_create_team.Show_error_msg("You can't add more players"+"\n"+"because maximum count of players reached.Long press the position icons for more information about this.");
                }else if(new Fetch_user_team_details(list_user_team,total_values).Is_point_reached(list.get(i).getPlayer_point())){
                    inter_create_team.Show_error_msg("You can't add more players"+"\n"+"because point reached to maximum.");
                }
                else if(new Fetch_user_team_details(list_user_team,user_team_Strength).Is_single_team_count_reached(list.get(i).getCaptain())){
                    // The check above passes the player's getCaptain() value to a helper built
                    // with user_team_Strength; the message names the player's team.
                    inter_create_team.Show_error_msg("Maximum players count reached for"+"\n"+list.get(i).getPlayer_team_name() + " ");
                }
                else if(new Fetch_user_team_details(list_user_team,pos_id).Is_maximum_position_reached(pos_range)){
                    // The position check is built with pos_id and given pos_range.
                    inter_create_team.Show_error_msg("Maximum players count reached for"+"\n"+"position."+"\n"+Messege);
                }
                else {
                    // No limit check stopped the add, so the card gets the same selected look that
                    // binding gives an already selected player.
                    viewholder.cardView.setBackground( ContextCompat.getDrawable(context,R.drawable.player_back));
                    viewholder.cardView.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.yellow), PorterDuff.Mode.SRC_ATOP);

                    viewholder.img_add_delete.setBackground( ContextCompat.getDrawable(context,R.drawable.ic_indeterminate_check_box_black_24dp));

                    inter_create_team.Set_players_to_list(list.get(i).getPlayer_id(),
                            list.get(i).getPlayer_point(),
                            list.get(i).getCaptain(),
                            list.get(i).getWisecaption(),
                            list.get(i).getPlayer_pos_name(),
                            list.get(i).getPlayer_team_name(),
                            list.get(i).getPlayer_image_id(),
                            list.get(i).getPlayer_name());


                    // Checked after Set_players_to_list returns, so the size includes any player
                    // the listener added to the shared list. With "11", creation is enabled only
                    // when the list holds exactly 11 players.
                    if(list_user_team.size() == Integer.parseInt(single_team_player_count)){
                        inter_create_team.Set_enable_team_creation(true);
                    }else {
                        inter_create_team.Set_enable_team_creation(false);
                    }
                }
            }
        });

        viewholder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Show_fragment(view);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a row's id changes whenever its position changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per holder. cardView is the row's LinearLayout whose
     * background marks selection, and img_add_delete carries the add or remove icon.
     */
    public class Viewholder extends RecyclerView.ViewHolder{

        private ImageView circleImageView,img_add_delete;
        private TextView txt_player_name,txt_team_name,txt_pos,txt_point;
        private LinearLayout cardView;

        public Viewholder(View view) {
            super(view);
            img_add_delete = view.findViewById(R.id.image_cap);
            cardView = view.findViewById(R.id.co_player_single_list);
            circleImageView = view.findViewById(R.id.circularimage_ssqr);
            txt_player_name = view.findViewById(R.id.txt_sqr_playername);
            txt_team_name = view.findViewById(R.id.txt_sqr_name);
            txt_point = view.findViewById(R.id.txt_ssr);
            txt_pos = view.findViewById(R.id.txt_ss_sq);
        }
    }

    private void Show_fragment(View view){

    }
}
