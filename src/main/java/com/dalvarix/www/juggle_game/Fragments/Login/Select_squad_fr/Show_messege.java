/*
 * Shows an error text in a bottom sheet that slides up, closes on its button, and also closes
 * itself after 2 seconds. onCreate computes the screen width in dp and reads the text under the
 * key "error_msg". onCreateView inflates the shared error layout, animates it, binds the views and
 * posts the timed close.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

public class Show_messege extends BottomSheetDialogFragment
{
    private String error_msg;
    private Button bnt_close;
    private TextView txt_view;
    private View view;
    private ImageView imageView;
    //Device width in dp
    float width = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Change_width needs getActivity(), which is available in onCreate because the fragment is
        // already attached.
        Change_width();
        if(getArguments()!=null)
        {
            error_msg = getArguments().getString("error_msg");
        }
    }

    //Calculates the device width
    private void Change_width()
    {
        DisplayMetrics dispmetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dispmetrics);

        // Converts pixels to dp as pixels / (xdpi / 160). For example, 1080 px at an xdpi of 420
        // gives 1080 / 2.625 ≈ 411.4, rounded to 411.
        width = (float) Math.round( (dispmetrics.widthPixels / (dispmetrics.xdpi / 160)));
        String widthString = String.valueOf(width);
        String result[] = widthString.split("\\.");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_select_squade_error_msg,container,false);
        Slide_up_view();
        Set_all_id();
        bnt_close.setOnClickListener(Close_listener);
        txt_view.setText(error_msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismissAllowingStateLoss lets the timed close run even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        },2000);
        return view;
    }

    //Slides the Options up from bottom
    private void Slide_up_view()
    {
        view.setVisibility(View.VISIBLE);
        // Same slide as in the other error sheet: from one own height below to rest over 500 ms,
        // holding the end position.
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

    View.OnClickListener Close_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

}
