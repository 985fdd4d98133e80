/*
 * Shows transaction records in a RecyclerView and, when a row is tapped, opens one of two detail
 * screens with that record's fields as Intent extras. Rows are bound from the list by position.
 * That list is the caller's own object, so Clear_data empties it in place, while Add_more swaps in
 * a different list. The Context comes from the first constructor or, failing that, from the parent
 * view when the first holder is created, and it must be set before a tap can start an activity.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_transaction;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Presenter.Transaction_history_presenter;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Transaction_detailed_for_event;
import com.dalvarix.www.juggle_game.Withdraw_money_success;

import java.util.List;

public class Adapter_load_all_transactions extends RecyclerView.Adapter<Adapter_load_all_transactions.Viewholder> {
    private List<Bean_transaction> list;
    private Context context;
    private Transaction_history_presenter.View transaction_history_presenter;

    public Adapter_load_all_transactions(Context context, List<Bean_transaction> list1) {

        list = list1;
        this.context = context;
    }

    /**
     * Takes no Context, so onCreateViewHolder fills it from the parent; that runs before any row
     * exists to be tapped.
     */
    public Adapter_load_all_transactions(List<Bean_transaction> all_transaction, Transaction_history_presenter.View view) {
        list = all_transaction;
        this.transaction_history_presenter = view;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps a Context passed to the first constructor and borrows the parent's only when none
        // was given.
        if (context == null) {
            context = parent.getContext();
        }
        return new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_view_ino_recycler_view, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        // Fills four text views from the time, amount, info text and status; the trans id is not
        // displayed and only travels in the Intent.
        final Bean_transaction bean_transaction = list.get(position);
        holder.txt_trans_id.setText(bean_transaction.getTime());
        holder.txt_amount.setText(bean_transaction.getAmount());
        holder.txt_time.setText(bean_transaction.getInfo_text());
        holder.txt_status.setText(bean_transaction.getStatus());
        // The listener reads the list again at tap time using the bound position, not the captured
        // bean.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transaction types 2, 5 and 6 open the event detail screen
                if (list.get(position).getTrans_type_id().equalsIgnoreCase("2") || list.get(position).getTrans_type_id().equalsIgnoreCase("5") || list.get(position).getTrans_type_id().equalsIgnoreCase("6")){
                    Intent intent = new Intent(context, Transaction_detailed_for_event.class);
                    intent.putExtra("trans_id", list.get(position).getTrans_id());
                    intent.putExtra("trans_amount", list.get(position).getAmount());
                    intent.putExtra("time", list.get(position).getTime());
                    intent.putExtra("status", list.get(position).getStatus());
                    intent.putExtra("trans_info", list.get(position).getInfo_text());
                    context.startActivity(intent);
                } else {
                    // Every other type id, including any unrecognized one, opens the withdraw
                    // screen, which unlike the event screen also receives the fixed source tag and
                    // the type id.
                    Intent intent = new Intent(context, Withdraw_money_success.class);
                    intent.putExtra("trans_id", list.get(position).getTrans_id());
                    intent.putExtra("trans_amount", list.get(position).getAmount());
                    intent.putExtra("time", list.get(position).getTime());
                    intent.putExtra("status", list.get(position).getStatus());
                    intent.putExtra("trans_info", list.get(position).getInfo_text());
                    intent.putExtra("come_from","TRANS_HISTRORY");
                    intent.putExtra("trans_type_id", list.get(position).getTrans_type_id());
                    context.startActivity(intent);
                }
            }
        });

    }

    public void Clear_data() {
        // The size is read before clearing because it is 0 afterwards; for example, 12 rows notify
        // removal of positions 0 through 11. Clearing changes the list object the caller passed
        // in.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0,size);
    }

    public void Add_more(List<Bean_transaction> list1) {
        // Replaces rather than appends: the given list becomes the whole data set, so a caller
        // wanting more rows must pass the combined list.
        list = list1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once at creation, so binding only sets text and listeners.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayout;
        private TextView txt_amount, txt_trans_id, txt_time, txt_status;

        public Viewholder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.trans_history_recycler_frame);
            txt_amount = itemView.findViewById(R.id.txt_trans_amount);
            txt_trans_id = itemView.findViewById(R.id.txt_trans_trans_id);
            txt_time = itemView.findViewById(R.id.txt_trans_time_recycler);
            txt_status = itemView.findViewById(R.id.txt_trans_success_val_recycler);
        }
    }
}
