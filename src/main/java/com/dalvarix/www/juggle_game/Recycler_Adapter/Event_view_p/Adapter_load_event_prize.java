/*
 * Shows prize tiers in a RecyclerView, one row per Bean_event_prize: a rank range and a cash
 * amount. The adapter keeps the list object given to its constructor and reads rows from it by
 * position. Remove_all and SwapArray change that same list in place, while Add_all swaps in a new
 * list object; each then notifies the RecyclerView so the rows redraw.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Event_view_p;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_Events_view.Bean_event_prize;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Adapter_load_event_prize extends RecyclerView.Adapter<Adapter_load_event_prize.Viewholder> {

    /**
     * Held by reference and never copied, so Remove_all and SwapArray also change the caller's
     * list object.
     */
    private List<Bean_event_prize> list;
    private Context context;

    public Adapter_load_event_prize(Context context, List<Bean_event_prize> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter_load_event_prize.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prize_distribution_recycler_event_view, viewGroup, false);
        return new Adapter_load_event_prize.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_load_event_prize.Viewholder viewholder, final int i) {
        Bean_event_prize bean_event_prize = list.get(i);
        // A tier such as from "3", to "3" is shown as the single rank "3". The comparison is on
        // strings, ignoring case, so "01" and "1" count as different ranks and take the range
        // branch.
        if (bean_event_prize.getFrom_count().equalsIgnoreCase(bean_event_prize.getTo_count())) {
            viewholder.txt_from.setText(bean_event_prize.getFrom_count());
            // The to text is cleared on purpose because holders are recycled, and an earlier range
            // row may have left text in it. INVISIBLE hides the separator but keeps its space, so
            // the columns stay lined up.
            viewholder.txt_to.setText("");
            viewholder.txt_middle.setVisibility(View.INVISIBLE);
        } else {
            viewholder.txt_from.setText(bean_event_prize.getFrom_count());
            viewholder.txt_to.setText(bean_event_prize.getTo_count());
            viewholder.txt_middle.setVisibility(View.VISIBLE);
        }
        viewholder.txt_prizemoney.setText(bean_event_prize.getCash());

    }

    /**
     * Removing index 0 once for each of the size rows empties the list. The size is captured first
     * so the removal notice still covers every row that was removed; with 0 rows it reports an
     * empty range.
     */
    public void Remove_all() {
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                list.remove(0);
            }
        }
        this.notifyItemRangeRemoved(0, size);
    }

    /**
     * Replaces the list reference rather than copying, so later Remove_all and SwapArray calls act
     * on the new object.
     */
    public void Add_all(List<Bean_event_prize> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Keeps the current list object, empties it and copies the new items in, unlike Add_all, which
     * swaps the reference.
     */
    public void SwapArray(List<Bean_event_prize> list){
        if (this.list.size() > 0){
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txt_from, txt_to, txt_prizemoney, txt_middle;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_from = itemView.findViewById(R.id.position1);
            txt_to = itemView.findViewById(R.id.txt_to_cash);
            txt_prizemoney = itemView.findViewById(R.id.textView7);
            txt_middle = itemView.findViewById(R.id.txt_middle);

        }
    }
}
