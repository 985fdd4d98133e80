/*
 * Shows answer choices as clickable labels, one per Bean_answers entry, inside the
 * over_details_with_run_recycler row layout. Binding puts each entry's key value in the label, and
 * a tap hands the entry's key and key value to the chat interface's On_answer_Click.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_answers;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fragment_chat;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Recycler_answer extends RecyclerView.Adapter<Recycler_answer.Viewholder>
{
    private Context context;
    private List<Bean_answers> bean_answers = new ArrayList<>();
    private Inter_fragment_chat inter_fragment_chat;

    /**
     * Keeps the caller's list by reference, so later changes appear once the adapter is notified.
     */
    public  Recycler_answer(Context context,Inter_fragment_chat inter_fragment_chat,List<Bean_answers> bean_answers)
    {
      this.context=context;
      this.inter_fragment_chat=inter_fragment_chat;
      this.bean_answers=bean_answers;
         }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // There is a single view type, so each row is inflated the same way.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.over_details_with_run_recycler,viewGroup,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i)
    {
        // Final so the listener keeps this bean itself, and a tap reports the bound entry even if
        // positions shift later.
        final Bean_answers bean_answers_get = bean_answers.get(i);
        viewholder.txt_answer.setText(bean_answers_get.getKey_value());
        viewholder.txt_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                inter_fragment_chat.On_answer_Click(bean_answers_get.getKey(),bean_answers_get.getKey_value());
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return bean_answers.size();
    }

    /**
     * Holds the label views for one answer row.
     */
    public class Viewholder extends RecyclerView.ViewHolder
    {
        private TextView txt_answer,txt_comment_text;
        private LinearLayout over_ball;

        public Viewholder(@NonNull View itemView)
        {
            super(itemView);
            // The row's run_text view holds the answer text.
            txt_answer = itemView.findViewById(R.id.run_text);
            txt_comment_text = itemView.findViewById(R.id.txt_comment_text);
            over_ball = itemView.findViewById(R.id.over_ball);
        }
    }
}
