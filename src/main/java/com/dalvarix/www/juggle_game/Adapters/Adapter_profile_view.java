package com.dalvarix.www.juggle_game.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet;

/**
 * Profile tabs: 0 wallet (given the bundle with "win_balance"), 1 bank. The titles feed the tab
 * layout set up with this pager.
 */
public class Adapter_profile_view extends Registered_pages_adapter {
    private Bundle bundle;

    public Adapter_profile_view(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return Fr_wallet.New_instance(bundle);
        }
        return Fr_bank.New_instance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Wallet" : "Bank";
    }
}
