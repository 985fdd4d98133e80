/*
 * Shows a loading indicator while a background task asks which gateway is active, and gets the
 * answer back through the Inter_gateway callbacks it implements. The fetch starts from onCreate
 * only when the connectivity check passes. On a server error it shows two messages one after the
 * other and then closes itself.
 */
package com.dalvarix.www.juggle_game;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Async_class.Login.Loading_indication_package.Async_Which_Gateway_is_Active;
import com.dalvarix.www.juggle_game.Interfaces.Inter_gateway;
import com.dalvarix.www.juggle_game.Other.Connectivity_manage;
import com.wang.avi.AVLoadingIndicatorView;

public class Loading_indication_for_gateway extends AppCompatActivity implements Inter_gateway {
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private TextView txt_text;
    private String Get_entry_fee,Get_match_id,Get_event_id;
    /**
     * Kept so that a fetch already running is not started a second time.
     */
    private Async_Which_Gateway_is_Active async_which_gateway_is_active=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_data_bank_pan);
        Set_all_id();
        avLoadingIndicatorView.smoothToShow();
        if (new Connectivity_manage(this).Is_Internet_oay()){
            Feth_active_gateway();
        }
    }
    private void Feth_active_gateway() {
        // An AsyncTask instance can be executed only once, so each fetch builds a new task, unless
        // the previous one is still RUNNING.
        if (async_which_gateway_is_active==null||async_which_gateway_is_active.getStatus()!=AsyncTask.Status.RUNNING){
            async_which_gateway_is_active=new Async_Which_Gateway_is_Active(this,this);
            async_which_gateway_is_active.execute();
        }
    }
    @Override
    public void Paytm_is_active() {
    }

    @Override
    public void Razar_pay_is_Active() {

    }

    @Override
    public void Server_error() {

        txt_text.setText("Some server error occured\nSorry for inconvenience...");
        // Both delays count from the same moment, so the second message appears after 1000 ms and
        // the screen finishes 1000 ms after that, at 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_text.setText("The page will close soon\nDo not hit back button");
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.smoothToHide();
                finish();
            }
        }, 2000);

    }

    private void Set_all_id() {
        avLoadingIndicatorView=findViewById(R.id.avi);
        txt_text=findViewById(R.id.txt_saving_data_info);
    }
}
