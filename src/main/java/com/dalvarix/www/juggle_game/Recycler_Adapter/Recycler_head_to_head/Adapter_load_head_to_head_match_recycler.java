/*
 * Fills a list of past head-to-head matches: each row shows both team logos, the two team names,
 * the goals for each side and a converted match time. Logos are loaded by Glide from the fixed
 * team-logo URL plus the file name held in the bean. The list given to the constructor is shown as
 * it is, and notify_data swaps in a new list and redraws every row, so the caller's list holds the
 * data and the adapter keeps no copy of its own.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_head_to_head;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_home_final.Fetch_live_match_bean;
import com.dalvarix.www.juggle_game.Other.Get_timezone;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_head_to_head_match_recycler extends RecyclerView.Adapter<Adapter_load_head_to_head_match_recycler.Viewholder> {

    private List<Fetch_live_match_bean> list;
    private Context context;
    /**
     * Holds the time converter. Each bind replaces it with one built from that row's timestamp, so
     * it only reflects the row bound last.
     */
    private Get_timezone get_timezone;

    public Adapter_load_head_to_head_match_recycler(Context context, List<Fetch_live_match_bean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout params from the row XML apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_live_matches_head_to_head_recycler, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        final Fetch_live_match_bean bean = list.get(i);

        String uri_home = bean.getTeam_home_logo();

        // The bean holds only the logo's file name, so it is appended to the logo folder URL. A
        // null name would give a URL ending in "null" through string concatenation.
        uri_home = "https://www.sportsapp.example/media/Team_logo/" + uri_home;

        String uri_away = bean.getTeam_away_logo();

        uri_away = "https://www.sportsapp.example/media/Team_logo/" + uri_away;

        Glide.with(context).load(uri_home).into(viewholder.home_image);
        Glide.with(context).load(uri_away).into(viewholder.away_image);

        viewholder.txt_home_name.setText(bean.getTeam_name_home());
        viewholder.txt_away_name.setText(bean.getTeam_name_away());

        // A converter is built for each row from its stored timestamp. The string from Return_date
        // is shown with a fixed " IST" suffix added after it.
        get_timezone = new Get_timezone(context,bean.getTime_timestamp());

        String local_date = get_timezone.Return_date();

        viewholder.txt_timestamp.setText(local_date+" IST");

        viewholder.home_goal.setText(bean.getHome_goal());

        viewholder.away_goal.setText(bean.getAway_goal());

    }

    /**
     * Replaces the whole backing list and calls notifyDataSetChanged, so every visible row is
     * rebound. There is no per-item change or animation.
     */
    public void notify_data(List<Fetch_live_match_bean>  list) {

        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list reference, so a null list passed in the
        // constructor or to notify_data would throw here.
        return list.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not repeat findViewById.
     * txt_timestamp is bound to the mhrv_txt_cash view, and the goal fields are bound to the two
     * points views.
     */
    public class Viewholder extends RecyclerView.ViewHolder {


        private TextView txt_home_name;
        private TextView txt_away_name;
        private ImageView home_image;
        private ImageView away_image;
        private TextView txt_timestamp;
        private ConstraintLayout co_clic;
        private TextView home_goal;
        private TextView away_goal;
        public Viewholder(View view) {
            super(view);

            co_clic = view.findViewById(R.id.mhrv_cnstrn);
            home_image = view.findViewById(R.id.mhrv_imageView7);
            away_image = view.findViewById(R.id.mhrv_team_image);
            txt_home_name = view.findViewById(R.id.mhrv_txt_team_name);
            txt_away_name = view.findViewById(R.id.mhrv_txt_secnd_team);
            txt_timestamp = view.findViewById(R.id.mhrv_txt_cash);
            home_goal = view.findViewById(R.id.mhrv_txt_points);
            away_goal = view.findViewById(R.id.mhrv_txt_secnd_points);

        }
    }

}
