package com.dalvarix.www.juggle_game.Adapters.Fragment_home_match;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Adapters.Registered_pages_adapter;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Live_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Previous_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Upcoming_matches;

/**
 * Pages of the home match tabs: 0 previous, 1 live, 2 upcoming. Each page loads the next one when
 * its first result arrives, so the order follows that chain.
 */
public class View_pager_matches_adapter extends Registered_pages_adapter {
    private int num_tabs;

    public View_pager_matches_adapter(FragmentManager fm, int num_tabs) {
        super(fm);
        this.num_tabs = num_tabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Previous_matches.NewInstance();
            case 1:
                return Live_matches.Newinstance();
            default:
                return Upcoming_matches.NewInstance();
        }
    }

    @Override
    public int getCount() {
        return num_tabs;
    }
}
