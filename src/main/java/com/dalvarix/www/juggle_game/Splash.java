/*
 * Runs the launch screen. After starting crash reporting and reading the signed-in Firebase user
 * and any launch intent data, it sends the installed version code to a REST endpoint. The numeric
 * success field of the reply picks the path: 2 shows a store-only dialog, 1 a skippable update
 * dialog, and 0 goes straight to routing. Change_activty then waits two seconds and picks the next
 * screen from the stored first-run and login flags and from whether the launch carried intent
 * data. With no network, a dialog whose only button exits the process is shown; Move_to_login_page
 * re-runs the check.
 */
package com.dalvarix.www.juggle_game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Async_is_update_available;
import com.dalvarix.www.juggle_game.Connect.RestAdapter;
import com.dalvarix.www.juggle_game.Connect.callbacks.CallbackInfo;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.novoda.merlin.Merlin;
import com.wang.avi.AVLoadingIndicatorView;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the token alert listener only so that Move_to_login_page can retry the update check.
 */
public class Splash extends AppCompatActivity implements Inter_token_mismatch_alert_listener {

    private ImageView imageView;
    private TextView txt_text;
    private Animation animation;
    private Shared_preference_class shared_preference = null;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    private FirebaseAuth auth;
    private FirebaseUser user;
    /**
     * Set by Move_to_login_page to record whether its last check found the network down.
     */
    private Boolean Net_unavailable = false;
    private Merlin merlin = null;
    private View view;
    private Async_is_update_available async_is_update_available = null;


