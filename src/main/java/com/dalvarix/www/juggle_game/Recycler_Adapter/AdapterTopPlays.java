/*
 * Shows a list that mixes team rows with status rows such as loading, end of list, no network, no
 * joined team, and a plain text line. The integer type field of each CallBackTopPlaysData item
 * picks a view type, and onCreateViewHolder turns that into a layout and a holder class.
 * onBindViewHolder then fills the holder from the same item and wires taps back to the
 * FrTopPlaysPresenter.View, which opens team or sponsor details or asks for another fetch. The
 * list is held by reference, so the caller adds or removes items and then notifies the adapter.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackTopPlaysData;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrTopPlaysPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderFallOfWicketText;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderNoUserTeam;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderOtherTopPlays;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderTopPlays;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AdapterTopPlays extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and shared with the caller; getItemCount, getItemViewType and onBindViewHolder all
     * read it directly, so status rows must be real entries in it.
     */
    public List<CallBackTopPlaysData> list = new ArrayList<>();
    /**
     * Receives every tap from the rows: team details, sponsor details and the retry request.
     */
    public FrTopPlaysPresenter.View viewget;
    private Context context;

    /**
     * Keeps the caller's list object itself rather than a copy, which replaces the empty list
     * created by the field initializer.
     */
    public AdapterTopPlays(Context context, List<CallBackTopPlaysData> list, FrTopPlaysPresenter.View v) {
        this.context = context;
        this.list = list;
        this.viewget = v;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type equals the item's type field. Types 1 and 3 inflate the same layout with
        // different holders, and types 5, 6, 7 and 14 share recycler_no_data and differ only in
        // holder class, so binding picks their message by holder class.
        switch (i) {
            case 1:
                return new ViewHolderTopPlays(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_live_top_plays_main_muti_user_recycler, viewGroup, false));
            case 3:
                return new ViewHolderOtherTopPlays(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_live_top_plays_main_muti_user_recycler, viewGroup, false));
            case 4:
                // Status rows inflate with the adapter's context, while team rows and the text row
                // use the parent's context.
                return new viewProgressBar(LayoutInflater.from(context).inflate(R.layout.loading_progress, viewGroup, false));
            case 5:
                return new viewNoNetworkFound(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false));
            case 6:
                return new noMoreData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false));
            case 14:
                return new ViewHolderNoUserTeam(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false));
            case 7:
                return new ViewNoNetworkFoundOnPageLoad(LayoutInflater.from(context).inflate(R.layout.recycler_no_data, viewGroup, false));
            case 12:
                return new ViewHolderFallOfWicketText(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lyt_batsmandetails, viewGroup, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final String id_of_user_team;
        // Read for every row, status rows included, since each row has its own list entry.
        final CallBackTopPlaysData callBackTopPlaysDatalist = list.get(i);

        if (viewHolder instanceof ViewHolderTopPlays) {
            ViewHolderTopPlays v = (ViewHolderTopPlays) viewHolder;
            v.txt_ran.setText(callBackTopPlaysDatalist.ran_of_user);
            v.txt_name.setText(callBackTopPlaysDatalist.name_of_user_team);
            v.txt_name.setSelected(true);
            v.txt_point.setText(callBackTopPlaysDatalist.tot_point);
            // Copied into a final local so the click listener below can use it.
            id_of_user_team = callBackTopPlaysDatalist.id_of_user_team;
            v.txt_hide.setVisibility(View.INVISIBLE);

            // Set on every bind, replacing the listener from whatever row this recycled holder
            // showed before.
            v.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewget.showTeamDetails(id_of_user_team, callBackTopPlaysDatalist.name_of_user_team);
                }
            });
        }
        if (viewHolder instanceof ViewHolderOtherTopPlays) {

            // The text "null" is shown as an empty team name.
            if (callBackTopPlaysDatalist.nic_of_user.equals("null")) {
                ((ViewHolderOtherTopPlays) viewHolder).txt_team_name.setText("");
            } else {
                ((ViewHolderOtherTopPlays) viewHolder).txt_team_name.setText(callBackTopPlaysDatalist.nic_of_user);}

            ((ViewHolderOtherTopPlays)viewHolder).txt_team_name.setSelected(true);

            final ViewHolderOtherTopPlays v = (ViewHolderOtherTopPlays) viewHolder;
            v.txt_sponosr_name.setSelected(true);
            v.txt_player_point.setText(callBackTopPlaysDatalist.tot_point);
            v.txt_ran.setText(callBackTopPlaysDatalist.name_of_user_team);
            v.txt_ran.setSelected(true);
            v.txt_player_name.setText(callBackTopPlaysDatalist.ran_of_user);
            v.txt_sponosr_name.setText(callBackTopPlaysDatalist.sponsor_name);
            v.txt_sponosr_name.setVisibility(View.VISIBLE);
            v.txt_player_name.setSelected(true);

            // Prize text and the rupee icon are set only when amount is present and not the text
            // "null". A null amount throws here, and the exception is dropped, so the prize view
            // stays cleared.
            v.txt_sponosr_prize.setText("");
            // Clearing both the text and the icon first matters because a recycled holder may
            // still show a previous row's prize.
            v.txt_sponosr_prize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            try {
                if (!callBackTopPlaysDatalist.amount.equalsIgnoreCase("null")) {
                    ((ViewHolderOtherTopPlays) viewHolder).txt_sponosr_prize.setText(callBackTopPlaysDatalist.amount);
                    ((ViewHolderOtherTopPlays) viewHolder).txt_sponosr_prize.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupee_indian, 0, 0, 0);
                }
            } catch (NullPointerException e) {

            }

            v.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads the captured item when tapped, so it reports the item
                    // this holder was last bound to.
                    viewget.showTeamDetails(callBackTopPlaysDatalist.id_of_user_team, callBackTopPlaysDatalist.name_of_user_team);
                }
            });

            v.txt_sponosr_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole item, so the presenter gets every sponsor field at once.
                    viewget.Get_sp_details(callBackTopPlaysDatalist);
                }
            });

        }

        if (viewHolder instanceof viewProgressBar) {
            viewProgressBar pr = (viewProgressBar) viewHolder;
            // An indeterminate bar has no progress value to keep updated.
            pr.progressBar.setIndeterminate(true);
            pr.txtMessege.setText(context.getString(R.string.data_is_loading));
            pr.txtMessege.setGravity(Gravity.CENTER);
        }
        if (viewHolder instanceof noMoreData) {
            noMoreData n = (noMoreData) viewHolder;
            n.txtMessge.setText(context.getString(R.string.reachedEndOfTheList));
        }
        if (viewHolder instanceof ViewNoNetworkFoundOnPageLoad) {
            ViewNoNetworkFoundOnPageLoad v = (ViewNoNetworkFoundOnPageLoad) viewHolder;
            v.txtMessge.setText(context.getString(R.string.swipeDownToCheckNet));
        }
        if (viewHolder instanceof ViewHolderNoUserTeam) {
            ViewHolderNoUserTeam n = (ViewHolderNoUserTeam) viewHolder;
            n.txtMessge.setText(context.getString(R.string.yourteamnotjoinedyet));
            n.imageView.setVisibility(View.VISIBLE);
            // Loads a local vector drawable through Glide into the holder's image.
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, (R.drawable.ic_mood_bad_black_24dp)))
                    .into(n.imageView);
        }
        if (viewHolder instanceof viewNoNetworkFound) {
            Log.d(Fetch_previous_matches_.class.getSimpleName(), "Here val");
            viewNoNetworkFound v = (viewNoNetworkFound) viewHolder;
            v.txtMessge.setText(context.getString(R.string.TapHereToRefresh));
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, (R.drawable.no_live_match)))
                    .into(v.imageView);
            v.imageView.setVisibility(View.GONE);

            v.lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online, the tap asks the presenter to fetch again. Offline, the message
                    // fades in once more as the only feedback.
                    if (new Connectivity_manage(context).Is_Internet_oay()) {
                        viewget.onFetchMoreDataNoNetwork();
                    } else {
                        Animation anim = AnimationUtils.loadAnimation(context,
                                R.anim.fade_in);
                        ((viewNoNetworkFound) viewHolder).txtMessge.setAnimation(anim);
                        ((viewNoNetworkFound) viewHolder).txtMessge.startAnimation(anim);
                    }
                }
            });
        }

        if (viewHolder instanceof ViewHolderFallOfWicketText) {
            ViewHolderFallOfWicketText v = (ViewHolderFallOfWicketText) viewHolder;

            // This row uses the item's name field and forces white text.
            v.txtFallOfWicketText.setText(callBackTopPlaysDatalist.name);
            v.txtFallOfWicketText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // Counts status rows as well as team rows.
        return this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Known types map to themselves; for example type 12 returns 12 and is drawn with
        // lyt_batsmandetails. Any other type returns -1.
        switch (list.get(position).type) {
            case 1:
                return 1;

            case 3:
                return 3;

            case 4:
                return 4;

            case 5:
                return 5;

            case 6:
                return 6;

            case 14:
                return 14;

            case 7:
                return 7;

            case 12:
                return 12;
        }
        return -1;
    }
}
