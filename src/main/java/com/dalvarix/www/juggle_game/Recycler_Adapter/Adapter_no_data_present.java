/*
 * Shows one text row per Bean_no_recycler_data item, each using the recycler_no_data layout with
 * its message as the row text. The list is kept by reference from the constructor, so the row
 * count follows whatever that list holds.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_no_recycler_data;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_no_data_present extends RecyclerView.Adapter<Adapter_no_data_present.Viewholder> {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<Bean_no_recycler_data> list = new ArrayList<>();
    private Context context;

    public Adapter_no_data_present(Context context, List<Bean_no_recycler_data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so there is no view-type handling.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_no_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        Bean_no_recycler_data obj = list.get(i);

        // Each item's no-data message becomes the row's only text.
        viewholder.txt_no_data.setText(obj.getNo_data_msg());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind.
         */
        private TextView txt_no_data;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_no_data = itemView.findViewById(R.id.txt_recycler_data);
        }
    }
}
