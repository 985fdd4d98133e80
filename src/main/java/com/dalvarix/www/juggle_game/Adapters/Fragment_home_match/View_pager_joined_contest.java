/*
 * Backs the joined-contest pager with a page count chosen by the caller; live pages are held in
 * Registered_pages_adapter, so the screen can reach one by position.
 */
package com.dalvarix.www.juggle_game.Adapters.Fragment_home_match;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Adapters.Registered_pages_adapter;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Live_joined_events;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Result_joined_events;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Upcoming_joined_fragment;

/**
 * Pages of the joined-contest tabs: 0 live, 1 upcoming, 2 results, in the order each page asks the
 * next one to load.
 */
public class View_pager_joined_contest extends Registered_pages_adapter {
    /**
     * The page count the pager reports; with 3, positions map one-to-one onto the three pages.
     */
    private int num_tabs;

    public View_pager_joined_contest(FragmentManager fm, int num_tabs) {
        super(fm);
        this.num_tabs = num_tabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Live_joined_events.NewInstance();
            case 1:
                return Upcoming_joined_fragment.NewInstance();
            // Position 2 and any higher position that a larger num_tabs would allow all build a
            // results page.
            default:
                return Result_joined_events.NewInstance();
        }
    }

    @Override
    public int getCount() {
        return num_tabs;
    }
}
