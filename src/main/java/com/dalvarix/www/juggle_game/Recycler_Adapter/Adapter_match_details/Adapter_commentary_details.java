/*
 * Lists ball-by-ball commentary, one row per ball, each labelled "over.ball" and showing its text.
 * Rows for the first ball of an over also reveal a summary block with the over's runs, a
 * run-by-ball line, the team score, both batsmen's figures and the bowler's name and stats.
 * getItemViewType returns the position, which gives every row its own view type and so governs
 * which holders can be reused for which rows.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Adapter_match_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Bean_class.Bean_commentary;
import com.dalvarix.www.juggle_game.Interfaces.Inter_recycler_data_loaded;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_commentary_details extends RecyclerView.Adapter<Adapter_commentary_details.Viewholder> {
    private List<Bean_commentary> list = new ArrayList<>();
    private Context context;
    private Inter_recycler_data_loaded inter_recycler_data_loaded;

    public Adapter_commentary_details(Context context, List<Bean_commentary> list, Inter_recycler_data_loaded inter_recycler_data_loaded) {
        this.context = context;
        this.inter_recycler_data_loaded = inter_recycler_data_loaded;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commentary_details_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        Bean_commentary bean_commentary = list.get(position);

        // The label joins the over and ball numbers with a dot, so over "3", ball "1" shows "3.1".
        holder.txt_over_number.setText(bean_commentary.getOver_number() + "." + bean_commentary.getBall_number());
        holder.txt_commentary_text.setText(bean_commentary.getCommentary_text());

        // The summary is shown only when the ball number equals "1", ignoring case, and nothing
        // here hides it again. This works because each position has its own view type, so a holder
        // that showed the summary is only rebound to that same first-ball row.
        if (bean_commentary.getBall_number().equalsIgnoreCase("1")) {
            holder.lyt_match_summary.setVisibility(View.VISIBLE);
            // The heading is the over number followed directly by the Over string resource, with
            // no space added here.
            holder.txt_over_main.setText(bean_commentary.getOver_number() + context.getResources().getString(R.string.Over));
            holder.txt_runs_scored.setText("Runs scored:" + bean_commentary.getRuns_scored_in_over());
            holder.txt_run_by_ball.setText(bean_commentary.getRun_ball_by_ball());
            // Selecting a text view lets it scroll as a marquee when its layout sets marquee
            // ellipsizing. Each summary field is selected around setting its text to start that
            // scrolling.
            holder.txt_run_by_ball.setSelected(true);
            // For over "3" this reads "after 3", then the Over resource, then "s".
            holder.txt_run_after.setText("after " + bean_commentary.getOver_number() + context.getResources().getString(R.string.Over) + "s");
            holder.txt_run_after.setSelected(true);
            holder.txt_team_score_in_over.setText(bean_commentary.getRun_after_team());
            holder.txt_team_score_in_over.setSelected(true);
            holder.txt_strike_batsman_name_score.setText(bean_commentary.getStrike_batsman_run_ball());
            holder.txt_strike_batsman_name_score.setSelected(true);
            holder.txt_offstrike_batsman_name_score.setText(bean_commentary.getOffstrike_batsman_run_ball());
            holder.txt_offstrike_batsman_name_score.setSelected(true);
            holder.txt_strike_batsman_name_score.setSelected(true);
            holder.txt_strike_batsman_name_score.setText(bean_commentary.getStrike_batsman_run_ball());
            holder.txt_bowler_name.setSelected(true);
            holder.txt_bowler_name.setText(bean_commentary.getBowler_name());
            holder.txt_bowler_name.setSelected(true);
            holder.txt_bowler_stats.setText(bean_commentary.getBowler_stats());
            holder.txt_bowler_stats.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @Override
    public long getItemId(int position) {
        // Item IDs are just positions, so they change whenever rows are inserted or removed above.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means RecyclerView keeps a separate pool per row
        // and never moves a holder between positions. The cost is inflating a new row for each
        // distinct position.
        return position;
    }

    /**
     * Finds every text view of both the ball line and the summary block once per inflated row.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txt_commentary_text, txt_over_number, txt_over_main, txt_runs_scored, txt_run_by_ball, txt_run_after, txt_team_score_in_over, txt_strike_batsman_name_score, txt_bowler_name, txt_bowler_stats, txt_offstrike_batsman_name_score;
        private LinearLayout lyt_match_summary;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            txt_commentary_text = itemView.findViewById(R.id.txt_);
            txt_over_number = itemView.findViewById(R.id.textView72);
            lyt_match_summary = itemView.findViewById(R.id.ly_match_summery);
            txt_over_main = itemView.findViewById(R.id.over_number);
            txt_runs_scored = itemView.findViewById(R.id.txt_runs_scored);
            txt_run_by_ball = itemView.findViewById(R.id.txt_runs_by_ball);
            txt_run_after = itemView.findViewById(R.id.txt_score_after);
            txt_team_score_in_over = itemView.findViewById(R.id.txt_team_score);
            txt_strike_batsman_name_score = itemView.findViewById(R.id.txt_strike_batsman_name);
            txt_offstrike_batsman_name_score = itemView.findViewById(R.id.txt_offstrike_batsman_name);
            txt_bowler_name = itemView.findViewById(R.id.txt_bowler_name);
            txt_bowler_stats = itemView.findViewById(R.id.txt_bowler_name_stats);
        }
    }
}
