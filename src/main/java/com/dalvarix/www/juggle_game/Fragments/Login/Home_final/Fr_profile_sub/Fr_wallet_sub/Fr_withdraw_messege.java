/*
 * Displays one completed withdraw in a bottom sheet. onCreate copies five transaction strings out
 * of the arguments, and onCreateView inflates the layout, looks up its views, fills them and wires
 * the close button. The view lookup has to come before the fill, since Populate_data writes into
 * the fields that Set_all_id assigns.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Home_final.Fr_profile_sub.Fr_wallet_sub;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Interfaces.Inter_home_final;
import com.dalvarix.www.juggle_game.R;

/**
 * The argument keys read here match the ones Fr_withdraw writes when a withdraw succeeds.
 */
public class Fr_withdraw_messege extends BottomSheetDialogFragment {
    private Context context;
    private View view;
    private TextView textView_transaction_id, textView_transaction_amount, textView_transaction_time,
            textView_transaction_status, textView_transaction_info_text;
    private Button btn_close;

    private Inter_home_final inter_home_final;

    private String Get_transaction_id, Get_transaction_time, Get_transaction_amount, Get_transaction_status,
            Get_transaction_info_text;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" defaults mean a missing key shows as blank text instead of null.
            Get_transaction_id = getArguments().getString("trans_id", "");
            Get_transaction_time = getArguments().getString("time", "");
            Get_transaction_amount = getArguments().getString("trans_amount", "");
            Get_transaction_status = getArguments().getString("status", "");
            Get_transaction_info_text = getArguments().getString("trans_info", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fr_withdraw_success_layout, container, false);

        Set_all_id();

        Populate_data();

        btn_close.setOnClickListener(On_click_close);
        return view;
    }

    /**
     * Dismiss is the sheet's only exit when shown non-cancelable, as Fr_withdraw shows it.
     */
    View.OnClickListener On_click_close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * The ids map each view to one transaction field; changing the layout means updating these
     * lookups.
     */
    private void Set_all_id() {
        textView_transaction_id = view.findViewById(R.id.textView68);
        textView_transaction_amount = view.findViewById(R.id.textView69);
        textView_transaction_time = view.findViewById(R.id.textView84);
        textView_transaction_status = view.findViewById(R.id.textView85);
        textView_transaction_info_text = view.findViewById(R.id.textView86);
        btn_close = view.findViewById(R.id.button14);
    }

    /**
     * Runs once per view creation, so the shown values are the ones read from the arguments in
     * onCreate.
     */
    private void Populate_data() {
        textView_transaction_status.setText(Get_transaction_status);
        textView_transaction_time.setText(Get_transaction_time);
        textView_transaction_amount.setText(Get_transaction_amount);
        textView_transaction_id.setText(Get_transaction_id);
        textView_transaction_info_text.setText(Get_transaction_info_text);

    }
}
