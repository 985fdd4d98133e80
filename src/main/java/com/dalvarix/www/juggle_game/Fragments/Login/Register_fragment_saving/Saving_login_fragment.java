/*
 * Runs a chained registration while a loading spinner shows in a bottom sheet. onCreateView first
 * checks the user's state against three entries of the States array. If it passes, a background
 * check on the mobile number calls back either Is_same_number, which ends the flow, or
 * Number_not_exists, which starts Save_datas. Save_datas asks Firebase Auth whether the email
 * already has sign-in methods and creates the account when it has none. Insert_user then writes a
 * record under Users/<uid> and starts User_reg_async, whose callback Is_all_process_done reports
 * success to the target fragment.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Async_Is_same_mobile_number;
import com.dalvarix.www.juggle_game.Async_class.Login.User_reg_async;
import com.dalvarix.www.juggle_game.Bean_class.For_firebase.Bean_user_reg;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Register;
import com.dalvarix.www.juggle_game.Interfaces.Inter_same_mobile_number;
import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The two interfaces let the async tasks, which are given this fragment, call back with their
 * results.
 */
public class Saving_login_fragment extends BottomSheetDialogFragment implements Is_every_thing_completed, Inter_same_mobile_number
{
    /**
     * All six values come from the arguments; county_code is read from the key "country_code" and
     * mobile_number from "mobile_num".
     */
    private String email,password,mobile_number,name,county_code,state;
    private Context context;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private View view;
    private Snack_bar_show snack_bar_show;

