/*
 * Collects free-text feedback about the app and sends it to the server through an async task, with
 * this activity as the task's Inter_feedback listener. A submit tap hides the keyboard, checks
 * connectivity and non-empty input, then shows a non-cancellable progress dialog and starts the
 * task 200 ms later. The task's result arrives in one of two callbacks, which write a message into
 * the dialog's text and dismiss it four seconds later. The dialog and its text view are fields set
 * by Show_sending_dialog, so the callbacks depend on that dialog having been built first.
 */
package com.dalvarix.www.juggle_game;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Async_insert_feedback_to_server;
import com.dalvarix.www.juggle_game.Interfaces.Inter_feedback;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.dalvarix.www.juggle_game.Other.Hide_Softkeyboard;
import com.dalvarix.www.juggle_game.Other.Snack_bar_show;
import com.wang.avi.AVLoadingIndicatorView;

public class Feedback_form extends AppCompatActivity implements Inter_feedback {

    private ImageView imageView_back;
    private Snack_bar_show snack_bar_show=null;
    private EditText edt_feeabck;
    private Button  btn_feedback;
    private Async_insert_feedback_to_server async_insert_feedback_to_server=null;
    private Hide_Softkeyboard hide_softkeyboard=null;
    private View view=null;
    private AlertDialog alertDialog;
    private TextView title3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_form);

        // The window's root view is what the keyboard helper is handed when a submit tap hides the
        // soft input.
        view=this.getWindow().getDecorView().getRootView();
        hide_softkeyboard=new Hide_Softkeyboard(Feedback_form.this);
        snack_bar_show=new Snack_bar_show(Feedback_form.this);

        Set_all_id();

        imageView_back.setOnClickListener(On_btn_click);
        btn_feedback.setOnClickListener(Btn_submit_clcik);

    }

    View.OnClickListener On_btn_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    View.OnClickListener Btn_submit_clcik =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The keyboard is hidden first on every tap, even when the checks below stop the send.
            hide_softkeyboard.Hide_soft_input_layout(view);
            if (new Connectivity_manage(Feedback_form.this).Is_Internet_oay()){

                // isEmpty does not trim, so input made only of spaces passes this check and is
                // sent.
                if (edt_feeabck.getText().toString().isEmpty()){
                    snack_bar_show.Show_snack_bar("Enter your feedback about the app");
                }else {
                    btn_feedback.setAlpha(1f);
                    btn_feedback.setEnabled(true);
                    // The dialog is built before the task starts, so alertDialog and title3 are
                    // already set when a callback arrives.
                    Show_sending_dialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The text is read inside run, so the value sent is whatever the field
                            // holds 200 ms after the tap.
                            Insert_data_to_server(edt_feeabck.getText().toString());
                        }
                    },200);
                }

            }
            else{
                snack_bar_show.Show_snack_bar(Feedback_form.this.getResources().getString(R.string.Nwt_ch_again));
            }
        }
    };

    private void Insert_data_to_server(String feedback) {
        // AsyncTask.getStatus never returns null, so the second test always holds and each call
        // starts a new task with this activity as both context and listener.
        if (async_insert_feedback_to_server==null || async_insert_feedback_to_server.getStatus()!=null){
            async_insert_feedback_to_server= (Async_insert_feedback_to_server) new Async_insert_feedback_to_server(Feedback_form.this,Feedback_form.this).execute(feedback);
        }
    }

    private void Set_all_id() {

        edt_feeabck=findViewById(R.id.edt_feedback);
        btn_feedback=findViewById(R.id.btn_submit);
        imageView_back=findViewById(R.id.img_back_);

    }


    /**
     * Each call builds a new dialog and replaces the alertDialog and title3 fields, so the
     * callbacks act on the most recent dialog.
     */
    public void Show_sending_dialog(){
        AlertDialog.Builder alert=new AlertDialog.Builder(this);
        LayoutInflater inflater=LayoutInflater.from(this);
        View view=inflater.inflate(R.layout.custom_layout4,null);

        AVLoadingIndicatorView avl=view.findViewById(R.id.avi);
        avl.smoothToShow();

        title3=view.findViewById(R.id.text_alert2);
        title3.setText("Sending feeback to server");

        alert.setView(view);
        alertDialog=alert.create();
        // With cancelling off, only the delayed dismiss in the two callbacks closes the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void Insertion_of_feedback_successfull(String message) {

        // The server's message replaces the sending text at once, and the dialog stays up for 4000
        // ms so it can be read.
        title3.setText(message);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isShowing check skips the dismiss when the dialog is already gone.
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
                edt_feeabck.setText("");
                btn_feedback.setEnabled(true);
                btn_feedback.setAlpha(1f);
            }
        },4000);

    }

    @Override
    public void Data_insetion_not_successfull(String message) {
        // The message is set while the fade-out animation plays on the same text view.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.fade_out);
        title3.setAnimation(animation);
        title3.startAnimation(animation);
        title3.setText(message);
        // The button stays usable after a failure so the feedback can be sent again.
        btn_feedback.setEnabled(true);
        btn_feedback.setAlpha(1f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
                // The field is cleared on failure too, so the feedback has to be typed again
                // before resending.
                edt_feeabck.setText("");
            }
        },4000);
    }
}
