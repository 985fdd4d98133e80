/*
 * Bottom sheet that confirms a money withdrawal for the amount passed in the arguments. On
 * creation it slides up, shows a loader and starts a task that checks the user's PAN card and bank
 * details. The confirm button is enabled only by the approved-PAN callback. Confirming while
 * online runs timed text and loader changes, then calls Insert_withdraw_request; offline, it opens
 * a Show_messege sheet instead. When the withdraw callback delivers transactions, the first one's
 * details go to Withdraw_money_success and the host activity finishes.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Async_class.Login.Bank_details.Is_user_pan_exists;
import com.dalvarix.www.juggle_game.Async_class.Login.User_withdraw_Async.Async_user_withdraw;
import com.dalvarix.www.juggle_game.Bean_class.Bean_transaction;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;
import com.dalvarix.www.juggle_game.Interfaces.Inter_get_withdraw_amount;
import com.dalvarix.www.juggle_game.Interfaces.Inter_is_user_pan_Exists;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Interfaces.Inter_user_withdraw;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.Withdraw_money_success;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class Show_withdraw_messege extends BottomSheetDialogFragment implements Inter_is_user_pan_Exists, Inter_user_withdraw,Inter_no_inter_net_on_click,Inter_token_mismatch {

    private View view;
    private TextView txt_msg;
    private Button bnt_close,btn_confirm;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Stays null without arguments, and becomes "" if arguments exist but lack "withdraw_amount".
     * It is forwarded as "trans_amount" on success.
     */
    private String amount=null;
    private Inter_get_withdraw_amount inter_get_withdraw_amount;
    private Async_user_withdraw async_user_withdraw=null;
    private Is_user_pan_exists is_user_pan_exists=null;

    /**
     * The animation is posted so it runs after layout, when getHeight returns the measured height.
     * The view starts one full height below and slides to its place in 500 ms, and setFillAfter
     * keeps the end position.
     */
    private void Slide_up_view() {

        view.setVisibility(View.VISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
                animation.setDuration(500);
                animation.setFillAfter(true);

                view.startAnimation(animation);
            }
        });

    }

    private void Set_all_id() {
        btn_confirm = view.findViewById(R.id.btn_stayback);
        bnt_close = view.findViewById(R.id.btn_goback);
        txt_msg = view.findViewById(R.id.txt_text_msg);
        avLoadingIndicatorView = view.findViewById(R.id.av_loading_bottom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            amount = getArguments().getString("withdraw_amount", "");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the captain-selection dialog, so the ids for its "stay back"
        // and "go back" buttons are reused as confirm and cancel, relabelled "Proceed" and
        // "Cancel".
        view = inflater.inflate(R.layout.activity_select_captain_bottom_dialog_fragment, container, false);
        Slide_up_view();
        Set_all_id();
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
        avLoadingIndicatorView.smoothToShow();
        btn_confirm.setText("Proceed");
        txt_msg.setText("Checking your primary bank details and pan card...wait for a while");
        Is_user_pan_card_Exists();
        // Confirm starts disabled while the PAN check runs, and only User_pan_Exists_and_approved
        // turns it on.
        btn_confirm.setEnabled(false);
        bnt_close.setText("Cancel");
        bnt_close.setOnClickListener(Close_listener);
        btn_confirm.setOnClickListener(On_click_confirm);
        return view;
    }

    private void Is_user_pan_card_Exists() {

        // Starts the PAN check only when none is running. This fragment is passed as each of the
        // three callback arguments, since it implements the related listener interfaces.
        if(is_user_pan_exists==null || is_user_pan_exists.getStatus()!=AsyncTask.Status.RUNNING)
        {
            is_user_pan_exists=(Is_user_pan_exists) new Is_user_pan_exists(getContext(),this,this,this).execute();
        }
    }
    @Override
    public void User_pan_Exists_and_approved() {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText("You are free to move\nYour money will be added to primary account which you selected");
        btn_confirm.setEnabled(true);
    }
    @Override
    public void User_pan_Exists_and_error_in_approving(String msg) {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText("Ho ho...\nIt seems your pancard is not yet verified by us.\nbut, you are free to move. Your money will be credited your bank account once the pancard isverified");
        btn_confirm.setEnabled(false);
    }
    @Override
    public void User_pan_card_not_Exists(String msg) {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText("Ho ho..\nAdd your pan card and also a bank account to withdraw the money");
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        txt_msg.setAnimation(animation);
        btn_confirm.setEnabled(false);
    }
    View.OnClickListener Close_listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    View.OnClickListener On_click_confirm=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(new Connectivity_manage(getContext()).Is_Internet_oay())
            {
                // Four separate handlers are posted at click time, so the delays (50, 400, 800 and
                // 2800 ms) all count from the click: text animation, then loader, then the
                // "Processing" text, then the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Animation animation= AnimationUtils.loadAnimation(getContext(),R.anim.slide_right_out);
                        txt_msg.setAnimation(animation);
                        txt_msg.setVisibility(View.VISIBLE);
                    }
                },50);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                        avLoadingIndicatorView.smoothToShow();
                    }
                },400);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Animation animation2 = AnimationUtils.loadAnimation(getContext(),R.anim.fade_in);

                        txt_msg.animate();
                        txt_msg.setText("Processing your withdrawel");
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Insert_withdraw_request();
                    }
                },2800);
            }
            else
            {
                // Offline path: nothing is submitted, and a Show_messege sheet shows the error
                // passed under "error_msg".
                Bundle args=new Bundle();
                args.putString("error_msg","No network Connectivity");
                Show_messege fr =new Show_messege();
                fr.setArguments(args);
                fr.show(getActivity().getSupportFragmentManager(),fr.getTag());
            }
        }
    };

    private void Insert_withdraw_request() {

    }

    /**
     * Reads only the first transaction, so the list must hold at least one element. Time, id,
     * status and info text are passed as extras, tagged with "come_from" so the success screen
     * knows the source.
     */
    @Override
    public void Withdraw_request(List<Bean_transaction> transactions) {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setVisibility(View.GONE);
        Intent intent = new Intent(getContext(),Withdraw_money_success.class);
        intent.putExtra("come_from","come_from_withdrawel");
        intent.putExtra("trans_amount",amount);
        intent.putExtra("time",transactions.get(0).getTime());
        intent.putExtra("trans_id",transactions.get(0).getTrans_id());
        intent.putExtra("status",transactions.get(0).getStatus());
        intent.putExtra("trans_info",transactions.get(0).getInfo_text());
        startActivity(intent);
        // The success activity is started before the host activity is finished and the sheet
        // dismissed, so the user lands on the success screen.
        getActivity().finish();
        dismiss();


    }
    @Override
    public void Some_server_problem(String server_msg) {

        // The server's message is shown as a short toast, and the sheet stays open with its
        // current state.
        Toast.makeText(getContext(), server_msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void MalFormed_url(String error_msg) {
    }

    @Override
    public void Token_mismatched() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void No_internet_on_click() {
        dismiss();
        new Show_fragment(getActivity().getSupportFragmentManager(),getContext()).Fr_not_cancel_inter(getResources().getString(R.string.Nwt_ch_again));
    }
}
