/*
 * Shows one row per winner of an over: the user's name, an earned-cash line, correct and predicted
 * counts, a profile picture loaded over the network, and a horizontal strip of that user's
 * answers. Each bind reads the bean at the position and fills the text views cached by Viewholder.
 * It also builds a fresh Adapter_prediction_answer_for_winnig_details for the nested list. The
 * adapter holds the caller's list reference, so the row count follows that list.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_winning_details_in_over;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_chat_winnings_details extends RecyclerView.Adapter<Adapter_chat_winnings_details.Viewholder> {
    /**
     * The initial empty list is replaced by the constructor's argument, so a null argument makes
     * getItemCount throw.
     */
    private List<Bean_winning_details_in_over> list = new ArrayList<>();
    private Context context;


    public Adapter_chat_winnings_details(List<Bean_winning_details_in_over> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_prediction_recycler_datas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, int position) {
        final Bean_winning_details_in_over bean_over_details_for_winnig = list.get(position);
        holder.txt_user_name.setText(bean_over_details_for_winnig.getUser_name());
        // The cash line joins three parts with no separator after the first string resource. For
        // earned cash "50" it reads the you_win_an_amount_of text, then "50", then a space and the
        // rupess text.
        holder.txt_user_earned_cash.setText(context.getString(R.string.you_win_an_amount_of) + bean_over_details_for_winnig.getEarned_cash() + " " + context.getString(R.string.rupess));
        holder.txt_user_correct_answer_count.setText(bean_over_details_for_winnig.getCorrect_answers());
        holder.txt_user_total_predicted_count.setText(bean_over_details_for_winnig.getPredict_count());
        // Each bind creates a new horizontal layout manager and nested adapter, so a recycled row
        // never shows the answers of the item it held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        Adapter_prediction_answer_for_winnig_details adapter_prediction_answer_for_winnig_details = new Adapter_prediction_answer_for_winnig_details(context, bean_over_details_for_winnig.getAnswers());
        holder.recyclerView_user_win_details.setAdapter(adapter_prediction_answer_for_winnig_details);
        holder.recyclerView_user_win_details.setLayoutManager(linearLayoutManager);
        holder.recyclerView_user_win_details.setVisibility(View.VISIBLE);
        Log.d("user_image", "https://www.app-host.example/game/User/user_image" + bean_over_details_for_winnig.getUser_image());

        // The image URL is a fixed server path plus the bean's image name. thumbnail(0.1f) first
        // shows a tenth-size version, and the blank profile drawable fills the view until loading
        // finishes.
        Glide.with(context).load("https://www.app-host.example/game/User/user_image/" + bean_over_details_for_winnig.getUser_image()).thumbnail(0.1f).placeholder(ContextCompat.getDrawable(context, R.drawable.com_facebook_profile_picture_blank_square)).into(holder.imageView_user);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binds don't repeat findViewById.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView_user_win_details;
        private TextView txt_user_name, txt_user_total_predicted_count, txt_user_correct_answer_count, txt_user_earned_cash;
        private ImageView imageView_user;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            recyclerView_user_win_details = itemView.findViewById(R.id.recycler_preiction_data);
            txt_user_name = itemView.findViewById(R.id.textView102);
            txt_user_total_predicted_count = itemView.findViewById(R.id.textView103);
            txt_user_correct_answer_count = itemView.findViewById(R.id.textView104);
            txt_user_earned_cash = itemView.findViewById(R.id.textView100);
            imageView_user = itemView.findViewById(R.id.imageView23);
        }
    }
}
