/*
 * Lists a user's winnings and, in the same list, status rows for loading, empty results, end of
 * data and lost connection. Each Bean_winning_details carries a type code. getItemViewType turns
 * that code into the view type, onCreateViewHolder inflates the matching layout and holder class,
 * and onBindViewHolder fills each holder according to its class. Winnings rows show rank, cash,
 * event, league, a converted match date, team names and logos. A tap on the no-network row checks
 * connectivity, then either asks the Inter_fr_earning_details callback to fetch again or replays a
 * fade-in on the message.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.Bean_winning_details;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_earning_details;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderNoData;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

public class Adapter_populate_win_details extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Bean_winning_details> bean_winning_details = new ArrayList<>();
    private Context context;
    /**
     * Rebuilt for each winnings row in onBindViewHolder from that row's match date, so it carries
     * no state between rows.
     */
    private Get_timezone get_timezone = null;
    /**
     * Callback from the host, called only when the no-network row is tapped while a connection is
     * available.
     */
    private Inter_fr_earning_details fr_earning_details = null;

    public Adapter_populate_win_details(Context context,Inter_fr_earning_details fr_earning_details,List<Bean_winning_details> bean_winning_details) {

        this.context = context;
        this.fr_earning_details = fr_earning_details;
        this.bean_winning_details  = bean_winning_details;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // View type codes are the bean type codes: 1 gives the winnings Viewholder, 34
        // ViewHolderNoData, 4 viewProgressBar, 5 viewNoNetworkFound, 6 noMoreData and 7
        // ViewNoNetworkFoundOnPageLoad. Codes 34, 5, 6 and 7 all share the recycler_no_data
        // layout, and only the holder class decides how onBindViewHolder fills them.
        RecyclerView.ViewHolder viewHoldable = null;
        switch (i){
            case 1:
                View  view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fr_earning_details_recycler,viewGroup,false);
                viewHoldable  = new Viewholder(view);
                break;
            case 34:
                View  view1 = LayoutInflater.from(context).inflate(R.layout.recycler_no_data,viewGroup,false);
                viewHoldable = new ViewHolderNoData(view1);
                break;
            case 4:
                LayoutInflater inflaterProgressBar = LayoutInflater.from(viewGroup.getContext());
                View viewProgress = inflaterProgressBar.inflate(R.layout.loading_progress, viewGroup, false);
                viewHoldable    = new viewProgressBar(viewProgress);
                break;
            case 5:
                LayoutInflater inflaterNoNetwork = LayoutInflater.from(context);
                View viewNoNetwork = inflaterNoNetwork.inflate(R.layout.recycler_no_data, viewGroup, false);
                viewHoldable     =   new viewNoNetworkFound(viewNoNetwork);
                break;
            case 6:
                LayoutInflater inflaterNoMoreData = LayoutInflater.from(context);
                View viewNoMoreData = inflaterNoMoreData.inflate(R.layout.recycler_no_data, viewGroup, false);
                viewHoldable     = new noMoreData(viewNoMoreData);
                break;
            case 7:
                LayoutInflater inflaterNoNetworkOnLoad = LayoutInflater.from(context);
                View viewNoNetworkOnLoad = inflaterNoNetworkOnLoad.inflate(R.layout.recycler_no_data, viewGroup, false);
                viewHoldable     =  new ViewNoNetworkFoundOnPageLoad(viewNoNetworkOnLoad);
                break;
        }
        return viewHoldable;
    }

    @Override
    public int getItemViewType(int position) {
       // Known codes map to the same number so that onCreateViewHolder can switch on them. For
       // example, a bean of type 6 gives view type 6 and a noMoreData holder, while a type of 2
       // gives -1.
       int val = bean_winning_details.get(position).type;
       int view_type = 0;
       switch(val){
           case 1:
               view_type  = 1;
               break;
           case 34:
               view_type  = 34;
               break;
           case 4:
               view_type  = 4;
               break;
           case 5:
               view_type  = 5;
               break;
           case 6:
               view_type  = 6;
               break;
           case 7:
               view_type  = 7;
               break;
           default:
               view_type  = -1;
               break;
       }
        return view_type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder ViewHoldable, int i) {
        // The bean is read for every row type, so status rows also need a bean at their position.
        // The separate instanceof checks below choose the binding from the holder's class.
        Bean_winning_details bean_winning_detail = bean_winning_details.get(i);
        if(ViewHoldable instanceof ViewHolderNoData){
            ViewHolderNoData viewHolderNoData = (ViewHolderNoData)ViewHoldable;
            // The empty-result row shows the message carried in the bean's msg field rather than a
            // fixed string.
            viewHolderNoData.txtData.setText(bean_winning_detail.msg);
        }
        if(ViewHoldable instanceof Viewholder) {
            Viewholder viewholder = (Viewholder) ViewHoldable;
            viewholder.txt_rank.setText(bean_winning_detail.getRank());
            viewholder.txt_cash_earned.setText(bean_winning_detail.getCash_earned());
            viewholder.txt_event_name.setText(bean_winning_detail.getEvent_name());
            viewholder.txt_league_name.setText(bean_winning_detail.getLeague_name());

            // A new converter for each bind keeps each row's date tied to its own match timestamp.
            // Return_date supplies the text that is displayed.
            get_timezone = new Get_timezone(context, bean_winning_detail.getDate_of_match());

            String local_date = get_timezone.Return_date();
            viewholder.txt_date_of_match.setText(local_date);
            viewholder.txt_home_name_.setText(bean_winning_detail.getHome_name());
            viewholder.txt_away_name_.setText(bean_winning_detail.getAway_name());

            String uri_home = bean_winning_detail.getHome_logo();
            // The bean holds only logo file names, so both names are prefixed with the fixed
            // team-logo URL before Glide loads them into the two image views.
            uri_home  = "https://www.sportsapp.example/media/Team_logo/"+uri_home;

            String uri_away = bean_winning_detail.getAway_logo();
            uri_away = "https://www.sportsapp.example/media/Team_logo/"+uri_away;

            Glide.with(context).load(uri_home).into(viewholder.img_home_logo_);

            Glide.with(context).load(uri_away).into(viewholder.img_away_logo_);

        }
        if(ViewHoldable instanceof viewProgressBar){
            viewProgressBar progressBar = (viewProgressBar) ViewHoldable;
            // Loading rows get an indeterminate spinner and a centred message from string
            // resources, so no bean field is read for them.
            progressBar.progressBar.setIndeterminate(true);
            progressBar.txtMessege.setText(context.getString(R.string.data_is_loading));
            progressBar.txtMessege.setGravity(Gravity.CENTER);
        }
        if(ViewHoldable instanceof noMoreData){
            noMoreData noMoreData = (noMoreData) ViewHoldable;
            // End-of-list rows always show the same resource string, whatever message the bean
            // carries.
            noMoreData.txtMessge.setText(context.getString(R.string.reachedEndOfTheList));

        }
        if(ViewHoldable instanceof viewNoNetworkFound){
            Log.d(Fetch_previous_matches_.class.getSimpleName(),"Here val");
            viewNoNetworkFound viewNoNetworkFound = (viewNoNetworkFound) ViewHoldable;
            // Unlike the end-of-list row, the no-network text comes from the bean. The
            // no_live_match drawable is loaded through Glide, and the image view is set visible on
            // each bind.
            viewNoNetworkFound.txtMessge.setText(bean_winning_detail.getMsg());
            Glide.with(context).load(ContextCompat.getDrawable(context,R.drawable.no_live_match)).into(viewNoNetworkFound.imageView);
            viewNoNetworkFound.imageView.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one on each bind, so a recycled holder runs the
            // handler for its current position.
            viewNoNetworkFound.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked at tap time, not at bind time. If the device is
                    // online, the retry is handed to the host through onFetchMoreDataNoNetwork. If
                    // not, only the message fades in again as feedback.
                    Connectivity_manage connectivity_manage = new Connectivity_manage(context);

                    if(connectivity_manage.Is_Internet_oay()){

                        fr_earning_details.onFetchMoreDataNoNetwork();

                    }else{

                        // The fade animation is both set and started on the message view, so every
                        // tap while offline replays the fade.
                        Animation animFadeIn = AnimationUtils.loadAnimation(context,R.anim.fade_in);

                        ((viewNoNetworkFound) ViewHoldable).txtMessge.setAnimation(animFadeIn);

                        ((viewNoNetworkFound) ViewHoldable).txtMessge.startAnimation(animFadeIn);

                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every bean, including status rows, so a loading or end-of-list marker takes one
        // position in the list.
        return bean_winning_details.size();
    }

    /**
     * Holder for winnings rows. Its nine views are resolved once when the
     * fr_earning_details_recycler layout is inflated.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txt_date_of_match;
        private TextView txt_league_name;
        private TextView txt_event_name;
        private TextView txt_rank;
        private TextView txt_cash_earned;
        private ImageView img_home_logo_;
        private ImageView img_away_logo_;
        private TextView txt_home_name_;
        private TextView txt_away_name_;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_date_of_match = itemView.findViewById(R.id.txt_date_of_match);
            txt_league_name = itemView.findViewById(R.id.txt_league_name);
            txt_event_name = itemView.findViewById(R.id.txt_event_name);
            txt_rank = itemView.findViewById(R.id.txt_rank);
            txt_cash_earned = itemView.findViewById(R.id.txt_cash_earned);
            txt_date_of_match = itemView.findViewById(R.id.txt_date_of_match);
            img_home_logo_ = itemView.findViewById(R.id.img_home_logo_);
            img_away_logo_ = itemView.findViewById(R.id.img_away_logo_);
            txt_home_name_ = itemView.findViewById(R.id.txt_home_name_);
            txt_away_name_ = itemView.findViewById(R.id.txt_away_name_);

        }
    }

}
