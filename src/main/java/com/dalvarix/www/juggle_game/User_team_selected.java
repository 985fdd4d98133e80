/*
 * Shows the user's selected team in a ViewPager whose pages come from Adapter_User_team_selected,
 * fed by a Bundle built from the launching Intent's extras. onCreate binds the views first, then
 * copies the extras into fields, then packs those fields into the Bundle before building the
 * adapter, so each step needs the one before it. Back presses, from the system or the toolbar menu
 * item, step the pager back one page and finish the activity only from the first page.
 */
package com.dalvarix.www.juggle_game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalvarix.www.juggle_game.Adapters.Adapter_User_team_selected;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class User_team_selected extends AppCompatActivity {

    private WormDotsIndicator wormDotsIndicator;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private Bundle bundle;
    private  String Get_intent_team_id,Get_intent_team_name,Get_intent_come_from,Get_intent_match_id,Get_intent_event_id;

    /*
     -------------------Design---------------
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selected);
        Set_all_id();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackground(ContextCompat.getDrawable(this,R.drawable.img2));
        Get_intent_methods();
        Set_bundle_values();
        Adapter_User_team_selected adapter_user_team_selected=new Adapter_User_team_selected(getSupportFragmentManager(),bundle);
        viewPager.setAdapter(adapter_user_team_selected);
        // The dot indicator is hidden but still bound to the pager below, so it keeps tracking the
        // current page without being shown.
        wormDotsIndicator.setVisibility(View.GONE);
        wormDotsIndicator.setViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bac_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's back item goes through onBackPressed, so it pages back like the system button
        // instead of always closing the screen.
        if(item.getItemId() == R.id.id_menu_bac) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            // Jumps to the previous page without the scroll animation; for example, a press on
            // page 2 lands on page 1, the next on page 0, and only the one after that finishes.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
        } else {
            finish();
        }
    }


    /*
     -------------------Handling stuff---------------
     */

    private void Set_bundle_values(){
        bundle=new Bundle();
        bundle.putString("user_team_id",Get_intent_team_id);
        bundle.putString("user_team_name",Get_intent_team_name);
        bundle.putString("come_from",Get_intent_come_from);

        // Match and event ids reach the pages only when the origin is exactly "fr_top_plays"; any
        // other origin gets just the team id, name and origin.
        if(Get_intent_come_from.equals("fr_top_plays")) {
            bundle.putString("match_id",Get_intent_match_id);
            bundle.putString("event_id",Get_intent_event_id);
        }
    }

    private void Get_intent_methods(){
        // Missing keys become empty strings, so the later equals checks on the origin have a
        // non-null value to test.
        Get_intent_team_id=getIntent().getExtras().getString("user_team_id","");
        Get_intent_team_name=getIntent().getExtras().getString("user_team_name","");
        Get_intent_come_from=getIntent().getExtras().getString("come_from","");
        if(Get_intent_come_from.equalsIgnoreCase("fr_top_plays")) {
            Get_intent_match_id = getIntent().getExtras().getString("match_id", "");
            Get_intent_event_id = getIntent().getExtras().getString("event_id", "");
        }
    }

    private void Set_all_id(){
        viewPager=findViewById(R.id.team_Selected_list);
        toolbar=findViewById(R.id.clkevnt_toolbar_ts);
        wormDotsIndicator=findViewById(R.id.dots_indicator);
    }
}
