/*
 * Shows one row per Bean_match_stats in a RecyclerView, each row holding a stat's name with its
 * home and away values, inflated from load_match_stats. The list is held by reference rather than
 * copied. Add_more_data replaces it and rebinds every row.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.For_home_final.Joined_events_adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_match_stats;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_match_stats extends RecyclerView.Adapter<Adapter_load_match_stats.ViewHolder>{
    private List<Bean_match_stats> listitems;
    private Context context;

    public Adapter_load_match_stats(List<Bean_match_stats> listitems, Context context) {
        this.listitems = listitems;
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter_load_match_stats.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_match_stats,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_load_match_stats.ViewHolder holder, int position) {
        Bean_match_stats bean_match_stats=listitems.get(position);
        holder.text_name.setText(bean_match_stats.getType_name());
        // Marks the name view as selected, which a TextView with marquee ellipsizing needs before
        // it scrolls text too long to fit.
        holder.text_name.setSelected(true);
        holder.text_home_point.setText(bean_match_stats.getHome_point());
        holder.text_away_point.setText(bean_match_stats.getAway_point());
    }
    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so all rows rebind and no
     * per-item animation runs.
     */
    public void Add_more_data(List<Bean_match_stats> listitems){
        this.listitems=listitems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return listitems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_name,text_home_point,text_away_point;

        public ViewHolder(View itemView) {
            super(itemView);
            text_name=itemView.findViewById(R.id.stats_name);
            text_home_point=itemView.findViewById(R.id.stats_home_point);
            text_away_point=itemView.findViewById(R.id.stats_away_point);
        }
    }
}
