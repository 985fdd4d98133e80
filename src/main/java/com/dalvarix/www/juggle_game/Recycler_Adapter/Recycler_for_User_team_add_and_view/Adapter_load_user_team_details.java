/*
 * Shows the user's own teams with their captain names and a "joined" badge, and sends row actions
 * back to the hosting screen. A tap opens User_team_selected with a shared-element transition on
 * the team name. A long press asks the host to fetch that team's registered events. The add button
 * asks the host either to join the event or to refuse. The delete button goes through the
 * Inter_User_team_add_and_view callback. Get_intent_come_from decides whether the add control and
 * the second joined label appear, and Remove_specific_items drops a row and rebinds the rows after
 * it.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_User_team_add_and_view;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.User_team_add_and_view;
import com.dalvarix.www.juggle_game.User_team_selected;

import java.util.List;

public class Adapter_load_user_team_details extends RecyclerView.Adapter<Adapter_load_user_team_details.Viewholder> {

    private Context context;
    private List<Bean_user_team_details> list;
    private Inter_User_team_add_and_view user_team_add_and_view;
    private String Get_intent_come_from;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private String match_status;
    /**
     * Shared by all rows. It becomes true when any bound team reports "joined", and nothing here
     * sets it back to false. Every row's add tap reads it.
     */
    private boolean Is_joined = false;

    public Adapter_load_user_team_details(Context context, List<Bean_user_team_details> list
            ,String Get_intent_come_from,Inter_User_team_add_and_view user_team_add_and_view) {

        this.context = context;
        this.user_team_add_and_view = user_team_add_and_view;
        this.list = list;
        this.Get_intent_come_from = Get_intent_come_from;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        private TextView textView_team_name,txt_captain_name,txt_is_joined,txt_joined;
        private LinearLayout lyt_user;
        private FrameLayout img_Add_team;
        private ImageView img_delete_team;

        public Viewholder(View itemView) {
            super(itemView);

            img_Add_team = itemView.findViewById(R.id.img_add__team_To_event);
            textView_team_name = itemView.findViewById(R.id.clkevnt_one_team);
            txt_captain_name = itemView.findViewById(R.id.clkevnt_one_name);
            lyt_user = itemView.findViewById(R.id.clkevnt_one_lnr);
            img_delete_team = itemView.findViewById(R.id.delete_team);
            txt_is_joined = itemView.findViewById(R.id.txt_is_joined);
            txt_joined = itemView.findViewById(R.id.txt_joined_txt);
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_user_team_add_and_view_user_recycler,
                viewGroup,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {

        // These two origins, compared ignoring case, are the ones where the user views an already
        // joined or live match. For them the add button is removed from the row's layout. Example:
        // "COME_FROM_UPCOMING_JOINED_CLICK" also matches.
        if(Get_intent_come_from.equalsIgnoreCase("come_from_upcoming_joined_click") ||
                Get_intent_come_from.equalsIgnoreCase("come_from_match_joined_live_tab_click")) {
            viewholder.img_Add_team.setVisibility(View.GONE);
            viewholder.img_delete_team.setVisibility(View.GONE);
        }
        final Bean_user_team_details bean_team_details = list.get(i);
        viewholder.txt_captain_name.setText(bean_team_details.getCaptain_name());
        viewholder.textView_team_name.setText(bean_team_details.getUser_team_name());

        // getIs_all_team_created is compared ignoring case, so "Joined" counts too. It must not
        // return null, because equalsIgnoreCase is called on it.
        if(bean_team_details.getIs_all_team_created().equalsIgnoreCase("joined")) {

            // Once any team has joined the event, no further team may join
            Is_joined = true;
            viewholder.txt_is_joined.setText("joined");
            viewholder.txt_is_joined.setVisibility(View.VISIBLE);

            // The second label appears only for the same two origins. Elsewhere, a joined team
            // shows only txt_is_joined.
            if(Get_intent_come_from.equalsIgnoreCase("come_from_upcoming_joined_click") ||
                    Get_intent_come_from.equalsIgnoreCase("come_from_match_joined_live_tab_click")) {

                viewholder.txt_joined.setText("joined");
                viewholder.txt_joined.setVisibility(View.VISIBLE);
            }
            // This styling is applied to every joined team, even when txt_joined stays hidden. The
            // zeros remove all four compound drawables.
            viewholder.txt_joined.setAllCaps(true);
            viewholder.txt_joined.setBackgroundColor(ContextCompat.getColor(context,R.color.red));
            viewholder.txt_joined.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {

            // A team that is not joined hides both labels, so a recycled row does not keep an
            // earlier badge.
            viewholder.txt_is_joined.setVisibility(View.GONE);
            viewholder.txt_joined.setVisibility(View.GONE);
        }

        viewholder.lyt_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener looks up list.get(i) at tap time using the position captured at
                // bind, so it depends on rows being rebound after removals.
                Intent intent = new Intent(context,User_team_selected.class);
                intent.putExtra("user_team_id",list.get(i).getUser_team_id());
                intent.putExtra("user_team_name",list.get(i).getUser_team_name());

                // The context is cast to Activity, so the adapter must be created with one.
                // "team_name" must match the transition name on the target screen's shared view.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context)
                        ,viewholder.textView_team_name,"team_name");
                context.startActivity(intent,compat.toBundle());

            }
        });

        viewholder.img_Add_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When Is_joined is set, the host is told the user cannot join. Otherwise the host
                // starts joining with this row's team id and name.
                if(Is_joined){
                    ((User_team_add_and_view)context).Cant_join();
                }
                else {
                    // Hosts other than User_team_add_and_view ignore the add tap.
                    if (context instanceof User_team_add_and_view) {
                        ((User_team_add_and_view) context).Change_activity_to_joined_Event(list.get(i).getUser_team_id(),
                                list.get(i).getUser_team_name());
                    }
                }
            }
        });

        viewholder.img_delete_team.setVisibility(View.VISIBLE);
        viewholder.img_delete_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletion goes through the interface rather than a cast, so any implementer can
                // show its own confirmation for this team id.
                user_team_add_and_view.Show_delete_team_dialog(list.get(i).getUser_team_id());
            }
        });

        viewholder.lyt_user.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {

                if(context instanceof User_team_add_and_view){
                    ((User_team_add_and_view)context).Fetch_registered_events(list.get(i).getUser_team_id());
                }
                // Returning true consumes the long press, so the ordinary tap handler does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must be within the list, or remove throws IndexOutOfBoundsException. This changes
     * the caller's list, because the adapter holds that same reference.
     */
    public void Remove_specific_items(int position){
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinding from position onward refreshes the index that each shifted row's listeners
        // captured. Example: removing position 1 from four rows rebinds the old row 2 at index 1,
        // so a later tap reads the right team.
        notifyItemRangeChanged(position,list.size());
    }
}
