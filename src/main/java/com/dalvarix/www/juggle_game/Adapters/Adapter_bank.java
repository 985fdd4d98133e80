/*
 * Supplies the two pages of the bank tab; because it extends Registered_pages_adapter, each live
 * page can be fetched by its position through getRegisteredFragment.
 */
package com.dalvarix.www.juggle_game.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_account;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_bank_sub.Fr_add_pancard;

/**
 * Bank tab pages: 0 PAN card, 1 bank account, matching the two labels of Fr_bank.
 */
public class Adapter_bank extends Registered_pages_adapter {

    public Adapter_bank(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 builds the account page, and neither page gets arguments
        // from here.
        if (position == 0) {
            return Fr_add_pancard.New_instance();
        }
        return Fr_account.New_instance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
