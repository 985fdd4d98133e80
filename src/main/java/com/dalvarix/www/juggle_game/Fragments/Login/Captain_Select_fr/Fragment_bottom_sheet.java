/*
 * Shows a bottom sheet that slides up and offers two choices. Stay only dismisses it. Go back
 * clears the local table through Database_con and then asks the hosting activity to return to
 * squad selection. A message is read from the error_msg argument when arguments are present.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Captain_Select_fr;

import android.content.Context;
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

import com.dalvarix.www.juggle_game.Database_p.Database_con;
import com.dalvarix.www.juggle_game.Interfaces.Inter_go_back_from_select_captain;
import com.dalvarix.www.juggle_game.R;

public class Fragment_bottom_sheet extends BottomSheetDialogFragment{
    private Context context;
    private View view;
    /**
     * Empty string when error_msg is absent from the arguments, and null when there is no
     * arguments bundle.
     */
    private String messege;
    private Button btn_stay_here,btn_cancel;
    private Inter_go_back_from_select_captain inter_go_back_from_select_captain;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            messege = getArguments().getString("error_msg","");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_select_captain_bottom_dialog_fragment,container,false);
        // The slide-up animation starts on the root view before the buttons are looked up; the
        // lookups don't depend on it.
        Slide_up_view(view);
        Set_all_id();
        btn_stay_here.setOnClickListener(Stay_here_listener);
        btn_cancel.setOnClickListener(Finish_all_methods);



        return view;
    }

    //############################# ################ Call back methods for the buttoms ########### ##############
    // call back for closing of the bottom fragment
    View.OnClickListener Stay_here_listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    // call back for clearing the table and going back to squad selection
    View.OnClickListener Finish_all_methods=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // delete all values in the table
            Database_con database_con=new Database_con(context);
            // The table is cleared before navigating, so squad selection opens with nothing left
            // from this session's table.
            database_con.Remove_all_values_in_the_table();
            // Cast at click time, so the hosting activity must implement
            // Inter_go_back_from_select_captain.
            inter_go_back_from_select_captain=(Inter_go_back_from_select_captain)getActivity();
            // go back to squad selection
            inter_go_back_from_select_captain.Go_to_Select_squade();

        }
    };


    //########################### ############# Registering button id ####################### ##################
    private void Set_all_id(){
        btn_stay_here=view.findViewById(R.id.btn_stayback);
        btn_cancel=view.findViewById(R.id.btn_goback);
    }
    private void Slide_up_view(View v)
    {
        v.setVisibility(View.VISIBLE);
        // With Y going from 1 to 0 relative to its own size, the view starts one full own height
        // below its place and rises into it, while X stays fixed.
        TranslateAnimation animate_1=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0);
        // Runs for 1000 ms, and fillAfter keeps the view at its end position once the animation
        // finishes.
        animate_1.setDuration(1000);
        animate_1.setFillAfter(true);
        v.startAnimation(animate_1);
    }


}
