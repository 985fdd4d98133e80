/*
 * Shows a row of ball buttons for predictions and colours each one by whether it has been
 * answered. Only the ball after the last answered one, or the ball most recently tapped, can be
 * pressed. onBindViewHolder records the most recently bound answered position in Selected_index
 * and compares it, together with Row_index, to decide which balls are enabled. Tapping a ball
 * plays a zoom-out followed by a zoom-in. An unanswered ball also stores its position in
 * Row_index, rebinds every row and reports its over and ball numbers through Inter_fragment_chat.
 * Change_row_index_to_minus clears the tapped position, leaving only the next-after-answered rule.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_predictions;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fragment_chat;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Recycler_prediction extends RecyclerView.Adapter<Recycler_prediction.Viewholder> {


    private List<Bean_predictions>bean_predictions = new ArrayList<>();


    /**
     * Position of the unanswered ball tapped last, or -1 when there is none; that row stays
     * enabled and fully opaque on rebind.
     */
    private int Row_index=-1;
    private Inter_fragment_chat inter_fragment_chat;
    private Context context;

    public Recycler_prediction(List<Bean_predictions> bean_predictions, Inter_fragment_chat inter_fragment_chat, Context context) {
        this.bean_predictions = bean_predictions;
        this.inter_fragment_chat = inter_fragment_chat;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.over_details_with_run_recycler, viewGroup, false);
        return new Viewholder(v);
    }

    /**
     * Position of the answered ball bound most recently, or -1 until one is bound; the row right
     * after it is enabled by default. With answered balls at positions 0, 1 and 2 bound in order,
     * it ends at 2 and enables ball 3.
     */
    private int Selected_index=-1;

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {

        final Bean_predictions bean_predictions_single = bean_predictions.get(i);
        viewholder.txt_over_ball.setVisibility(View.VISIBLE);

        // The comparison ignores case, so "YES" also counts as answered; any other value is drawn
        // as unanswered here.
        if(bean_predictions_single.getIs_answered().equalsIgnoreCase("yes")){
            viewholder.txt_over_ball.setBackground(ContextCompat.getDrawable(context,R.drawable.cricket_ball_green));
            viewholder.txt_over_ball.setText(bean_predictions_single.getUser_selected_value());
            viewholder.txt_over_ball.setTextColor(ContextCompat.getColor(context,R.color.white));
            viewholder.txt_over_ball.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewholder.txt_over_ball.setSelected(false);
            viewholder.txt_over_ball.setAlpha(0.4f);

            Selected_index=i;
        }

        else {
            // Restoring the text, colours and typeface captured by the holder undoes the styling
            // left behind when this holder last showed an answered item.
            viewholder.txt_over_ball.setBackground(ContextCompat.getDrawable(context,R.drawable.cricket_ball_red));
            viewholder.txt_over_ball.setText(viewholder.default_text);
            viewholder.txt_over_ball.setTextColor(viewholder.default_colors);
            viewholder.txt_over_ball.setTypeface(viewholder.default_typeface);
            viewholder.txt_over_ball.setAlpha(1.0f);
        }

        viewholder.txt_over_ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fresh animations are loaded on each tap, and the zoom-out's end listener starts
                // the zoom-in, chaining the two.
                final Animation zoom_out_1_sec = AnimationUtils.loadAnimation(context,R.anim.zoom_out);
                final Animation zoom_in_2_sec = AnimationUtils.loadAnimation(context,R.anim.zoom_in);
                viewholder.txt_over_ball.setAnimation(zoom_out_1_sec);
                viewholder.txt_over_ball.startAnimation(zoom_out_1_sec);
                zoom_out_1_sec.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewholder.txt_over_ball.clearAnimation();
                        viewholder.txt_over_ball.setAnimation(zoom_in_2_sec);
                        viewholder.txt_over_ball.setAnimation(zoom_in_2_sec);
                        viewholder.txt_over_ball.startAnimation(zoom_in_2_sec);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Only unanswered balls change the selection; tapping an answered ball just
                // animates. notifyDataSetChanged rebinds every row, so the previously enabled ball
                // is greyed out and this one stays enabled.
                if(bean_predictions_single.getIs_answered().equalsIgnoreCase("no")){
                    Row_index=i;
                    notifyDataSetChanged();
                    inter_fragment_chat.On_ball_click(bean_predictions_single.getOver_number(),bean_predictions_single.getBall_number(),bean_predictions_single.getOver_number() );

                }

            }
        });


        // A row is enabled only if it was tapped or comes right after the last answered ball;
        // every other row is greyed to 0.4 and disabled. For example, Selected_index 2 and
        // Row_index -1 enable only position 3.
        if(Row_index==i){
            viewholder.txt_over_ball.setAlpha(1.0f);
            viewholder.txt_over_ball.setEnabled(true);
        }
        else if(Selected_index+1==i)
        {
            viewholder.txt_over_ball.setAlpha(1.0f);
            viewholder.txt_over_ball.setEnabled(true);
        }

        else {
            viewholder.txt_over_ball.setAlpha(0.4f);
            viewholder.txt_over_ball.setEnabled(false);
        }

    }

    /**
     * Clears the tapped position; the caller must still notify the adapter, since nothing redraws
     * until the rows are bound again.
     */
    public void Change_row_index_to_minus(){
        Row_index=-1;
    }

    @Override
    public int getItemCount() {
        return bean_predictions.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {


        private LinearLayout over_ball;
        private TextView txt_over_ball,txt_comment_text;
        private CharSequence default_text;
        private ColorStateList default_colors;
        private Typeface default_typeface;

        /**
         * The defaults are read right after lookup, before any bind changes the view, so they keep
         * the layout's own text, colours and typeface for resetting unanswered rows.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);

            txt_over_ball = itemView.findViewById(R.id.run_text);
            default_text = txt_over_ball.getText();
            default_colors = txt_over_ball.getTextColors();
            default_typeface = txt_over_ball.getTypeface();
            txt_comment_text = itemView.findViewById(R.id.txt_comment_text);
            over_ball = itemView.findViewById(R.id.over_ball);



        }
    }
}
