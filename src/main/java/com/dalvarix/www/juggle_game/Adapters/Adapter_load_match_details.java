package com.dalvarix.www.juggle_game.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.FrCommentary;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.FrOvers;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Match_details.FrScorecard;

/**
 * Match detail pages: 0 Commentary, 1 Scorecard, 2 Overs. A new adapter is built for each new
 * bundle (active team, come_from), so the state variant is used and old pages are dropped.
 */
public class Adapter_load_match_details extends FragmentStatePagerAdapter {
    private Bundle bundle;

    public Adapter_load_match_details(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FrCommentary.New_instance(bundle);
        }
        if (position == 1) {
            return FrScorecard.New_instance(bundle);
        }
        return FrOvers.New_instance(bundle);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
