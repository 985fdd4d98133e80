/*
 * A bottom sheet where the user enters a promo code for a match and event given as arguments. A
 * tap on apply first checks the code locally (non-empty, letters only). It then shows a progress
 * bar and starts Async_check_promo_code, passing this fragment three times so the task can answer
 * through the token, no-internet and promo-code interfaces it implements. Each promo-code answer
 * hides the progress bar and shows a message in txt_promo_msg. A valid code also marks the button
 * "Applied"; two seconds later the result list goes to the host activity and the sheet closes.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Promo_code.Async_check_promo_code;
import com.dalvarix.www.juggle_game.Bean_class.Bean_promo_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_Promo_code;
import com.dalvarix.www.juggle_game.Interfaces.Inter_fr_promo_code_apply_call_back;
import com.dalvarix.www.juggle_game.Interfaces.Inter_no_inter_net_on_click;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch;
import com.dalvarix.www.juggle_game.Other.Show_fragment;
import com.dalvarix.www.juggle_game.R;

import java.util.List;

public class Fr_promo_code_apply extends BottomSheetDialogFragment implements Inter_token_mismatch, Inter_no_inter_net_on_click, Inter_Promo_code {

    private EditText edt_promo_code;
    private Button btn_apply;
    private TextView txt_promo_msg;

    private ProgressBar progressBar;
    private ImageView imageView;

    private View view;

    private Animation animation_fade_in, animation_fade_out;

    private String Get_match_id, Get_event_id;

    /**
     * Holds the last task started, so no new check starts while one is still running.
     */
    private Async_check_promo_code async_check_promo_code = null;

    private Inter_fr_promo_code_apply_call_back inter_fr_promo_code_apply_call_back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_match_id = getArguments().getString("match_id");
            Get_event_id = getArguments().getString("event_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.promo_code_enter, container, false);
        Set_all_id();
        // The host activity must implement Inter_fr_promo_code_apply_call_back, or this cast
        // throws ClassCastException when the view is created.
        inter_fr_promo_code_apply_call_back = (Inter_fr_promo_code_apply_call_back) getActivity();
        animation_fade_in = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        animation_fade_out = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        edt_promo_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start is the index where the edit begins. This branch therefore fires for
                // changes at the front of the text, such as typing the first letter into an empty
                // field, and fades out any earlier message.
                if (start == 0) {
                    txt_promo_msg.setAnimation(animation_fade_out);
                    txt_promo_msg.startAnimation(animation_fade_out);
                    txt_promo_msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_apply.setOnClickListener(Check_promo_code);
        imageView.setOnClickListener(Close_fragment);
        return view;
    }

    View.OnClickListener Close_fragment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    View.OnClickListener Check_promo_code = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A code that fails the local checks makes no request; the progress bar is set hidden
            // instead.
            if (If_User_entered_something(edt_promo_code.getText().toString())) {
                progressBar.setAnimation(animation_fade_in);
                progressBar.startAnimation(animation_fade_in);
                progressBar.setVisibility(View.VISIBLE);
                Check_if_promo_code_available(edt_promo_code.getText().toString());
            } else {
                Hide_progress_bar();
            }
        }
    };

    private void Set_all_id() {
        edt_promo_code = view.findViewById(R.id.editText2);
        btn_apply = view.findViewById(R.id.button3);
        txt_promo_msg = view.findViewById(R.id.textView14);
        progressBar = view.findViewById(R.id.progressBar3);
        imageView = view.findViewById(R.id.img_close_promo);
    }

    private boolean If_User_entered_something(String Str_promo_code) {
        if (Str_promo_code.isEmpty()) {
            txt_promo_msg.setText(getContext().getResources().getString(R.string.Enter_something));
            return false;
        } else {
            if (!Str_promo_code.equals("") && Str_promo_code != null) {
                // Only ASCII letters pass: "SAVE" is accepted, while "SAVE10" or "SAVE 1" is
                // rejected. Empty input never reaches this check.
                if (!Str_promo_code.matches("^[a-zA-Z]*$")) {
                    txt_promo_msg.setText(getContext().getResources().getString(R.string.Not_a_valid_promo_code));
                    return false;
                }
            }
        }
        return true;
    }

    private void Check_if_promo_code_available(String str_promocode_typed) {
        // A tap while a check is RUNNING starts nothing new, though the click handler has already
        // shown the progress bar again. The parameters go in the order event id, match id, typed
        // code.
        if (async_check_promo_code == null || async_check_promo_code.getStatus() != AsyncTask.Status.RUNNING) {
            async_check_promo_code = (Async_check_promo_code) new Async_check_promo_code(getContext(), this, this, this)
                    .execute(Get_event_id, Get_match_id, str_promocode_typed);
        }
    }

    @Override
    public void Token_mismatched() {

    }

    @Override
    public void No_internet_on_click() {
        // Shows a fragment through Show_fragment, using the activity's support fragment manager.
        new Show_fragment(getActivity().getSupportFragmentManager(), getContext()).Fr_show_();
    }

    @Override
    public void Promo_code_available(final List<Bean_promo_code> promoCode_available) {
        Hide_progress_bar();
        btn_apply.setText("Applied");
        btn_apply.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        Change_textview_text(promoCode_available.get(0).getPromo_code_description());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inter_fr_promo_code_apply_call_back.Promocode_available(promoCode_available);
                dismiss();
            }
        }, 2000);
    }

    /**
     * Used by every promo-code answer and by a failed local check; it fades the bar out and sets
     * it GONE.
     */
    private void Hide_progress_bar() {
        progressBar.setAnimation(animation_fade_out);
        progressBar.startAnimation(animation_fade_out);
        progressBar.setVisibility(View.GONE);
    }

    private void Change_textview_text(String s) {
        txt_promo_msg.setAnimation(animation_fade_in);
        txt_promo_msg.startAnimation(animation_fade_in);
        txt_promo_msg.setText(s);
        txt_promo_msg.setVisibility(View.VISIBLE);
    }

    /**
     * This callback and the two below handle their outcomes the same way: they hide the progress
     * bar and show the message the task supplied.
     */
    @Override
    public void Promo_code_not_valid(String s) {
        Hide_progress_bar();
        Change_textview_text(s);
    }

    @Override
    public void Promo_code_maximum_usage_found(String s) {
        Hide_progress_bar();
        Change_textview_text(s);
    }

    @Override
    public void Promo_code_used_by_other_users(String s) {
        Hide_progress_bar();
        Change_textview_text(s);
    }
}
