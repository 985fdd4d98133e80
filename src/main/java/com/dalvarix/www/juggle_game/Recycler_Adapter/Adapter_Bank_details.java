/*
 * Lists saved bank accounts, showing a masked account number, the bank name and the verification
 * text for each. Tapping a row calls the hosting Bank_details activity with that account's id so
 * it can offer to make it primary. Add_more swaps in a new list and redraws every row, and
 * Clear_data empties the current list in place with a range-removal notice.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bank_details;
import com.dalvarix.www.juggle_game.Bean_class.For_Bank_Details;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_Bank_details extends RecyclerView.Adapter<Adapter_Bank_details.Viewholder> {

    /**
     * Replaced by Add_more and emptied in place by Clear_data.
     */
    private List<For_Bank_Details> list;
    private Context context;

    public Adapter_Bank_details(Context context, List<For_Bank_Details> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_details_recycler_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        final For_Bank_Details for_bank_details_object = list.get(i);
        String account_number = for_bank_details_object.getBank_account();

        // Only the last two characters are shown. For example, "123456789" gives substring(7) =
        // "89", which displays as "**** **** **89". Math.max keeps the start at 0 for a
        // one-character number such as "7".
        viewholder.txt_account_number.setText("**** **** **" + account_number.substring(Math.max(account_number.length() - 2, 0)));

        viewholder.txt_bank_name.setText(for_bank_details_object.getBank_name());
        viewholder.txt_status.setText(for_bank_details_object.getIs_varified());
        viewholder.co_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Does nothing unless the context is the Bank_details activity. The item is looked
               // up again by the bind-time position when tapped.
               if (context instanceof Bank_details) {
                    ((Bank_details) context).Show_bottom_sheet_to_make_account_to_primary(list.get(i).getBank_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference instead of appending to it, then redraws every row.
     */
    public void Add_more(List<For_Bank_Details> for_bank_detailsList) {

        this.list = for_bank_detailsList;
        notifyDataSetChanged();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_account_number, txt_bank_name, txt_status;
        private ConstraintLayout co_click;

        public Viewholder(View v) {
            super(v);
            txt_account_number = v.findViewById(R.id.savecrd_recyclr_bnk);
            txt_bank_name = v.findViewById(R.id.savecrd_recyclr_ifsc);
            txt_status = v.findViewById(R.id.savecrd_recyclr_status);
            co_click = v.findViewById(R.id.savecrd_recyclr_cnstrn);
        }
    }

    /**
     * Removes from the front as many times as the starting size, which empties the list object the
     * caller passed in as well. An empty list sends no notification.
     */
    public void Clear_data() {
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                list.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }
}
