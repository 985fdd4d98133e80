/*
 * Shows a logout confirmation screen with an auto-scrolling image slider and a collapsing toolbar,
 * and runs the logout request on an Async_logout task when the user confirms. Async_logout reports
 * back through the Inter_logout and token-mismatch callbacks implemented here. Depending on which
 * callback fires, the activity clears the stored user id, signs out of Google or Facebook
 * according to the stored login flags, or signs out of Firebase, and most callbacks then open
 * Reg1_ in a fresh task. The Google API client is connected between onStart and onStop. Back,
 * cancel and close all go through onBackPressed, which cancels a running request.
 */
package com.dalvarix.www.juggle_game;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Logout_async.Async_logout;
import com.dalvarix.www.juggle_game.Interfaces.Inter_logout;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

public class Activity_logout extends AppCompatActivity implements Inter_logout,Inter_token_mismatch_alert_listener
{

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView img_close;
    private Button btn_cancel,btn_logout;
    private Async_logout async_logout=null;
    /**
     * The slider shows these in array order, because Load_datas_to_slider_layout walks them with
     * the position counter.
     */
    private int images[] = {R.drawable.main_image1,R.drawable.main_image2,R.drawable.main_image3};
    private SliderLayout sliderLayout;
    /**
     * Starts at -1 so that images[position+1] reads index 0 first. During loading it goes
     * -1→0→1→2, reading images[0], images[1] and images[2].
     */
    private int position= -1;
    /**
     * Sent as the second parameter of the logout request, after come_from.
     */
    private String device_id=null;
    private Shared_preference_class shared_preference=null;
    private GoogleApiClient mgoogleApiClient;
    private String come_from;

    private FirebaseUser user;
    private FirebaseAuth auth;

