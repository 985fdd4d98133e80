/*
 * Presenter for a withdraw screen. It keeps the entered amount and the intent value in a
 * Withdraw_from_ban_model and echoes them back to the View. It also starts a checksum AsyncTask,
 * which is handed this presenter, and asks for SMS permissions.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dalvarix.www.juggle_game.Async_class.Login.Withdraw_from_ban_async.Async_Withdraw_get_checsum;
import com.dalvarix.www.juggle_game.Model.Withdraw_from_ban_model;

public class Withdraw_from_ban_presenter
{
    private View view;
    private Withdraw_from_ban_model withdraw_from_ban_model;
    /**
     * Kept so that a second checksum request is ignored while one is RUNNING; a new instance is
     * needed each time because an AsyncTask executes only once.
     */
    private Async_Withdraw_get_checsum withdraw_get_checsum=null;

    public Withdraw_from_ban_presenter(View view)
    {
        this.view=view;
        this.withdraw_from_ban_model=new Withdraw_from_ban_model();
    }
    public void Set_preset_amount(String s)
    {
        this.withdraw_from_ban_model.setGet_amount_add(s);
        this.view.Load_data_to_textedtittext(s);
    }
    public void Set_Intent_data(String intent_data)
    {
        this.withdraw_from_ban_model.setGet_intent_values(intent_data);
        this.view.Set_intent_data(this.withdraw_from_ban_model.getGet_intent_values());
    }
    /**
     * Both branches store the text, so the model always holds the latest entry, even an empty one.
     * A null argument throws NullPointerException at isEmpty.
     */
    public void Is_any_data_presenet(String string)
    {
        if(string.isEmpty())
        {
            this.withdraw_from_ban_model.setGet_amount_add(string);
            this.view.No_amount_entered();
        }
        else
        {
            this.withdraw_from_ban_model.setGet_amount_add(string);
            this.view.Some_data_present(string);
        }
    }
    public void Get_chec_some()
    {
        if(this.withdraw_get_checsum==null||this.withdraw_get_checsum.getStatus()!= AsyncTask.Status.RUNNING)
        {
          this.withdraw_get_checsum=new Async_Withdraw_get_checsum(this);
          this.withdraw_get_checsum.execute();
        }
    }

    /**
     * Asks for READ_SMS and RECEIVE_SMS together, but only when READ_SMS is not granted. The
     * result arrives in the activity's onRequestPermissionsResult with request code 101.
     */
    public void Is_permission_checed(Context context, Activity activity)
    {
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},101);
        }
    }


    public interface View
    {
        void Load_data_to_textedtittext(String data);
        void Set_intent_data(String data);
        void No_amount_entered();
        void Some_data_present(String amount);
        void Error(String error);

    }
}
