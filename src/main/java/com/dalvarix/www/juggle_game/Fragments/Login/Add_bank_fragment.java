/*
 * Shows bank account details in a bottom sheet so the user can confirm them before the account is
 * added. The five strings arrive as fragment arguments in onCreate. They are copied into the text
 * views once the layout is inflated, and the sheet slides up from below. Cancel only dismisses the
 * sheet; confirm passes the strings to the host activity through Inter_add_bank and then
 * dismisses.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Interfaces.Inter_add_bank;
import com.dalvarix.www.juggle_game.R;

public class Add_bank_fragment extends BottomSheetDialogFragment {

    private Inter_add_bank inter_add_bank;

    private String holder_name, account_number,ifsc,
            branch_name, bank_name;

    private TextView txt_holder_name, txt_ifsc,
            txt_branch_name, txt_bank_name, txt_account_number;

    private Button btn_cancel, btn_conform;

    private View view;

    /**
     * If a key is missing from the arguments, its field stays null; if there are no arguments at
     * all, all five stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            holder_name = getArguments().getString("holder_name");
            account_number = getArguments().getString("account_number");
            ifsc = getArguments().getString("ifsc");
            branch_name = getArguments().getString("branch_name");
            bank_name = getArguments().getString("bank_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view field must be set before the helpers run, because all three read it. Set_all_id
        // must also come before Set_all_values and the listener setup, which use the widgets it
        // finds.
        view = inflater.inflate(R.layout.add_bank_confirm_fragment, container, false);
        Set_all_id();
        Slide_up_view();
        Set_all_values();
        btn_cancel.setOnClickListener(Close_fr);
        btn_conform.setOnClickListener(Change_fragment);
        return view;
    }

    View.OnClickListener Change_fragment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Change_intent();
        }
    };

    /**
     * The host activity must implement Inter_add_bank, or this cast throws ClassCastException. The
     * values are passed in the order bank name, holder name, IFSC, account number, branch name,
     * which differs from the order onCreate reads them.
     */
    private void Change_intent() {
        inter_add_bank = (Inter_add_bank) getActivity();
        inter_add_bank.Add_bank(bank_name,
                holder_name,
                ifsc,
                account_number,
                branch_name);
        dismiss();
    }

    View.OnClickListener Close_fr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void Set_all_id() {
        txt_holder_name = view.findViewById(R.id.s_c_c_ac_holder);
        txt_ifsc = view.findViewById(R.id.s_c_c_ifsc);
        txt_branch_name = view.findViewById(R.id.s_c_c_branch);
        txt_bank_name = view.findViewById(R.id.s_c_c_bank);
        txt_account_number = view.findViewById(R.id.s_c_c_ac);

        btn_cancel = view.findViewById(R.id.s_c_c_cancel);
        btn_conform = view.findViewById(R.id.s_c_c_confirm);
    }

    private void Slide_up_view() {
        view.setVisibility(View.VISIBLE);
        // Moves the view from one full height of itself below its place (y fraction 1) up to its
        // laid-out position over 2000 ms. Fill-after keeps it at the end position once the
        // animation stops.
        TranslateAnimation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animate.setDuration(2000);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }
    private void Set_all_values(){
        txt_account_number.setText(account_number);
        txt_bank_name.setText(bank_name);
        txt_branch_name.setText(branch_name);
        txt_ifsc.setText(ifsc);
        txt_holder_name.setText(holder_name);
    }
}
