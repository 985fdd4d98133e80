/*
 * Binds event cards for a match screen from a list of Bean_events_get. A free event (entry fee
 * "0") gets the holder's default look. Tapping its card reports the event id to inter_event_view,
 * and tapping its prize area toggles a bottom sheet. A paid event is dimmed and shows a lock, and
 * tapping its card opens a download prompt, which shows a waiting dialog and then opens a browser.
 * Rows are bound only when Type_variable is null, as the first constructor leaves it.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.SortedList;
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
import com.dalvarix.www.juggle_game.Event_view;
import com.dalvarix.www.juggle_game.Interfaces.Inter_event_view;
import com.dalvarix.www.juggle_game.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Each holder records its layout's default background, alpha and lock visibility when it is built,
 * so a recycled holder that a paid row dimmed can be restored when it shows a free row.
 */
public class Adapter_load_events extends RecyclerView.Adapter<Adapter_load_events.Viewholder> {
    private Context context;
    private List<Bean_events_get> list;
    private RecyclerView recyclerView_prize;
    private BottomSheetBehavior bottomSheetBehavior;
    private SortedList<Bean_events_get> list_sorted;
    private String Get_intent_team_home_name, Get_intent_team_away_name, Get_intent_leaugue_name, Get_intent_team_home_logo, Get_intent_team_away_logo, Get_intent_match_id;
    private Inter_event_view inter_event_view;
    /**
     * A non-null Type_variable turns binding off. come_from is compared with "live" to hide the
     * join text and to choose the Change_intent flag.
     */
    private String Type_variable = null, come_from = null;
    private AlertDialog alertDialog;

    /**
     * Stores the list by reference, the callback used for card taps, and the bottom sheet that
     * prize-area taps toggle.
     */
    public Adapter_load_events(Context context, List<Bean_events_get> list, String get_intent_team_home_name, String get_intent_team_away_name,
                               String get_intent_leaugue_name, String get_intent_team_home_logo, String get_intent_team_away_logo, String get_intent_match_id, BottomSheetBehavior bottomSheetBehavior, RecyclerView recyclerView_prize, String come_from, boolean status, Inter_event_view inter_event_view) {
        this.context = context;
        this.inter_event_view = inter_event_view;
        this.list = list;
        this.come_from = come_from;
        this.bottomSheetBehavior = bottomSheetBehavior;
        Get_intent_team_home_name = get_intent_team_home_name;
        Get_intent_team_away_name = get_intent_team_away_name;
        Get_intent_leaugue_name = get_intent_leaugue_name;
        Get_intent_team_home_logo = get_intent_team_home_logo;
        Get_intent_team_away_logo = get_intent_team_away_logo;
        Get_intent_match_id = get_intent_match_id;
        this.recyclerView_prize = recyclerView_prize;
    }

    /**
     * Sets neither list nor inter_event_view, so getItemCount reports 0 until Add_more supplies a
     * list. Because it sets Type_variable, onBindViewHolder binds nothing for holders built from
     * this constructor.
     */
    public Adapter_load_events(Context context, String get_intent_team_home_name,
                               String get_intent_team_away_name, String get_intent_leaugue_name, String get_intent_team_home_logo, String get_intent_team_away_logo,
                               String get_intent_match_id, BottomSheetBehavior bottomSheetBehavior, RecyclerView recyclerView_prize, String type_variable, String come_from, boolean status) {
        this.context = context;
        this.come_from = come_from;
        this.bottomSheetBehavior = bottomSheetBehavior;
        Get_intent_team_home_name = get_intent_team_home_name;
        Get_intent_team_away_name = get_intent_team_away_name;
        Get_intent_leaugue_name = get_intent_leaugue_name;
        Get_intent_team_home_logo = get_intent_team_home_logo;
        Get_intent_team_away_logo = get_intent_team_away_logo;
        Get_intent_match_id = get_intent_match_id;
        this.recyclerView_prize = recyclerView_prize;
        Type_variable = type_variable;
    }

    public void addAll(List<Bean_events_get> list) {

        list_sorted.beginBatchedUpdates();
        for (int i = 0; i < list.size(); i++) {
            list_sorted.add(list.get(i));
        }
        list_sorted.endBatchedUpdates();
    }

