package com.dalvarix.www.juggle_game.Adapters.Fragment_home_match;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Live_joined_events;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Result_joined_events;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Home_joined_events_pack.Upcoming_joined_fragment;

/**
 * Pages of the joined-contest tabs: 0 live, 1 upcoming, 2 results, in the order each page asks the
 * next one to load.
 */
public class View_pager_joined_contest extends FragmentStatePagerAdapter {
    private int num_tabs;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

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
            default:
                return Result_joined_events.NewInstance();
        }
    }

    @Override
    public int getCount() {
        return num_tabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
