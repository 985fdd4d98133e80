/*
 * Shows each ball of an over as a small ball-shaped cell that holds the run text from a
 * CallBackOverRun list. Each view holder records the layout's own background and text colours when
 * it is created. Each bind first restores those colours and then recolours the cell by its text:
 * "4" gives green, "6" blue, "W" red, and anything else keeps the default background with white
 * text. Restoring first matters because a recycled holder would otherwise keep an earlier ball's
 * colour.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Connect.callbacks.CallBackOverRun;
import com.dalvarix.www.juggle_game.Interfaces.Inter_click_from_ball_run;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_over_details_with_run extends RecyclerView.Adapter<Adapter_over_details_with_run.Viewholder> {

   private Context context;

    private Inter_click_from_ball_run click_from_ball_run;
    /**
     * Replaced in the constructor by the caller's list reference, so rows and the item count read
     * that same list.
     */
    private List<CallBackOverRun> over_run_list = new ArrayList<>();
    public Adapter_over_details_with_run(Context context,List<CallBackOverRun> over_run_list) {
        this.context=context;
        this.over_run_list=over_run_list;
        Log.d("FrOversPresnster","runs here 1");

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder( LayoutInflater.from(parent.getContext()).inflate(R.layout.over_details_with_run_recycler,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        CallBackOverRun over_run=over_run_list.get(position);

        viewholder.txt_over_ball.setText(over_run.runs);

        // The comment line is hidden on every bind, so no row of this adapter ever shows it.
        viewholder.txt_comment_text.setVisibility(View.GONE);
        Log.d("FrOversPresnster","runs here="+over_run.runs);
        // These two resets must come before the checks below, because a holder last bound to a "4"
        // would otherwise keep its green ball.
        viewholder.over_ball.setBackground(viewholder.default_background);
        viewholder.txt_over_ball.setTextColor(viewholder.default_text_colors);
        // Compares the text just set, ignoring case, so "w" also counts as a wicket. For "4", "6"
        // and "W" the restored default text colour stays. A value such as "1" falls through to the
        // last branch, which keeps the default background and turns the text white.
        if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("4") ){

            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_green));

        }else if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("6")){

            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_blue));

        }else if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("W")){

            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_red));

        }else {

            viewholder.txt_over_ball.setTextColor(ContextCompat.getColor(context,R.color.white));

        }



    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txt_over_ball;
        private TextView txt_comment_text;
        private LinearLayout over_ball;
        private Drawable default_background;
        private ColorStateList default_text_colors;
        public Viewholder(@NonNull View itemView) {
            super(itemView);

            txt_over_ball=itemView.findViewById(R.id.run_text);

            txt_comment_text=itemView.findViewById(R.id.txt_comment_text);
            over_ball=itemView.findViewById(R.id.over_ball);
            // Read once here, before any bind changes the views, so these are the inflated
            // layout's originals that every bind restores.
            default_background=over_ball.getBackground();
            default_text_colors=txt_over_ball.getTextColors();

        }
    }

    @Override
    public int getItemCount() {
        return over_run_list.size();
    }






}
