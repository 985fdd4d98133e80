/*
 * Shows a list of events, each as a name and a circular logo. Glide loads each logo from a fixed
 * server path followed by the event's logo value. The adapter only displays data: rows have no
 * click handling. The list passed to the constructor is the one read by both getItemCount and
 * onBindViewHolder.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_for_User_team_add_and_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_load_user_list_events extends RecyclerView.Adapter<Adapter_load_user_list_events.Viewholder> {

    private Context context;
    private List<Bean_events_get> user_event_details;

    public Adapter_load_user_list_events(Context context, List<Bean_events_get> user_event_details) {

        this.context = context;
        this.user_event_details = user_event_details;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_user_team_add_and_view_user_event_details_recycycler
                        ,viewGroup,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        // The event for this position supplies both the text and the logo file name.
        Bean_events_get bean_events_get = user_event_details.get(i);
        viewholder.txt_event_name.setText(bean_events_get.getEvent_name());

        // The bean's logo value is appended directly to the base path, so it must hold only the
        // file part. Glide.with(context) ties the request to that context's lifecycle, and it
        // replaces any earlier load into the same recycled image view.
        Glide.with(context).load("https://www.game-server.example/app/Event_logo/"+
                bean_events_get.getEvent_logo()).into(viewholder.circleImageView);
    }

    @Override
    public int getItemCount() {
        return user_event_details.size();

    }

    public class Viewholder extends RecyclerView.ViewHolder{

        private CircleImageView circleImageView;
        private CardView cardView;
        private TextView txt_event_name;
        public Viewholder(View itemView) {
            super(itemView);

            // These ids must exist in the inflated row layout, or findViewById returns null and
            // binding fails.
            circleImageView = itemView.findViewById(R.id.card_rec_event_image);
            cardView = itemView.findViewById(R.id.card_rec_event_name);
            txt_event_name = itemView.findViewById(R.id.txt_rec_event_name_text);
        }
    }
}
