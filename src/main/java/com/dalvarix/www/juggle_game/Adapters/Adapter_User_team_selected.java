/*
 * Feeds a two-page ViewPager and hands the same Bundle to both pages, so they work from the same
 * selected-team data; as a state pager adapter, pages that leave the pager's range are destroyed
 * and only their saved state is kept.
 */
package com.dalvarix.www.juggle_game.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_user_team_selected.Fragment_ground_user_team_view;
import com.dalvarix.www.juggle_game.Fragments.Login.Fragment_user_team_selected.Fragment_vertical_user_team_list;

/**
 * Pages of User_team_selected: 0 the player list, 1 the team on the ground. Back in
 * User_team_selected steps to page 0 before it closes.
 */
public class Adapter_User_team_selected extends FragmentStatePagerAdapter {
    private Bundle bundle;

    public Adapter_User_team_selected(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the ground view, and getCount keeps positions to 0 and
        // 1.
        if (position == 0) {
            return Fragment_vertical_user_team_list.NewInstance(bundle);
        }
        return Fragment_ground_user_team_view.NewInstance(bundle);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
