/*
 * Signs a user in through a chain of asynchronous steps, each started by the callback of the one
 * before. The click handler checks input and connectivity, and Firebase checks the credentials.
 * Is_user_exists answers in Is_all_process_done and Login_user_final answers in Is_okay. An
 * optional instance id upload then ends in Go_to_home whichever way it turns out. The uid from
 * Firebase waits in user_id between the two server calls, so Is_all_process_done depends on
 * Sign_in having run first. A refusal by Firebase or the server, or the no-internet callback,
 * turns the spinner off and shows a message; a successful chain leaves the spinner running until
 * the home screen replaces this task.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Login.Async_place_instance_id_token;
import com.dalvarix.www.juggle_game.Async_class.Login.Login.Is_user_exists;
import com.dalvarix.www.juggle_game.Async_class.Login.Login.Login_user_final;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_update;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Interfaces.Just_true_false;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Sign-in page of Reg1_. Firebase checks the email and password; the account's uid then goes to
 * the server: Is_user_exists, Login_user_final (which stores user id, token and name), and the
 * device's instance id token when one is stored. Then the home opens.
 */
public class Login_fragment extends Fragment implements Is_every_thing_completed, Just_true_false, Inter_no_inter_net_on_click, Inter_update {

    /**
     * Root view from onCreateView; Set_all_id and the keyboard hide in On_sign_in both read it, so
     * neither may run before inflation.
     */
    private View view;
    /**
     * Set in onAttach; the connectivity check, the async tasks and the preference reads all use it
     * after attach.
     */
    private Context context;
    private EditText edt_email, edt_password;
    private Button btn_sign_in;
    private TextView txt_register, txt_forget_password;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Firebase uid saved by a successful Sign_in, so that Is_all_process_done can hand it to
     * Login_user_final in the next step.
     */
    private String user_id;

    public static Login_fragment NewInstance() {
        return new Login_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.login_fragment, container, false);
        // Must run before the listener lines below, which attach to the fields it fills and would
        // otherwise meet null views.
        Set_all_id();
        btn_sign_in.setOnClickListener(On_sign_in);
        txt_register.setOnClickListener(On_register);
        txt_forget_password.setOnClickListener(On_forget_password);
        return view;
    }

    private void Set_all_id() {
        edt_email = view.findViewById(R.id.edt_login_email);
        edt_password = view.findViewById(R.id.edt_login_password);
        btn_sign_in = view.findViewById(R.id.btn_login);
        txt_register = view.findViewById(R.id.txt_login_register);
        txt_forget_password = view.findViewById(R.id.txt_login_forget_password);
        avLoadingIndicatorView = view.findViewById(R.id.avi_login);
    }

    View.OnClickListener On_register = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves Reg1_'s shared static pager to item 1; item 0 is the sign-in page that
            // Register_fragment returns to.
            Reg1_.viewPager.setCurrentItem(1);
        }
    };

    View.OnClickListener On_forget_password = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Item 2 of the same static pager, reached from the forget-password text.
            Reg1_.viewPager.setCurrentItem(2);
        }
    };

    View.OnClickListener On_sign_in = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Hide_Softkeyboard(getActivity()).Hide_soft_input_layout(view);
            // The email is trimmed but the password is not, so spaces typed around a password are
            // sent to Firebase as part of it.
            String email = edt_email.getText().toString().trim();
            String password = edt_password.getText().toString();
            // Checks run in order, empty fields first and connectivity second, so nothing reaches
            // Firebase or starts the spinner unless both pass.
            if (email.isEmpty() || password.isEmpty()) {
                Show_messege(getString(R.string.screens_home_enter_email_password));
            } else if (!new Connectivity_manage(context).Is_Internet_oay()) {
                Show_messege(getString(R.string.Nwt_ch_again));
            } else {
                Sign_in(email, password);
            }
        }
    };

    private void Sign_in(String email, String password) {
        // Disables the button before the request so a second tap cannot start a parallel sign-in;
        // the failure paths in this class turn it back on.
        Set_processing(true);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // The Firebase uid is the user id the server registered at sign-up.
                    user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // This fragment fills both listener arguments; the answer arrives in
                    // Is_all_process_done.
                    new Is_user_exists(context, Login_fragment.this, Login_fragment.this).execute(user_id);
                } else {
                    Set_processing(false);
                    Show_messege(getString(R.string.screens_home_wrong_email_password));
                }
            }
        });
    }

    /**
     * Answer of Is_user_exists.
     */
    @Override
    public void Is_all_process_done(boolean user_exists) {
        if (user_exists) {
            // The same device id Activity_logout sends at logout.
            String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The uid kept from Sign_in goes together with the device id, and the fragment is
            // passed for all three listener arguments.
            new Login_user_final(context, this, this, this).execute(user_id, device_id);
        } else {
            Set_processing(false);
            Show_messege(getString(R.string.screens_home_not_registered));
        }
    }

    /**
     * Answer of Login_user_final, which has stored user id, token and name on success.
     */
    @Override
    public void Is_okay(boolean logined) {
        if (logined) {
            Shared_preference_class shared_preference = new Shared_preference_class(context);
            // The home lists read the sports id; a new user gets the default Splash stores.
            if (!shared_preference.Is_GET_Sports_item_id_contains()) {
                // Set only when absent, so a sports choice kept from an earlier session survives
                // the login.
                shared_preference.Set_sports_item_id("2");
            }
            // With a stored instance id the home opens only after the upload reports back; both
            // its success and its error callback call Go_to_home, so a failed upload never blocks
            // sign-in.
            if (shared_preference.Is_instance_id_present()) {
                new Async_place_instance_id_token(context, this).execute(shared_preference.Pass_instance_id());
            } else {
                Go_to_home();
            }
        } else {
            Set_processing(false);
            Show_messege(getString(R.string.screens_home_sign_in_failed));
        }
    }

    @Override
    public void No_internet_on_click() {
        // Hides the spinner and enables the button again, so the user can retry once the network
        // returns.
        Set_processing(false);
        Show_messege(getString(R.string.Nwt_ch_again));
    }

    @Override
    public void Instance_id_insertion_success_full() {
        Go_to_home();
    }

    @Override
    public void Some_error_in_instance_id_insetion() {
        Go_to_home();
    }

    /**
     * Update-check callbacks of Inter_update; Async_place_instance_id_token does not call them.
     */
    @Override
    public void No_update(String message) {

    }

    @Override
    public void Skip_update(String message) {

    }

    @Override
    public void Update_available(String message) {

    }

    private void Go_to_home() {
        Intent intent = new Intent(context, Home_main_final.class);
        // Home_main_final passes its intent extras to the matches page, so this marker ends up
        // there.
        intent.putExtra("is_logined", "logined");
        // CLEAR_TASK together with NEW_TASK removes the sign-in activity from the task, so Back
        // from the home screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void Set_processing(boolean processing) {
        btn_sign_in.setEnabled(!processing);
        if (processing) {
            avLoadingIndicatorView.smoothToShow();
        } else {
            avLoadingIndicatorView.smoothToHide();
        }
    }

    private void Show_messege(String messege) {
        new Snack_bar_show(getActivity()).Show_snack_bar(messege);
    }
}
