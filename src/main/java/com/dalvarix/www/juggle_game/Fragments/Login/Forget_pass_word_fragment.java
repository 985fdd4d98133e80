/*
 * A password-reset screen built from two sub-layouts that are swapped inside one FrameLayout. The
 * first sub-layout shows at start, and touching its text field replaces it with the second. The
 * second holds the email field and the send button that do the work. Sending hides the keyboard,
 * checks that the email is non-empty and well formed, then asks Firebase Authentication to mail a
 * reset link and reports the outcome with a Toast. Every Toast uses the context kept from
 * onAttach, including those raised later by the asynchronous completion callback.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthEmailException;

import java.io.InvalidClassException;

public class Forget_pass_word_fragment extends Fragment {


    private View first_view;

    private FrameLayout frameLayout;
    private View view_f_second;

    private EditText edt_email, textInputEditText;
    private Button btn_mail_Send;
    private Context context;

    private FirebaseAuth auth;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A plain factory; the fragment takes no arguments.
     */
    public static Forget_pass_word_fragment NewInstance() {
        return new Forget_pass_word_fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_foget_pass_word_main, container, false);
        // Both sub-layouts are inflated with no parent, so neither is attached until the
        // FrameLayout adds it. Both must exist before Set_all_id runs, since it reads widgets from
        // the first_view and view_f_second fields.
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        first_view = li.inflate(R.layout.activity_forget_password_main_first, null);
        view_f_second = li.inflate(R.layout.activity_forget_password_main_second, null);
        Set_all_id(first_view, view);

        frameLayout.addView(first_view);
        textInputEditText.setOnTouchListener(On_email_field_touch);
        btn_mail_Send.setOnClickListener(bnt_email);
        return view;
    }

    View.OnClickListener bnt_email = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Hide_Softkeyboard(getActivity()).Hide_soft_input_layout(getView());
            if (Is_fields_entered()) {
                Send_reset_mail();
            }
        }
    };
    /**
     * Returning false leaves the touch unconsumed, so the field still handles it normally. Each
     * touch clears the FrameLayout and adds the second sub-layout again, so the FrameLayout never
     * holds more than one child.
     */
    View.OnTouchListener On_email_field_touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Change_frame_layout();
            return false;
        }
    };

    private void Send_reset_mail() {
        // The request runs asynchronously. The listener below runs once the Firebase task
        // completes, whether it succeeded or failed.
        auth.sendPasswordResetEmail(edt_email.getText().toString())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(context, "You will receive a mail containing link to change password soon", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The task's exception is rethrown so the catch blocks can sort it
                                // by type. Any other exception type is printed and shown as a
                                // general failure Toast.
                                throw task.getException();
                            } catch (FirebaseAuthEmailException e) {
                                Toast.makeText(context, "Email not found", Toast.LENGTH_SHORT).show();
                            } catch (InvalidClassException e) {
                                Toast.makeText(context, "Check entered email", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Could not send reset mail, try again later", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private boolean Is_fields_entered() {
        String str_email = edt_email.getText().toString();

        // Both failure cases show the same message. For example, "" fails the first check and
        // "user@" fails the email pattern.
        if (str_email.isEmpty()) {
            Toast.makeText(context, "Enter your email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(str_email).matches()) {
            Toast.makeText(context, "Enter your email", Toast.LENGTH_SHORT).show();
            edt_email.setFocusable(true);
            return false;
        }
        return true;
    }


    public void Change_frame_layout() {
        frameLayout.removeAllViews();
        frameLayout.addView(view_f_second);
    }

    /**
     * The first parameter is not read; the text field is taken from the first_view field instead.
     * FirebaseAuth.getInstance is fetched here, so auth is set before any send can happen.
     */
    private void Set_all_id(View first, View main_view) {
        textInputEditText = first_view.findViewById(R.id.edt_f_pass);
        frameLayout = main_view.findViewById(R.id.fram);
        edt_email = view_f_second.findViewById(R.id.f_pass_second);
        btn_mail_Send = view_f_second.findViewById(R.id.button2);
        auth = FirebaseAuth.getInstance();
    }
}
