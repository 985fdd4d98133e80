package com.dalvarix.www.juggle_game.Other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Hide_Softkeyboard
{
    private Activity activity;
    public Hide_Softkeyboard(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Hide_soft_input_layout is used to hide the soft keyboard,after a perticular
     * action.
     */
    public void Hide_soft_input_layout(View view)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Use the given view to grab the window token from it.
        View views = view;
        //If no view is given, use the activity's window view, just so we can grab a window token from it
        if (views == null)
        {
            // The keyboard is hidden only when the token belongs to the window that currently has
            // input focus.
            views = activity.getWindow().getDecorView();
        }
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
    }
}
