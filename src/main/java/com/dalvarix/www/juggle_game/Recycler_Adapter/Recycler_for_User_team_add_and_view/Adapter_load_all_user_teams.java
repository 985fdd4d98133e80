/*
 * Lists all user teams for a match as tappable names. A tap opens another user's team only when
 * match_status says the match is live or finished. The constructor stores the match details, and
 * Change_intent later copies them into intent extras. onBindViewHolder checks match_status and
 * either launches that screen or shows a toast. Add_more swaps in a new list and redraws every
 * row.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Bean_class.For_User_team_add_and_view.Bean_user_team_details;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other_user_team_add_and_view;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_all_user_teams extends RecyclerView.Adapter<Adapter_load_all_user_teams.Viewholder> {

    private Context context;
    private List<Bean_user_team_details> bean_user_team_details;
    /**
     * These match details are kept only to be forwarded by Change_intent. match_status also
     * decides, on each tap, whether that screen opens at all.
     */
    private String match_status,home_name,away_name,league_name,team_home_logo
            ,team_away_logo,match_id,event_id;
    private String user_name;
    private Snack_bar_show snack_bar_show;

    /**
     * The list reference is stored as given, so getItemCount and onBindViewHolder read whatever
     * that list holds at the time of each call.
     */
    public Adapter_load_all_user_teams(Context context, List<Bean_user_team_details> user_details,String match_status
                                       ,String home_name,String away_name,String league_name,String team_home_logo
                                       ,String team_away_logo,String match_id,String event_id) {

        this.context = context;
        this.bean_user_team_details = user_details;
        this.match_status = match_status;
        this.home_name = home_name;
        this.away_name = away_name;
        this.league_name = league_name;
        this.team_home_logo = team_home_logo;
        this.team_away_logo = team_away_logo;
        this.match_id = match_id;
        this.event_id = event_id;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        private TextView txt_user_name;
        public Viewholder(View itemView) {
            super(itemView);
            // Each row shows just one view: the team name, which is also the tap target.
            txt_user_name = itemView.findViewById(R.id.clkevnt_two_usr);
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_user_team_add_and_view_all_user_recycler_view,
                        viewGroup,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {

        // The bean is captured as final, so the listener below reads the same team that was bound
        // to this row.
        final Bean_user_team_details team = bean_user_team_details.get(i);
        viewholder.txt_user_name.setText(team.getUser_team_name());
        viewholder.txt_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Other users' teams can only be viewed once the match is live or finished
              if(match_status.equals("come_from_match_joined_live_tab_click") ||
              match_status.equals("come_from_match_joined_result_tab_click")) {
                  Change_intent(team.getUser_team_name(), team.getUser_team_id());
              }
              else {
                  Toast.makeText(context,"Match not yet started",Toast.LENGTH_SHORT).show();
              }
            }
        });

    }

    @Override
    public int getItemCount() {
        return bean_user_team_details.size();
    }

    /**
     * Despite its name, this replaces the held list with the given one rather than appending to
     * it. notifyDataSetChanged then rebinds every visible row.
     */
    public void Add_more(List<Bean_user_team_details> user_details_add){

        this.bean_user_team_details = user_details_add;
        notifyDataSetChanged();
    }

    /**
     * Builds an explicit intent for Other_user_team_add_and_view with the tapped team's id and
     * name plus the stored match details. FROM_VALUE and come_from are fixed strings, the same for
     * the live and the result tab. Key spellings such as "leauge_name" and "away_name" must match
     * what the receiving activity reads.
     */
    private void Change_intent(String user_name,String user_id) {

        Intent intent = new Intent(context, Other_user_team_add_and_view.class);
        intent.putExtra("USER_ID",user_id);
        intent.putExtra("event_id",event_id);
        intent.putExtra("match_id",match_id);
        intent.putExtra("home_team",home_name);
        intent.putExtra("away_name",away_name);
        intent.putExtra("home_logo",team_home_logo);
        intent.putExtra("away_logo",team_away_logo);
        intent.putExtra("leauge_name",league_name);
        intent.putExtra("FROM_VALUE","live_event");
        intent.putExtra("USER_NAME",user_name);
        intent.putExtra("come_from","come_from_match_joined_live_tab_click");

        // If context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK for this call to
        // succeed.
        context.startActivity(intent);
    }
}
