/*
 * Shows an amount field for moving winnings into the wallet, reading the winning balance from the
 * "win_balance" argument. A button tap hides the keyboard. When online it shows a snack bar saying
 * the option is not yet available and clears the field; offline it shows the network message.
 * Perfrom_wallet_balance_add opens a modal "Please wait..." dialog and starts
 * Async_withdraw_money_Success with this fragment as listener. That task's Withdraw_success or
 * Withdraw_error callback then rewrites the dialog's text and close button, using the views
 * Show_alert_messege stores in fields, so the dialog must be shown first.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.With_draw_money_success_Async.Async_withdraw_money_Success;
import com.dalvarix.www.juggle_game.Fragments.Login.Withdraw_money_fr.Fr_confirm_withdrawaval;
import com.dalvarix.www.juggle_game.Interfaces.Inter_exchange_balance_withdraw;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.R;

public class Fr_add_to_wallet extends Fragment implements Inter_exchange_balance_withdraw {

    /**
     * Winning balance as text from the "win_balance" argument. It stays null when the fragment has
     * no arguments, and is forwarded to the confirmation dialog and compared in
     * Is_everything_selected.
     */
    private String Get_total_win_amount;
    private View view;
    private Context context;
    private EditText edt_add_amount;
    private Button btn_add_amount;
    /**
     * Last started task, kept so Perfrom_wallet_balance_add can refuse to start another while it
     * is running.
     */
    private Async_withdraw_money_Success async_withdraw_money_success = null;
    public AlertDialog alertDialog = null;
    /**
     * These dialog views are set by Show_alert_messege and then updated by the async callbacks.
     */
    TextView txt_alert_dialog;
    ProgressBar progressBar;
    Button btn_close;
    private String cash = null;
    private Hide_Softkeyboard hide_softkeyboard=null;
    private Inter_home_final inter_home_final;


    public static Fragment New_instance(Bundle bundle) {
        Fr_add_to_wallet fr_add_to_wallet = new Fr_add_to_wallet();
        fr_add_to_wallet.setArguments(bundle);
        return fr_add_to_wallet;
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
            Get_total_win_amount = getArguments().getString("win_balance");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_winning_balance_to_wallet, container, false);
        Set_all_id();

        // The host activity is cast to Inter_home_final, so it must implement that interface or
        // this cast throws ClassCastException.
        inter_home_final=(Inter_home_final)getActivity();

        hide_softkeyboard = new Hide_Softkeyboard(getActivity());

        btn_add_amount.setOnClickListener(On_click);
        return view;
    }

    View.OnClickListener On_click=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            edt_add_amount.getText().toString();
            hide_softkeyboard.Hide_soft_input_layout(Fr_add_to_wallet.this.view);

            if (new Connectivity_manage(context).Is_Internet_oay()) {
                inter_home_final.Show_snack_bar("You can't add winning balance to wallet now." +
                        "The option will be available soon");
                edt_add_amount.setText("");
            }
                else
                    inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));

        }
    };

    /**
     * Opens Fr_confirm_withdrawaval as a dialog over the activity, passing the requested amount
     * together with the winning balance so that dialog has both.
     */
    private void Load_confirmation_fragment(String amount) {

        Bundle bundle = new Bundle();
        bundle.putString("withdraw_amount", amount);
        bundle.putString("win_balance", Get_total_win_amount);

        Fr_confirm_withdrawaval fr_confirm_withdrawaval = new Fr_confirm_withdrawaval();
        fr_confirm_withdrawaval.setArguments(bundle);
        fr_confirm_withdrawaval.show(getActivity().getSupportFragmentManager(), fr_confirm_withdrawaval.getTag());
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast. Emptiness is tested
     * first so parseInt never sees empty text. Example: with balance "50", input "60" fails as
     * insufficient, while "0" passes that test (0 > 50 is false) and is then rejected as invalid.
     */
    private boolean Is_everything_selected() {

        if (edt_add_amount.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter amount to add", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Integer.parseInt(edt_add_amount.getText().toString()) > Integer.parseInt(Get_total_win_amount)) {
            Toast.makeText(context, "Insufficient winning balance", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("0".equals(edt_add_amount.getText().toString())) {
            Toast.makeText(context, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private void Set_all_id() {
        edt_add_amount = view.findViewById(R.id.edt_add_to_wallet_amount);
        btn_add_amount = view.findViewById(R.id.btn_add_amount);
    }

    /**
     * A new task starts only when none exists or the previous one is no longer running, so
     * repeated calls during a request open no second dialog. The task receives the cash field as
     * its argument.
     */
    public void Perfrom_wallet_balance_add() {
        if (async_withdraw_money_success == null || async_withdraw_money_success.getStatus() != AsyncTask.Status.RUNNING) {
            Show_alert_messege("Please wait...");
            async_withdraw_money_success = (Async_withdraw_money_Success) new Async_withdraw_money_Success(context, this).execute(cash);
        }
    }

    /**
     * Builds a fresh non-cancelable dialog on each call and replaces the stored view references.
     * The close button stays hidden until a result callback reveals it. Back press and outside
     * touch cannot dismiss the dialog, so that button is the way to close it.
     */
    private void Show_alert_messege(String Messege) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_data, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        txt_alert_dialog = view.findViewById(R.id.textView58);
        progressBar = view.findViewById(R.id.progressBar4);
        btn_close = view.findViewById(R.id.button5);

        btn_close.setVisibility(View.INVISIBLE);
        txt_alert_dialog.setText(Messege);


        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Only total_balance is passed on to the host. The dialog then shows completion and a close
     * button that dismisses it.
     */
    @Override
    public void Withdraw_success(String total_balance, String message, String winning_balance, String cash_balance, String Bonus_balance) {

        inter_home_final.Win_balance_after_updation(total_balance);

        txt_alert_dialog.setText("Wallet addition completed successfully");
        btn_close.setVisibility(View.VISIBLE);
        btn_close.setText("close");
        btn_close.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        btn_close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog.cancel();
                }
            }
        });
    }

    /**
     * Same dialog update as on success but with an error text; the host balance is left unchanged.
     */
    @Override
    public void Withdraw_error() {
        txt_alert_dialog.setText("some error occured please try again");
        btn_close.setVisibility(View.VISIBLE);
        btn_close.setText("close");
        btn_close.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        btn_close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog.cancel();
                }
            }
        });
    }
    @Override
    public void Error_msg(String messege) {

    }
}
