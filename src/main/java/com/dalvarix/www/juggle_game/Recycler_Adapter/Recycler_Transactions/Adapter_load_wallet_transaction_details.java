package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Transactions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

/**
 * Shows the wallet's transactions, one row per Bean_transaction, with its id, amount, time and
 * status copied into text views on bind. Add_more replaces the whole list and redraws every row.
 */
@SuppressWarnings("ALL")
public class Adapter_load_wallet_transaction_details extends RecyclerView.Adapter<Adapter_load_wallet_transaction_details.Viewholder> {
    private Context context;
    private List<Bean_transaction> list;

    public Adapter_load_wallet_transaction_details(Context context, List<Bean_transaction> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.transaction_history_view_ino_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // Rows map one-to-one to list positions; no sorting or filtering happens here.
        Bean_transaction Bean_transaction = list.get(position);

        // Each getter's value is passed straight to setText with no formatting, so the amount and
        // time appear exactly as the bean holds them.
        holder.txt_trans_id.setText(Bean_transaction.getTrans_id());
        holder.txt_amount.setText(Bean_transaction.getAmount());
        holder.txt_time.setText(Bean_transaction.getTime());
        holder.txt_status.setText(Bean_transaction.getStatus());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null once the adapter is attached, since the count reads its size.
        return list.size();
    }

    /**
     * Despite its name, this swaps in the given list instead of appending to it, so callers must
     * pass the full set of transactions to show.
     */
    public void Add_more(List<Bean_transaction> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private TextView txt_amount;


        private TextView txt_trans_id;

        private TextView txt_time;


        private TextView txt_status;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            txt_amount = itemView.findViewById(R.id.txt_trans_amount);
            txt_trans_id = itemView.findViewById(R.id.txt_trans_trans_id);

            txt_time = itemView.findViewById(R.id.txt_trans_time_recycler);

            txt_status = itemView.findViewById(R.id.txt_trans_success_val_recycler);

        }
    }
}
