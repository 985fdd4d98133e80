/*
 * Asks the user, in a bottom sheet, to confirm making one bank account the primary one. The bank
 * id comes in through the "bank_id" argument. Confirm hands it to the host activity through
 * Inter_primary_bank_change and closes the sheet; cancel only closes it.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalvarix.www.juggle_game.Interfaces.Inter_primary_bank_change;
import com.dalvarix.www.juggle_game.R;

public class Change_bank_to_primary_confirmation extends BottomSheetDialogFragment {

    private View view;
    private Button btn_cancel, btn_confirm;

    private Inter_primary_bank_change inter_primary_bank_change;

    private String id_of_bank;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no "bank_id" key, id_of_bank stays null, and confirm passes that
        // null on.
        if (getArguments() != null) {
            id_of_bank = getArguments().getString("bank_id");
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bank_details_conofirm_primary_change, container, false);
        Set_all_id();
        btn_confirm.setOnClickListener(On_confirm_click);
        btn_cancel.setOnClickListener(On_cancel_click);
        return view;
    }

    View.OnClickListener On_confirm_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The host activity must implement Inter_primary_bank_change, or this cast throws
            // ClassCastException when the user confirms.
            inter_primary_bank_change = (Inter_primary_bank_change) getActivity();
            inter_primary_bank_change.Change_Activity_to_primary_bank_change(id_of_bank);
            dismiss();
        }
    };
    View.OnClickListener On_cancel_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

        }
    };


    private void Set_all_id() {
        // The layout's "no" button acts as cancel and its "yes" button as confirm.
        btn_cancel = view.findViewById(R.id.savealrt_btn_no);
        btn_confirm = view.findViewById(R.id.savealrt_btn_yes);
    }
}
