/*
 * Draws one ball per entry of an over, showing the entry's run text and colouring it by value. A
 * "4" gets a green ball, a "6" a blue ball and a "W" a red ball, and anything else keeps the
 * default ball with orange text. Each holder records its layout's default background and text
 * colours when created, and every bind restores them first so recycled views do not keep an
 * earlier entry's colours.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Fetch_upcoming_match_bean_over;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_populate_run extends RecyclerView.Adapter<Adapter_populate_run.Viewholder> {

    private List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs = new ArrayList<>();
    private Context context;

    public Adapter_populate_run(Context context, List<Fetch_upcoming_match_bean_over> fetch_upcoming_match_bean_overs) {
        this.context = context;
        // Keeps the caller's list by reference.
        this.fetch_upcoming_match_bean_overs = fetch_upcoming_match_bean_overs;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.over_details_with_run_recycler, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        Fetch_upcoming_match_bean_over fetch_upcoming_match_bean_over = fetch_upcoming_match_bean_overs.get(i);
        viewholder.txt_over_ball.setText(fetch_upcoming_match_bean_over.getOver_run());
        // Restoring the defaults before branching is needed because holders are reused. Without
        // it, a holder that showed a "4" would stay green for a later "1".
        viewholder.over_ball.setBackground(viewholder.default_background);
        viewholder.txt_over_ball.setTextColor(viewholder.default_text_colors);

        // Matching uses the text just set, ignoring case, so "w" is also drawn red. For example,
        // "2" matches none of the cases and only turns its text orange on the default ball.
        if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("4")) {
            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_green));
        } else if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("6")) {
            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_blue));
        } else if (viewholder.txt_over_ball.getText().toString().equalsIgnoreCase("W")) {
            viewholder.over_ball.setBackground(ContextCompat.getDrawable(context, R.drawable.cricket_ball_red));
        } else {
            viewholder.txt_over_ball.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }
    }

    @Override
    public int getItemCount() {
        return fetch_upcoming_match_bean_overs.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_over_ball, txt_comment_text;
        private LinearLayout over_ball;
        private Drawable default_background;
        private ColorStateList default_text_colors;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_over_ball = itemView.findViewById(R.id.run_text);
            txt_comment_text = itemView.findViewById(R.id.txt_comment_text);
            over_ball = itemView.findViewById(R.id.over_ball);
            // Taken from the freshly inflated layout before any bind changes it, so these are the
            // true defaults.
            default_background = over_ball.getBackground();
            default_text_colors = txt_over_ball.getTextColors();
        }
    }
}
