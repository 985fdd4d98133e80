/*
 * Feeds a RecyclerView of live matches from a list of Fetch_live_match_bean rows, where each
 * bean's type value picks one of five row kinds: a match card, a loading footer, an end-of-list
 * footer, and two no-network rows. getItemViewType maps the bean type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each holder
 * according to its class. Tapping a match card opens Event_view_in_live_match with the match
 * details and a shared-element transition on both team logos. Tapping retry on a no-network row
 * calls back through Inter_live_matches_joined, but only once a connection is found. Add_more
 * swaps in a new list and redraws every row.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Event_view_in_live_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_live_matches_joined;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.List;

public class Adapter_load_live_match extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // View types, matching the bean's "type" values
    private static final int VW_MATCH=1;
    private static final int VW_PRGS=4;
    private static final int VW_NO_NETWORK=5;
    private static final int VW_NO_DATA=6;
    private static final int VW_NO_NETWORK_FIRST=7;

    /**
     * Reassigned on every match-card bind and read only within that bind, so no value carries over
     * from one row to the next.
     */
    private Get_timezone get_timezone;
    /**
     * Holds the caller's list by reference, not a copy, so the caller's later edits show after the
     * next notify call. Footer and message rows live in this same list as match cards.
     */
    private List<Fetch_live_match_bean>list;
    private Context context;
    /**
     * Owner that reloads data when a no-network row's retry is tapped while a connection is
     * available.
     */
    private Inter_live_matches_joined inter_live_matches_joined;

    /**
     * The context must be an Activity for a match-card tap to work, because Change_activity casts
     * it to start the scene transition.
     */
    public Adapter_load_live_match(Context context, List<Fetch_live_match_bean> list, Inter_live_matches_joined inter_live_matches_joined) {
        this.list = list;
        this.inter_live_matches_joined=inter_live_matches_joined;
        this.context=context;
    }
    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound. No
     * per-item change is reported, so no insert animation runs.
     */
    public void Add_more(List<Fetch_live_match_bean>list){
        this.list=list;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one match card. The two logo images double as the shared elements for the
     * detail-screen transition.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txt_stadium_name;
        private LinearLayout linearLayout;
        private ConstraintLayout co_clic;
        private ImageView home_image,away_image;
        private TextView txt_home_name,txt_away_name,txt_timestamp,txt_home_point,txt_away_point,txt_league_name,txt_date;

        public Viewholder(View view) {
            super(view);
            txt_stadium_name=view.findViewById(R.id.stadium_name);
            linearLayout=view.findViewById(R.id.mhrv_txt_hrzntl);
            co_clic=view.findViewById(R.id.mhrv_cnstrn);
            home_image = view.findViewById(R.id.mhrv_imageView7);
            away_image = view.findViewById(R.id.mhrv_team_image);

            txt_stadium_name=view.findViewById(R.id.stadium_name);
            txt_home_name =view.findViewById(R.id.mhrv_txt_team_name);
            txt_away_name =view.findViewById(R.id.mhrv_txt_secnd_team);
            // onBindViewHolder fills this view with the match status, not a time value.
            txt_timestamp=view.findViewById(R.id.mhrv_txt_cash);
            txt_home_point=view.findViewById(R.id.mhrv_txt_points);
            txt_away_point=view.findViewById(R.id.mhrv_txt_secnd_points);
            txt_league_name=view.findViewById(R.id.mhrv_txt_chmpnlegue);
            txt_date=view.findViewById(R.id.txt_date);
        }
    }
    /**
     * Opens the detail screen for one match. Every value is passed as a String extra under the
     * keys below, plus come_from fixed to "live".
     */
    private void Change_activity(String match_id, String home_team, String away_name, String home_logo, String away_logo, String leauge_name, String stadium_name, String home_goal, String away_goal,String status,String date_of_match,Adapter_load_live_match.Viewholder holder){
        Intent intent=new Intent(context, Event_view_in_live_match.class);
        // Each pair ties a logo view to its own transition name, and the scene animation matches
        // shared views by these names.
        Pair<View,String> home_pair=Pair.create(holder.home_image,ViewCompat.getTransitionName(holder.home_image));
        Pair<View,String> away_pair=Pair.create(holder.away_image,ViewCompat.getTransitionName(holder.away_image));
        // Throws ClassCastException if the adapter was built with a Context that is not an
        // Activity.
        ActivityOptionsCompat activityOptionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context,home_pair,away_pair);
        intent.putExtra("match_id",match_id);
        intent.putExtra("leauge_name",leauge_name);
        intent.putExtra("home_team",home_team);
        intent.putExtra("away_name",away_name);
        intent.putExtra("away_logo",away_logo);
        intent.putExtra("home_logo",home_logo);
        intent.putExtra("stadium_name",stadium_name);
        intent.putExtra("date_of_match",date_of_match);
        intent.putExtra("home_goal",home_goal);
        intent.putExtra("away_goal",away_goal);
        intent.putExtra("status",status);
        intent.putExtra("come_from","live");
        context.startActivity(intent,activityOptionsCompat.toBundle());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Match cards inflate from the parent's context and the other rows from the stored
        // context. The three message rows share recycler_no_data and differ only in holder class,
        // which onBindViewHolder uses to choose their text and retry behaviour.
        switch (viewType){
            case VW_MATCH:
                View v0= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_recycl_view,parent,false);
                return new Viewholder(v0);
            case VW_PRGS:
                View v5=LayoutInflater.from(context).inflate(R.layout.loading_progress,parent,false);
                return new viewProgressBar(v5);
            case VW_NO_DATA:
                View v6=LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false);
                return new noMoreData(v6);
            case VW_NO_NETWORK:
                View v7=LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false);
                return new viewNoNetworkFound(v7);
            case VW_NO_NETWORK_FIRST:
                View v8=LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false);
                return new ViewNoNetworkFoundOnPageLoad(v8);
        }
        // Reached only for view type -1, which comes from a bean type outside 1, 4, 5, 6 and 7.
        return null;

    }

    @Override
    public int getItemViewType(int position) {
       // The mapping is one to one because the constants equal the bean values. For example, a
       // bean with type 4 maps to VW_PRGS and gets the loading footer.
       int value = list.get(position).type;
       switch (value) {
           case 1:
               return VW_MATCH;
           case 4:
               return VW_PRGS;
           case 5:
               return VW_NO_NETWORK;
           case 6:
               return VW_NO_DATA;
           case 7:
               return VW_NO_NETWORK_FIRST;
           default:
               return -1;
       }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Read once for every holder kind. The message rows take their text from this bean's
        // getMsg.
        final Fetch_live_match_bean fetch_live_match_bean=list.get(position);
        if (holder instanceof Viewholder){
            // Each logo URL joins a fixed media path with the logo file name from the bean, and
            // Glide loads it into the matching image view.
            Glide.with(context).load("https://www.matchapp.example/media/Team_logo/"+fetch_live_match_bean.getTeam_home_logo()).into(((Viewholder)holder).home_image);
            Glide.with(context).load("https://www.matchapp.example/media/Team_logo/"+fetch_live_match_bean.getTeam_away_logo()).into(((Viewholder)holder).away_image);
            ((Viewholder)holder).txt_home_name.setText(fetch_live_match_bean.getTeam_name_home());
            ((Viewholder)holder).txt_away_name.setText(fetch_live_match_bean.getTeam_name_away());
            ((Viewholder)holder).txt_home_point.setText(fetch_live_match_bean.getHome_goal());
            ((Viewholder)holder).txt_away_point.setText(fetch_live_match_bean.getAway_goal());
            ((Viewholder)holder).txt_timestamp.setText(fetch_live_match_bean.getMatch_status());
            ((Viewholder)holder).txt_league_name.setText(fetch_live_match_bean.getLeauge_name());
            // Get_timezone turns the bean's timestamp into date text. The same string is shown on
            // the card and later passed on as date_of_match.
            get_timezone=new Get_timezone(context,fetch_live_match_bean.getTime_timestamp());
            final String date=get_timezone.Return_date();
            ((Viewholder)holder).txt_date.setText(date);
            ((Viewholder)holder).linearLayout.setVisibility(View.VISIBLE);
            ((Viewholder)holder).txt_stadium_name.setVisibility(View.INVISIBLE);
            ((Viewholder)holder).co_clic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row fields are read from list at the bound position when the tap happens, so
                    // after Add_more they come from whatever bean is now at that position. The
                    // date, by contrast, is the one captured at bind time.
                    Change_activity(
                            list.get(position).getMatch_id(),
                            list.get(position).getTeam_name_home(),
                            list.get(position).getTeam_name_away(),
                            list.get(position).getTeam_home_logo(),
                            list.get(position).getTeam_away_logo(),
                            list.get(position).getLeauge_name(),
                            list.get(position).getStadium_name(),
                            list.get(position).getHome_goal(),
                            list.get(position).getAway_goal(),
                            list.get(position).getMatch_status(),
                            date,
                            (Viewholder) holder
                    );
                }
            });
        }
        // Loading footer: an indeterminate spinner with a centred loading message.
        if (holder instanceof viewProgressBar){
            ((viewProgressBar) holder).progressBar.setIndeterminate(true);
            ((viewProgressBar) holder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) holder).txtMessege.setGravity(Gravity.CENTER);

        }
        // End-of-list footer, which shows a fixed message.
        if (holder instanceof noMoreData)
            ((noMoreData) holder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        // Footer for a failed load-more with no network: it shows the bean's message and a fixed
        // image, and offers a retry.
        if (holder instanceof viewNoNetworkFound) {
            // The log tag comes from Fetch_previous_matches_, so these lines appear under that
            // class's name.
            Log.d(Fetch_previous_matches_.class.getSimpleName(), "Here val");
            viewNoNetworkFound myViewHolder = (viewNoNetworkFound) holder;
            myViewHolder.txtMessge.setText(fetch_live_match_bean.getMsg());
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, R.drawable.no_live_match))
                    .into(myViewHolder.imageView);
            myViewHolder.imageView.setVisibility(View.VISIBLE);
            myViewHolder.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry checks the connection first. When online it asks the owner to fetch
                    // more; when offline it only replays fade_in on the message as feedback and
                    // makes no network call.
                    if (new Connectivity_manage(context).Is_Internet_oay())
                        inter_live_matches_joined.onFetchMoreDataNoNetwork();
                    else {
                        Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animation);
                    }
                }
            });
        }


        // Full-page version for a failed first load. It looks the same as the footer above, but
        // retry while online calls onFetchFirstTime instead.
        if (holder instanceof ViewNoNetworkFoundOnPageLoad) {
            viewNoNetworkFound myViewHolder = (viewNoNetworkFound) holder;
            myViewHolder.txtMessge.setText(fetch_live_match_bean.getMsg());
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, R.drawable.no_live_match))
                    .into(myViewHolder.imageView);
            myViewHolder.imageView.setVisibility(View.VISIBLE);
            myViewHolder.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (new Connectivity_manage(context).Is_Internet_oay())
                        inter_live_matches_joined.onFetchFirstTime();
                    else {
                        Animation animation = AnimationUtils.loadAnimation(context,R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animation);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Counts every row, footers and message rows included, since they share the list with
        // match cards.
        return list.size();
    }
}
