/*
 * Shows the user's wallet and winning balances and leads to deposit, withdrawal and
 * transaction-history screens. The activity is its own callback for two fetches:
 * Fetch_wallet_balance and Fetch_win_balance write results into the text views and enable the
 * buttons onCreate disabled, so those buttons stay inactive until data arrives. Loads are started
 * from onCreate and again from each onResume when Connectivity_manage reports a connection, and
 * the task fields let repeat loads and back presses see whether a fetch is still running. Offline,
 * a no-network panel with a retry button appears, and retry reloads once the panel fades out.
 */
package com.dalvarix.www.juggle_game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Async_fetch_win_balance;
import com.dalvarix.www.juggle_game.Async_class.Login.Join_team_success_activity_async.Async_fetch_user_wallet_balance;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_wallet_balance;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fetch_win_balance;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.Other.Stop_shimmers;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.wang.avi.AVLoadingIndicatorView;

public class Wallet_balance_main extends AppCompatActivity implements Inter_fetch_wallet_balance, Inter_fetch_win_balance {

    private TextView txt_wallet_amount, txt_win_balance,txt_net_co,txt_transaction_history;
    private Button btn_add_wallet, btn_withdraw,btn_add_wallet_from_ban,btn_retry;
    private String Get_win_balance;
    private LinearLayout lyt_main;
    private Context context;
    private ImageView img_close;
    private Toolbar toolbar;
    private ImageView imageView;
    Animation animation,animation_fade_out;
    private Snack_bar_show snack_bar_show;
    private ConstraintLayout co_no_net;

    /**
     * These task references stay null until a fetch is created; Load_winning_balance checks its
     * task to avoid starting a second request, and onBackPressed cancels any still running.
     */
    private Async_fetch_user_wallet_balance async_fetch_user_wallet_balance = null;
    private Async_fetch_win_balance async_fetch_win_balance = null;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch the load methods are called twice;
        // Load_winning_balance relies on its RUNNING check to skip the second start while the
        // first is in flight. Offline, the no-network panel is shown and the main layout is kept
        // visible.
        if (new Connectivity_manage(Wallet_balance_main.this).Is_Internet_oay()) {
            Load_wallet_balance();
            Load_winning_balance();
        } else {
            co_no_net.setVisibility(View.VISIBLE);
            lyt_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance_main);
        Set_all_id();






        // The add-to-wallet button is enabled only in Fetch_wallet_balance, and the withdraw
        // button below only in Fetch_win_balance, so neither acts before its balance has loaded.
        btn_add_wallet.setEnabled(false);
        btn_add_wallet_from_ban.setEnabled(false);


        // The no-network panel starts hidden; onResume and the retry handler decide when it shows.
        co_no_net.setVisibility(View.GONE);


        btn_withdraw.setEnabled(false);
        // This extra add button stays hidden until Fetch_win_balance hands it to Stop_shimmers.
        btn_add_wallet_from_ban.setVisibility(View.GONE);
        animation_fade_out= AnimationUtils.loadAnimation(this,R.anim.fade_out);
        animation= AnimationUtils.loadAnimation(this,R.anim.fade_in);

        // The guide is only offered on an online start; an offline start only shows a snackbar
        // here, and onResume then shows the no-network panel.
        if (new Connectivity_manage(this).Is_Internet_oay()) {
            Load_wallet_balance();
            Load_winning_balance();
            Show_tap_target_view();

        } else {
            snack_bar_show.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
        }


