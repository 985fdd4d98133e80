/*
 * Shows the app's dialogs: dialog fragments through a FragmentManager, and a token-mismatch
 * AlertDialog whose button calls the listener's Move_to_login_page. Each constructor fills a
 * different set of fields. The FragmentManager one suits the Fr_ methods, and the listener one
 * suits Show_alert_dialog, whose button needs the listener. Every dialog here is made
 * non-cancelable, so back presses and outside taps do not close it.
 */
package com.dalvarix.www.juggle_game.Other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dalvarix.www.juggle_game.Fragments.Login.Captain_Select_fr.Fragment_bottom_sheet;
import com.dalvarix.www.juggle_game.Fragments.Login.Delete_team_fragment;
import com.dalvarix.www.juggle_game.Fragments.Login.Select_squad_fr.Show_messege;
import com.dalvarix.www.juggle_game.Interfaces.Inter_token_mismatch_alert_listener;
import com.dalvarix.www.juggle_game.R;

/**
 * Show_fragment class is used to display the fragment in
 * different class
 */
public class Show_fragment
{
    private FragmentManager fragmentManager;
    private Inter_token_mismatch_alert_listener inter_token_mismatch_alert_listener;
    private Context context;
    public Show_fragment(FragmentManager fragmentManager,Context context)
    {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }
    /**
     * Leaves fragmentManager and context null, so the Fr_ methods cannot be used on an instance
     * built this way.
     */
    public Show_fragment(Inter_token_mismatch_alert_listener inter_token_mismatch_alert_listene)
    {
        this.inter_token_mismatch_alert_listener= inter_token_mismatch_alert_listene;
    }
    public void Fr_show_dual_buttons_bottom_sheet()
    {
        Fragment_bottom_sheet fragment_bottom_sheet =new Fragment_bottom_sheet();
        fragment_bottom_sheet.setCancelable(false);
        // A fragment not yet added has a null tag, so the sheet is shown without a tag and cannot
        // later be found by one.
        fragment_bottom_sheet.show(fragmentManager, fragment_bottom_sheet.getTag());
    }
    public void Fr_show_()
    {

        Bundle bundle = new Bundle();
        // Reads a string resource through context, so this method needs the constructor that sets
        // it.
        bundle.putString("error_msg",context.getResources().getString(R.string.Nwt_ch_again));
        Delete_team_fragment delete_team_fragment =new Delete_team_fragment();
        delete_team_fragment.setCancelable(false);
        delete_team_fragment.setArguments(bundle);
        delete_team_fragment.show(fragmentManager, delete_team_fragment.getTag());
    }
    public void Fr_not_cancel_inter(String messege)
    {
        Bundle bundle = new Bundle();
        bundle.putString("error_msg",messege);
        Show_messege show_messege =new Show_messege();
        show_messege.setCancelable(false);
        show_messege.setArguments(bundle);
        show_messege.show(fragmentManager, show_messege.getTag());
    }
    public void Show_alert_dialog(Context context)
    {
        // Replaces any context given to the constructor.
        this.context = context;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setPositiveButton("Move to login",new android.content.DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Needs the listener from the second constructor; with the FragmentManager
                // constructor it is null.
                inter_token_mismatch_alert_listener.Move_to_login_page();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.setTitle(context.getResources().getString(R.string.Token_mismatch_string));
        alert.setMessage(context.getResources().getString(R.string.Token_mismatch_messege));
        // Keeps the back key from closing the dialog, so only the button dismisses it.
        alert.setCancelable(false);
        alert.show();
    }
    /**
     * Same dialog as above, with the caller's text as the button label.
     */
    public void Show_alert_dialog(Context context,String custom_string_1)
    {
        this.context = context;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setPositiveButton(custom_string_1,new android.content.DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                inter_token_mismatch_alert_listener.Move_to_login_page();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.setTitle(context.getResources().getString(R.string.Token_mismatch_string));
        alert.setMessage(context.getResources().getString(R.string.Token_mismatch_messege));
        alert.setCancelable(false);
        alert.show();
    }
}
