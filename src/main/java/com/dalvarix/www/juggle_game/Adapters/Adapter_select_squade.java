package com.dalvarix.www.juggle_game.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment.Fr_create_team;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment.Fr_join_game_fr;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squade_fragment.Fr_my_team_fragment;

/**
 * Team building steps of Select_squade_2: 0 players, 2 captain and vice captain, 4 team name,
 * sponsor and join. Pages 1 and 3 are empty spacers with hidden tabs, so a step is only built when
 * the fragments move the pager to it (the steps after 0 load in onCreateView).
 */
public class Adapter_select_squade extends FragmentStatePagerAdapter {
    private Bundle bundle;

    public Adapter_select_squade(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Fr_create_team.NewInstance(bundle);
            case 2:
                return Fr_join_game_fr.NewInstance(bundle);
            case 4:
                return Fr_my_team_fragment.NewInstance(bundle);
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Players";
            case 2:
                return "Captain";
            case 4:
                return "Team";
            default:
                return "";
        }
    }
}
