/*
 * Shows a vertical list of player groups, where each row holds its own nested RecyclerView laid
 * out as a grid. Each outer entry is a Bean_user_team_temp whose getList() gives the players of
 * one group. Binding a row builds a fresh Adapter_player_pos_join_populate for those players, plus
 * a grid with one column per player. The class implements Inter_fr_join_game and hands itself to
 * each inner adapter as the listener for its callbacks.
 */
package com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_Captain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvarix.www.juggle_game.Bean_class.For_user_team_list.Bean_user_team_temp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_game;
import com.dalvarix.www.juggle_game.R;

import java.util.ArrayList;
import java.util.List;

public class Aapter_load_players extends RecyclerView.Adapter<Aapter_load_players.Viewholder> implements Inter_fr_join_game {
private Context context;
private List<Bean_user_team_temp> bean_user_team_temps = new ArrayList<>();
/**
 * Overwritten on every bind, so after scrolling it refers only to the adapter of the row bound
 * last.
 */
private Adapter_player_pos_join_populate adapter_player_pos_join_populate = null;
    private Inter_fr_join_game inter_fr_join_game;
    public Aapter_load_players(Context context,List<Bean_user_team_temp> bean_class_users,Inter_fr_join_game inter_fr_join_game) {
        this.context = context;
        this.bean_user_team_temps = bean_class_users;
        this.inter_fr_join_game = inter_fr_join_game;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cap_wise_recycler,parent,false);
        // Each row is sized to a quarter of the parent's current height, so 800 px gives 200 px
        // rows and four groups fill the visible list.
        view.getLayoutParams().height = parent.getHeight()/4;
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        List<Bean_user_team_temp> list = bean_user_team_temps.get(i).getList();
        // A new inner adapter is created on each bind instead of being reused, so a recycled row
        // shows the group for its new position.
        adapter_player_pos_join_populate = new Adapter_player_pos_join_populate(context,list,this);
        // The span count equals the group size, so all players of a group share one grid row. An
        // empty group gives a span count of 0, which GridLayoutManager rejects with an exception.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,list.size(),GridLayoutManager.VERTICAL,false);
        viewholder.recyclerView.setLayoutManager(gridLayoutManager);
        viewholder.recyclerView.setAdapter(adapter_player_pos_join_populate);

    }

    @Override
    public int getItemCount() {
        return bean_user_team_temps.size();
    }

    @Override
    public void Is_any_cap_selected_from_batsman(int cap_id, int cap_pos) {

    }

    @Override
    public void Is_any_wise_cap_selected_from_batsma(int wise_cap_id, int wise_cap_pos) {

    }

    @Override
    public void Is_any_cap_selected_from_keeper(int cap_id, int cap_pos) {

    }

    @Override
    public void Is_any_wise_cap_selected_from_keeper(int wise_cap_id, int wise_cap_pos) {

    }

    @Override
    public void Is_any_cap_selected_from_all_rounder(int cap_id, int cap_pos) {

    }

    @Override
    public void Is_any_wise_cap_selected_from_all_rounder(int wise_cap_id, int wise_cap_pos) {

    }

    @Override
    public void Is_any_cap_selected_from_bolwer(int cap_id, int cap_pos) {

    }

    @Override
    public void Is_any_wise_cap_selected_from_bowler(int wise_cap_id, int wise_cap_pos) {

    }

    @Override
    public void Token_mismatch(String msg) {

    }

    @Override
    public void Lost_network_Connectivity_in_bwtn_update() {

    }

    @Override
    public void Some_updation_error(String msg) {

    }

    @Override
    public void Update_successfull_msg(String msg) {

    }

    @Override
    public void Hide_button() {

    }

    /**
     * Holds the nested RecyclerView that shows one group's players.
     */
    public class Viewholder extends RecyclerView.ViewHolder{
    private RecyclerView recyclerView;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_data);
        }
    }
}
