/*
 * Declares a RecyclerView adapter and its holder for an event list. getItemCount reports zero
 * rows, so a RecyclerView given this adapter lays out no items.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class Adapter_events_sort extends RecyclerView.Adapter<Adapter_events_sort.Viewholder> {

    private Context context;

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_events_sort.Viewholder viewholder, final int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * The holder only passes the row view up to RecyclerView.ViewHolder and looks up no child
     * views.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
