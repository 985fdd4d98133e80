/*
 * Fills a row of answer balls, one per Bean_answers item, each showing the user's answer in bold
 * black on the over-ball background. Recycler_chat builds a new instance for every prediction row
 * it binds and shows it in a horizontal list.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.For_chat.Bean_answers;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Recycler_prediction_inside_chat extends RecyclerView.Adapter<Recycler_prediction_inside_chat.Viewholder> {

    /**
     * Replaced by the constructor argument; the list is read directly and is not copied.
     */
    private List<Bean_answers>bean_answers = new ArrayList<>();
    private Context context;


    public Recycler_prediction_inside_chat(Context context, List<Bean_answers> bean_answers) {

        this.context=context;
        this.bean_answers=bean_answers;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Reuses Recycler_prediction's ball layout but reads only its run_text view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.over_details_with_run_recycler, viewGroup, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // Every style is set again on each bind, so nothing from a recycled holder's previous item
        // remains.
        Bean_answers bean_answers = this.bean_answers.get(i);
        viewholder.txt_over_ball.setText(bean_answers.getUser_answer());
        viewholder.txt_over_ball.setBackground(ContextCompat.getDrawable(context,R.drawable.cricket_ball_over));
        viewholder.txt_over_ball.setTextColor(ContextCompat.getColor(context,R.color.black));
        viewholder.txt_over_ball.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public int getItemCount() {
        return bean_answers.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private TextView txt_over_ball;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            txt_over_ball = itemView.findViewById(R.id.run_text);


        }
    }
}
