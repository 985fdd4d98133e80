package com.dalvarix.www.juggle_game.Adapters.Fragment_home_match;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Live_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Previous_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Upcoming_matches;

/**
 * Pages of the home match tabs: 0 previous, 1 live, 2 upcoming. Each page loads the next one when
 * its first result arrives, so the order follows that chain.
 */
public class View_pager_matches_adapter extends FragmentStatePagerAdapter {
    private int num_tabs;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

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

    /**
     * The live page at 1 and the upcoming page at 2; null while the page is not alive.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
