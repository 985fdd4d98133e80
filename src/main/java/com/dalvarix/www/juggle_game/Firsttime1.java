/*
 * Shows the first-run slides in a ViewPager with a dot indicator bound to it, then offers two ways
 * on. Sign in opens Reg1_ on top of this screen, so back returns here. Guest opens Scorecard_main
 * marked as not logged in, in a cleared task, so this screen is removed and back cannot return to
 * it.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dalvarix.www.juggle_game.S_ad_p.Slider_adapter;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * First-run pages. From here the user signs in or registers (Reg1_), or goes on as a guest to the
 * live scores, as Splash routes a guest.
 */
public class Firsttime1 extends AppCompatActivity {

    private ViewPager viewPager;
    private WormDotsIndicator wormDotsIndicator;
    private Button btn_sign_in, btn_guest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firsttime1);
        Set_all_id();
        viewPager.setAdapter(new Slider_adapter(this));
        // The adapter is set first, so the indicator has the pages to draw dots for when it is
        // attached.
        wormDotsIndicator.setViewPager(viewPager);
        btn_sign_in.setOnClickListener(On_sign_in);
        btn_guest.setOnClickListener(On_guest);
    }

    private void Set_all_id() {
        viewPager = findViewById(R.id.first_time_view_pager);
        wormDotsIndicator = findViewById(R.id.first_time_dots_indicator);
        btn_sign_in = findViewById(R.id.btn_first_time_sign_in);
        btn_guest = findViewById(R.id.btn_first_time_guest);
    }

    View.OnClickListener On_sign_in = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Firsttime1.this, Reg1_.class));
        }
    };

    View.OnClickListener On_guest = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Firsttime1.this, Scorecard_main.class);
            // The guest mark is the string "not_logined" under the key is_logined, not a boolean
            // extra.
            intent.putExtra("is_logined", "not_logined");
            // Clearing the task removes this first-run screen, so back from the scores leaves the
            // app instead of returning here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };
}
