/*
 * Shows a list of event beans as rows in a live-match screen, where a free event (entry fee "0")
 * is fully active and a paid event is dimmed, locked and opens an upgrade prompt when tapped. When
 * a free event's card is tapped, a full event gets an alert. Otherwise the match details given to
 * the constructor go to the Inter_event_view_in_live_match callback, which picks the team view or
 * the live match based on Get_intent_come_from. Tapping the prize area toggles the shared bottom
 * sheet and asks the hosting activity to fill it. getItemCount reads list while Type is null and
 * list_sorted otherwise.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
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
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Event_view_in_live_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view_in_live_match;
import com.dalvarix.www.juggle_game.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Holds the match details from the constructor and forwards them unchanged to the callback, so
 * each row of one adapter refers to the same match.
 */
public class Adapter_load_live_joined_events extends RecyclerView.Adapter<Adapter_load_live_joined_events.Viewholder> {

    private Context context;
    private List<Bean_events_get> list;
    private Inter_event_view_in_live_match inter_event_view_in_live_match;
    private BottomSheetBehavior bottomSheetBehavior;
    private AlertDialog alertDialog;

    /**
     * Filled only through addAll and counted by getItemCount only when Type is non-null, so it
     * must be created before addAll is called.
     */
    private SortedList<Bean_events_get> list_sorted;

    /**
     * Chooses the collection getItemCount counts: null means list, any other value means
     * list_sorted.
     */
    private String Type=null;
    private String from_value="";

    private RecyclerView recyclerView_prize;

    private String Get_intent_match_id;
    private String Get_intent_leaugue_name;
    private String Get_intent_team_home_logo;
    private String Get_intent_team_away_logo;
    private String Get_intent_team_home_name;
    private String Get_intent_team_away_name;
    private String Get_intent_stadium_name;
    /**
     * Compared with equalsIgnoreCase when a free card is clicked, so it must be non-null by then
     * or the click throws a NullPointerException.
     */
    private String Get_intent_come_from;




    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later changes show up
     * after a notify call.
     */
    public Adapter_load_live_joined_events(Context context, List<Bean_events_get> list, String get_intent_team_home_name,
                                           String get_intent_team_away_name, String get_intent_leaugue_name,
                                           String get_intent_team_home_logo, String get_intent_team_away_logo,
                                           String get_intent_match_id, BottomSheetBehavior bottomSheetBehavior,
                                           RecyclerView recyclerView_prize,
                                           String get_intent_stadium_name, String get_intent_come_from,
                                           Inter_event_view_in_live_match inter_event_view_in_live_match) {
        this.context = context;
        this.list = list;
        this.inter_event_view_in_live_match=inter_event_view_in_live_match;

        this.bottomSheetBehavior=bottomSheetBehavior;
        Get_intent_team_home_name = get_intent_team_home_name;
        Get_intent_team_away_name = get_intent_team_away_name;
        Get_intent_leaugue_name = get_intent_leaugue_name;
        Get_intent_team_home_logo = get_intent_team_home_logo;
        Get_intent_team_away_logo = get_intent_team_away_logo;
        Get_intent_match_id = get_intent_match_id;
        this.recyclerView_prize=recyclerView_prize;
        Get_intent_stadium_name = get_intent_stadium_name;
        Get_intent_come_from=get_intent_come_from;



    }

    /**
     * Batching makes SortedList merge the change notifications from every add and dispatch them
     * once at endBatchedUpdates, instead of once per item.
     */
    public void addAll(List<Bean_events_get> myDataSet) {
        list_sorted.beginBatchedUpdates();
        for (int i = 0; i < myDataSet.size(); i++) {
            list_sorted.add(myDataSet.get(i));
        }
        list_sorted.endBatchedUpdates();
    }


    /**
     * Swaps in the new list reference and redraws every row, because notifyDataSetChanged gives
     * RecyclerView no per-item detail.
     */
    public void Add_more(List<Bean_events_get> myDataSet){

        list=myDataSet;
        notifyDataSetChanged();
    }

