/*
 * A bottom sheet that asks the user to confirm deleting a team before the host activity acts on
 * it. It takes the team id from the "user_team_id" argument and slides in from below. It reuses a
 * layout and overwrites that layout's button and message texts. Confirm sends the id to the
 * activity through Inter_Delete_comfirm_fn and dismisses; cancel only dismisses.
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

import com.dalvarix.www.juggle_game.Interfaces.Inter_Delete_comfirm_fn;
import com.dalvarix.www.juggle_game.R;

public class Delete_team_fragment extends BottomSheetDialogFragment {

    private String Get_user_team_id;

    private View view;

    private TextView txt_msg;

    private Button btn_confirm, bnt_close;

    private Inter_Delete_comfirm_fn inter_delete_comfirm_fn;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Get_user_team_id = getArguments().getString("user_team_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Slide_up_view needs only the inflated root, so it can run before Set_all_id. The text
        // and listener calls that follow need the widgets Set_all_id finds.
        view = inflater.inflate(R.layout.activity_select_captain_bottom_dialog_fragment, container, false);
        Slide_up_view();
        Set_all_id();
        btn_confirm.setText("Confirm");
        bnt_close.setText("Cancel");
        bnt_close.setOnClickListener(Close_listener);
        btn_confirm.setOnClickListener(On_click_confirm);
        txt_msg.setText("Confirm Before Proceed");
        return view;
    }

    View.OnClickListener Close_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    View.OnClickListener On_click_confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The host activity must implement Inter_Delete_comfirm_fn, or this cast throws
            // ClassCastException. If the argument was missing, a null id is sent.
            inter_delete_comfirm_fn = (Inter_Delete_comfirm_fn) getActivity();
            inter_delete_comfirm_fn.Delete_team_confirm(Get_user_team_id);
            dismiss();
        }
    };

    private void Set_all_id() {
        // In this layout the "stay back" button serves as confirm and the "go back" button as
        // cancel.
        btn_confirm = view.findViewById(R.id.btn_stayback);
        bnt_close = view.findViewById(R.id.btn_goback);
        txt_msg = view.findViewById(R.id.txt_text_msg);
    }

    private void Slide_up_view() {
        view.setVisibility(View.VISIBLE);
        // Slides the view from one of its own heights below (y fraction 1.0) up to its laid-out
        // position over 500 ms. Fill-after holds it at the end position.
        TranslateAnimation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }
}
