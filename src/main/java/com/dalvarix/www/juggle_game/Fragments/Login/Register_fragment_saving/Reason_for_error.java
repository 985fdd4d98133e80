/*
 * Shows one error message in a bottom sheet that slides up from below and closes when its button
 * is tapped. onCreate reads the text from the arguments, and onCreateView inflates the layout,
 * starts the slide, looks up the button and text view, then fills them. The lookup has to come
 * before the text and listener are set, because both fields stay null until Set_all_id runs.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Register_fragment_saving;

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

import com.dalvarix.www.juggle_game.R;

public class Reason_for_error extends BottomSheetDialogFragment
{
    /**
     * Filled from the argument key "messege"; it stays null when no arguments were supplied.
     */
    private String msg = null;
    private Button bnt_close;
    private TextView txt_view;
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
        {
            msg = getArguments().getString("messege");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_select_squade_error_msg,container,false);
        Slide_up_view();
        Set_all_id();
        txt_view.setText(msg);
        bnt_close.setOnClickListener(On_click);
        return view;
    }

    View.OnClickListener On_click = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            dismiss();
        }
    };

    //Slides the Options up from bottom
    private void Slide_up_view()
    {
        view.setVisibility(View.VISIBLE);
        // Starts one full own height below (a y start of 1f relative to self) and moves to its
        // resting place. fillAfter keeps the end position once the 500 ms run finishes.
        TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    private void Set_all_id()
    {
        bnt_close = view.findViewById(R.id.err_msg_button);
        txt_view = view.findViewById(R.id.err_msg_text);
    }
}