    /**
     * Assigned only in run_timer, which also cancels it.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Launch intent data; when it is non-null, a logged-in user is sent to Home_main_final instead
     * of Scorecard_main.
     */
    private Uri data = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crashlytics is initialised first, before any layout or view work.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);

        view = getWindow().getDecorView().findViewById(android.R.id.content);


        Set_all_id();

        shared_preference = new Shared_preference_class(this);

        auth = FirebaseAuth.getInstance();
        // Read once here; Change_activty uses this snapshot to decide whether to sign out on first
        // run.
        user = auth.getCurrentUser();

        avLoadingIndicatorView.smoothToShow();

        data = getIntent().getData();


        if (new Connectivity_manage(Splash.this).Is_Internet_oay()) {
            Is_update_available();
        } else {

            avLoadingIndicatorView.smoothToHide();
            Show_alert("Juggle game requires network connectivity. Enable your internet connectivity", "Ok", false, "Warning");
        }


    }


    /**
     * Ticks once a second for three seconds: if the stored update task is still RUNNING, it
     * cancels and routes on; if the task is FINISHED, it only cancels.
     */
    private void run_timer() {

        countDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

                if (async_is_update_available != null && async_is_update_available.getStatus() == AsyncTask.Status.RUNNING) {
                    txt_text.setText("It takes longer than expected..checking again");

                    countDownTimer.cancel();
                    Change_activty();

                }
                if (async_is_update_available != null && async_is_update_available.getStatus() == AsyncTask.Status.FINISHED) {
                    countDownTimer.cancel();
                }
            }

            public void onFinish() {

            }
        }.start();

    }


    private void Is_update_available() {
        txt_text.setText("Checking for application updation");
        txt_text.setSelected(true);


        // The version code is sent as a string, e.g. 42 becomes "42", or "-1" when the package
        // lookup failed.
        RestAdapter.createAPI().isUpdateAvailable(String.valueOf(Get_version_code()))

                .enqueue(new retrofit2.Callback<CallbackInfo>() {
                    @Override
                    public void onResponse(Call<CallbackInfo> call, Response<CallbackInfo> response) {

                        // Retrofit returns a null body for non-2xx replies, which falls through to
                        // the final else and only logs.
                        CallbackInfo resp = response.body();
                        if (resp != null) {
                            Log.e("onFailure", "resp.messege=" + resp.messege + "\tresp.success=" + resp.success);
                        }

                        // success 2: the four-argument Show_alert with open_store true, which
                        // offers only the store button.
                        if (resp != null && resp.success == 2) {
                            txt_text.setText("");
                            avLoadingIndicatorView.smoothToHide();


                            txt_text.setText("");
                            avLoadingIndicatorView.smoothToHide();
                            Show_alert( resp.messege,"Update",true,"Update Available");

                        } else if (resp != null && resp.success == 1) {

                            // success 1: the three-argument Show_alert adds a Skip update button
                            // that continues the launch.
                            txt_text.setVisibility(View.GONE);
                            avLoadingIndicatorView.smoothToHide();
                            Show_alert(resp.messege, "Update", "Update available");


                        } else if (resp != null && resp.success == 0) {


                            // success 0: the version is current, so the launch goes straight to
                            // routing.
                            Change_activty();


                        } else {

                            // Any other code, or a null body, only logs; no dialog or routing
                            // follows.
                            Log.e("onFailure", "Here get");

                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackInfo> call, Throwable t) {
                        // Network failures are only logged; no dialog or routing follows.
                        Log.e("onFailure", t.getMessage());
                    }
                });


    }


    public int Get_version_code() {
        // Stays -1 when the package lookup throws.
        int version = -1;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * Skippable prompt: the positive button opens the store page, and the negative button
     * continues the launch.
     */
    private void Show_alert(String message, String Postive_btn_text, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);

        final String package_name = getPackageName();

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(Postive_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                    Log.d("Playstore_open_error", anfe.toString());
                }
            }
        });

        builder.setNegativeButton("Skip update", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
                // Skipping continues exactly as an up-to-date reply does.
                Change_activty();
            }
        });


        AlertDialog dialog = builder.create();
        // Not cancelable, so back and outside taps cannot dismiss it; one of the buttons must be
        // chosen.
        dialog.setCancelable(false);
        dialog.show();

    }



    /**
     * open_store true: the button opens the store page and, with no negative button, launch
     * cannot continue. open_store false: the button ends the process.
     */
    private void Show_alert(String message, String Postive_btn_text, boolean open_store,String title) {
        // Single-button dialog: with open_store true the button opens the store; with false it
        // ends the process. The offline cases in onCreate and Move_to_login_page pass false.
        AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);

        final String package_name_get = getPackageName();


        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(Postive_btn_text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (open_store) {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name_get)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + package_name_get)));
                        anfe.printStackTrace();
                        Log.d("Playstore_open_error", anfe.toString());
                    }
                } else {
                    // No store to open: the dialog closes and System.exit ends the process.
                    dialog.cancel();
                    System.exit(0);
                }
            }
        });

        AlertDialog dialog = builder.create();
        // Not cancelable and with no negative button; neither branch of its button calls
        // Change_activty.
        dialog.setCancelable(false);
        dialog.show();

    }


    private void Change_activty() {
        txt_text.setText("");

        // The indicator hides after 1 s and routing runs after 2 s, both posted to the calling
        // thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                avLoadingIndicatorView.smoothToHide();
            }
        }, 1000);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over


                boolean is_login_first_time = Is_login_first_time();

                if (is_login_first_time) {
                    //first launch after the app is installed
                    if (user != null) {
                        // A Firebase session that survives into the first run is signed out, so
                        // onboarding starts with no signed-in user.
                        auth.signOut();
                    }

                    shared_preference.Set_first_time(true);
                    Intent intent = new Intent(Splash.this, Firsttime1.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {


                    if (shared_preference.Is_user_logined()) {

                        // The sports item id is written only when none is stored, so a saved
                        // choice is kept.
                        if (!shared_preference.Is_GET_Sports_item_id_contains()) {
                            //no sports item id stored yet, set the default one
                            new Shared_preference_class(Splash.this).Set_sports_item_id("2");
                        }

                        {

                            // Plain launches open Scorecard_main with an empty is_logined extra;
                            // launches carrying intent data open Home_main_final marked logined.
                            if (data == null) {
                                Intent intent = new Intent(Splash.this, Scorecard_main.class);
                                intent.putExtra("is_logined", "");
                                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Splash.this, Home_main_final.class);
                                intent.putExtra("is_logined", "logined");
                                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                        }

                    } else {
                        // Users who are not logged in also reach Scorecard_main, flagged
                        // not_logined.
                        Intent intent = new Intent(Splash.this, Scorecard_main.class);
                        intent.putExtra("is_logined", "not_logined");
                        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }


                }
            }
        }, 2000);
    }

    private void Set_all_id() {
        imageView = findViewById(R.id.imageView5);
        txt_text = findViewById(R.id.textView4);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        avLoadingIndicatorView = findViewById(R.id.av_loading_bottom);


    }

    /**
     * Same result as shared_preference.Is_first_time().
     */
    private boolean Is_login_first_time() {
        // Returns the stored first-time flag unchanged.
        if (shared_preference.Is_first_time()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void Move_to_login_page() {

        // Online, it clears Net_unavailable and reruns the update check from the start; offline,
        // it sets the flag and shows the exit dialog.
        if (new Connectivity_manage(Splash.this).Is_Internet_oay()) {

            Net_unavailable = false;
            Is_update_available();

        } else {
            Net_unavailable = true;
            Show_alert("Enable network connectivity to continue", "Ok", false, "Warning");

        }
    }
}
