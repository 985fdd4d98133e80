/*
 * Runs a wallet withdrawal. The user types an amount, which is checked against the winning balance
 * passed in the arguments. If the Firebase user's email is verified, a progress dialog opens and a
 * background task checks the account. The task reports back through the Inter_fr_withdaw
 * callbacks; each callback rewrites that dialog's text and buttons to ask for a mobile number, an
 * OTP, bank details or a PAN card, or to start the withdraw task. The dialog views (alert, title3,
 * av, btn_no, btn_close) are assigned only in Show_progress_dialog and shared by every callback,
 * so those callbacks need that dialog to have been built first.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Async_otp;
import com.dalvarix.www.juggle_game.Async_class.Login.My_profile.Async_withdraw.Async_is_email_otp_bank_pan_varified;
import com.dalvarix.www.juggle_game.Async_class.Login.User_withdraw_Async.Async_user_withdraw;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_check_opt_code;
import com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_check_otp;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_withdaw;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.wang.avi.AVLoadingIndicatorView;

import java.security.SecureRandom;
import java.util.List;

/**
 * Acts as the listener for the verification and withdraw tasks, which it creates with itself as
 * the callback target.
 */
public class Fr_withdraw extends Fragment implements Inter_fr_withdaw {
    private Context context;
    private View view;

    private TextView title3;
    private Button btn_no, btn_close, btn_add;
    private AlertDialog alert;

    private EditText edt_withdraw_amount;

    /**
     * Balance string from the "win_balance" argument, or null without arguments. It is compared
     * with each entered amount and lowered in place after a successful withdraw.
     */
    public String Get_winning_balance = null;
    /**
     * Set by Mobile_number_not_varified or Pass_otp_code, then passed both to the OTP dialog and
     * to the OTP send task.
     */
    public String Get_mobile_number;

    private Hide_Softkeyboard hide_softkeyboard;

    /**
     * Captured on each withdraw click and reused later by the verification task, the withdraw task
     * and the balance update.
     */
    private String Get_withdraw_amount = null;

    private Inter_home_final inter_home_final;
    /**
     * The three task handles are kept so that a new task starts only when no earlier one of the
     * same kind is still running.
     */
    private Async_is_email_otp_bank_pan_varified is_email_otp_bank_pan_varified = null;
    private Async_user_withdraw async_user_withdraw = null;
    private Async_otp async_otp = null;

    /**
     * Spinner inside the current progress dialog; each Show_progress_dialog call replaces it.
     */
    private AVLoadingIndicatorView av;

    private FirebaseAuth auth;
    private FirebaseUser user;

    public AlertDialog alertDialog = null;

    /**
     * Callers should put the winning balance under "win_balance", which onCreate reads.
     */
    public static Fragment New_instance(Bundle bundle) {
        Fr_withdraw f1 = new Fr_withdraw();
        f1.setArguments(bundle);
        return f1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_winning_balance = getArguments().getString("win_balance");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.withdraw_page, container, false);

        // The host activity must implement Inter_home_final; any other host fails this cast.
        inter_home_final = (Inter_home_final) getActivity();
        hide_softkeyboard = new Hide_Softkeyboard(getActivity());

        Set_all_id();

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        btn_add.setOnClickListener(On_withdraw_btn_click);