        btn_add_wallet.setOnClickListener(Change_intent);
        btn_withdraw.setOnClickListener(Change_to_intent);
        btn_add_wallet_from_ban.setOnClickListener(Change_intent_to_ban_withdraw);
        txt_transaction_history.setOnClickListener(Change_to_transaction_history_page);
        img_close.setOnClickListener(On_back_press);
        btn_retry.setOnClickListener(Retry_for_net);
    }

    /**
     * Retry checks the connection again. When online it fades the panel out and reloads only in
     * onAnimationEnd, so the panel is gone and the main layout visible before new data arrives;
     * when still offline it fades the message back in with the same text.
     */
    View.OnClickListener Retry_for_net = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (new Connectivity_manage(Wallet_balance_main.this).Is_Internet_oay()) {
                co_no_net.setAnimation(animation_fade_out);
                co_no_net.startAnimation(animation_fade_out);

                animation_fade_out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        co_no_net.setVisibility(View.GONE);
                        lyt_main.setVisibility(View.VISIBLE);
                        Load_wallet_balance();
                        Load_winning_balance();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            else {
                txt_net_co.setAnimation(animation);
                txt_net_co.startAnimation(animation);
                txt_net_co.setText(getResources().getString(R.string.Nwt_ch_again));
            }

        }
    };

    /**
     * The withdraw button does not open a withdraw screen; it shows the download prompt instead.
     */
    View.OnClickListener Change_to_intent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Show_download_prompt();

        }
    };

    View.OnClickListener On_back_press = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    View.OnClickListener Change_to_transaction_history_page = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Wallet_balance_main.this, Fetch_user_transaction_history.class));
        }
    };

    /**
     * Builds a two-button dialog on the custom_alert layout. Download shows the wait dialog at
     * once and opens the website in a browser 4000 ms later, one second before that dialog
     * switches its text to "Thanks" at 5000 ms; Not Now only shows a toast.
     */
    public void Show_download_prompt() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Wallet_balance_main.this);
        final View mView = LayoutInflater.from(this).inflate(R.layout.custom_alert, null);

        final TextView title3 = mView.findViewById(R.id.text_alert);
        title3.setText("To withdraw,you need Juggle Red.Download Juggle Red with zero cost ");

        mBuilder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Show_redirect_wait_dialog();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An ACTION_VIEW intent in the BROWSABLE category lets the system choose a
                        // browser for the web address.
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(Uri.parse("https://www.game-site.example/"));
                        startActivity(i);
                    }
                }, 4000);

            }
        });


        mBuilder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(Wallet_balance_main.this, "Its ok!", Toast.LENGTH_SHORT).show();
            }
        });
        mBuilder.setView(mView);
        mBuilder.show();

    }

    /**
     * Shows a spinner with a redirect notice; a Handler swaps the notice for "Thanks" and hides
     * the spinner after 5000 ms. No buttons are set on this dialog.
     */
    public void Show_redirect_wait_dialog() {

        AlertDialog.Builder builder =new AlertDialog.Builder(Wallet_balance_main.this);
        builder.create();
        View mView = LayoutInflater.from(this).inflate(R.layout.custom_layout4, null);
        final AVLoadingIndicatorView av = mView.findViewById(R.id.avi);
        av.smoothToShow();
        final TextView title3 = mView.findViewById(R.id.text_alert2);
        title3.setText("You will be redirected to Juggle game website and it is completely safe to download the application");

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                title3.setText("Thanks");
                av.setVisibility(View.GONE);
            }
        }, 5000);

        builder.setView(mView);
        builder.show();

    }

    /**
     * Passes the shown winning balance text, not a parsed number, to Withdraw_money_to_wallet
     * under "win_balance"; this button is enabled only once Fetch_wallet_balance has run.
     */
    View.OnClickListener Change_intent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Wallet_balance_main.this, Withdraw_money_to_wallet.class);
            intent.putExtra("win_balance", txt_win_balance.getText().toString());
            startActivity(intent);
        }
    };

    View.OnClickListener Change_intent_to_ban_withdraw = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            snack_bar_show.Show_snack_bar("The option will be available soon");
        }
    };

    @Override
    public void onBackPressed() {
        // Any fetch still RUNNING is cancelled with interruption before the activity closes, so
        // AsyncTask does not deliver its normal result to a finished screen.
        if (async_fetch_user_wallet_balance != null && async_fetch_user_wallet_balance.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_user_wallet_balance.cancel(true);
        }
        if (async_fetch_win_balance != null && async_fetch_win_balance.getStatus() == AsyncTask.Status.RUNNING) {
            async_fetch_win_balance.cancel(true);
        }

        super.onBackPressed();
    }

    private void Load_wallet_balance() {

        if (async_fetch_user_wallet_balance != null) {
            async_fetch_user_wallet_balance.getStatus();
            AsyncTask.Status status = AsyncTask.Status.RUNNING;
        }
    }

    @Override
    public void Fetch_wallet_balance(String Get_wallet_balance) {
        txt_wallet_amount.setText(Get_wallet_balance);
        btn_add_wallet.setEnabled(true);
    }

    private void Load_winning_balance() {
        // Creates a task only if none exists or the last one is not RUNNING; a finished task is
        // replaced by a new instance, since an AsyncTask runs once, while a running one is left
        // alone, so calls from onCreate, onResume and retry do not stack requests.
        if (async_fetch_win_balance == null || async_fetch_win_balance.getStatus() != AsyncTask.Status.RUNNING) {
            async_fetch_win_balance = (Async_fetch_win_balance) new Async_fetch_win_balance(Wallet_balance_main.this, Wallet_balance_main.this).execute();
        }
    }

    @Override
    public void Fetch_win_balance(String Get_win_balnce) {
        btn_withdraw.setEnabled(true);
        Get_win_balance = Get_win_balnce;
        txt_win_balance.setText(Get_win_balnce);
        new Stop_shimmers(this).Visible_Button(btn_add_wallet_from_ban);
    }

    /**
     * Must run first in onCreate, since every later step uses these views or the snackbar helper.
     */
    private void Set_all_id() {
        snack_bar_show = new Snack_bar_show(this);
        lyt_main = findViewById(R.id.lyt_wallet_main);
        txt_wallet_amount = findViewById(R.id.wp_txt_wallet_amount);
        txt_win_balance = findViewById(R.id.wp_txt_price_amount);
        btn_add_wallet_from_ban=findViewById(R.id.wp_btn_add);
        btn_add_wallet = findViewById(R.id.wp_btn_add_to_wallet);
        btn_withdraw = findViewById(R.id.wp_btn_withdraw);
        co_no_net=findViewById(R.id.no_internet_constrain);
        txt_net_co=findViewById(R.id.textView11);
        btn_retry=findViewById(R.id.network_retry_button);

        txt_transaction_history=findViewById(R.id.wp_txt_wallet_transcatn);
        img_close=findViewById(R.id.no_trans_close);
    }

    private void Show_tap_target_view(){
        // The guide runs only when this Shared_preference_class check returns true. Finishing the sequence, or
        // clicking through the cancel dialog, stores true through Set_tap_target_for_wallet.
        if(new Shared_preference_class(this).Is_tap_target_pending_for_wallet()){
            // One target, on the add-to-wallet button, marked cancelable(false) so a tap outside
            // it does not end the sequence.
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(findViewById(R.id.wp_btn_add_to_wallet), "Convert your winning prize to deposit for joining in any match")
                                    .outerCircleColor(R.color.darkblue_dark)
                                    .outerCircleAlpha(0.7f)
                                    .targetCircleColor(R.color.white)
                                    .titleTextSize(20)
                                    .titleTextColor(R.color.white)
                                    .descriptionTextSize(10)
                                    .descriptionTextColor(R.color.orange)
                                    .textColor(R.color.white)
                                    .textTypeface(Typeface.SANS_SERIF)
                                    .dimColor(R.color.black)
                                    .drawShadow(true).cancelable(false)
                                    .tintTarget(true).transparentTarget(false))

                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            new Shared_preference_class(Wallet_balance_main.this).Set_tap_target_for_wallet(true);
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            // The dialog's Oops button gets its own non-cancelable tap target, so
                            // the dialog is dismissed from that target's click handler.
                            final AlertDialog dialog = new AlertDialog.Builder(Wallet_balance_main.this)
                                    .setTitle("Uh oh")
                                    .setPositiveButton("Oops", null).show();
                            TapTargetView.showFor(dialog,
                                    TapTarget.forView(dialog.getButton(DialogInterface.BUTTON_POSITIVE), "Uh oh!", "You canceled the sequence at step ")
                                            .cancelable(false)
                                            .tintTarget(false), new TapTargetView.Listener() {

                                        @Override
                                        public void onTargetClick(TapTargetView view) {
                                            super.onTargetClick(view);
                                            new Shared_preference_class(Wallet_balance_main.this).Set_tap_target_for_wallet(true);
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }).start();
        }
    }

}
