package com.dalvarix.www.juggle_game.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvarix.www.juggle_game.Fragments.Login.Forget_pass_word_fragment;
import com.dalvarix.www.juggle_game.Fragments.Login.Login_fragment;
import com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment;

/**
 * Pages of Reg1_: 0 sign in, 1 sign up, 2 password reset. The pages stay alive, so the sign-up page
 * remains the target of its saving sheet.
 */
public class Login_view_adapter extends FragmentPagerAdapter {

    public Login_view_adapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Login_fragment.NewInstance();
            case 1:
                return Register_fragment.NewInstance();
            default:
                return Forget_pass_word_fragment.NewInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
