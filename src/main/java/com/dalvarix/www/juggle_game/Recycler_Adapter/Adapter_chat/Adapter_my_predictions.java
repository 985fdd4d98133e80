/*
 * Lists the user's own predictions, one row per over, showing the over number, the cash earned and
 * a horizontal strip of the answers given in that over. It uses the same bean type as the winners
 * list and the same nested answer adapter, which is built anew on each bind.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_winning_details_in_over;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_my_predictions extends RecyclerView.Adapter<Adapter_my_predictions.Viewholder> {
    private List<Bean_winning_details_in_over> list = new ArrayList<>();
    private Context context;

    /**
     * Takes the context first and the list second, the reverse of Adapter_chat_winnings_details.
     * The list is kept by reference, not copied.
     */
    public Adapter_my_predictions(Context context, List<Bean_winning_details_in_over> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_my_prediction_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, int position) {
        Bean_winning_details_in_over bean_my_prediction = list.get(position);
        // Earned cash and over number go straight into setText with no added text, unlike the
        // winners row, which wraps the cash in currency wording.
        holder.txt_earned_Cash.setText(bean_my_prediction.getEarned_cash());
        holder.txt_over_number.setText(bean_my_prediction.getOver_number());
        ArrayList<String> prediction_answers = bean_my_prediction.getAnswers();
        // A new layout manager and adapter on each bind replace whatever a recycled holder showed,
        // so each over's strip lists only its own answers. Here the layout manager is set before
        // the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        Adapter_prediction_answer_for_winnig_details adapter_prediction_answer_for_winnig_details = new Adapter_prediction_answer_for_winnig_details(context, prediction_answers);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(adapter_prediction_answer_for_winnig_details);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_over_number, txt_earned_Cash;
        private RecyclerView recyclerView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_over_number = itemView.findViewById(R.id.textView105);
            txt_earned_Cash = itemView.findViewById(R.id.textView108);
            recyclerView = itemView.findViewById(R.id.recycler_my_predictions);
        }
    }
}
