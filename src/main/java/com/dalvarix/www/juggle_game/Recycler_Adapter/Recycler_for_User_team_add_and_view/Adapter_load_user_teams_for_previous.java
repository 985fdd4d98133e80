/*
 * Shows past user teams, one row each with the team name and captain name. It reuses the row
 * layout of the editable team list but binds no add, delete or joined handling. The constructor
 * keeps the given list, and both getItemCount and onBindViewHolder read it directly.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_user_teams_for_previous extends RecyclerView.Adapter<Adapter_load_user_teams_for_previous.Viewholder> {

    private Context context;
    private List<Bean_user_team_details> list;

    public Adapter_load_user_teams_for_previous(Context context, List<Bean_user_team_details> list) {

        this.context = context;
        this.list = list;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        private TextView textView_team_name,txt_captain_name;
        private LinearLayout lyt_user;

        public Viewholder(View itemView) {
            super(itemView);

            // Only these three views of the shared layout are looked up. Nothing here changes the
            // visibility of the other views in it.
            textView_team_name = itemView.findViewById(R.id.clkevnt_one_team);
            txt_captain_name = itemView.findViewById(R.id.clkevnt_one_name);
            lyt_user = itemView.findViewById(R.id.clkevnt_one_lnr);
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // This is the same layout that Adapter_load_user_team_details inflates, so the ids above
        // must stay in it for both adapters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_user_team_add_and_view_user_recycler,
                viewGroup,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int i) {

        // Rows come from the list in order, and position i maps straight to list index i.
        Bean_user_team_details bean_team_details = list.get(i);
        viewholder.txt_captain_name.setText(bean_team_details.getCaptain_name());
        viewholder.textView_team_name.setText(bean_team_details.getUser_team_name());

        viewholder.lyt_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows and onBindViewHolder is never called.
        return list.size();
    }
}