    public void Delete_data(List<Bean_events_get> myDataSet){

        // The size is read before clear, because afterwards it would be 0; with 5 items this
        // reports positions 0 to 4 as removed. The rows vanish correctly only if the list passed
        // in is the one the adapter shows.
        int size = myDataSet.size();
        myDataSet.clear();

        notifyItemRangeRemoved(0, size);
    }



    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the view, since RecyclerView attaches rows itself.
        View View = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_recycler_view_load_page, parent, false);

        return new Viewholder(View);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {



            // The click listeners below keep this bind-time position and call list.get(position)
            // again when they fire.
            final Bean_events_get bean_events_get = list.get(position);

            holder.txt_part_credit.setText("Participants");
            Glide.with(context).load("https://www.eventhost.example/media/Event_logo/" + bean_events_get.getEvent_logo()).into(holder.event_logo);


            holder.txt_description.setText(bean_events_get.getEvent_description());
            holder.txt_event_name.setText(bean_events_get.getEvent_name());

            // Max and current are both the total, so this ring is always full and only shows the
            // capacity, e.g. "20" gives 20.0 of 20.0. parseDouble throws on a null or non-numeric
            // string.
            holder.total_users.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            holder.total_users.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));


            // This ring shows registered users out of total, e.g. 12 of 20 fills it 60 percent.
            holder.circularProgressIndicator.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            holder.circularProgressIndicator.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_registered_users_count()));


            holder.txt_enrty_fee.setText(bean_events_get.getEnrty_fee());

            holder.txt_total_price.setText(bean_events_get.getEvent_total_price());

            // Only the exact string "0" counts as free, so "0.0" or "00" takes the paid branch.
            if(bean_events_get.getEnrty_fee().equalsIgnoreCase("0")){

                // Holders are recycled, so each branch must reset every view the other branch
                // changes. Otherwise a holder last bound to a paid event would keep its lock, half
                // alpha and gradient.
                holder.circularProgressIndicator.setVisibility(View.VISIBLE);
                holder.back.setAlpha((float) 1.0);
                holder.image_lock.setVisibility(View.GONE);
                // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
                // setBackgroundDrawable. default_back is the layout's own background, saved in the
                // Viewholder.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
                {
                    holder.event_view_back.setBackgroundDrawable(holder.default_back);
                }
                else
                {
                    holder.event_view_back.setBackground(holder.default_back);
                }

                holder.txt_total_price.setText(bean_events_get.getEvent_total_price());
                holder.cardView_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // event is full when every place is taken
                        if(TextUtils.equals(list.get(position).getEvent_total_users(),list.get(position).getEvent_registered_users_count())){
                            // The counts are compared as text, so "20" and "20.0" are not treated
                            // as full, while two nulls are treated as equal.
                            Show_alert_box();
                        }else {
                            // Joined-upcoming entry opens the user's team view for the event. Any
                            // other entry point shows the live match with all stored match
                            // details.
                            if(Get_intent_come_from.equalsIgnoreCase("come_from_upcoming_joined_click")){
                                inter_event_view_in_live_match.Change_view_to_user_team_view(list.get(position).getEvent_id());
                            }else{

                                inter_event_view_in_live_match.Show_live_match(list.get(position).getEvent_id(),
                                        Get_intent_match_id, Get_intent_team_home_name, Get_intent_team_away_name, Get_intent_team_home_logo,
                                        Get_intent_team_away_logo, Get_intent_leaugue_name, Get_intent_stadium_name,Get_intent_come_from);
                            }
                            Change_intent(list.get(position).getEvent_id());
                        }

                    }
                });



            // The prize area is clickable only for free events. The paid branch clears this
            // listener so a recycled holder can't keep it.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Show_bottom_sheet(position,list.get(position).getEvent_id());
                }
            });
            }else {

                // For a paid event the progress ring is hidden, the row is dimmed to half alpha
                // and the lock is shown, and the card opens the upgrade prompt instead of the
                // event.
                holder.circularProgressIndicator.setVisibility(View.GONE);
                holder.back.setAlpha((float) 0.5);
                holder.image_lock.setVisibility(View.VISIBLE);
                holder.linearLayout.setOnClickListener(null);
                holder.cardView_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Show_upgrade_prompt();
                    }
                });

                // Same API 16 split as above, but it sets the gradient drawable instead of
                // restoring the saved background.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
                {
                    holder.event_view_back.setBackgroundResource(R.drawable.gradient6);
                }
                else
                {
                    holder.event_view_back.setBackground(ContextCompat.getDrawable(context,R.drawable.gradient6));
                }


            }


    }

    /**
     * Toggles the sheet: anything other than expanded becomes expanded, and expanded becomes
     * collapsed. Only when expanding, and only if the context is an Event_view_in_live_match, is
     * the activity asked to load that event's content.
     */
    private void Show_bottom_sheet(int position,String event_id) {

        if(bottomSheetBehavior.getState()!=BottomSheetBehavior.STATE_EXPANDED ){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if(context instanceof Event_view_in_live_match){
                ((Event_view_in_live_match)context).Show_Bottom_sheet(event_id);
            }

        }else{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Inflates with a null root because the dialog supplies the parent. The dialog is kept in the
     * field so that both close controls can dismiss it, and each call replaces the previous one
     * there.
     */
    private void Show_alert_box() {

        View mview= LayoutInflater.from(context).inflate(R.layout.activity_event_view_alert,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setView(mview);
        alertDialog=builder.create();
        alertDialog.show();
        // The views are looked up on mview, so the listeners can be attached after show.
        Button close_btn=mview.findViewById(R.id.btn_close);
        ImageView image_close=mview.findViewById(R.id.img_close);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }



    /**
     * The positive button opens the web page through ACTION_VIEW with CATEGORY_BROWSABLE, so a
     * browser handles it, and the negative button only shows a toast. builder.show creates and
     * displays the dialog in one step.
     */
    public void Show_upgrade_prompt(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View mview=LayoutInflater.from(context).inflate(R.layout.custom_alert,null);
        TextView textView=mview.findViewById(R.id.text_alert);
        textView.setText("To join paid events you need Red version of juggle,Do you really want to upgrade your application with zero cost");
        builder.setPositiveButton("Let's Do this", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent browser=new Intent();
                browser.setAction(Intent.ACTION_VIEW);
                browser.addCategory(Intent.CATEGORY_BROWSABLE);
                browser.setData(Uri.parse("https://www.eventhost.example/"));
                context.startActivity(browser);

            }
        });
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "Its ok!", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setView(mview);
        builder.show();


    }


    /**
     * Returns the size of whichever collection Type selects, and must match the collection
     * onBindViewHolder reads, which is always list.
     */
    @Override
    public int getItemCount() {
        if(Type == null){
            return list.size();
        }else{
            return list_sorted.size();
        }


    }

    /**
     * Finds each row view once per holder so that binding does no lookups.
     */
    public class Viewholder extends RecyclerView.ViewHolder {


        private TextView txt_enrty_fee;
        private TextView txt_event_name;
        private TextView txt_part_credit;
        private TextView txt_description;
        private TextView txt_total_price;
        private CircularProgressIndicator  circularProgressIndicator;

        private CircleImageView event_logo;
        private ConstraintLayout cardView_event;
        private LinearLayout linearLayout;
        private ImageView image_lock;
        private LinearLayout back;
        private CircularProgressIndicator total_users;
        private LinearLayout event_view_back;
        private Drawable default_back;

        public Viewholder(View itemView) {
            super(itemView);

            event_view_back=itemView.findViewById(R.id.event_view_back);
            // Captured right after lookup and before any bind changes it, so this is the layout's
            // original background, which free rows restore.
            default_back=event_view_back.getBackground();
            linearLayout=itemView.findViewById(R.id.evs_lnr_winamnt);
            cardView_event=itemView.findViewById(R.id.evs_crdvw);
            event_logo=itemView.findViewById(R.id.evs_circlr);
            txt_enrty_fee=itemView.findViewById(R.id.evs_txt_25);
            txt_total_price=itemView.findViewById(R.id.evs_txt_25l);
            total_users=itemView.findViewById(R.id.evs_txt_2500);
            txt_event_name=itemView.findViewById(R.id.ev_txt_evntdy);
            txt_description=itemView.findViewById(R.id.ev_textView34);
            circularProgressIndicator=itemView.findViewById(R.id.circular_progress_event_single);
            back=itemView.findViewById(R.id.linearLayout17);
            image_lock=itemView.findViewById(R.id.imageView_lock);
            txt_part_credit=itemView.findViewById(R.id.txt_part_credit);
        }
    }

    private void Change_intent(String event_id) {

    }


}
