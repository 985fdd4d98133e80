/*
 * Lists a player's per-match statistics, one row for each stat, with a computed point value in the
 * third column. A null entry in the list is shown as an indeterminate loading row instead of a
 * stat. Add_more swaps in a whole new list and redraws everything. Each stat row shows its name,
 * its count, and its point value multiplied by its count.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Player_match_Details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_player_info_details;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_player_match_Details extends RecyclerView.Adapter {

    private Context context ;
    private List<Bean_player_info_details> list ;

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder.
     */
    private final int VIEW_PROG=0 ,VIEW_ITEM =1 ,VIEW_FOOTER=2 ;

    // Constructor of the class
    public Adapter_player_match_Details(Context context,List<Bean_player_info_details> list){
        this.context = context ;
        this.list = list ;
    }

    // Replacing the items of the recyclerview

    public void Add_more(List<Bean_player_info_details> bean_player_info_detailsList){
        // Replaces the list reference rather than appending, so the caller must pass the full set
        // of rows.
        list = bean_player_info_detailsList ;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder ;

        // Any type other than item or footer falls through to the progress layout.
        if(viewType==VIEW_ITEM){
            View load_stats = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_match_stats,parent,false);
            viewHolder = new LoadViewholder(load_stats);

        }else if(viewType==VIEW_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_live_matches_head_to_head_no_data,parent,false);
            viewHolder = new Load_Footer_item(view) ;
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_progress,parent,false);
            viewHolder = new Load_progress(view) ;
        }

        return viewHolder ;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions run from 0 to list.size() - 1, as getItemCount returns list.size().
        if (position == list.size() + 1) return VIEW_FOOTER;

        // A null placeholder in the list produces a loading row.
        return list.get(position) == null ? VIEW_PROG : VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

           if(viewHolder instanceof LoadViewholder){

               // The stat name goes into text_home_point and the count into text_name.
               Bean_player_info_details stats_detail = list.get(i);

               ((LoadViewholder)viewHolder).text_home_point.setText(stats_detail.getStats_name());
               ((LoadViewholder)viewHolder).text_name.setText(stats_detail.getStat_count());

               ((LoadViewholder)viewHolder).text_home_point.setSelected(true);
               ((LoadViewholder)viewHolder).text_name.setSelected(true);
               // Stays 0 if either string fails to parse; for example, a point of "2.5" and a
               // count of "4" give 10.0, shown as "10.0".
               double point=0 ;
               try{
                 point= Double.parseDouble(stats_detail.getStat_point())*Double.parseDouble(stats_detail.getStat_count());
               }catch (Exception e){

               }
               ((LoadViewholder)viewHolder).text_away_point.setText(String.valueOf(point));
               ((LoadViewholder)viewHolder).text_away_point.setSelected(true);


           }else{
               ((Load_progress)viewHolder).progressBar.setIndeterminate(true);
           }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class Load_progress extends RecyclerView.ViewHolder{

        public ProgressBar progressBar ;

        public Load_progress(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar2);
        }
    }
    public static class LoadViewholder extends RecyclerView.ViewHolder{
        public TextView text_name,text_home_point,text_away_point ;
        public LoadViewholder(@NonNull View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.stats_name);
            text_home_point = itemView.findViewById(R.id.stats_home_point);
            text_away_point = itemView.findViewById(R.id.stats_away_point);


        }
    }
    public static class Load_Footer_item extends RecyclerView.ViewHolder {

        public TextView txt_footer_name;
        public ImageView imageView;

        public Load_Footer_item(@NonNull View itemView) {
            super(itemView);
            txt_footer_name = itemView.findViewById(R.id.no_info_txt);
            imageView = itemView.findViewById(R.id.no_head_to_head_count);
        }
    }
}
