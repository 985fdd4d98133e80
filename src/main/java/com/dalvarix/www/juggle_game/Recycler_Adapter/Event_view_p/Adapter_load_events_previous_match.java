/*
 * Binds a list of event records for a finished match into rows of a RecyclerView, and drives the
 * dialogs and bottom sheet that the rows open. Each bind picks one of two looks from the entry
 * fee: free rows are opened up with a progress ring and two click targets, and paid rows are
 * dimmed, locked and lead to a download prompt. The match details given to the constructor are
 * held unchanged and passed through to the scorecard callback. The bottom sheet is shared with the
 * hosting screen through the BottomSheetBehavior and the Event_view_on_previous_match context.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_events_get;
import com.dalvarix.www.juggle_game.Event_view_on_previous_match;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view_on_previous;
import com.dalvarix.www.juggle_game.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled, so every branch of onBindViewHolder resets each view property and listener
 * that the other branch changes.
 */
public class Adapter_load_events_previous_match extends RecyclerView.Adapter<Adapter_load_events_previous_match.Viewholder> {
    private String Get_intent_team_away_logo,Get_intent_team_home_logo,Get_intent_leaugue_name,Get_intent_team_away_name,Get_intent_stadium_name;
    private  String Match_status;
    /**
     * Holds the caller's list object itself, so changes the caller makes to it show up here.
     * Delete_data and Add_more are the only methods that change it.
     */
    private List<Bean_events_get> list=new ArrayList<>();
    /**
     * Belongs to the hosting screen's bottom sheet. Show_bottom_sheet reads and sets its state.
     */
    private BottomSheetBehavior behavior;
    private  RecyclerView recyclerView_prize;
    private String Get_intent_team_home_name,Match_id,Get_intent_match_id;
    private Context context;
    private Inter_event_view_on_previous inter_event_view_on_previous;
    /**
     * Every string argument is stored only so it can be forwarded to Show_live_scorcard when a
     * free row is clicked.
     */
    public Adapter_load_events_previous_match(Context context,String Get_intent_team_home_name, String Get_intent_team_away_name, String Get_intent_leaugue_name, String Get_intent_team_home_logo, String Get_intent_team_away_logo, String Match_id, BottomSheetBehavior behavior, RecyclerView recyclerView_prize, String Match_status, List<Bean_events_get> list, String Get_intent_stadium_name, Inter_event_view_on_previous inter_event_view_on_previous) {
        this.Match_status=Match_status;
        this.list=list;
        this.context=context;
        this.Match_id=Match_id;
        this.behavior=behavior;
        this.Get_intent_team_home_name=Get_intent_team_home_name;
        this.Get_intent_team_away_name=Get_intent_team_away_name;
        this.Get_intent_leaugue_name=Get_intent_leaugue_name;
        this.Get_intent_team_home_logo=Get_intent_team_home_logo;
        this.Get_intent_team_away_logo=Get_intent_team_away_logo;
        this.recyclerView_prize=recyclerView_prize;
        this.Get_intent_stadium_name=Get_intent_stadium_name;
        this.inter_event_view_on_previous=inter_event_view_on_previous;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.event_recycler_view_load_page,parent,false);
        return new Adapter_load_events_previous_match.Viewholder(view);
    }

    /**
     * Empties the adapter's own list, but the removed count comes from the argument's size. The
     * size is read before clear(), so if the caller passes the adapter's own list, the removed
     * range still covers every row. For example, three rows give notifyItemRangeRemoved(0, 3).
     */
    public void Delete_data(List<Bean_events_get> list){
        int size=list.size();
        this.list.clear();
        notifyItemRangeRemoved(0,size);
    }

    /**
     * Swaps in the given list by reference and redraws everything, so this replaces the rows
     * rather than appending to them.
     */
    public void Add_more(List<Bean_events_get>list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder,  int position) {

        // The event record for this row. The fee, count and id fields below are all read from it.
        final Bean_events_get bean_events_get=list.get(position);
        viewholder.txt_part_credit.setText("Participants");
        Glide.with(context)
                .load("https://www.events-host.example/app/Event_logo/"+bean_events_get.getEvent_logo())
                .into(viewholder.event_logo);
        viewholder.txt_description.setText(bean_events_get.getEvent_description());
        viewholder.txt_enrty_fee.setText(bean_events_get.getEnrty_fee());
        viewholder.txt_event_name.setText(bean_events_get.getEvent_name());
        viewholder.txt_total_price.setText(bean_events_get.getEvent_total_price());
        // Event_total_users must be numeric text, or parseDouble throws NumberFormatException.
        // This ring is set to its own maximum, so it always shows full.
        double max=Double.parseDouble(bean_events_get.getEvent_total_users());
        viewholder.total_users.setMaxProgress(max);
        viewholder.total_users.setCurrentProgress(max);
        // The second ring shows registered users against capacity. For example, total "100" and
        // registered "40" draw the ring at 40 of 100.
        viewholder.circularProgressIndicator.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
        viewholder.circularProgressIndicator.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_registered_users_count()));

        // Free events open the scorecard; paid events are shown locked
        if(bean_events_get.getEnrty_fee().equalsIgnoreCase("0")){
            viewholder.txt_total_price.setText(bean_events_get.getEvent_total_price());
            viewholder.circularProgressIndicator.setVisibility(View.VISIBLE);
            // Undoes the 0.5 alpha and restored lock icon that the paid branch may have left on
            // this recycled view.
            viewholder.back.setAlpha(1F);
            viewholder.image_lock.setVisibility(View.GONE);
            // Puts back the background captured when the holder was created, in case the paid
            // branch replaced it with gradient6 on an earlier bind.
            viewholder.event_view_back.setBackgroundDrawable(viewholder.default_back);
            viewholder.cardView_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time, together with the match details
                    // stored by the constructor.
                    inter_event_view_on_previous.Show_live_scorcard(list.get(position).getEvent_id(),
                            "come_from_match_previous_tab_click",Match_id,Get_intent_team_home_name,
                            Get_intent_team_away_name,Get_intent_team_home_logo,Get_intent_team_away_logo,Get_intent_leaugue_name,
                            Match_status,Get_intent_stadium_name);

                }
            });
            viewholder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The win-amount area toggles the shared bottom sheet for this row's event.
                    Show_bottom_sheet(position);
                }
            });
        }else {
            viewholder.circularProgressIndicator.setVisibility(View.GONE);
            viewholder.back.setAlpha(.5F);
            viewholder.image_lock.setVisibility(View.VISIBLE);
            // The listener is cleared so that a recycled row that was free before no longer opens
            // the bottom sheet.
            viewholder.linearLayout.setOnClickListener(null);
            viewholder.cardView_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Show_download_prompt();
                }
            });
            // The setBackground(Drawable) overload requires API 16, so older devices use the
            // resource-id setter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewholder.event_view_back.setBackgroundResource(R.drawable.gradient6);
            } else {
                viewholder.event_view_back.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient6));
            }
        }
    }
    /**
     * Shows a custom-view dialog offering to leave the app for the download site. Only the
     * positive button starts the redirect.
     */
    public void Show_download_prompt(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view= LayoutInflater.from(context).inflate(R.layout.custom_alert,null);
        TextView title=view.findViewById(R.id.text_alert);
        title.setText("To join paid events,you need Juggle Red.Download Juggle Red ");
        // Opens the wait dialog at once and queues the browser intent on the main thread through a
        // Handler.
        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Show_redirect_wait_dialog();
                // The browser opens 4000 ms after the click, while the redirect wait dialog is
                // still showing. That dialog switches its text to "Thanks" at 5000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(Uri.parse("https://www.events-host.example/"));
                        context.startActivity(i);
                    }
                },4000);
            }
        });
        // Declining only shows a toast. No other state changes.
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "Its ok!", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setView(view);
        builder.show();
    }
    /**
     * Builds and shows a dialog with a loading indicator and a reassurance message. It has no
     * buttons of its own.
     */
    public void Show_redirect_wait_dialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.create();
        View view= LayoutInflater.from(context).inflate(R.layout.custom_layout4,null);
        AVLoadingIndicatorView av=view.findViewById(R.id.avi);
        av.smoothToShow();
        final TextView title3=view.findViewById(R.id.text_alert2);
        title3.setText("You will be redirected to Juggle game website and it is completely safe to download the application");
        // After 5000 ms the message becomes "Thanks" and the indicator is hidden. The views
        // captured by this Runnable belong to this dialog only.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                title3.setText("Thanks");
                av.setVisibility(View.GONE);
            }
        },5000);
        builder.setView(view);
        builder.show();
    }


    /**
     * Works as a toggle. Any state other than expanded, such as collapsed or hidden, leads to
     * expanding, and an expanded sheet is collapsed.
     */
    private void Show_bottom_sheet(int position) {
        if(behavior.getState()!=BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The host screen is asked to load the sheet's content for this event only when the
            // sheet opens and the context is that screen. Collapsing never reloads it.
            if (context instanceof Event_view_on_previous_match) {
                ((Event_view_on_previous_match) context).Show_Bottom_sheet(list.get(position).getEvent_id());
            }
        }else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int return_size(){
        return list.size();
    }

    /**
     * Finds all row views once at inflation, so binding only sets their values.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_total_price,txt_enrty_fee,txt_event_name,txt_description,txt_part_credit;
        private CircularProgressIndicator total_users,circularProgressIndicator;
        private LinearLayout linearLayout,event_view_back,back;
        private ConstraintLayout cardView_event;
        private ImageView image_lock;
        private CircleImageView event_logo;
        private Drawable default_back;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            event_view_back=itemView.findViewById(R.id.event_view_back);
            // Captured before any bind changes it, so the free branch can restore the layout's
            // original background after a paid bind has replaced it.
            default_back=event_view_back.getBackground();
            linearLayout=itemView.findViewById(R.id.evs_lnr_winamnt);
            cardView_event=itemView.findViewById(R.id.evs_crdvw);
            event_logo=itemView.findViewById(R.id.evs_circlr);
            txt_enrty_fee=itemView.findViewById(R.id.evs_txt_25); //enter fee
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
}
