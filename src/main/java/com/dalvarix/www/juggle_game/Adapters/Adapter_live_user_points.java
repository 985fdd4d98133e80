/*
 * Builds the five live-match pages from one shared Bundle; through Registered_pages_adapter, the
 * hosting screen can look up a page by position while that page is alive.
 */
package com.dalvarix.www.juggle_game.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.FrTopPlays;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_head_to_head;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_match_stats;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_my_squade;
import com.dalvarix.www.juggle_game.Fragments.Login.Live_fr.Fr_team;

/**
 * Pages of Live_match_user_points, in the order of its five tabs: 0 Your Squad, 1 Team
 * Information, 2 Stats, 3 Top Plays, 4 History. Every page gets the same bundle.
 */
public class Adapter_live_user_points extends Registered_pages_adapter {
    /**
     * Set once at construction and passed unchanged to every page, so different data needs a new
     * adapter.
     */
    private Bundle bundle;

    public Adapter_live_user_points(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Fr_my_squade.New_instance(bundle);
            case 1:
                return Fr_team.New_instance(bundle);
            case 2:
                return Fr_match_stats.New_instance(bundle);
            case 3:
                return FrTopPlays.New_instance(bundle);
            // The default arm covers position 4, and getCount of 5 means no higher position is
            // asked for.
            default:
                return Fr_head_to_head.New_instance(bundle);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }
}
