/*
 * Feeds a RecyclerView from a list of CommentaryDetails rows, where each row's type number picks
 * both the view holder and how it is filled. getItemViewType passes the row type through,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder copies the row's
 * fields into whichever holder class it receives. The list is the caller's own object, kept by
 * reference, so a bind shows what that list holds at that moment. Besides ball-by-ball text and
 * batsman rows, it draws loading, end-of-list, no-data and no-network rows. The no-network row
 * calls back into the presenter's view to fetch more data.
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
import com.dalvarix.www.juggle_game.Connect.callbacks.CommentaryDetails;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Presenter.FrCommentaryPresenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Home_final_recy.Matches_recy.Fetch_previous_matches_;
import com.dalvarix.www.juggle_game.ViewHolders.BatsmanDetails;
import com.dalvarix.www.juggle_game.ViewHolders.CommentaryViewHolder;
import com.dalvarix.www.juggle_game.ViewHolders.ViewHolderNoData;
import com.dalvarix.www.juggle_game.ViewHolders.ViewNoNetworkFoundOnPageLoad;
import com.dalvarix.www.juggle_game.ViewHolders.noMoreData;
import com.dalvarix.www.juggle_game.ViewHolders.viewNoNetworkFound;
import com.dalvarix.www.juggle_game.ViewHolders.viewProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AdapterCommentary extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CommentaryDetails> commentaryDetails = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    /**
     * Presenter-side view that the no-network row calls when it is tapped while a connection is
     * present.
     */
    public FrCommentaryPresenter.View view;
    /**
     * Keeps the caller's list itself rather than a copy, so the field's initial empty list is
     * dropped here.
     */
    public AdapterCommentary(Context context, List<CommentaryDetails> list, FrCommentaryPresenter.View views)
    {
        this.context=context;
        this.view=views;
        this.commentaryDetails=list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Row types 1, 2, 4, 5, 6, 7 and 34 map to themselves. Any other value gives -1, which
        // matches no case in onCreateViewHolder, so the list is expected to hold only these types.
        switch(commentaryDetails.get(position).type)
        {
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
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 5, 6, 7 and 34 share the recycler_no_data layout and differ only in holder class,
        // which decides how onBindViewHolder fills them. Type 4 uses loading_progress. Types 1 and
        // 2 inflate from the parent's context, and the rest from the adapter's context.
        switch (viewType)
        {
            case 1:
                return new CommentaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_commentary_details,parent,false));
            case 2:
                return new BatsmanDetails(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_batsmandetails,parent,false));
            case 4:
                return new viewProgressBar(LayoutInflater.from(context).inflate(R.layout.loading_progress,parent,false ));
            case 5:
                return new viewNoNetworkFound(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 6:
                return new noMoreData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 7:
                return new ViewNoNetworkFoundOnPageLoad(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false ));
            case 34:
                return new ViewHolderNoData(LayoutInflater.from(context).inflate(R.layout.recycler_no_data,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The row is read once here. Each block below runs for the holder class that
        // onCreateViewHolder built from this row's type.
        final CommentaryDetails model = commentaryDetails.get(position);

        // Over and ball are joined with a dot, so over 12 and ball 3 show as "12.3".
        if(holder instanceof CommentaryViewHolder)
        {
            ((CommentaryViewHolder) holder).txtCommentaryText.setText(model.commentText);
            ((CommentaryViewHolder) holder).txtOverBallNumber.setText(model.overNumber+"."+model.ballNumber);

        }



        if(holder instanceof BatsmanDetails)
        {
            ((BatsmanDetails) holder).txtBatsmanDetails.setText(model.currentBatsmanName);
            ((BatsmanDetails) holder).txtBatsmanDetails.setTextColor(ContextCompat.getColor(context, R.color.white));
        }



        if(holder instanceof viewProgressBar)
        {
            ((viewProgressBar) holder).progressBar.setIndeterminate(true);
            ((viewProgressBar) holder).txtMessege.setText(context.getString(R.string.data_is_loading));
            ((viewProgressBar) holder).txtMessege.setGravity(Gravity.CENTER);
        }



        if(holder instanceof noMoreData)
        {
            ((noMoreData) holder).txtMessge.setText(context.getString(R.string.reachedEndOfTheList));

        }


        if(holder instanceof viewNoNetworkFound)
        {
            Log.d(Fetch_previous_matches_.class.getSimpleName(),"Here val");

            ((viewNoNetworkFound) holder).txtMessge.setText(model.commentText);

            // The drawable is loaded and then hidden with GONE, so the row shows only the message
            // taken from commentText and the tap area.
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context,R.drawable.no_live_match))
                    .into(((viewNoNetworkFound) holder).imageView);
            ((viewNoNetworkFound) holder).imageView.setVisibility(View.GONE);

            ((viewNoNetworkFound) holder).lytTapMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh listener is set on every bind. With a connection, the view is asked
                    // to fetch more data. Without one, the message only fades in again and the row
                    // stays as it is.
                    if(new Connectivity_manage(context).Is_Internet_oay())
                    {
                        view.onFetchMoreDataNoNetwork();
                    }else
                    {
                        Animation animFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                        ((viewNoNetworkFound) holder).txtMessge.setAnimation(animFadeIn);
                        ((viewNoNetworkFound) holder).txtMessge.startAnimation(animFadeIn);

                    }
                }
            });

        }


        if(holder instanceof ViewHolderNoData)
        {
            ((ViewHolderNoData) holder).txtData.setText(model.commentText);

        }

    }

    @Override
    public int getItemCount() {
        return commentaryDetails.size();
    }

    public interface OnItemClickListener
    {

        void onItemClick(View view, CommentaryDetails obj, int pos);

    }
}
