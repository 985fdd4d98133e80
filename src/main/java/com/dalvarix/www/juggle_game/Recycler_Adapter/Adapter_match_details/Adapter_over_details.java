/*
 * Drives the match's overs list, where each CallBackOversDetails item's type field selects what
 * its row shows: an over with its runs, a loading spinner, an end-of-list note, a no-data message
 * or a no-network prompt. getItemViewType passes that type code through, onCreateViewHolder maps
 * the code to a holder class and layout, and onBindViewHolder fills the holder by checking its
 * class. Over rows host a nested horizontal run strip whose adapter and list are cached on the
 * ViewOverDetails holder. The no-network prompt reports taps back through the
 * FrOversPresnster.View passed in.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOversDetails;
import com.dalvarix.www.juggle_game.Interfaces.Inter_recycler_data_loaded;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrOversPresnster;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderNoData;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.ViewOverDetails;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

public class Adapter_over_details extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CallBackOversDetails> list = new ArrayList<>();
    private Context context;
    private Inter_recycler_data_loaded inter_recycler_data_loaded;
    /**
     * Receives the request to fetch more data when the no-network row is tapped while a connection
     * is available.
     */
    private FrOversPresnster.View view;


    public Adapter_over_details(Context context, List<CallBackOversDetails> list, FrOversPresnster.View view) {
        this.context = context;
        this.view = view;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 34, 4, 1, 5, 6 and 7 each get their own holder class. Codes 34, 5, 6 and 7 all
        // inflate the same recycler_no_data layout and differ only in how onBindViewHolder fills
        // them.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 34:
                viewHolder = new ViewHolderNoData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false));
                break;
            case 4:
                viewHolder = new viewProgressBar(LayoutInflater.from(context).inflate(R.layout.loading_progress, parent, false));
                break;
            case 1:
                // Over rows inflate with the parent's context, while the status rows use the
                // adapter's stored context.
                viewHolder = new ViewOverDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.for_overs, parent, false));
                break;
            case 5:
                viewHolder = new viewNoNetworkFound(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false));
                break;
            case 6:
                viewHolder = new noMoreData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false));
                break;
            case 7:
                viewHolder = new ViewNoNetworkFoundOnPageLoad(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, parent, false));
                break;


        }


        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes pass through unchanged, so an item with type 4 yields view type 4 and a
        // progress row. Any code not listed maps to -1.
        switch (list.get(position).type) {
            case 1:

                return 1;
            case 2:

                return 2;
            case 4:

                return 4;
            case 5:

                return 5;
            case 6:

                return 6;
            case 7:

                return 7;
            case 34:

                return 34;

            default:
                return -1;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {

        // Every branch below starts from the item at this position, but only the over and no-data
        // rows read its fields.
        CallBackOversDetails callBackOversDetails = list.get(position);

        if (viewHolder instanceof ViewOverDetails) {

            final ViewOverDetails holder = (ViewOverDetails) viewHolder;
            // The over label is set on every bind, before the run strip is handled.
            holder.txtOverNunber.setText(callBackOversDetails.over_number);

            // The first bind of a holder builds its horizontal run strip from this over's
            // callBackOverRun. Later binds give the holder a new adapter for the bound over's list.
            if (holder.adapter_over_details_with_run==null){
                Log.d(FrOversPresnster.class.getSimpleName(), "Data here2");
                // holder.list keeps a reference to the bound over's run list alongside the adapter
                // built from it.
                holder.list = callBackOversDetails.callBackOverRun;
                holder.adapter_over_details_with_run = new Adapter_over_details_with_run(context, callBackOversDetails.callBackOverRun);
                // The horizontal layout manager is attached only on a holder's first bind. The
                // nested RecyclerView keeps it across rebinds, so later binds only swap the
                // adapter.
                holder.recyclerView_over_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.recyclerView_over_details.setAdapter(holder.adapter_over_details_with_run);
                // Visibility is likewise set only once, since nothing here hides the strip
                // afterwards.
                holder.recyclerView_over_details.setVisibility(View.VISIBLE);

            } else if (holder.adapter_over_details_with_run!=null) {
                // Later binds give the holder a new adapter built from this over's run list.
                Log.d(FrOversPresnster.class.getSimpleName(), "Data here");
               int size= list.size();
               holder.list = callBackOversDetails.callBackOverRun;
               holder.adapter_over_details_with_run = new Adapter_over_details_with_run(context, callBackOversDetails.callBackOverRun);
               holder.recyclerView_over_details.setAdapter(holder.adapter_over_details_with_run);

            }

        }
        if (viewHolder instanceof viewProgressBar) {
            viewProgressBar holder = (viewProgressBar) viewHolder;
            // Indeterminate mode spins without a progress value, since the loading row tracks no
            // amount.
            holder.progressBar.setIndeterminate(true);
            holder.txtMessege.setText(context.getString(R.string.data_is_loading));
            holder.txtMessege.setGravity(Gravity.CENTER);

        }
        if (viewHolder instanceof noMoreData) {
            noMoreData holder = (noMoreData) viewHolder;
            // The end-of-list row shows a fixed message from resources and ignores the item's
            // fields.
            holder.txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        if (viewHolder instanceof viewNoNetworkFound) {
            Log.d(Fetch_previous_matches_.class.getSimpleName(), "Here val");
            final viewNoNetworkFound holder = (viewNoNetworkFound) viewHolder;
            holder.txtMessge.setText(context.getString(R.string.TapHereToRefresh));
            // The no-live-match drawable is loaded into the image, which is then hidden, so only
            // the tap-to-refresh text shows.
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.no_live_match)).into(holder.imageView);
            holder.imageView.setVisibility(View.GONE);

            // A new click listener replaces any earlier one each time this row is bound.
            holder.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap first checks connectivity through Connectivity_manage, and only with a
                    // connection does it ask the view to fetch again.
                    if (new Connectivity_manage(context).Is_Internet_oay()) {
                        view.onFetchMoreDataNoNetwork();
                    } else {
                        // When offline, the tap only fades the message in again as feedback and
                        // requests nothing.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) viewHolder).txtMessge.setAnimation(animation);
                        ((viewNoNetworkFound) viewHolder).txtMessge.startAnimation(animation);
                    }


                }
            });
        }
        if (viewHolder instanceof ViewHolderNoData) {
            ViewHolderNoData holder = (ViewHolderNoData) viewHolder;
            // The no-data row reuses the item's over_number field as its message text.
            holder.txtData.setText(callBackOversDetails.over_number);


        }

    }


    @Override
    public int getItemCount() {
        // Status rows are items in the same list, so the count includes them alongside the overs.
        return list.size();

    }


}
