/*
 * Collects sign-up details and will not continue unless name, email, password and mobile are all
 * non-empty. It then packs them, with the picker's country code and the chosen state, into a
 * Bundle for a Saving_login_fragment sheet. The sheet reports back through Inter_Register. On
 * success a message is shown and the shared pager jumps to item 0. On failure the text is shown in
 * a Reason_for_error dialog. No account work happens in this class.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving.Reason_for_error;
import com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving.Saving_login_fragment;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Register;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.dalvarix.www.juggle_game.R;
import com.dalvarix.www.juggle_game.S_p.Reg1_;
import com.hbb20.CountryCodePicker;

/**
 * Sign-up page of Reg1_. It collects the details and hands them to Saving_login_fragment, which
 * checks the state and the mobile number, makes the Firebase account and registers the user on
 * the server; its result comes back here as the sheet's target fragment.
 */
public class Register_fragment extends Fragment implements Inter_Register {

    /**
     * Root view; Set_all_id and the keyboard hide in On_register both read it.
     */
    private View view;
    private EditText edt_name, edt_email, edt_password, edt_mobile;
    private CountryCodePicker countryCodePicker;
    private Spinner spn_state;
    private Button btn_register;

    public static Register_fragment NewInstance() {
        return new Register_fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.register_fragment, container, false);
        // Must run before the adapter and listener lines, which use the fields it fills.
        Set_all_id();
        // The same list Saving_login_fragment checks the chosen state against.
        spn_state.setAdapter(ArrayAdapter.createFromResource(getContext(), R.array.States, android.R.layout.simple_spinner_item));
        btn_register.setOnClickListener(On_register);
        return view;
    }

    private void Set_all_id() {
        edt_name = view.findViewById(R.id.edt_register_name);
        edt_email = view.findViewById(R.id.edt_register_email);
        edt_password = view.findViewById(R.id.edt_register_password);
        countryCodePicker = view.findViewById(R.id.ccp_register);
        edt_mobile = view.findViewById(R.id.edt_register_mobile);
        spn_state = view.findViewById(R.id.spn_register_state);
        btn_register = view.findViewById(R.id.btn_register);
    }

    View.OnClickListener On_register = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Hide_Softkeyboard(getActivity()).Hide_soft_input_layout(view);
            String name = edt_name.getText().toString().trim();
            String email = edt_email.getText().toString().trim();
            // The password is not trimmed, unlike the other fields, so surrounding spaces stay
            // part of it.
            String password = edt_password.getText().toString();
            String mobile_num = edt_mobile.getText().toString().trim();
            // Only emptiness is checked here; email format and password length are not looked at
            // in this class.
            if (name.isEmpty() || email.isEmpty() || password.isEmpty() || mobile_num.isEmpty()) {
                new Snack_bar_show(getActivity()).Show_snack_bar(getString(R.string.screens_home_fill_all_details));
                return;
            }
            Bundle bundle = new Bundle();
            // Values reach the sheet only through these key strings, so a change to a key here has
            // to be matched wherever it is read.
            bundle.putString("name", name);
            bundle.putString("email", email);
            bundle.putString("password", password);
            bundle.putString("mobile_num", mobile_num);
            // The country code is kept apart from the typed number rather than joined to it.
            bundle.putString("country_code", countryCodePicker.getSelectedCountryCode());
            // getSelectedItem gives the displayed entry of the States array, not its index.
            bundle.putString("state", spn_state.getSelectedItem().toString());
            Saving_login_fragment saving_login_fragment = new Saving_login_fragment();
            saving_login_fragment.setArguments(bundle);
            saving_login_fragment.setTargetFragment(Register_fragment.this, 1);
            // A new sheet that has not been shown has no tag yet, so getTag() here is null and the
            // sheet is added without one.
            saving_login_fragment.show(getFragmentManager(), saving_login_fragment.getTag());
        }
    };

    /**
     * The account is made; the user signs in on the first page.
     */
    @Override
    public void User_registration_Successfull(String name, String password, String email, String mobile) {
        new Snack_bar_show(getActivity()).Show_snack_bar(getString(R.string.screens_home_registered));
        Reg1_.viewPager.setCurrentItem(0);
    }

    @Override
    public void Error_in_user_registration(String msg) {
        Bundle bundle = new Bundle();
        // The text goes under the key "messege", spelled this way, and the dialog must read it
        // back with the same spelling.
        bundle.putString("messege", msg);
        Reason_for_error reason_for_error = new Reason_for_error();
        reason_for_error.setArguments(bundle);
        reason_for_error.show(getFragmentManager(), reason_for_error.getTag());
    }
}