    /**
     * Must run after setContentView, or every findViewById returns null. The Google client is only
     * built here; it is connected later, in onStart.
     */
    private void Set_all_id()
    {
        appBarLayout=findViewById(R.id.appbar);
        toolbar=findViewById(R.id.toolbar);
        img_close=findViewById(R.id.no_logout_close);
        btn_cancel=findViewById(R.id.button10);
        btn_logout=findViewById(R.id.button11);
        sliderLayout=findViewById(R.id.mhv_slide);
        shared_preference=new Shared_preference_class(Activity_logout.this);
        mgoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API)
                .build();

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mgoogleApiClient.connect();
    }

    @Override
    protected void onStop()
    {
        // Disconnecting before super.onStop mirrors the connect in onStart, so the client is
        // connected only while the activity is started.
        mgoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_layout);
        Set_all_id();
        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        // The starting intent must carry extras, because getExtras() returns null otherwise and
        // this line would throw. A missing "come_from" key falls back to "".
        come_from=getIntent().getExtras().getString("come_from","");

        Load_datas_to_slider_layout();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        btn_cancel.setOnClickListener(On_cancel);
        btn_logout.setOnClickListener(On_logout);
        img_close.setOnClickListener(On_close);

        appBarLayout.addOnOffsetChangedListener(On_toolabr_scroll);
    }

    private void Load_datas_to_slider_layout()
    {
        // Slides advance every 2 seconds.
        sliderLayout.setScrollTimeInSec(2);
        for (int i=0;i<3;i++)
        {
            SliderView sliderView=new SliderView(this);
            sliderView.setImageDrawable(images[position+1]);
            sliderView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            sliderLayout.addSliderView(sliderView);
            position++;
        }
    }




    /**
     * The toolbar fades in with the img2 background only when the app bar is fully collapsed.
     * Otherwise it fades out and the background is cleared.
     */
    AppBarLayout.OnOffsetChangedListener On_toolabr_scroll = new AppBarLayout.OnOffsetChangedListener()
    {

        boolean IsShow=true;
        int ScrollRange=-1;
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
        {


            // The scroll range is read once, on the first offset callback, and cached after that.
            if(ScrollRange==-1)
            {
                ScrollRange=appBarLayout.getTotalScrollRange();

            }


            // The bar is fully collapsed when the offset equals minus the range. For example, a
            // range of 300 with an offset of -300 gives 0.
            if((ScrollRange+verticalOffset)==0)
            {
                toolbar.setBackground(ContextCompat.getDrawable(Activity_logout.this,R.drawable.img2));
                Animation animation= AnimationUtils.loadAnimation(Activity_logout.this,R.anim.fade_in);
                toolbar.setAnimation(animation);

                IsShow=true;
            }

            else  if (IsShow)
            {
                Animation animation= AnimationUtils.loadAnimation(Activity_logout.this,R.anim.fade_out);
                toolbar.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        toolbar.setBackground(null);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                // The background is cleared at once as well as at animation end, so the toolbar is
                // transparent even if the animation never finishes.
                toolbar.setBackground(null);
                IsShow=false;
            }

        }
    };



    View.OnClickListener On_close = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Goes through onBackPressed rather than finish, so a running logout task is cancelled
            // first.
            Activity_logout.this.onBackPressed();
        }
    };


    View.OnClickListener On_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
           Activity_logout.this.onBackPressed();
        }
    };


    @Override
    public void Show_bottom_sheet() {

    }
    /**
     * Shows a fragment the user cannot cancel, through Show_fragment.
     */
    @Override
    public void Some_server_problem_in_logout() {

        Show_fragment show_fragment=new  Show_fragment(getSupportFragmentManager(),Activity_logout.this);
        show_fragment.Fr_not_cancel_inter("some problem");

    }


    private void Show_no_internet_msg() {

        Show_fragment show_fragment= new Show_fragment(getSupportFragmentManager(),Activity_logout.this);
        show_fragment.Fr_not_cancel_inter("some server problem");
    }


    @Override
    public void Log_out_completed()
    {

        // The stored user id is cleared before the provider check. The provider flags are then
        // read through the field shared_preference.
        new Shared_preference_class(Activity_logout.this).Clear_user_id();

        // Gmail is checked first, and the else-if means at most one provider is signed out per
        // call.
        if (shared_preference.Is_logined_with_gmail())
        {
            shared_preference.Remove_gamil_login();
            if (mgoogleApiClient.isConnected())
            {
                // After signing out, the client is reconnected so it stays connected while the
                // activity is visible.
                Auth.GoogleSignInApi.signOut(mgoogleApiClient);
                mgoogleApiClient.disconnect();
                mgoogleApiClient.connect();
            }
        }
        else if (shared_preference.Is_Logined_with_facebook())
        {
            shared_preference.Remove_facebook_details();
            AccessToken accessToken=AccessToken.getCurrentAccessToken();
            // The Facebook SDK logout runs only when a current token exists and has not expired.
            if (accessToken!=null && !accessToken.isExpired())
            {
                LoginManager.getInstance().logOut();
            }
        }

        Intent intent=new Intent(Activity_logout.this, Reg1_.class);
        // Clearing the task keeps Back on Reg1_ from returning to screens of the logged-out
        // session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void Normal_logout()
    {
        // This local variable shadows the field of the same name. The result is the same user id
        // clear.
        Shared_preference_class shared_preference=new Shared_preference_class(Activity_logout.this);
        shared_preference.Clear_user_id();
        Intent intent=new Intent(Activity_logout.this,Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }


    @Override
    public void Log_out_all()
    {
        // user was read once in onCreate, so this checks the sign-in state at launch. This path
        // shows a toast but does not navigate.
        if (user!=null)
        {
            auth.signOut();
            Toast.makeText(Activity_logout.this,"Logged out successfully",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void Log_out_all_except_user()
    {
        // Same steps as Log_out_completed: clear the user id, sign out of one provider, then
        // restart at Reg1_.
        new Shared_preference_class(Activity_logout.this).Clear_user_id();

        if (shared_preference.Is_logined_with_gmail())
        {
            shared_preference.Remove_gamil_login();
            if (mgoogleApiClient.isConnected())
            {
                Auth.GoogleSignInApi.signOut(mgoogleApiClient);
                mgoogleApiClient.disconnect();
                mgoogleApiClient.connect();
            }
        }
        else if (shared_preference.Is_Logined_with_facebook())
        {
            shared_preference.Remove_facebook_details();
            AccessToken accessToken=AccessToken.getCurrentAccessToken();
            if (accessToken!=null && !accessToken.isExpired())
            {
                LoginManager.getInstance().logOut();
            }
        }

        Intent intent=new Intent(Activity_logout.this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void No_internet_on_click()
    {
        Show_no_internet_msg();
    }

    @Override
    public void Token_mismatched()
    {

        Show_fragment show_fragment=new Show_fragment(Activity_logout.this);
        show_fragment.Show_alert_dialog(Activity_logout.this);
    }

    @Override
    public void Move_to_login_page()
    {
        shared_preference.Clear_user_id();
        Intent intent = new Intent(Activity_logout.this, Reg1_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Only a task in the RUNNING state is cancelled. cancel(true) allows the worker thread to
        // be interrupted.
        if (async_logout!=null && async_logout.getStatus()==AsyncTask.Status.RUNNING)
        {
            async_logout.cancel(true);
        }
        super.onBackPressed();
    }

    private void Log_out()
    {
        // Guards against repeated taps: a new task is created only when none exists or the last
        // one is no longer RUNNING, for example FINISHED or PENDING.
        if (async_logout==null || async_logout.getStatus()!=AsyncTask.Status.RUNNING)
        {
            // The parameter order is {come_from, device_id}.
            async_logout= (Async_logout) new Async_logout(Activity_logout.this, Activity_logout.this).execute(new String[]{come_from,device_id});
        }
    }

    View.OnClickListener On_logout = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            Log_out();
        }
    };
}