    /**
     * The size is read before clear(), which would make it 0, so the removal notice covers every
     * row that was shown.
     */
    public void Add_and_clear(List<Bean_events_get> list) {
        int size = this.list.size();
        this.list.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Swaps in the given list object and redraws every row. The click handlers read the field when
     * they run, so they see this new list.
     */
    public void Add_more(List<Bean_events_get> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_load_events.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_recycler_view_load_page, viewGroup, false);
        return new Adapter_load_events.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_load_events.Viewholder viewholder, final int position) {
        // Holders keep their inflated layout unchanged when Type_variable is set.
        if (Type_variable == null) {
            final Bean_events_get bean_events_get = list.get(position);
            // This check ignores case, but the click handler below uses equals. So "Live" hides
            // the join text, yet a tap still passes true to Change_intent.
            if (come_from.equalsIgnoreCase("live")) {
                viewholder.txt_join_event.setVisibility(View.GONE);
            } else {
                viewholder.txt_join_event.setVisibility(View.VISIBLE);
            }

            viewholder.txt_part_credit.setText("Participants");

            // The event's logo file name is appended to a fixed server path before Glide loads it
            // into the round image.
            Glide.with(context).load("https://www.app-host.example/app/Event_logo/" + bean_events_get.getEvent_logo()).into(viewholder.event_logo);
            viewholder.txt_event_name.setText(bean_events_get.getEvent_name());
            viewholder.txt_description.setText(bean_events_get.getEvent_description());
            // Both the max and the current value are the total user count, so this indicator
            // always shows full. The indicator below shows registered out of total instead: 40
            // registered of 100 gives 40%. parseDouble throws if a count is null or not numeric.
            viewholder.total_users.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            viewholder.total_users.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));

            viewholder.circularProgressIndicator.setMaxProgress(Double.parseDouble(bean_events_get.getEvent_total_users()));
            viewholder.circularProgressIndicator.setCurrentProgress(Double.parseDouble(bean_events_get.getEvent_registered_users_count()));

