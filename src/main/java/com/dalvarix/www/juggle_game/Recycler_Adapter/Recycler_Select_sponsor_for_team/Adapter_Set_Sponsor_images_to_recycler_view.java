/*
 * Shows sponsor images in a list whose items are each half the parent's width, and lets the user
 * pick one sponsor. Each bound row gets a click listener that stores its position in
 * Selected_index, redraws every row and passes that sponsor's id to the Inter_fr_join_team
 * callback. Binding reads Selected_index to show the check image on exactly one row, so the
 * selection survives scrolling and view recycling. Add_more swaps in a new list and redraws it.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

/**
 * <h1>Adapter_Set_Sponsor_images_to_recycler_view</h1>
 * <p>
 * Creates a recycler view to show the
 * available sponsors to the user to select as a sponsor for the team.
 */
@SuppressWarnings("ALL")
public class Adapter_Set_Sponsor_images_to_recycler_view extends RecyclerView.Adapter<Adapter_Set_Sponsor_images_to_recycler_view.Viewholder> {

    private Context context;
    private List<Bean_sponsor_list> lists;
    private float width;
    /**
     * Receives the id of each sponsor the user taps.
     */
    private Inter_fr_join_team inter_fr_join_team;
    /**
     * Position of the chosen row; -1 matches no position, so no row shows the check image until a
     * tap.
     */
    private int Selected_index = -1;


    public Adapter_Set_Sponsor_images_to_recycler_view(Context context, List<Bean_sponsor_list> lists, Inter_fr_join_team inter_fr_join_team, float width) {
        this.context = context;
        this.width = width;
        this.inter_fr_join_team = inter_fr_join_team;
        this.lists = lists;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sponsor_for_team_recycler, parent, false);
        // each item takes half of the parent's width
        int ParentWidth = parent.getMeasuredWidth() / 2;
        // Passing the parent with attachToRoot false gives the inflated root layout params, so
        // they can be changed in place; integer division truncates, so a 1081-pixel parent gives
        // 540-pixel items.
        view.getLayoutParams().width = ParentWidth;
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // The adapter position indexes the current list directly, so the list must not change
        // without a notify call.
        Bean_sponsor_list sponsor = lists.get(position);

        // The sponsor's image id is appended to a fixed base path to form the image address Glide
        // loads into the row.
        Glide.with(context).load("https://www.sportsapp.example/files/Sponsor_images/" + sponsor.getSponsor_image_id())
                .into(holder.img_sponsor_image);


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored before notifyDataSetChanged so the rebind of every row hides
                // the old check and shows the new one; only then is the id reported.
                Selected_index = position;
                notifyDataSetChanged();
                inter_fr_join_team.Get_selected_sponsor_id(lists.get(position).getSponsor_id());
            }
        });

        // Both branches are needed because a recycled holder keeps the visibility set for whatever
        // row it showed before.
        if (Selected_index == position) {
            holder.imageView_selected.setVisibility(View.VISIBLE);
        } else {
            holder.imageView_selected.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list rather than appending to it; Selected_index is not reset, so the same
     * position stays checked in the new data.
     */
    public void Add_more(List<Bean_sponsor_list> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private ImageView img_sponsor_image;
        private ImageView imageView_selected;
        private LinearLayout cardView;

        public Viewholder(View itemView) {
            super(itemView);

            imageView_selected = itemView.findViewById(R.id.image_sponsor_recycler_selected);
            img_sponsor_image = itemView.findViewById(R.id.image_sponsor_recycler);
            cardView = itemView.findViewById(R.id.card_view_sponsor_recycler);
        }
    }
}
