/*
 * Bottom-sheet dialog that shows a withdrawal summary: the available win balance, the requested
 * amount and the balance that would remain. Both values arrive as string arguments read in
 * onCreate. onCreateView then inflates the layout, binds the views, starts a slide-up animation,
 * fills the texts and wires the buttons, so binding must happen before filling. Confirm passes the
 * amount to the host activity through Inter_home_final and then dismisses; cancel only dismisses.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Withdraw_money_fr;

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

import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.R;

public class Fr_confirm_withdrawaval extends BottomSheetDialogFragment {
    private View view;
    private Button btn_cancel, btn_conform;
    private String get_win_balance;
    private String get_withdraw_amount = null;
    private TextView txt_requested_amount, txt_final_balance, txt_available_balance;
    private Inter_home_final inter_home_final;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null, and the later display and subtraction receive
        // them unchanged.
        if (getArguments() != null) {
            get_withdraw_amount = getArguments().getString("withdraw_amount");
            get_win_balance = getArguments().getString("win_balance");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.alert_to_process_on_withdrawval, container, false);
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
            Change_intent(get_withdraw_amount);
        }
    };
    View.OnClickListener Close_fr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void Set_all_values() {
        txt_available_balance.setText(get_win_balance);
        txt_requested_amount.setText(get_withdraw_amount);
        // Both strings must parse as int, or parseInt throws NumberFormatException. For example,
        // "500" and "200" show "300", and a request larger than the balance shows a negative
        // number.
        txt_final_balance.setText(String.valueOf(Integer.parseInt(get_win_balance) - Integer.parseInt(get_withdraw_amount)));
    }

    private void Set_all_id() {
        btn_conform = view.findViewById(R.id.caution_txt_btn_ok);
        btn_cancel = view.findViewById(R.id.caution_txt_btn_cncl);

        txt_requested_amount = view.findViewById(R.id.caution_txt_requst_amt);
        txt_available_balance = view.findViewById(R.id.caution_txt_avibl_amt);
        txt_final_balance = view.findViewById(R.id.caution_txt_finl_amt);
    }

    private void Change_intent(final String amount) {
        // The host activity must implement Inter_home_final, or this cast throws
        // ClassCastException when confirm is tapped.
        inter_home_final = (Inter_home_final) getActivity();
        inter_home_final.Exchange_withdraw_money(amount);
        dismiss();
    }

    private void Slide_up_view() {
        view.setVisibility(View.VISIBLE);
        // Relative to the view itself, Y moves from one full view height below its place to zero
        // offset, so the sheet slides up while X stays fixed.
        TranslateAnimation slideupview = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideupview.setDuration(500);
        // Keeps the view at the animation's end position after the 500 ms run instead of snapping
        // back.
        slideupview.setFillAfter(true);
        view.startAnimation(slideupview);
    }

}
