/*
 * Shows the matches tied to an event's transaction detail as RecyclerView rows that all use one
 * layout. onCreateViewHolder inflates the row and the Viewholder looks its views up once, then
 * onBindViewHolder copies the model's event name, description and team names into them. It also
 * loads both team logos with Glide from the server's team-logo path plus the model's file name.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.For_transaction_details_for_event;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Model.Transaction_Detailed_for_event_model;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_recycler_event extends RecyclerView.Adapter<Adapter_recycler_event.Viewholder> {
    /**
     * Held as passed in; later changes to this list show only after the owner notifies the
     * adapter.
     */
    private List<Transaction_Detailed_for_event_model> transaction_detailed_for_event_models;
    /**
     * Passed to Glide for the logo loads.
     */
    private Context context;

    public Adapter_recycler_event(Context context, List<Transaction_Detailed_for_event_model> transaction_detailed_for_event_models) {
        this.context=context;
        this.transaction_detailed_for_event_models = transaction_detailed_for_event_models;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_joined_in_event_detailed_content_recyclerview, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position) {
        // position indexes the list directly, since each model gets exactly one row and there are
        // no header or status rows.
        final Transaction_Detailed_for_event_model model = transaction_detailed_for_event_models.get(position);
        holder.txt_event_description.setText(model.getEvent_description());
        holder.txt_event_name.setText(model.getEvent_name());
        holder.txt_away.setText(model.getTeam_away_name());
        holder.txt_home.setText(model.getTeam_home_name());
        Glide.with(context).load("https://www.app-server.example/juggle/Team_logo/" + model.getTeam_home_logo()).into(holder.img_home);
        Glide.with(context).load("https://www.app-server.example/juggle/Team_logo/" + model.getTeam_away_logo()).into(holder.img_away);

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return transaction_detailed_for_event_models.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private CircleImageView img_home, img_away;
        private TextView txt_home, txt_away, txt_event_name, txt_event_description;

        public Viewholder(View itemView) {
            super(itemView);

            // These lookups run once per created holder, which is then reused across bindings;
            // textView29 holds the event name and textView31 its description.
            img_home = itemView.findViewById(R.id.img_home_logo);
            img_away = itemView.findViewById(R.id.img_away_logo);
            txt_home = itemView.findViewById(R.id.txt_home_name);
            txt_away = itemView.findViewById(R.id.txt_away_name);
            txt_event_name = itemView.findViewById(R.id.textView29);
            txt_event_description = itemView.findViewById(R.id.textView31);
        }

    }
}
