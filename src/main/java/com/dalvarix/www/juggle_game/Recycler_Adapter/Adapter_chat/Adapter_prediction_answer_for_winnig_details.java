/*
 * Renders one answer chip per string in a horizontal list, where each string holds the answer text
 * and a flag separated by an underscore. A "true" flag paints the chip red with white text. Any
 * other flag restores the background captured when the holder was made and sets black text.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_chat;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;

public class Adapter_prediction_answer_for_winnig_details extends RecyclerView.Adapter<Adapter_prediction_answer_for_winnig_details.Viewholder> {

    private ArrayList<String> answers;
    private Context context;

    public Adapter_prediction_answer_for_winnig_details(Context context, ArrayList<String> answers) {
        this.context = context;
        this.answers = answers;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.over_details_with_run_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        String string = answers.get(position);
        Log.d("Answer_get", string);

        // each answer has the form "<text>_<flag>"
        String result[] = string.split("_");

        // The split needs at least one underscore: "4_true" gives "4" and "true", but an answer
        // with none yields a single element and result[1] throws. Extra parts are ignored, so
        // "a_b_c" shows "a" and uses "b" as its flag.
        holder.txt_answer.setText(result[0]);
        holder.txt_answer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Matching is exact and case-sensitive: "W_true" turns red, while "W_True" or "W_false"
        // takes the default style.
        if ("true".equals(result[1])) {
            // Clearing the background first makes setBackgroundColor install a new ColorDrawable
            // instead of recoloring the current drawable in place. Recoloring in place would also
            // change the captured defaultBackground if that were a ColorDrawable.
            ViewCompat.setBackground(holder.txt_answer, null);
            holder.txt_answer.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.txt_answer.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Both branches set the background and the text color because holders are recycled. A
            // chip bound red earlier must be restored when it shows a non-flagged answer.
            ViewCompat.setBackground(holder.txt_answer, holder.defaultBackground);
            holder.txt_answer.setTextColor(ContextCompat.getColor(context, R.color.black));
        }


    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_answer, txt_comment_text;
        private LinearLayout over_ball;
        private Drawable defaultBackground;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_answer = itemView.findViewById(R.id.run_text);
            // Captured right after lookup, before any bind changes it, so it holds the layout's
            // original background.
            defaultBackground = txt_answer.getBackground();
            txt_comment_text = itemView.findViewById(R.id.txt_comment_text);
            over_ball = itemView.findViewById(R.id.over_ball);
        }
    }
}
