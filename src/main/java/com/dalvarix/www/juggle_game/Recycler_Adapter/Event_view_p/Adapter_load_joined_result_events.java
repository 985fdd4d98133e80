/*
 * Feeds a RecyclerView of event cards for a match result screen, in one of two modes chosen by
 * which constructor runs. The list constructor leaves Type_variable null, so binding and counting
 * read the plain list, and a card tap goes through the Inter_event_view_in_result_match callback.
 * The type constructor stores a sort key and builds a SortedList that addAll fills; binding then
 * reads list_sorted, and a card tap starts User_team_add_and_view directly with the match details
 * as extras. In both modes, a card whose total users text equals its registered count opens a
 * dialog instead, and tapping the winnings row toggles a shared bottom sheet.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Event_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view_in_result_match;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.User_team_add_and_view;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_load_joined_result_events extends RecyclerView.Adapter<Adapter_load_joined_result_events.Viewholder>{

    private List<Bean_events_get> list;
    /**
     * Holds the most recent dialog from Show_alert_box so its close listeners can dismiss it; each
     * call replaces the reference.
     */
    private AlertDialog alertDialog;
    private Context context;
    private BottomSheetBehavior bottomSheetBehavior;
    private Inter_event_view_in_result_match inter_event_view_in_result_match;
    /**
     * Null selects plain-list mode. Any non-null value selects list_sorted in onBindViewHolder,
     * getItemCount and Show_bottom_sheet.
     */
    private String Type_variable=null;
    /**
     * These match details are only read by Change_intent, where each becomes an intent extra.
     */
    private String Get_intent_team_home_name;
    private String Get_intent_team_away_name;
    private String Get_intent_leaugue_name;
    private String Get_intent_team_home_logo;
    private String Get_intent_team_away_logo;
    private String Get_intent_match_id;
    private RecyclerView recyclerView_prize;


    /**
     * Sorted mode. list and the callback stay unassigned, so rows come only from list_sorted once
     * addAll has filled it. Type must be non-null, since Type.equals is called on it.
     */
    public  Adapter_load_joined_result_events(Context context, String team_home_name, String team_away_home, String leaugue_name, String team_home_logo, String team_away_logo, String match_id, BottomSheetBehavior bottomSheetBehavior, RecyclerView recyclerView_pr, String Type){
        this.context = context;
        this.bottomSheetBehavior=bottomSheetBehavior;
        this.Get_intent_team_home_name = team_home_name;
        this.Get_intent_team_away_name = team_away_home;
        this.Get_intent_leaugue_name = leaugue_name;
        this.Get_intent_team_home_logo = team_home_logo;
        this.Get_intent_team_away_logo = team_away_logo;
        this.Get_intent_match_id = match_id;
        this.recyclerView_prize = recyclerView_pr;
        Type_variable = Type;

        // Any non-null Type switches the adapter to sorted mode, even one that matches none of
        // these keys; such a Type is passed on as event_random_sort.
        if(Type.equals("event_low_to_high")){

            Sort_list("event_low_to_high");

        } else if(Type.equals("event_high_to_low")){

            Sort_list("event_high_to_low");

        } else if(Type.equals("low_to_high")){

            Sort_list("low_to_high");

        } else if(Type.equals("high_to_low")){

            Sort_list("high_to_low");

        } else {

            Sort_list("event_random_sort");

        }

    }

    /**
     * Plain-list mode. The caller's list is stored as given and read directly by position, and
     * card taps are reported through inter_event_view_in_result_match.
     */
    public Adapter_load_joined_result_events(Context context, List<Bean_events_get> list, String team_home_name, String team_away_home, String leaugue_name, String team_home_logo, String team_away_logo, String match_id, BottomSheetBehavior bottomSheetBehavior, RecyclerView recyclerView_pr,Inter_event_view_in_result_match inter_event_view_in_result_match) {
        this.context  = context;
        this.inter_event_view_in_result_match = inter_event_view_in_result_match;
        this.list = list;
        this.bottomSheetBehavior=bottomSheetBehavior;
        this.Get_intent_team_home_name = team_home_name;
        this.Get_intent_team_away_name = team_away_home;
        this.Get_intent_leaugue_name = leaugue_name;
        this.Get_intent_team_home_logo = team_home_logo;
        this.Get_intent_team_away_logo = team_away_logo;
        this.Get_intent_match_id = match_id;
        this.recyclerView_prize = recyclerView_pr;
    }

    /**
     * Assigned by Sort_list and filled through addAll. The Callback chosen in Sort_list fixes its
     * order and identity rules.
     */
    private SortedList<Bean_events_get> list_sorted;

    /**
     * Only the event_low_to_high and low_to_high keys assign list_sorted here, each with ascending
     * numeric ordering on one field. The Callback forwards every insert, remove, move and change
     * to the adapter's notify methods, so the RecyclerView updates just the affected rows.
     */
    private void Sort_list(String operation){

        if(operation.equals("event_low_to_high")){

            // Example: fees "50", "5.5" and "100" order as 5.5, 50, 100. Compared as plain strings
            // they would order as "100", "5.5", "50". A fee that does not parse makes
            // Double.parseDouble throw NumberFormatException during add.
            list_sorted = new SortedList<>(Bean_events_get.class, new SortedList.Callback <Bean_events_get>() {
                @Override
                public int compare(Bean_events_get o1, Bean_events_get o2) {
                    // Both sides are parsed, so the getter values are compared as numbers.
                    return Double.compare(Double.parseDouble(o1.getEnrty_fee()), Double.parseDouble(o2.getEnrty_fee()));
                }

                @Override
                public void onChanged(int position, int count) {
                    notifyItemRangeChanged(position, count);
                }

                @Override
                public boolean areContentsTheSame(Bean_events_get oldItem,
                                                  Bean_events_get newItem) {
                    // Contents count as unchanged when the fee strings match, so an update that
                    // changes only other fields raises no onChanged for that row.
                    return oldItem.getEnrty_fee().equals(newItem.getEnrty_fee());
                }

                @Override
                public boolean areItemsTheSame(Bean_events_get item1, Bean_events_get item2) {
                    // Identity is the event id. TextUtils.equals treats two null ids as the same
                    // item.
                    return TextUtils.equals(item1.getEvent_id(), item2.getEvent_id());
                }

                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });

        }

        if (operation.equals("high_to_low")){

        }

        if (operation.equals("event_high_to_low")){

        }

        if(operation.equals("low_to_high")){

            // Same structure as the fee ordering, keyed on total price. Prices "200", "75" and
            // "1000" order as 75, 200, 1000.
            list_sorted = new SortedList<>(Bean_events_get.class, new SortedList.Callback <Bean_events_get>() {
                @Override
                public int compare(Bean_events_get o1, Bean_events_get o2) {
                    return Double.compare(Double.parseDouble(o1.getEvent_total_price()), Double.parseDouble(o2.getEvent_total_price()));
                }

                @Override
                public void onChanged(int position, int count) {
                    notifyItemRangeChanged(position, count);
                }

                @Override
                public boolean areContentsTheSame(Bean_events_get oldItem,
                                                  Bean_events_get newItem) {
                    // Only the price string decides whether a re-added item with the same id
                    // triggers a rebind.
                    return oldItem.getEvent_total_price().equals(newItem.getEvent_total_price());
                }

                @Override
                public boolean areItemsTheSame(Bean_events_get item1, Bean_events_get item2) {
                    return TextUtils.equals(item1.getEvent_id(), item2.getEvent_id());
                }

                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });

        }

    }

    /**
     * Requires list_sorted to exist, so it must follow the type constructor with a key that
     * Sort_list builds. Batching holds back the Callback notifications until endBatchedUpdates, so
     * adjacent inserts reach the adapter merged into range calls rather than one per item.
     */
    public void addAll(List<Bean_events_get> mModels) {
        list_sorted.beginBatchedUpdates();

        for (int i = 0; i < mModels.size(); i++) {
        list_sorted.add(mModels.get(i));
        }

        // Must pair with beginBatchedUpdates; without it, the held notifications would not be
        // sent.
        list_sorted.endBatchedUpdates();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_recycler_view_load_page,parent,false);

        return new Viewholder(view);
    }

    /**
     * Caches each card's views once per row, so rebinding does not repeat findViewById.
     */
    public class Viewholder extends RecyclerView.ViewHolder{

        private LinearLayout linearLayout;
        private ConstraintLayout cardView_event;
        private CircularProgressIndicator circularProgressIndicator;
        private CircleImageView event_logo;
        private TextView txt_enrty_fee;
        private TextView txt_description;
        private TextView txt_event_name;
        private TextView txt_total_price;
        private TextView total_users;
        private TextView txt_part_credit;

        public Viewholder(View itemView){

            super(itemView);

            linearLayout = itemView.findViewById(R.id.evs_lnr_winamnt);
            cardView_event = itemView.findViewById(R.id.evs_crdvw);
            event_logo = itemView.findViewById(R.id.evs_circlr);
            txt_enrty_fee = itemView.findViewById(R.id.evs_txt_25);
            txt_total_price = itemView.findViewById(R.id.evs_txt_25l);
            total_users = itemView.findViewById(R.id.evs_txt_2500);
            txt_event_name = itemView.findViewById(R.id.ev_txt_evntdy);
            txt_description = itemView.findViewById(R.id.ev_textView34);
            circularProgressIndicator = itemView.findViewById(R.id.circular_progress_event_single);
            txt_part_credit = itemView.findViewById(R.id.txt_part_credit);

        }
    }

    /**
     * Binds from list or list_sorted depending on mode. The two branches set the same views,
     * except that only the list branch sets the Participants label.
     */
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        if(Type_variable == null) {

            // position is also captured by the click listeners below, which read the row again at
            // tap time through that same index.
            Bean_events_get bean_events_get = list.get(position);

            holder.txt_part_credit.setText("Participants");
            Glide.with(context).load("https://media.example/app/Event_logo/" + bean_events_get.getEvent_logo()).into(holder.event_logo);
            holder.txt_description.setText(bean_events_get.getEvent_description());
            holder.txt_enrty_fee.setText(bean_events_get.getEnrty_fee());
            holder.txt_event_name.setText(bean_events_get.getEvent_name());
            holder.txt_total_price.setText(bean_events_get.getEvent_total_price());
            holder.total_users.setText(bean_events_get.getEvent_total_users());

            // The ring runs from 0 to total users and fills to the registered count, so 10 total
            // and 4 registered shows 4 of 10. Both strings must parse as numbers, or binding
            // throws.
            holder.circularProgressIndicator.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            holder.circularProgressIndicator.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_registered_users_count()));

            holder.cardView_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full event shows the alert instead of opening it
                    if (TextUtils.equals(list.get(position).getEvent_total_users(), list.get(position).getEvent_registered_users_count())) {
                        Show_alert_box();
                    } else {
                        // List mode hands only the event id to the host through the callback;
                        // starting the next screen is the callback's job.
                        inter_event_view_in_result_match.Change_activity(list.get(position).getEvent_id());
                    }
                }
            });

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Show_bottom_sheet(position);
                }
            });

        }

        // A separate if rather than else, but Type_variable is not changed during binding, so
        // exactly one branch runs.
        if(Type_variable != null){


            Bean_events_get bean_events_get = list_sorted.get(position);

            Glide.with(context).load("https://media.example/app/Event_logo/"+bean_events_get.getEvent_logo()).into(holder.event_logo);
            holder.txt_description.setText(bean_events_get.getEvent_description());
            holder.txt_enrty_fee.setText(bean_events_get.getEnrty_fee());
            holder.txt_event_name.setText(bean_events_get.getEvent_name());
            holder.txt_total_price.setText(bean_events_get.getEvent_total_price());
            holder.circularProgressIndicator.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            holder.circularProgressIndicator.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_registered_users_count()));
            holder.total_users.setText(bean_events_get.getEvent_total_users());

            holder.cardView_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fullness is a string comparison, so "10" and "10.0" count as different and
                    // would not show the alert.
                    if(TextUtils.equals(list_sorted.get(position).getEvent_total_users(), list_sorted.get(position).getEvent_registered_users_count())){
                        Show_alert_box();
                    } else {
                        // Sorted mode starts the team screen itself, passing the stored match
                        // details.
                        Change_intent(list_sorted.get(position).getEvent_id());
                    }
                }
            });

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Show_bottom_sheet(position);
                }
            });
        }
    }



    /**
     * Toggles the shared sheet. From any state other than expanded it expands, and when the host
     * is an Event_view it also passes on the tapped event's id. From expanded it only collapses,
     * without notifying the host.
     */
    private void Show_bottom_sheet(int position){

        if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if(context instanceof Event_view){
                // Reads from the same source as binding, so the id matches the tapped card in
                // either mode.
                Bean_events_get bean_events_get = Type_variable == null ? list.get(position) : list_sorted.get(position);
                ((Event_view)context).Show_Bottom_sheet(bean_events_get.getEvent_id());
            }
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    private void Show_alert_box(){

        // A null root is used because AlertDialog hosts the view; the layout's own root params are
        // not applied.
        View view_dialog = LayoutInflater.from(context).inflate(R.layout.activity_event_view_alert,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(view_dialog);

        // A fresh dialog is built on every call. Only the newest one is kept in alertDialog, which
        // both close listeners dismiss.
        alertDialog = builder.create();

        alertDialog.show();

        Button button = view_dialog.findViewById(R.id.btn_close);

        ImageView img_close = view_dialog.findViewById(R.id.img_close);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same mode switch as binding, so the count and the source of get(position) always
     * agree.
     */
    @Override
    public int getItemCount() {
        if(Type_variable == null) {
            return list.size();
        } else {
            return list_sorted.size();
        }
    }

    /**
     * Extras go out under exactly these key spellings, and come_from is fixed to result. Renaming
     * a key changes what the receiving activity gets under it.
     */
    private void Change_intent(String Event_id){

        Intent intent = new Intent(context, User_team_add_and_view.class);
        intent.putExtra("event_id",Event_id);
        intent.putExtra("match_id",Get_intent_match_id);
        intent.putExtra("home_team",Get_intent_team_home_name);
        intent.putExtra("away_name",Get_intent_team_away_name);
        intent.putExtra("home_logo",Get_intent_team_home_logo);
        intent.putExtra("away_logo",Get_intent_team_away_logo);
        intent.putExtra("leauge_name",Get_intent_leaugue_name);
        intent.putExtra("come_from","result");
        context.startActivity(intent);
    }

}