    private FirebaseAuth firebaseAuth = null;
    private Inter_Register inter_register = null;
    /**
     * Set to the new account's uid in Insert_user and passed as the first value to User_reg_async.
     */
    private String user_id;
    /**
     * Both task references are kept so that a second start is skipped while one is still running.
     */
    private User_reg_async user_reg_async = null;
    private Async_Is_same_mobile_number async_is_same_mobile_number = null;
    private TextView textView;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept because the number-check task is built with this context.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
        {
            email = getArguments().getString("email");
            password = getArguments().getString("password");
            mobile_number = getArguments().getString("mobile_num");
            name = getArguments().getString("name");
            county_code = getArguments().getString("country_code");
            state = getArguments().getString("state");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_saving_data_bank_pan,container,false);
        Set_all_id();
        avLoadingIndicatorView.smoothToShow();
        snack_bar_show = new Snack_bar_show(getActivity());
        // When the state matches an excluded entry, the sheet only shows the notice and closes
        // itself after 4000 ms, and no task is started.
        if(Is_from_which_state())
        {
            textView.setText("Registration is processing.\nplease be patient");
            Is_same_mobile_number();
        }
        else
        {
            textView.setText("According to gov. of India, you can't play inside these territories(Assam,Odisha,Telangana)");
            // The Handler is created on the main thread, so the delayed dismiss runs on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },4000);
        }
        return view;
    }

    //To check that is this number already exists or not
    private void Is_same_mobile_number()
    {
        //First task
        if(async_is_same_mobile_number==null || async_is_same_mobile_number.getStatus() != AsyncTask.Status.RUNNING)
        {
            // execute returns the task itself, so the cast only keeps a reference for the RUNNING
            // check. The number and the country code are passed in that order.
            async_is_same_mobile_number = (Async_Is_same_mobile_number) new Async_Is_same_mobile_number(context,this).execute(mobile_number,county_code);
        }
    }

    //Interface method where i dont need to go ahead and will stop all activities as number already registered
    @Override
    public void Is_same_number(String message)
    {
        textView.setText("The number you have entered is already registered with us.Try to register with a new number.");
        // Uses the same 4-second auto-close as the state notice; the message argument is not
        // shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },4000);
    }

    //Interface method where i will allow user to go ahead and proceed with his new registration
    @Override
    public void Number_not_exists()
    {
        // This is the only path into account creation, so no email check or account is made for a
        // number that is already in use.
        Save_datas();
    }

    //Checks from which state the user is registering
    private boolean Is_from_which_state()
    {
        String[] state_array = getContext().getResources().getStringArray(R.array.States);
        // Returns true only when the state matches, ignoring case, none of the entries at indexes
        // 2, 19 and 24 of R.array.States. For example, a state equal to entry 19 gives false. The
        // array needs at least 25 entries.
        if(!state.equalsIgnoreCase(state_array[2]) && !state.equalsIgnoreCase(state_array[19]) && !state.equalsIgnoreCase(state_array[24]))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private void Set_all_id()
    {
        avLoadingIndicatorView = view.findViewById(R.id.avi);
        textView = view.findViewById(R.id.txt_saving_data_info);
    }

    View.OnClickListener ON_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inter_register.User_registration_Successfull(name,password,email,mobile_number);
        }
    };

    //First of all Save the data in firebase
    private void Save_datas()
    {
        firebaseAuth = FirebaseAuth.getInstance();
        // The caller must set a target fragment that implements Inter_Register before showing this
        // sheet; it receives both the email-taken error and the final success.
        inter_register = (Inter_Register) getTargetFragment();

        //to check that is the same email registered or not
        firebaseAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(new OnCompleteListener<SignInMethodQueryResult>() {
            @Override
            public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                // A failed query ends the flow. A successful one with an empty list of sign-in
                // methods means no account uses this email yet, and a non-empty list goes to the
                // last branch.
                if(!task.isSuccessful())
                {
                    // In each failure branch, dismiss comes before the snack bar, so the message
                    // appears after the sheet is gone.
                    dismiss();
                    snack_bar_show.Show_snack_bar("Registration failed. Please try again");
                }
                else if(task.getResult().getSignInMethods().isEmpty())
                {
                    //The given email is not registered

                    //Now let the user register
                    firebaseAuth.createUserWithEmailAndPassword(email,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task)
                        {
                            // Insert_user runs only when the account was created. Every other
                            // outcome is rethrown below so a message can be chosen.
                            if(task.isSuccessful())
                            {
                                //User created successfully
                                try {
                                    Insert_user(name,email);
                                }
                                catch (Exception e)
                                {

                                }
                            }
                            else
                            {
                                //user is not created
                                try
                                {
                                    // Rethrowing lets the catch clauses pick a message by
                                    // exception type. Any other type falls to the final catch,
                                    // including a null exception, which makes throw raise
                                    // NullPointerException.
                                    throw task.getException();
                                }
                                catch (FirebaseAuthWeakPasswordException e)
                                {
                                    dismiss();
                                    snack_bar_show.Show_snack_bar("Weak password ...");
                                }
                                catch (FirebaseAuthInvalidCredentialsException e)
                                {
                                    dismiss();
                                    snack_bar_show.Show_snack_bar("Email malformed");
                                }
                                catch (FirebaseAuthUserCollisionException e)
                                {
                                    dismiss();
                                    snack_bar_show.Show_snack_bar("Same email exists");
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    dismiss();
                                    snack_bar_show.Show_snack_bar("Registration failed. Please try again");
                                }
                            }
                        }
                    });
                }
                else
                {
                    //The given email is already registered
                    dismiss();
                    // Unlike the other failures, this one is reported to the target fragment
                    // instead of through a snack bar.
                    inter_register.Error_in_user_registration("The email "+ email+ " is already registered with us.Try again with another email");
                }
            }
        });
    }

    //This will insert user into firebase
    private void Insert_user(String name, String email)
    {
        //Creating a reference for user
        user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The uid read just above belongs to the account just created, because a successful
        // createUserWithEmailAndPassword signs that user in.
        FirebaseDatabase fdb_database = FirebaseDatabase.getInstance();
        DatabaseReference dbrf_reference = fdb_database.getReference();

        Bean_user_reg obj_users_model = new Bean_user_reg(name,email);
        // Stores only the name and email under Users/<uid>. The write is not awaited, so the
        // server insert starts right away.
        dbrf_reference.child("Users").child(user_id).setValue(obj_users_model);

        //After entering the details to firebase , insert details into my server
        Insert_users();
    }

    //Inserts the users into database
    private void Insert_users()
    {
        //Second task
        if(user_reg_async==null || user_reg_async.getStatus() != AsyncTask.Status.RUNNING)
        {
            // Six values are passed in this order: uid, name, country code, mobile number,
            // password, email.
            user_reg_async = (User_reg_async) new User_reg_async(getActivity(),this).execute(user_id,name,county_code,
                    mobile_number,password,email);
        }
    }

    @Override
    public void Is_all_process_done(boolean done)
    {
        // A false result does nothing, so the sheet stays open with the spinner showing.
        if(done)
        {
            dismiss();
            inter_register.User_registration_Successfull(name,password,email,mobile_number);
        }
    }
}
