/*
 * Builds the home screen for matches: an image slider loaded in the background, a tabbed ViewPager
 * of match pages, share, info and sport icons, and a two-step guided tour. onCreateView binds the
 * views and sets up the pager from the layout's tabs. It starts the slider load only when the
 * connectivity check passes, and it builds the tour, which starts only when Show_tap_target is
 * called. Tapping the dialog button after the tour finishes or is cancelled stores true through
 * Shared_preference_class.Set_tap_target. The host activity must implement Inter_home_final, and
 * Inter_sports_item_chnaged for onActivityResult. Its public methods switch to the live tab,
 * reload the slider, or ask the pages at positions 1 and 2 to reload.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Adapters.Fragment_home_match.View_pager_matches_adapter;
import com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final.Slider_images_async;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Live_matches;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fragment_matches_sub.Upcoming_matches;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_sports_item_chnaged;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Scorecard_main;
import com.dalvarix.www.juggle_game.dashboardmenu.Activity_Main_Dash;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.smarteist.autoimageslider.SliderLayout;

public class Fragment_matches extends Fragment {

    /**
     * Holds the latest slider task, so Load_images_to_slider_layout can avoid starting a second
     * one while the first is still running.
     */
    private Slider_images_async slider_images_async=null;

    private SliderLayout sliderLayout;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Built in onCreateView and started only by Show_tap_target.
     */
    private TapTargetSequence tapTargetSequence=null;

    //handling no network
    private ConstraintLayout co_no_net;
    private Context context;

    private Inter_home_final inter_home_final;

    private Inter_sports_item_chnaged inter_sports_item_chnaged;

    private TextView txt_net_co;

    private ShimmerFrameLayout shimmerFrameLayout_slider,shimmerFrameLayout_bottom;

    private Button btn_retry;

    private Fragment fragment;

    private ImageView img_info,img_change_sports_item,img_share;

    private int[] sports_item_array={

            R.drawable.fball,
            R.drawable.cball,
            R.drawable.bball
    };

    public static final String LOGINED = "logined";

    /**
     * Stays empty when no arguments were set. With arguments but no "is_logined" key it becomes
     * "logined".
     */
    private String IS_LOGINED="";

    View_pager_matches_adapter view_pager_matches_adapter=null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the click handlers, the slider task and the cancel dialog, which all build from
        // this context.
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            IS_LOGINED = getArguments().getString("is_logined", "logined");
        }

    }

    public  void Show_messege(int layout_id,int stringid){

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_view_get,container,false);

        Set_all_id(view);

        // The slider shows a shimmer placeholder while images load, and the lower shimmer is
        // hidden from the start.
        shimmerFrameLayout_slider.startShimmer();
        shimmerFrameLayout_bottom.setVisibility(View.GONE);

         // The page count comes from the tabs in the layout, and this fragment's child fragment
         // manager is used.
         view_pager_matches_adapter=new View_pager_matches_adapter(getChildFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(view_pager_matches_adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(Set_tab);
        viewPager.setOffscreenPageLimit(3);
        // Opens on the first page; Shift_to_live_tab is the way to move to page 1 from outside.
        viewPager.setCurrentItem(0);


        // The host activity must implement Inter_home_final, or this cast throws
        // ClassCastException.
        inter_home_final=(Inter_home_final)getActivity();

        // When offline, the slider is not loaded here and its shimmer keeps running, until
        // Load_slider_data is called.
        Connectivity_manage connectivity_manage=new Connectivity_manage(getContext());
        if(connectivity_manage.Is_Internet_oay()){
            Load_images_to_slider_layout();
        }

        // Two targets are shown in order, first the sport icon and then the info icon. Both have
        // cancelable(false), so tapping outside a target does not dismiss it.
        tapTargetSequence=new TapTargetSequence(getActivity())
                .targets(TapTarget.forView(view.findViewById(R.id.img_change_sports),"Tap me to go back live section")

                .outerCircleColor(R.color.darkblue_dark)
                .outerCircleAlpha(0.7F)
                .targetCircleColor(R.color.white)
                .titleTextSize(20)
                .titleTextColor(R.color.white)
                .descriptionTextSize(10)
                .descriptionTextColor(R.color.darkblue_dark)
                .textColor(R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(false)
                ,
                        TapTarget.forView(view.findViewById(R.id.img_to_information), "Tap me to go information section about Juggle.")
                .outerCircleColor(R.color.darkblue_dark)
                .outerCircleAlpha(0.7F)
                .targetCircleColor(R.color.white)
                .titleTextSize(20)
                .titleTextColor(R.color.white)
                .descriptionTextSize(10)
                .descriptionTextColor(R.color.darkblue_dark)
                .textColor(R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(false)


        ).listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                // The sequence has finished. Tapping the highlighted Done button stores true
                // through Shared_preference_class.Set_tap_target and closes the dialog.
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("Move on")
                        .setMessage("All set")
                        .setPositiveButton("Done", null).show();

                // Highlights the dialog's Done button. Because that button's own click handler is
                // null, tapping the highlighted target is what dismisses the dialog.
                TapTargetView.showFor(dialog,
                        TapTarget.forView(dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                                "Move on", "Everything set now")
                                .outerCircleColor(R.color.darkblue_dark)
                                .cancelable(false)
                                .tintTarget(false),
                        new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                Shared_preference_class shared_preference=new Shared_preference_class(getContext());
                                shared_preference.Set_tap_target(true);
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
                // A cancelled tour also stores true through Shared_preference_class, just like a finished one.
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("Uh oh")
                        .setMessage("You canceled the sequence")
                        .setPositiveButton("Oops", null).show();
                TapTargetView.showFor(dialog,
                        TapTarget.forView(dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                                "Uh oh!", "You canceled the sequence at step "+"")
                                .cancelable(false)
                                .tintTarget(false), new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                Shared_preference_class shared_preference=new Shared_preference_class(context);
                                shared_preference.Set_tap_target(true);
                                dialog.dismiss();
                            }
                        });
            }
        });



        // These listeners are fields, so they already exist when onCreateView attaches them.
        img_change_sports_item.setOnClickListener(Change_to_sports_item);
        img_info.setOnClickListener(Change_to_info);
        img_share.setOnClickListener(ShareIntent);
        return view;
    }

    /**
     * Sends a plain-text ACTION_SEND through a chooser, and lets the user pick the receiving app
     * each time.
     */
    View.OnClickListener ShareIntent=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);

