/*
 * Drives the sponsor-selection screen for a team: it checks connectivity when the page opens,
 * loads sponsor pages for the match through Async_fetch_sponsor_list, and on a pick starts
 * Choose_team_name. Set_intent_values must store the match, captain and wise-captain ids in the
 * model first, because the loader and the next screen read them from there. On_detsroy cancels any
 * task still running. The View is cast to Inter_fr_join_team for the loader, so it must implement
 * that interface too.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async.Async_fetch_sponsor_list;
import com.dalvarix.www.juggle_game.Async_class.Login.Select_sponsor_for_team_async.Async_fetch_sponsor_list_count;
import com.dalvarix.www.juggle_game.Bean_class.For_sponsors.Bean_sponsor_list;
import com.dalvarix.www.juggle_game.Choose_team_name;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_join_team;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Model.Select_sponsor_for_team_model;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Recycler_Adapter.Recycler_Select_sponsor_for_team.Adapter_Set_Sponsor_images_to_recycler_view;

import java.util.List;

public class Select_sponsor_for_team_presenter {
    private Context context;
    private Select_sponsor_for_team_model select_sponsor_for_team_model = null;
    private Async_fetch_sponsor_list async_fetch_sponsor_list = null;
    private Async_fetch_sponsor_list_count async_fetch_sponsor_list_count = null;
    private Adapter_Set_Sponsor_images_to_recycler_view adapter_set_sponsor_images_to_recycler_view = null;
    private LinearLayoutManager linearLayoutManager = null;

    public interface View extends Inter_no_inter_net_on_click, Inter_token_mismatch {
        void Error_msg(String message);

        void Network_available_on_page_start();

        void Network_not_available_at_page_start();

        void Network_not_available_at_page_start_msg(String msg);

        void Get_count(int count);

        void Get_recycler_items(List<Bean_sponsor_list> list);
    }

    private View view;

    public Select_sponsor_for_team_presenter(Context context, View view) {
        this.context = context;
        this.view = view;
        select_sponsor_for_team_model = new Select_sponsor_for_team_model();
    }

    /**
     * caption_id is stored as the captain id; the three values are later read by
     * Load_values_of_recycler_view and Change_intent.
     */
    public void Set_intent_values(String match_id, String caption_id, String wise_cap_id)
    {
        select_sponsor_for_team_model.setCaptain_id(caption_id);
        select_sponsor_for_team_model.setMatch_id(match_id);
        select_sponsor_for_team_model.setWise_cap_id(wise_cap_id);
    }

    /**
     * Connectivity_manage decides availability; the view only learns yes or no and chooses what to
     * show.
     */
    public void Is_newtwork_available_at_page_start()
    {
        Connectivity_manage connectivity_manage = new Connectivity_manage(context);
        if(connectivity_manage.Is_Internet_oay())
        {
            view.Network_available_on_page_start();
        }
        else
        {
            view.Network_not_available_at_page_start();
        }
    }

    /**
     * The retry differs from the first check only on failure, where it passes the text of the
     * Nwt_ch_again string resource to the view.
     */
    public void Network_again_checked_after_no_nwt_from_page_start()
    {
        Connectivity_manage connectivity_manage = new Connectivity_manage(context);
        if(connectivity_manage.Is_Internet_oay())
        {
            view.Network_available_on_page_start();
        }
        else
        {
            view.Network_not_available_at_page_start_msg(context.getString(R.string.Nwt_ch_again));
        }
    }

    public void On_detsroy()
    {
        // Only a task that is still running is cancelled; cancel(true) also interrupts the thread
        // running its background work.
        if(async_fetch_sponsor_list!=null &&async_fetch_sponsor_list.getStatus()== AsyncTask.Status.RUNNING)
        {
            async_fetch_sponsor_list.cancel(true);
        }
        if(async_fetch_sponsor_list_count!=null && async_fetch_sponsor_list_count.getStatus()== AsyncTask.Status.RUNNING)
        {
            async_fetch_sponsor_list_count.cancel(true);
        }
    }


    public void Recycler_count(int count) {
        select_sponsor_for_team_model.setRecycler_view_count(count);
    }

    public void Load_values_of_recycler_view(String offset, String limit) {
        // One page at a time: offset and page size, for the match this screen was opened with.
        if (async_fetch_sponsor_list == null || async_fetch_sponsor_list.getStatus() != AsyncTask.Status.RUNNING) {
            // The cast throws ClassCastException if the View does not also implement
            // Inter_fr_join_team.
            async_fetch_sponsor_list = new Async_fetch_sponsor_list(context, (Inter_fr_join_team) view);
            // Parameters reach the task in the order match id, offset, limit; for example offset
            // "0" and limit "10" ask for the first ten sponsors.
            async_fetch_sponsor_list.execute(select_sponsor_for_team_model.getMatch_id(), offset, limit);
        }
    }

    /**
     * The extras match_id, captain_id and wise_captain_id carry the stored ids, and sponsor_id
     * carries the clicked sponsor to Choose_team_name.
     */
    public void Change_intent(String click_sponsor_id)
    {
        Intent intent = new Intent(context, Choose_team_name.class);
        intent.putExtra("match_id",select_sponsor_for_team_model.getMatch_id());
        intent.putExtra("captain_id",select_sponsor_for_team_model.getCaptain_id());
        intent.putExtra("wise_captain_id",select_sponsor_for_team_model.getWise_cap_id());
        intent.putExtra("sponsor_id",click_sponsor_id);
        context.startActivity(intent);
    }
}
