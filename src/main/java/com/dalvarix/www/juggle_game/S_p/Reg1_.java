/*
 * Sets up a paged screen whose pages come from Login_view_adapter. It adds a custom page
 * transformer and a worm-dot indicator that follows the pager. Each time the activity starts it
 * signs out any current Firebase user. Back steps through the pages before the activity closes.
 * The pager sits in a public static field, so it points at the pager of the most recently created
 * instance.
 */
package com.dalvarix.www.juggle_game.S_p;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dalvarix.www.juggle_game.Adapters.Login_view_adapter;
import com.dalvarix.www.juggle_game.Other.View_pager_transformations;
import com.dalvarix.www.juggle_game.R;
import com.google.firebase.auth.FirebaseAuth;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class Reg1_ extends AppCompatActivity {
    private WormDotsIndicator wormDotsIndicator;
    public static ViewPager viewPager;
    private Login_view_adapter login_view_adapter;
    private FirebaseAuth mAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg1_);
        // Must run before the adapter and indicator are attached, because viewPager and
        // wormDotsIndicator stay null until it looks them up.
        Set_All_id();
        login_view_adapter=new Login_view_adapter(getSupportFragmentManager());
        viewPager.setAdapter(login_view_adapter);
        viewPager.setPageTransformer(true,new View_pager_transformations());
        wormDotsIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAuth = FirebaseAuth.getInstance();
        // Runs on every start, including a return from another screen, so the activity never shows
        // while a Firebase user is still signed in.
        if (mAuth.getCurrentUser() != null) mAuth.signOut();
    }

    private void Set_All_id() {
        viewPager=findViewById(R.id.view_page_login);
        wormDotsIndicator=findViewById(R.id.dots_indicator);
    }

    @Override
    public void onBackPressed() {
        viewPager.getCurrentItem();
        // Back moves one page left without animation and closes the activity only from page 0. For
        // example, on page 2 it goes to page 1.
        if(viewPager.getCurrentItem()!=0)
        {
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1,false);
        }
        else {
            finish();
        }

    }
}
