/*
 * Bottom-sheet dialog for checking a phone number with Firebase phone authentication. If the
 * "mobile_num" argument is present, it starts sending at once; if not, the user types a number of
 * up to 10 digits next to a country code picker. Sending is handed to the host activity through
 * Inter_home_final. Verification callbacks fill in the SMS code and sign in with the credential.
 * After a successful sign-in, Asyn_varify_mobile_number runs with this fragment as its listener,
 * and the Inter_Fr_check_opt_code methods update the indicator and message.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.My_profile.Asyn_varify_mobile_number;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Fr_check_opt_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.R;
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

public class Fr_check_opt_code extends BottomSheetDialogFragment implements Inter_Fr_check_opt_code {

    //views
    private View view;
    private EditText editText_enter;
    private TextView txt_msg;
    private Button btn_save;
    private ImageView imageView_close;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private CountryCodePicker countryCodePicker;

    //authentication variables
    private FirebaseAuth auth;
    /**
     * Set in onCodeSent together with mResend_token, so both hold the values from the most recent
     * code sent.
     */
    private String varification_id;
    private PhoneAuthProvider.ForceResendingToken mResend_token = null;

    //local variables
    private Context context;
    private String Get_phone_number;
    private Asyn_varify_mobile_number asyn_varify_mobile_number = null;
    private boolean Is_from_insert=false;
    private Inter_home_final inter_home_final;

    //methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When the key is missing, the string "null" is stored, and onCreateView reads that
            // literal as "no number provided".
            Get_phone_number = getArguments().getString("mobile_num", "null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.otp_code, container, false);
        Set_all_id();
        // Registering the field lets the picker treat the typed digits as the carrier number for
        // the chosen country; auto-formatting is turned off so the digit filter sees only digits.
        countryCodePicker.registerCarrierNumberEditText(editText_enter);
        countryCodePicker.setNumberAutoFormattingEnabled(false);

        auth = FirebaseAuth.getInstance();


        // The hosting activity must implement Inter_home_final; otherwise this cast throws
        // ClassCastException when the view is created.
        inter_home_final=(Inter_home_final)getActivity();


        if (Get_phone_number.equalsIgnoreCase("null")) {
            txt_msg.setText("It seems you are not provided your phone number details");
            editText_enter.setHint(context.getResources().getString(R.string.Enter_mobile_number));
            editText_enter.setEnabled(true);
            btn_save.setEnabled(true);
            // The digit filter and a 10-character cap together limit manual entry to at most ten
            // digits.
            editText_enter.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
            btn_save.setText("Save & Authenticate number");

            countryCodePicker.setVisibility(View.VISIBLE);
            Is_from_insert=true;

        } else {
            auth.getCurrentUser();

            // Known-number path: the field is disabled and dimmed to 0.4 while the indicator
            // shows, and sending starts at once without user input.
            avLoadingIndicatorView.smoothToShow();
            txt_msg.setText("Sending authentication code");
            editText_enter.setEnabled(false);
            btn_save.setEnabled(true);
            editText_enter.setAlpha((float) 0.4);
            btn_save.setAlpha((float) 0.4);
            Send_varification_code();

        }

        btn_save.setOnClickListener(On_save_click);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


    //listeners
    View.OnClickListener On_save_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            dismiss();

            // The typed text replaces any number that came from the arguments, so a later server
            // save uses what the user entered.
            Get_phone_number = editText_enter.getText().toString();
            Send_varification_code();

        }
    };


    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks each inserted character on its own; one non-digit makes the whole insertion
            // return "" (rejected), while null keeps the input as typed. For example, pasting
            // "98a7" inserts nothing, but typing "9" is accepted.
            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };


    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCall_back = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

            // getSmsCode returns null when Firebase verifies the number without reading an SMS, so
            // the else branch re-enables the field for manual entry.
            String code = phoneAuthCredential.getSmsCode();

            if (code != null) {
                editText_enter.setText(code);

                Sign_up_with_phone_credintiols(phoneAuthCredential);

            } else {
                txt_msg.setText("Cant detect authentication code. Enter it manually");
                editText_enter.setEnabled(true);
                editText_enter.setAlpha((float) 1);
                btn_save.setAlpha((float) 1);
                btn_save.setEnabled(true);
            }


        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // The verification id and resend token are kept in fields for later use with this same
            // number.
            varification_id = s;
            mResend_token = forceResendingToken;
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(String s) {
            super.onCodeAutoRetrievalTimeOut(s);

        }
    };

    private void Send_varification_code() {

        // This fragment does not request the code itself; the host activity receives the number
        // and does the sending.
        inter_home_final.Pass_mobile_number(Get_phone_number);

    }

    private void Sign_up_with_phone_credintiols(final PhoneAuthCredential credential) {

        // The listener is registered against the activity, so Firebase drops it when the activity
        // stops and onComplete does not run after that.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {


                        if (task.isSuccessful()) {
                            Log.d("OKay", "sign in successfull");

                            Save_data_to_server();
                        } else {
                            //failure
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                txt_msg.setText("Authentication code entered is wrong");
                            }


                        }


                    }
                });
    }

    private void Save_data_to_server() {

        // A new task starts only when none exists or the previous one is no longer RUNNING, which
        // stops double requests; a finished AsyncTask cannot run again, so a fresh instance is
        // created each time.
        if (asyn_varify_mobile_number == null || asyn_varify_mobile_number.getStatus() != AsyncTask.Status.RUNNING) {
            asyn_varify_mobile_number = (Asyn_varify_mobile_number) new Asyn_varify_mobile_number(context, this).execute(Get_phone_number);

        }

    }


    //init
    private void Set_all_id() {
        btn_save = view.findViewById(R.id.button8);
        txt_msg = view.findViewById(R.id.textView67);
        editText_enter = view.findViewById(R.id.edt_opt);
        avLoadingIndicatorView = view.findViewById(R.id.avi);
        imageView_close = view.findViewById(R.id.close_otp_fragment);
        countryCodePicker = view.findViewById(R.id.ccp);
    }






    //asynctask complete listeners

    @Override
    public void Mobile_number_varified_afetr_opt_pass(String mobile_number) {
    }

    @Override
    public void Mobile_number_varified_after_otp_not_pass(String mobile_number) {
    }

    /**
     * Both result callbacks, and a failed request, hide the indicator and only update the message.
     */
    @Override
    public void Phone_number_varified() {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText("Mobile number authentication completed");
    }

    @Override
    public void Phone_number_not_varified() {
        avLoadingIndicatorView.smoothToHide();
        txt_msg.setText("Mobile number authetication not completed");
    }

    @Override
    public void No_network_connection() {
        avLoadingIndicatorView.smoothToHide();
        // No-network message comes from string resources and uses the Context saved in onAttach.
        txt_msg.setText(context.getResources().getString(R.string.Nwt_ch_again));
    }
}
