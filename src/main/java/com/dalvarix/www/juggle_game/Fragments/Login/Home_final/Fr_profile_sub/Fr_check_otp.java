/*
 * Confirms a one-time code typed into a pin view inside a bottom sheet by comparing it with the
 * code kept in shared preferences. The phone number, and a flag saying whether the number must
 * also be saved, arrive as fragment arguments. On a match, either the sheet closes and the host
 * activity is told through Inter_home_final.Pass_withdraw_code, or an Asyn_varify_mobile_number
 * task starts and reports back through the Inter_Fr_check_opt_code methods implemented here. A
 * Firebase phone sign-in path, driven by mCall_back, leads to the same server task once sign-in
 * succeeds.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.My_profile.Asyn_varify_mobile_number;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_check_opt_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.goodiebag.pinview.Pinview;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.regex.Pattern;

public class Fr_check_otp extends BottomSheetDialogFragment implements Inter_Fr_check_opt_code {
    private Button btn_save;
    private Pinview pin;
    private View view;
    public AlertDialog alertDialog;
    private ImageView imageView_close;
    private Context context;
    private CountryCodePicker countryCodePicker;
    private LinearLayout lr;
    private Asyn_varify_mobile_number asyn_varify_mobile_number = null;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private Inter_home_final inter_home_final;
    private FirebaseAuth auth;
    /**
     * Set by mCall_back.onCodeSent when Firebase reports that the SMS was sent.
     */
    private String varification_id;
    private PhoneAuthProvider.ForceResendingToken mResend_token = null;
    private TextView txt_msg;
    /**
     * When true, a matching code starts the server save task instead of closing the sheet; it
     * stays false when the argument is absent.
     */
    private boolean Get_verify_ = false;
    private String Get_phone_number;
    /**
     * Written and re-enabled by mCall_back, and null-checked before its alpha is restored in
     * Mobile_number_varified_after_otp_not_pass.
     */
    private EditText editText_enter;
    private boolean Is_from_insert = false;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building Shared_preference_class, Connectivity_manage and the async task, which
        // all take a Context.
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // A missing key yields the literal string "null", which is then what the async task
            // receives as the phone number.
            Get_phone_number=getArguments().getString("mobile_num","null");
            Get_verify_=getArguments().getBoolean("Varify_or_not",false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.otp_check,container,false);
        Set_all_id();
         // The host activity must implement Inter_home_final, or this cast throws
         // ClassCastException.
         inter_home_final=(Inter_home_final)getActivity();
        btn_save.setOnClickListener(On_save_click);
        imageView_close.setOnClickListener(close_alert);
        return view;

    }
    private void Call_async(){
        // Starts a task only when none exists or the previous one is not RUNNING, so repeated taps
        // during a request do not send a second one.
        if(asyn_varify_mobile_number==null || asyn_varify_mobile_number.getStatus()!=AsyncTask.Status.RUNNING){
            // The fragment itself is handed over as the callback target, so the task can report
            // back through the Inter_Fr_check_opt_code methods below.
            asyn_varify_mobile_number=(Asyn_varify_mobile_number)new Asyn_varify_mobile_number(context,this).execute(Get_phone_number);
        }
    }
    View.OnClickListener On_save_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String Check_pin=pin.getValue();
            // The expected code is read from shared preferences on every click, so a newly stored
            // OTP is used without reopening the sheet; the comparison ignores letter case.
            String Get_check_pin=new Shared_preference_class(context).Get_otp();

            // Without a connection nothing is checked, and only a snack bar is shown through the
            // host activity.
            if(new Connectivity_manage(context).Is_Internet_oay()){
            avLoadingIndicatorView.smoothToShow();
            txt_msg.setText("Checking OTP");
            if(Check_pin.equalsIgnoreCase(Get_check_pin)){
                // The next step runs one second later on a Handler bound to the main thread,
                // leaving "Checking OTP" and the spinner on screen meanwhile.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(Get_verify_){
                            txt_msg.setText("Otp verified. Now saving your number to our server");
                            // Disabled so the code cannot be submitted again while the server task
                            // runs; the task callbacks re-enable it.
                            btn_save.setEnabled(false);
                            Call_async();

                        }else{
                            dismiss();
                            inter_home_final.Pass_withdraw_code();
                        }

                    }
                },1000);

            }else{
                txt_msg.setText("Check entered OTP");
                // Clearing the pin lets the user retype from the first box.
                pin.setValue("");
                avLoadingIndicatorView.smoothToHide();
            }
            }else{
                inter_home_final.Show_snack_bar(getResources().getString(R.string.Nwt_ch_again));
            }


        }
    };


    /**
     * Signs in with the Firebase credential; on success the number goes to the server through the
     * same guarded task as Call_async, and an invalid-credential error shows a message.
     */
    private void Sign_up_with_phone_credintiols(PhoneAuthCredential phoneAuthCredential){
         auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
             @Override
             public void onComplete(@NonNull Task<AuthResult> task) {
                if(task.isSuccessful()){
                    Log.d("OKay","sign in successfull");
                    Save_data_to_server();
                }else if(task.getException() instanceof FirebaseAuthInvalidCredentialsException){
                    txt_msg.setText("Authentication code entered is wrong");
                }
             }
         });
    }
    View.OnClickListener close_alert=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };


    /**
     * Same RUNNING guard as Call_async, so sign-in and the click path cannot start two tasks at
     * once.
     */
    private void Save_data_to_server(){
        if(asyn_varify_mobile_number==null || asyn_varify_mobile_number.getStatus()!=AsyncTask.Status.RUNNING){
            asyn_varify_mobile_number=(Asyn_varify_mobile_number)new Asyn_varify_mobile_number(context,this).execute(Get_phone_number);
        }
    }

    private void Set_all_id(){
        btn_save=view.findViewById(R.id.button_otp);
        pin=view.findViewById(R.id.pinview);
        avLoadingIndicatorView=view.findViewById(R.id.avi);
        imageView_close=view.findViewById(R.id.close_otp_fragment);
        countryCodePicker=view.findViewById(R.id.ccp);
        lr=view.findViewById(R.id.lyt_mobile);
        txt_msg=view.findViewById(R.id.textView67);

    }

    @Override
    public void Phone_number_varified() {
        txt_msg.setText("Mobile number authentication completed");
        // The delayed reset of the message and button runs only when the spinner was visible;
        // dismissal and the activity callback happen either way.
        if(avLoadingIndicatorView.isShown()){
            avLoadingIndicatorView.smoothToHide();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txt_msg.setText("Checking ");
                    btn_save.setEnabled(true);

                }
            },1000);
        }
        dismiss();
        inter_home_final.Pass_withdraw_code();

    }

    @Override
    public void Phone_number_not_varified() {
        avLoadingIndicatorView.smoothToHide();
        // The sheet stays open so the user can read why the number was refused.
        txt_msg.setText("Check if number is already used");


    }

    @Override
    public void No_network_connection() {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText(context.getResources().getString(R.string.Nwt_ch_again));
        // Re-enabled because the click handler disabled it before starting the task.
        btn_save.setEnabled(true);
    }

    @Override
    public void Mobile_number_varified_afetr_opt_pass(final String Sucess_msg) {
        // Unlike Phone_number_varified, the sheet is not dismissed: the host activity is notified
        // at once, while the success text appears a second later.
        if(avLoadingIndicatorView.isShown()){
            avLoadingIndicatorView.smoothToHide();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txt_msg.setText(Sucess_msg);
                    btn_save.setEnabled(true);

                }
            },1000);
        }
        inter_home_final.Pass_withdraw_code();

    }

    @Override
    public void Mobile_number_varified_after_otp_not_pass(final String Error_msg) {
        if(avLoadingIndicatorView.isShown()){
            avLoadingIndicatorView.smoothToHide();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Restores full opacity on the button and, when present, the entry field,
                    // matching the manual-entry state set in mCall_back.
                    txt_msg.setText(Error_msg);
                    btn_save.setEnabled(true);
                    btn_save.setAlpha(1f);
                    if(editText_enter!=null){
                        editText_enter.setAlpha(1f);
                    }

                }
            },1000);
        }

    }

    //filter to allow numbers only

    InputFilter filter = new InputFilter() {
        // Each inserted character is tested on its own against a digit pattern, and one non-digit
        // rejects the whole insertion by returning "": pasting "12a" inserts nothing, while "123"
        // gets null and is kept as typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {

                if (! Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
                return null;
        }
    };
    /**
     * Firebase phone-verification callbacks: onCodeSent stores the id and token, and
     * onVerificationCompleted either signs in directly or falls back to manual entry.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCall_back=new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            String Code=phoneAuthCredential.getSmsCode();
            // getSmsCode is null when verification completes without an SMS code, so the field and
            // button are unlocked for the user to type the code.
            if(Code!=null){
                editText_enter.setText(Code);
                Sign_up_with_phone_credintiols(phoneAuthCredential);
            }else{
                txt_msg.setText("Cant detect authentication code. Enter it manually");

                editText_enter.setEnabled(true);
                editText_enter.setAlpha(1f);
                btn_save.setAlpha(1f);
                btn_save.setEnabled(true);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            varification_id=s;
            mResend_token=forceResendingToken;
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(String s) {
            super.onCodeAutoRetrievalTimeOut(s);
        }
    };
}
