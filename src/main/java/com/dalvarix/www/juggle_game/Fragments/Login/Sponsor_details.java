/*
 * Shows a bottom sheet with a sponsor's name, description and logo, all taken from fragment
 * arguments. onCreateView finds the three views, loads a separate fade-in for each and starts
 * them. It then sets both texts and has Glide fetch the logo by appending the sponsor_image
 * argument to a fixed media URL.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvarix.www.juggle_game.R;

public class Sponsor_details extends BottomSheetDialogFragment{
    private View view;
    private String Get_Sponsor_company_details;
    private  String Get_Sponsor_company_name;
    /**
     * File name appended to the base media URL; when the argument is missing it is null, and
     * string concatenation appends the text null.
     */
    private String Get_Sponsor_logo;
    private Context context;

    TextView company_name, company_details;
    ImageView company_logo;
    ImageView back_button;
    private Animation  animation_fade_in_1,animation_fade_in_2, animation_fade_in_3;
    ImageView imageView_close;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Get_Sponsor_company_details = getArguments().getString("sponsor_details");
            Get_Sponsor_company_name = getArguments().getString("sponsor_name");
            Get_Sponsor_logo=getArguments().getString("sponsor_image");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sponsor_details,container,false);
        Set_all_id();
        // Set_all_id must run before Strat_animations, which uses the views, and Set_animation
        // relies on the context stored in onAttach.
        Set_animation();
        Strat_animations();

        company_name.setText(Get_Sponsor_company_name);
        company_details.setText(Get_Sponsor_company_details);
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load stops
        // when the fragment goes away.
        Glide
                .with(this)
                .load("https://www.app-host.example/media/Sponsor_images/"+Get_Sponsor_logo)
                .into(company_logo);


        return view;
    }


// call_back_for coming out of the sponsor details fragment
    View.OnClickListener On_dismiss=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

        }
    };

    // Sets and finds all the id of the program
    private void Set_all_id(){
        company_logo=view.findViewById(R.id.sponsr_view_imgspnsr);
        company_name=view.findViewById(R.id.sponsr_view_txt_name);
        company_details=view.findViewById(R.id.sponsr_view_txt_details);
    }

    // #################### methods  for animation####### ################## ##############
    private void Set_animation(){
        // Loading the same resource three times gives each view its own Animation instance, so the
        // three fades run independently instead of sharing one object's state.
        animation_fade_in_1= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        animation_fade_in_2= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        animation_fade_in_3= AnimationUtils.loadAnimation(context,R.anim.fade_in);

    }
    private void Strat_animations(){
        // setAnimation attaches the animation to the view, and startAnimation starts it at once
        // instead of waiting for a start time.
        company_name.setAnimation(animation_fade_in_1);
        company_name.startAnimation(animation_fade_in_1);

        company_details.setAnimation(animation_fade_in_2);
        company_details.startAnimation(animation_fade_in_2);

        company_logo.setAnimation(animation_fade_in_3);
        company_logo.startAnimation(animation_fade_in_3);
    }

}