        return view;
    }

    private void Set_all_id() {
        btn_add = view.findViewById(R.id.btn_withdraw_);
        edt_withdraw_amount = view.findViewById(R.id.edt_withdraw_amount);
    }

    /**
     * The checks run in a fixed order: connectivity, then amount validity, then email
     * verification. Only the last path starts the background check.
     */
    View.OnClickListener On_withdraw_btn_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Get_withdraw_amount = edt_withdraw_amount.getText().toString();
            hide_softkeyboard.Hide_soft_input_layout(view);

            if (new Connectivity_manage(context).Is_Internet_oay()) {
                if (Is_okay_to_proceed(Get_withdraw_amount)) {
                    if (user.isEmailVerified()) {
                        // With the "Ok" label, btn_close is hidden, so the dialog shows only the
                        // spinner until a task callback rewrites it.
                        Show_progress_dialog("Checking all areas for your withdraw permission", "Ok", "close");
                        Check_user_mobile_email_bank_pan_card_added();

                    } else {
                        // The "Send email" label is the one case where Show_progress_dialog keeps
                        // btn_close visible, and its click sends the verification mail.
                        Show_progress_dialog("Your email is not verified.Verify your email", "Send email", "close");
                    }

                }
            } else {
                inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    /**
     * Returns false, after showing a snack bar, for empty input, a zero amount, or an amount above
     * the balance. Example: balance "250" with input "300" gives 300 > 250, so it is rejected.
     */
    private boolean Is_okay_to_proceed(String get_withdraw_amount) {

        if (TextUtils.isEmpty(get_withdraw_amount)) {
            inter_home_final.Show_snack_bar("Enter a withdraw amount");
            return false;
        }

        double Double_get_withdraw_amount = 0.0;
        double Double_get_winning_balance = 0.0;
        // Both parses share one try. If the amount fails to parse, both values stay 0.0 and the
        // zero check rejects it. If only the balance fails, the balance stays 0.0, so any positive
        // amount is rejected.
        try {
            Double_get_withdraw_amount = Double.parseDouble(get_withdraw_amount);
            Double_get_winning_balance = Double.parseDouble(Get_winning_balance);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (Double_get_withdraw_amount == 0) {
            inter_home_final.Show_snack_bar("Enter a valid amount to withraw");
            return false;
        } else if (Double_get_withdraw_amount > Double_get_winning_balance) {
            inter_home_final.Show_snack_bar("You dont have enough cash to proceed");
            return false;
        }

        return true;
    }

    @Override
    public void No_network_connection() {
        // Only acts while the dialog is showing. It keeps the dialog up for 2 s before dismissing
        // it and showing the network message.
        if (alert.isShowing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alert.dismiss();
                    inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                }
            }, 2000);
        }
    }

    @Override
    public void Token_mismatch(String message) {

    }

    private void Check_user_mobile_email_bank_pan_card_added() {
        // The amount is the task's only parameter.
        if (is_email_otp_bank_pan_varified == null || is_email_otp_bank_pan_varified.getStatus() != AsyncTask.Status.RUNNING) {

            is_email_otp_bank_pan_varified = new Async_is_email_otp_bank_pan_varified(context, this);
            is_email_otp_bank_pan_varified.execute(Get_withdraw_amount);
        }
    }

    @Override
    public void Email_not_varified(String message) {

    }

    @Override
    public void Mobile_number_not_inserted(String message) {
        // Replaces the dialog's click listener. When online, the new one opens the code dialog
        // with the literal string "null" as the number and cancels this dialog.
        title3.setText("It seems we dont have your mobile number right now.");
        av.smoothToHide();
        btn_close.setVisibility(View.VISIBLE);

        btn_close.setText("Proceed to Enter mobile number");
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new Connectivity_manage(context).Is_Internet_oay()) {
                    Open_fragment("null");
                    alert.cancel();
                }
            }
        });
    }

    @Override
    public void Mobile_number_not_varified(String mobile_num, String message) {
        title3.setText("It seems your mobile number is not varified..Press send button to send an opt to your registered mobile number");
        av.smoothToHide();
        btn_close.setVisibility(View.VISIBLE);

        btn_close.setText("Send Varification code");

        // The number is stored so a later OTP send can use it. The new listener opens the code
        // dialog but leaves the progress dialog open.
        Get_mobile_number = mobile_num;
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Open_fragment(Get_mobile_number);
            }
        });

    }

    /**
     * Shows a non-cancelable Fr_check_opt_code dialog with the number under "mobile_num".
     */
    private void Open_fragment(String mobile_num) {

        Fr_check_opt_code fr_check_opt_code = new Fr_check_opt_code();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_num", mobile_num);
        fr_check_opt_code.setArguments(bundle);
        fr_check_opt_code.setCancelable(false);

        fr_check_opt_code.show(getActivity().getSupportFragmentManager(), fr_check_opt_code.getTag());
    }

    /**
     * Passes the caller's flag as "Varify_or_not" along with the stored mobile number.
     */
    private void Open_fragment_otp(boolean withdraw) {

        Fr_check_otp fr_check_otp = new Fr_check_otp();
        Bundle bundle = new Bundle();
        bundle.putBoolean("Varify_or_not", withdraw);
        bundle.putString("mobile_num", Get_mobile_number);
        fr_check_otp.setArguments(bundle);
        fr_check_otp.setCancelable(false);

        fr_check_otp.show(getActivity().getSupportFragmentManager(), fr_check_otp.getTag());

    }

    @Override
    public void Bank_details_not_inserted(String message) {
        av.smoothToHide();
        title3.setText(message);
        // The "Add bank" label matches the "Addbank" branch of the Show_progress_dialog listener
        // once spaces are removed and case is ignored; "skip" goes to On_no_click.
        btn_close.setText("Add bank");
        btn_no.setText("skip");
        btn_no.setVisibility(View.VISIBLE);
        btn_close.setVisibility(View.VISIBLE);
    }

    @Override
    public void Bank_details_not_processed(String message) {
        av.smoothToHide();
        title3.setText(message);
        // The "Ok" label matches the OK branch, which only closes the dialog and clears the
        // amount.
        btn_close.setText("Ok");
        btn_close.setVisibility(View.VISIBLE);
    }

    @Override
    public void Pancard_not_added(String message) {
        av.smoothToHide();
        title3.setText(message);
        // "Add Pancard" matches the "Addpancard" branch, which moves the host to its PAN card
        // page.
        btn_close.setText("Add Pancard");
        btn_no.setText("Not now");
        btn_no.setVisibility(View.VISIBLE);
        btn_close.setVisibility(View.VISIBLE);
    }

    @Override
    public void Pan_card_not_approved(String message) {
        av.smoothToHide();
        title3.setText(message);
        btn_close.setText("Ok");
        // btn_no is hidden here, so the only way out is the "Ok" branch.
        btn_no.setVisibility(View.GONE);
        btn_close.setVisibility(View.VISIBLE);
    }

    @Override
    public void Otp_insert() {
        // The false flag goes to the OTP dialog and the send task, where Pass_otp_code uses true.
        send_otp(false);
    }

    @Override
    public void Everything_clear_to_withdraw(String message) {
        // The dialog stays open with its spinner until Withdraw_request or
        // Some_server_problem_in_withdraw_process closes it.
        title3.setText(message);
        Proceed_to_withdraw();
    }

    public void Proceed_to_withdraw() {
        if (async_user_withdraw == null || async_user_withdraw.getStatus() != AsyncTask.Status.RUNNING) {
            async_user_withdraw = new Async_user_withdraw(getContext(), this);
            async_user_withdraw.execute(Get_withdraw_amount);

        }
    }

    /**
     * Stores the new code in shared preferences, closes the progress dialog, opens the OTP dialog,
     * then sends the code, number and flag as strings to Async_otp.
     */
    private void send_otp(boolean belongs_to_opt_flow) {
        SecureRandom r = new SecureRandom();

        // six-digit code in 100000..999999
        int diff = (999999 - 100000) + 1;
        // diff is 900000, so nextInt yields 0..899999 and adding 100000 shifts that up.
        int rand_otp = r.nextInt(diff) + 100000;

        new Shared_preference_class(context).Set_otp(rand_otp + "");

        Close_alert_if_showing();
        Open_fragment_otp(belongs_to_opt_flow);

        if (async_otp == null || async_otp.getStatus() != AsyncTask.Status.RUNNING) {
            async_otp = new Async_otp(getContext());
            async_otp.execute(String.valueOf(rand_otp), Get_mobile_number, String.valueOf(belongs_to_opt_flow));
        }
    }

    /**
     * Entry point for the code dialog: it records the number to use and sends an OTP with the flag
     * set to true.
     */
    public void Pass_otp_code(String get_mobile_number) {

        Get_mobile_number = get_mobile_number;
        send_otp(true);

    }

    /**
     * Reads only the first transaction, so the list must hold at least one entry.
     */
    @Override
    public void Withdraw_request(List<Bean_transaction> list_trans) {

        av.smoothToHide();
        Close_alert_if_showing();

        inter_home_final.Change_win_balance_after_withdrawel(Get_withdraw_amount);
        // Example: balance "1200" and amount "500" give "700.0", which the next validation
        // compares against.
        Get_winning_balance = String.valueOf(Double.parseDouble(Get_winning_balance) - Double.parseDouble(Get_withdraw_amount));

        Fr_withdraw_messege fr_withdraw_messege = new Fr_withdraw_messege();
        Bundle bundle = new Bundle();

        bundle.putString("trans_id", list_trans.get(0).getTrans_id());
        bundle.putString("trans_info", list_trans.get(0).getInfo_text());
        bundle.putString("status", list_trans.get(0).getStatus());
        bundle.putString("trans_amount", list_trans.get(0).getAmount());
        bundle.putString("time", list_trans.get(0).getTime());

        fr_withdraw_messege.setArguments(bundle);
        fr_withdraw_messege.setCancelable(false);
        fr_withdraw_messege.show(getActivity().getSupportFragmentManager(), fr_withdraw_messege.getTag());

        // Clears the amount and its focus so the next withdraw starts from an empty field.
        edt_withdraw_amount.setText("");
        if (edt_withdraw_amount.isFocused()) {
            edt_withdraw_amount.clearFocus();
        }

    }

    @Override
    public void Some_server_problem_in_withdraw_process(String message) {
        inter_home_final.Show_snack_bar(message);
        av.smoothToHide();
        title3.setText(message);

        // The snack bar shows at once, but the dialog stays up with the message for 1 s before
        // closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Close_alert_if_showing();
            }
        }, 1000);
    }

    /**
     * Uses cancel rather than dismiss. It needs alert to have been built by Show_progress_dialog.
     */
    private void Close_alert_if_showing() {
        if (alert.isShowing()) {
            alert.cancel();
        }
    }

    /**
     * Builds a separate dialog not stored in alert, so Close_alert_if_showing does not affect it.
     */
    public void Show_insufficient_balance_alert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view1 = inflater.inflate(R.layout.custom_alert, null);

        TextView title = view1.findViewById(R.id.text_alert);
        String msg = "Insufficient winning balance.To withdraw,you need minimum balance of 500rs";
        title.setText(msg);

        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder1.setView(view1);
        builder1.show();
    }


    /**
     * Builds a fresh dialog on every call and overwrites the shared view fields. The spinner
     * always starts, btn_no always shows button2, and btn_close is visible only when button1 reads
     * "Send email" (ignoring spaces and case).
     */
    public void Show_progress_dialog(String title, String button1, String button2) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view1 = inflater.inflate(R.layout.custom_layout4, null);


        builder1.setView(view1);

        av = view1.findViewById(R.id.avi);
        av.smoothToShow();

        title3 = view1.findViewById(R.id.text_alert2);
        btn_no = view1.findViewById(R.id.button7);
        btn_close = view1.findViewById(R.id.button9);

        title3.setText(title);
        btn_close.setText(button1);

        if (btn_close.getText().toString().replace(" ", "").equalsIgnoreCase("Sendemail")) {
            btn_close.setVisibility(View.VISIBLE);
        } else {
            btn_close.setVisibility(View.GONE);
        }

        btn_no.setText(button2);

        btn_no.setOnClickListener(On_no_click);

        // Picks its action from btn_close's label at click time, so the callbacks change the
        // action just by relabelling the button.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new Connectivity_manage(context).Is_Internet_oay()) {
                    if (btn_close.getText().toString().replace(" ", "").equalsIgnoreCase("Sendemail")) {
                        av.setVisibility(View.VISIBLE);
                        av.smoothToShow();
                        Send_firebase_email_link();
                        edt_withdraw_amount.setText("");
                    }
                    if (btn_close.getText().toString().replace(" ", "").equalsIgnoreCase("Addbank")) {
                        Close_alert_if_showing();
                        edt_withdraw_amount.setText("");
                        inter_home_final.Change_view_pager_fragment(1);
                    }

                    if (btn_close.getText().toString().replace(" ", "").equalsIgnoreCase("Addpancard")) {
                        Close_alert_if_showing();
                        edt_withdraw_amount.setText("");
                        inter_home_final.Change_view_pager_fragment_for_pan_card(1);
                    }

                    // Unlike the other branches, this one compares without removing spaces.
                    if (btn_close.getText().toString().equalsIgnoreCase("OK")) {
                        Close_alert_if_showing();
                        edt_withdraw_amount.setText("");
                    }

                } else {
                    inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
                }
            }
        });

        alert = builder1.create();
        alert.show();
        // Set after show, so the back key and outside taps don't close it; only code paths do.
        alert.setCancelable(false);
    }

    View.OnClickListener On_no_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Clears the amount only when the dialog was actually showing.
            if (alert.isShowing()) {
                alert.cancel();
                if (edt_withdraw_amount.getText().toString().length() > 0) {
                    edt_withdraw_amount.setText("");
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the user so isEmailVerified can pick up a verification done outside the app.
        // reload returns a Task that isn't awaited here.
        FirebaseUser user = auth.getCurrentUser();
        user.reload();

    }

    /**
     * On success it relabels btn_close to "Close" and replaces its listener with one that reloads
     * the user and closes the dialog. On failure it closes the dialog and shows a snack bar after
     * 1 s.
     */
    private void Send_firebase_email_link() {
        user = auth.getCurrentUser();
        user.sendEmailVerification().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> senttask) {
                if (senttask.isSuccessful()) {
                    av.smoothToHide();
                    String msg = "Verification email sent. Check your email inbox and varify the account";
                    title3.setText(msg);
                    btn_close.setText("Close");
                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (btn_close.getText().toString().equalsIgnoreCase("Close")) {
                                auth.getCurrentUser().reload();
                                Close_alert_if_showing();
                            }
                        }
                    });

                } else {
                    Close_alert_if_showing();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inter_home_final.Show_snack_bar("Failed to varification email");
                        }
                    }, 1000);

                }
            }
        });
    }
}