// Put text as extra

            share_intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Juggle_info_second)+",Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.dalvarix.www.juggle_game\n\n");
            share_intent.setType("text/plain");

// Create the intent and start the chooser

            startActivity(Intent.createChooser(share_intent, "Choose one"));
        }
    };

    /**
     * Opens Activity_Main_Dash with no extras; the menu item in onOptionsItemSelected does the
     * same.
     */
    View.OnClickListener Change_to_info=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent userintent=new Intent(context, Activity_Main_Dash.class);

            startActivity(userintent);
        }
    };

    /**
     * Must be called after onCreateView, because the sequence field stays null until then.
     */
    public void  Show_tap_target(){
        tapTargetSequence.start();
    }



    /**
     * Opens Scorecard_main with "is_logined" set to "logined" only when the connectivity check
     * passes, and otherwise asks the host activity for a snack bar.
     */
    View.OnClickListener Change_to_sports_item=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(new Connectivity_manage(context).Is_Internet_oay()){
                Intent showDetailActivityIntent = new Intent(context, Scorecard_main.class);

                showDetailActivityIntent.putExtra("is_logined","logined");

                startActivity(showDetailActivityIntent);
            }else {

                inter_home_final.Show_snack_bar(getString(R.string.Nwt_ch_again));
            }

        }
    };

    /**
     * Loads the drawable with the given resource id and sets it as the sport icon.
     */
    private void Change_image(int image_)
    {
        Drawable thumb_r_d=ContextCompat.getDrawable(context,image_);
        img_change_sports_item.setImageDrawable(thumb_r_d);
    }

    /**
     * Sets the slider to a slide indicator and two-second scroll, then starts a new
     * Slider_images_async task. For example, with no task yet it starts one; if the last one is
     * still RUNNING nothing starts; if it is FINISHED a new one replaces it.
     */
    private void Load_images_to_slider_layout(){
        sliderLayout.setIndicatorAnimation(SliderLayout.Animations.SLIDE);
        sliderLayout.setScrollTimeInSec(2);

        if(slider_images_async==null){
            slider_images_async= (Slider_images_async) new Slider_images_async(context,sliderLayout,shimmerFrameLayout_slider).execute();

        }
        else if(slider_images_async.getStatus()!= AsyncTask.Status.RUNNING){

            slider_images_async=(Slider_images_async)new Slider_images_async(context,sliderLayout,shimmerFrameLayout_slider).execute();
        }

    }

    /**
     * Binds the views from the given root. onCreateView uses them right after, so it must run
     * first.
     */
    private void Set_all_id(View view) {

        sliderLayout=view.findViewById(R.id.mhv_view2);

        tabLayout=view.findViewById(R.id.mhv_tabLayout2);

        viewPager=view.findViewById(R.id.mhv_view3);

        co_no_net=view.findViewById(R.id.no_internet_constrain);
        txt_net_co=view.findViewById(R.id.textView11);
        btn_retry=view.findViewById(R.id.network_retry_button);


        //shimmer
        shimmerFrameLayout_slider=view.findViewById(R.id.main_home_slider_Shimmer);
        shimmerFrameLayout_bottom=view.findViewById(R.id.shimmer_view_container);

        img_info=view.findViewById(R.id.img_to_information);
        img_change_sports_item=view.findViewById(R.id.img_change_sports);
        img_share=view.findViewById(R.id.img_share);


    }

    /**
     * The bundle is read in onCreate, where "is_logined" fills IS_LOGINED.
     */
    public static Fragment_matches New_instance(Bundle bundle){
        Fragment_matches fragment_matches =new Fragment_matches();
        fragment_matches.setArguments(bundle);
        return fragment_matches;
    }

    // inflate the menu file
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so only the items of home_top_icons are shown.
        menu.clear();
        inflater.inflate(R.menu.home_top_icons, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // open the dashboard from the menu item
        if (item.getItemId() == R.id.home_clic) {

            Intent userintent=new Intent(context, Activity_Main_Dash.class);

            startActivity(userintent);
        }
        // The superclass result is returned even when the home item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inter_sports_item_chnaged=(Inter_sports_item_chnaged)getActivity();
        inter_sports_item_chnaged.Sports_item_change();
    }

    /**
     * Keeps the pager on the page that matches the chosen tab; unselect and reselect do nothing.
     */
    TabLayout.OnTabSelectedListener Set_tab=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Does nothing before onCreateView has built the adapter. After that it moves to page 1 only
     * when that page is not already shown.
     */
    public void Shift_to_live_tab(){
        if(view_pager_matches_adapter!=null){
            if(viewPager.getCurrentItem()!=1){

                viewPager.setCurrentItem(1);
            }
        }

    }

    /**
     * Unlike onCreateView, it runs no connectivity check before starting the slider load.
     */
    public void Load_slider_data(){
        Load_images_to_slider_layout();
    }

    /**
     * Needs onCreateView to have run, since the adapter is null before that and no exception is
     * caught here. It asks position 1 to reload only when that page is a Live_matches; any other
     * page is ignored.
     */
    public void loadLivePageData(){

        fragment= view_pager_matches_adapter.getRegisteredFragment(1);
        if(fragment instanceof Live_matches){
            ((Live_matches)fragment).loadLivePageData();
        }

    }

    /**
     * Same rule as loadLivePageData, for position 2 and Upcoming_matches.
     */
    public void loadUpcomingPageData(){
        fragment= view_pager_matches_adapter.getRegisteredFragment(2);
        if(fragment instanceof Upcoming_matches){
            ((Upcoming_matches)fragment).loadUpcomingPageData();
        }
    }
}
