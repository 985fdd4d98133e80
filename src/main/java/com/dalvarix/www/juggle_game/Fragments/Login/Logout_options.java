/*
 * A bottom-sheet dialog offering three logout choices. Each choice starts Activity_logout with a
 * come_from extra of "device_only", "user_except_device" or "all", then dismisses the sheet.
 * onCreateView binds the views, hides the options and captions, loads the animations and then
 * reveals them with slide-in animations. Every click listener, including close, casts the host to
 * Home_main_final and calls Show_bottom_nav_bar(true) first, so this sheet can only be shown from
 * that activity.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.dalvarix.www.juggle_game.Activity_logout;
import com.dalvarix.www.juggle_game.Home_main_final;
import com.dalvarix.www.juggle_game.Interfaces.Inter_logout;
import com.dalvarix.www.juggle_game.R;

public class Logout_options extends BottomSheetDialogFragment {

    private View view;
    private Inter_logout inter_logout;

    //TEXTVIEW
    private TextView txt_logout,txt_all_except_user,txt_all_logout;

    //ANIMATIONS
    private Animation animation_fadein;

    private TextView txt_text1,txt_text2,txt_text3;
    private ImageView img_close;

    //CLICK LISTENERS
    View.OnClickListener Single_logout=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast throws if the host activity is not a Home_main_final. The bottom navigation
            // bar is restored before the logout screen is started.
            Home_main_final activity= (Home_main_final)getActivity();
            activity.Show_bottom_nav_bar(true);
            Change_intent("device_only");
            dismiss();
        }
    };

    View.OnClickListener All_logout=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the same restore-then-start sequence with come_from set to "all".
            Home_main_final activity= (Home_main_final)getActivity();
            activity.Show_bottom_nav_bar(true);
            Change_intent("all");
            dismiss();
        }
    };

    View.OnClickListener All_log_out_except_user=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view named all_except_user sends "user_except_device" as come_from.
            Home_main_final activity= (Home_main_final)getActivity();
            activity.Show_bottom_nav_bar(true);
            Change_intent("user_except_device");
            dismiss();
        }
    };

    View.OnClickListener Close_fragment=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closing only restores the navigation bar and dismisses the sheet; no activity is
            // started.
            Home_main_final activity= (Home_main_final)getActivity();
            activity.Show_bottom_nav_bar(true);
            dismiss();
        }
    };

    public Logout_options() {
        // Required empty public constructor
    }

    /**
     * Must run right after inflation, because onCreateView uses these fields immediately
     * afterwards.
     */
    private void Set_all_id() {
        txt_logout=view.findViewById(R.id.textView36);
        txt_all_except_user=view.findViewById(R.id.textView37);
        txt_all_logout=view.findViewById(R.id.textView38);
        img_close=view.findViewById(R.id.imageView16);
        txt_text1=view.findViewById(R.id.textView39);
        txt_text2=view.findViewById(R.id.textView40);
        txt_text3=view.findViewById(R.id.textView41);
    }

    //FOR SLIDE ANIMATION
    private Animation anim_right1;
    private Animation anim_right2;
    private Animation anim_right3;

    /**
     * Each view has its own Animation instance, all loaded separately in Set_all_animations, so
     * each view runs its own copy of the slide.
     */
    private Animation anim_right11;
    private Animation anim_right22;
    private Animation anim_right33;

    /**
     * The first row and its caption slide in at once. The second and third pairs follow 500 ms
     * later for a staggered entry.
     */
    private void Animate_all_things() {

        //anim1,anim11
        img_close.setAnimation(animation_fadein);
        img_close.startAnimation(animation_fadein);
        txt_logout.setAnimation(anim_right1);
        txt_logout.startAnimation(anim_right1);
        // The views were made INVISIBLE in onCreateView and are revealed here as their animation
        // starts.
        txt_logout.setVisibility(View.VISIBLE);
        txt_text1.setAnimation(anim_right11);
        txt_text1.startAnimation(anim_right11);
        txt_text1.setVisibility(View.VISIBLE);

        // Both remaining rows are revealed in the same delayed run, so the entry has two stages
        // rather than three.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //anim2,anim22
                txt_all_except_user.setAnimation(anim_right2);
                txt_all_except_user.startAnimation(anim_right2);
                txt_text2.setAnimation(anim_right22);
                txt_text2.startAnimation(anim_right22);
                txt_all_except_user.setVisibility(View.VISIBLE);
                txt_text2.setVisibility(View.VISIBLE);
                //anim3,anim33
                txt_all_logout.setAnimation(anim_right3);
                txt_all_logout.startAnimation(anim_right3);
                txt_text3.setAnimation(anim_right33);
                txt_text3.startAnimation(anim_right33);
                txt_all_logout.setVisibility(View.VISIBLE);
                txt_text3.setVisibility(View.VISIBLE);
            }
        },500);

    }

    /**
     * Must run before Animate_all_things, which starts these animations. getActivity() provides
     * the context and is non-null here because this is called from onCreateView.
     */
    private void Set_all_animations() {
        //Slide from right to left
        anim_right1= AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);
        anim_right2=AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);
        anim_right3=AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);

        anim_right11= AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);
        anim_right22=AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);
        anim_right33=AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right_in);

        //fade in
        animation_fadein= AnimationUtils.loadAnimation(getActivity(),R.anim.fade_in);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Set all view
        view=inflater.inflate(R.layout.logout_options, container, false);

        Set_all_id();

        //Set all textview invisible
        txt_logout.setVisibility(View.INVISIBLE);
        txt_all_logout.setVisibility(View.INVISIBLE);
        txt_all_except_user.setVisibility(View.INVISIBLE);
        txt_text1.setVisibility(View.INVISIBLE);
        txt_text2.setVisibility(View.INVISIBLE);
        txt_text3.setVisibility(View.INVISIBLE);

        //FOR ANIMATIONS
        Set_all_animations();

        //START ANIMATIONS
        Animate_all_things();

        //SET ALL CLICK LISTENERS
        txt_logout.setOnClickListener(Single_logout);

        txt_all_except_user.setOnClickListener(All_log_out_except_user);

        txt_all_logout.setOnClickListener(All_logout);

        img_close.setOnClickListener(Close_fragment);

        return view;
    }

    /**
     * The mode string travels as the come_from extra, which is the only data passed to
     * Activity_logout. The caller dismisses the sheet right after this returns.
     */
    private void Change_intent(String check) {
        Intent intent=new Intent(getContext(), Activity_logout.class);
        intent.putExtra("come_from",check);
        startActivity(intent);
    }


}
