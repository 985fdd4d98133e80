/*
 * Hosts the signed-in screens: a three-page ViewPager kept in step with the bottom navigation, and
 * a separate frame for the account page. The account page is added the first time its item is
 * picked and afterwards only shown or hidden. Callbacks from the pages look up pages 0, 1 and 2
 * through getRegisteredFragment and forward each call to the matching page, doing nothing when
 * that page is absent or of another type. Picking a sports item rebuilds the whole activity.
 */
package com.dalvarix.www.juggle_game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvarix.www.juggle_game.Adapters.Registered_pages_adapter;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_joined;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_my_profile;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_my_profile_2;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_slider_adapter_call_back;
import com.dalvarix.www.juggle_game.Interfaces.Inter_sports_item_chnaged;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

/**
 * Signed-in home: matches, joined contests and profile pages under a bottom navigation, and the
 * account page (Fragment_my_profile: wallet, transactions, bank, nick name) in mh_frmlyut, the
 * frame it replaces itself in. The pages call back through the implemented interfaces; each call is
 * passed on to the page that owns it.
 */
public class Home_main_final extends AppCompatActivity implements Inter_home_final, Inter_slider_adapter_call_back, Inter_sports_item_chnaged {

    private ViewPager viewPager;
    private BottomNavigationView bottomNavigationView;
    private FrameLayout frm_account;
    /**
     * Kept as a field because Matches, Joined, Profile and the posted tour check all look pages up
     * through it.
     */
    private Home_pages_adapter home_pages_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main_final);
        Set_all_id();

        home_pages_adapter = new Home_pages_adapter(getSupportFragmentManager());
        viewPager.setAdapter(home_pages_adapter);
        // All three pages stay alive: the pages load one another in a chain (matches, joined,
        // profile), and joined and profile must exist before they become visible.
        viewPager.setOffscreenPageLimit(2);
        // The pager updates the navigation here, and On_nav_item_selected moves the pager, so each
        // side keeps the other in step.
        viewPager.addOnPageChangeListener(On_page_change);
        bottomNavigationView.setOnNavigationItemSelectedListener(On_nav_item_selected);

        // The first-visit tour runs once the matches page has its views.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The instanceof test below also rejects null, so the tour is skipped if page 0 is
                // not registered yet.
                Fragment fragment = home_pages_adapter.getRegisteredFragment(0);
                // Requiring getView() to be non-null means the page has finished building its
                // views before the tour points at them.
                if (new Shared_preference_class(Home_main_final.this).Is_tap_target_pending() && fragment instanceof Fragment_matches
                        && fragment.getView() != null) {
                    ((Fragment_matches) fragment).Show_tap_target();
                }
            }
        });
    }

    private void Set_all_id() {
        viewPager = findViewById(R.id.home_view_pager);
        bottomNavigationView = findViewById(R.id.home_bottom_nav);
        frm_account = findViewById(R.id.mh_frmlyut);
    }

    BottomNavigationView.OnNavigationItemSelectedListener On_nav_item_selected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int id = item.getItemId();
            // The frame and the pager are never both visible: the account item shows the frame and
            // hides the pager, and every other item does the reverse.
            frm_account.setVisibility(id == R.id.nav_account ? View.VISIBLE : View.GONE);
            viewPager.setVisibility(id == R.id.nav_account ? View.GONE : View.VISIBLE);
            if (id == R.id.nav_matches) {
                viewPager.setCurrentItem(0);
            } else if (id == R.id.nav_joined) {
                viewPager.setCurrentItem(1);
            } else if (id == R.id.nav_profile) {
                viewPager.setCurrentItem(2);
            } else if (getSupportFragmentManager().findFragmentById(R.id.mh_frmlyut) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.mh_frmlyut, new Fragment_my_profile()).commit();
            }
            // Returning true marks the tapped item as selected.
            return true;
        }
    };

    ViewPager.SimpleOnPageChangeListener On_page_change = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Page position is used directly as a menu index, so the menu's first three items must
            // be in page order: matches, joined, profile.
            bottomNavigationView.getMenu().getItem(position).setChecked(true);
        }
    };

    /**
     * Back from joined, profile or account returns to the matches page; from matches it leaves.
     */
    @Override
    public void onBackPressed() {
        if (frm_account.getVisibility() == View.VISIBLE) {
            // setSelectedItemId runs On_nav_item_selected for matches, which hides the frame,
            // shows the pager and moves to page 0.
            bottomNavigationView.setSelectedItemId(R.id.nav_matches);
        } else if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * False hides the navigation while the logout sheet is open; true shows it again and lets the
     * account page's logout be tapped again.
     */
    public void Show_bottom_nav_bar(boolean show) {
        bottomNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Whatever fragment sits in the frame; until the account item is first chosen this is
        // null, and only the navigation's visibility changes.
        Fragment account = getSupportFragmentManager().findFragmentById(R.id.mh_frmlyut);
        if (account instanceof Fragment_my_profile) ((Fragment_my_profile) account).Set_button_enabled(show);
    }

    /**
     * Each of these three lookups returns null when its page is missing or of another type, and
     * every forwarding method below tests for null first.
     */
    private Fragment_matches Matches() {
        Fragment fragment = home_pages_adapter.getRegisteredFragment(0);
        return fragment instanceof Fragment_matches ? (Fragment_matches) fragment : null;
    }

    private Fragment_joined Joined() {
        Fragment fragment = home_pages_adapter.getRegisteredFragment(1);
        return fragment instanceof Fragment_joined ? (Fragment_joined) fragment : null;
    }

    private Fragment_my_profile_2 Profile() {
        Fragment fragment = home_pages_adapter.getRegisteredFragment(2);
        return fragment instanceof Fragment_my_profile_2 ? (Fragment_my_profile_2) fragment : null;
    }

    //---------------------------------------------------Inter_home_final---------------------------------------------------//
    @Override
    public void Win_balance_after_updation(String win_amt) {
        if (Profile() != null) Profile().Update_winning_balance(win_amt);
    }

    @Override
    public void Change_win_balance_after_withdrawel(String win_amt) {
        if (Profile() != null) Profile().Change_perform_wallet_updation_afetr_withdrawel(win_amt);
    }

    @Override
    public void Exchange_withdraw_money(String balance) {
        if (Profile() != null) Profile().Change_perform_wallet_updation();
    }

    @Override
    public void Pass_withdraw_code() {
        if (Profile() != null) Profile().Proceed_to_withdraw();
    }

    @Override
    public void Pass_earning_click_enable(boolean enabled) {
        if (Profile() != null) Profile().Enable_click_of_earning();
    }

    @Override
    public void Pass_mobile_number(String number) {
        if (Profile() != null) Profile().pass_otp_code(number);
    }

    @Override
    public void Show_snack_bar(String message) {
        // Shown on this activity, so a request from any page uses the same snack bar.
        new Snack_bar_show(this).Show_snack_bar(message);
    }

    @Override
    public void Change_view_pager_fragment(int position) {
        if (Profile() != null) Profile().Change_view_pager(position);
    }

    @Override
    public void Change_view_pager_fragment_for_pan_card(int position) {
        if (Profile() != null) Profile().Change_view_pager_to_pan_card(position);
    }

    @Override
    public void loadProfileFrame() {
        if (Profile() != null) Profile().initUI();
    }

    @Override
    public void loadUpcoimgJoined() {
        // The load callbacks forward to Joined() or Matches() in the same way; a page that is not
        // registered at that moment simply gets nothing.
        if (Joined() != null) Joined().loadLiveUpcoming();
    }

    @Override
    public void loadUpcomingPageData() {
        if (Matches() != null) Matches().loadUpcomingPageData();
    }

    @Override
    public void loadLivePageData() {
        if (Matches() != null) Matches().loadLivePageData();
    }

    @Override
    public void loadjoinedResultCo() {
        if (Joined() != null) Joined().loadLiveCompleted();
    }

    @Override
    public void loadJoinedView() {
        if (Joined() != null) Joined().InintAllOnLoad();
    }

    //---------------------------------------------------Inter_slider_adapter_call_back---------------------------------------------------//
    @Override
    public void Load_slider() {
        if (Matches() != null) Matches().Load_slider_data();
    }

    @Override
    public void Change_to_live_if_live_available() {
        if (Matches() != null) Matches().Shift_to_live_tab();
    }

    @Override
    public void Snack_bar_messege_from_Upcoming_matches() {
        // Uses the activity's own snack bar with the general network message, whichever page
        // asked.
        Show_snack_bar(getString(R.string.Nwt_ch_again));
    }

    //---------------------------------------------------Inter_sports_item_chnaged---------------------------------------------------//

    /**
     * The match lists read the sports id from Shared_preference_class, so the screen is rebuilt to load them again.
     */
    @Override
    public void Sports_item_change() {
        // recreate() rebuilds the activity with the same intent, so extras such as "is_logined"
        // are still there afterwards.
        recreate();
    }

    /**
     * Pages 0 matches (given this screen's extras, which may carry "is_logined"), 1 joined
     * contests, 2 profile.
     */
    private class Home_pages_adapter extends Registered_pages_adapter {

        Home_pages_adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Only page 0 receives the launch extras; Login_fragment's Go_to_home puts
                    // "is_logined" among them.
                    return Fragment_matches.New_instance(getIntent().getExtras());
                case 1:
                    return Fragment_joined.New_instance();
                default:
                    // The default case covers position 2, the last page getCount allows.
                    return Fragment_my_profile_2.New_instance();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem; raising it without adding a case would make the
            // extra position build another profile page.
            return 3;
        }
    }
}