            viewholder.txt_enrty_fee.setText(bean_events_get.getEnrty_fee());
            viewholder.txt_total_price.setText(bean_events_get.getEvent_total_price());
            // Only the exact string "0" counts as free. A fee of "0.0" or "00" takes the paid
            // branch.
            if (bean_events_get.getEnrty_fee().equalsIgnoreCase("0")) {
                viewholder.txt_total_price.setText(bean_events_get.getEvent_total_price());
                viewholder.circularProgressIndicator.setVisibility(View.VISIBLE);
                // These restore the values the holder recorded at creation. A paid row may have
                // set alpha 0.5, shown the lock or swapped the background on this same recycled
                // holder.
                viewholder.back.setAlpha(viewholder.back_alpha);
                viewholder.image_lock.setVisibility(viewholder.lock_visibility);
                // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    viewholder.event_view_back.setBackgroundDrawable(viewholder.default_back);
                } else {
                    viewholder.event_view_back.setBackground(viewholder.default_back);
                }
                viewholder.cardView_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list field when the tap happens, using the position from the
                        // bind call.
                        List list1 = list;
                        if (come_from.equals("live")) {
                            // The flag is false for the live screen and true otherwise; the event
                            // id comes from the tapped row.
                            inter_event_view.Change_intent(((Bean_events_get) list1.get(position)).getEvent_id(), false);
                        } else {
                            inter_event_view.Change_intent(((Bean_events_get) list1.get(position)).getEvent_id(), true);
                        }
                    }
                });
                viewholder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Show_bottom_sheet(position);
                    }
                });
            } else {
                // Paid rows hide the registration progress and halve the alpha. They also clear
                // the prize-area listener, so a recycled holder does not keep the bottom-sheet
                // toggle from an earlier free row.
                viewholder.circularProgressIndicator.setVisibility(View.GONE);
                viewholder.back.setAlpha((float) 0.5);
                viewholder.image_lock.setVisibility(View.VISIBLE);
                viewholder.linearLayout.setOnClickListener(null);

                viewholder.cardView_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Show_download_prompt();
                    }
                });

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // setBackgroundResource works on every API level. Newer devices load the
                    // drawable through ContextCompat to call setBackground.
                    viewholder.event_view_back.setBackgroundResource(R.drawable.gradient6);
                } else {
                    viewholder.event_view_back.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient6));
                }

            }
        }


    }

    /**
     * Any state other than expanded, such as collapsed, settling or hidden, leads to expanding. In
     * that case, if the context is Event_view, the event id is passed to its Show_Bottom_sheet.
     * When the sheet is already expanded it collapses and no id is sent.
     */
    private void Show_bottom_sheet(int position) {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (context instanceof Event_view) {
                ((Event_view) context).Show_Bottom_sheet(list.get(position).getEvent_id());
            }
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Prompt shown for paid events. "Download" first shows Show_redirect_wait_dialog, then opens
     * the site in a browser 4000 ms later.
     */
    public void Show_download_prompt() {
        final AlertDialog.Builder alertDialog_fixture = new AlertDialog.Builder(context);
        // Inflated with a null parent because the dialog, not a view group, becomes its container
        // once setView attaches it.
        View promptView = LayoutInflater.from(context).inflate(R.layout.custom_alert, null);

        TextView name = promptView.findViewById(R.id.text_alert);
        name.setText("To join paid events,you need Juggle Red.Download Juggle Red ");

        alertDialog_fixture.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Show_redirect_wait_dialog();
                // A Handler built with no arguments posts to the calling thread's looper. This
                // click callback runs on the UI thread, so the intent is started there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ACTION_VIEW with the BROWSABLE category and an https URI lets Android
                        // pick an app that can open web links.
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(Uri.parse("https://www.app-host.example/"));
                        context.startActivity(i);
                    }
                }, 4000);

            }
        });
        alertDialog_fixture.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast.makeText(context, "Its ok!", Toast.LENGTH_SHORT).show();
            }
        });

        alertDialog_fixture.setView(promptView);
        // show() builds the dialog from this builder and displays it. Neither button does more
        // than its own action before the dialog closes.
        alertDialog_fixture.show();
    }

    /**
     * Waiting dialog. Its spinner hides and its text becomes "Thanks" after 5000 ms, one second
     * after Show_download_prompt starts the browser.
     */
    public void Show_redirect_wait_dialog() {
        final AlertDialog.Builder alertDialog_fixture = new AlertDialog.Builder(context);

        alertDialog_fixture.create();
        View promptView = LayoutInflater.from(context).inflate(R.layout.custom_layout4, null);
        final AVLoadingIndicatorView av = promptView.findViewById(R.id.avi);
        // smoothToShow animates the spinner in rather than just making it visible.
        av.smoothToShow();
        final TextView title3 = promptView.findViewById(R.id.text_alert2);
        title3.setText("You will be redirected to Juggle game website and it is completely safe to download the application");

        // Runs on the UI thread 5000 ms after the dialog is built, swapping the text and hiding
        // the spinner in the same view that the dialog shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                title3.setText("Thanks");
                av.setVisibility(View.GONE);
            }
        }, 5000);

        alertDialog_fixture.setView(promptView);
        alertDialog_fixture.show();
    }

    @Override
    public int getItemCount() {
        // Guards against the null list that the second constructor leaves.
        return list == null ? 0 : list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private LinearLayout event_view_back;
        private LinearLayout linearLayout;
        private ConstraintLayout cardView_event;
        private CircleImageView event_logo;
        private TextView txt_enrty_fee, txt_total_price, txt_event_name, txt_description, txt_tap_event, txt_join_event, txt_part_credit;
        private CircularProgressIndicator total_users, circularProgressIndicator;
        private LinearLayout back;
        private ImageView image_lock;
        private Drawable default_back;
        private int lock_visibility;
        private float back_alpha;

        /**
         * default_back, back_alpha and lock_visibility must be read here, before any bind changes
         * them, because the free branch of onBindViewHolder restores exactly these values.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            event_view_back = itemView.findViewById(R.id.event_view_back);
            default_back = event_view_back.getBackground();
            linearLayout = itemView.findViewById(R.id.evs_lnr_winamnt);
            cardView_event = itemView.findViewById(R.id.evs_crdvw);
            event_logo = itemView.findViewById(R.id.evs_circlr);
            txt_enrty_fee = itemView.findViewById(R.id.evs_txt_25);
            txt_total_price = itemView.findViewById(R.id.evs_txt_25l);
            total_users = itemView.findViewById(R.id.evs_txt_2500);
            txt_event_name = itemView.findViewById(R.id.ev_txt_evntdy);
            txt_description = itemView.findViewById(R.id.ev_textView34);
            back = itemView.findViewById(R.id.linearLayout17);
            back_alpha = back.getAlpha();
            image_lock = itemView.findViewById(R.id.imageView_lock);
            lock_visibility = image_lock.getVisibility();
            txt_tap_event = itemView.findViewById(R.id.tap_events);
            circularProgressIndicator = itemView.findViewById(R.id.circular_progress_event_single);
            txt_part_credit = itemView.findViewById(R.id.txt_part_credit);
            // txt_tap_event and txt_join_event are looked up with the same id, so both fields
            // refer to one view.
            txt_join_event = itemView.findViewById(R.id.tap_events);
        }
    }
}
