package com.dalvarix.www.juggle_game.Other;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Snack_bar_show is used to display the messages in
 * the form of a snack bar
 */
public class Snack_bar_show
{
    private Activity activity;
    public Snack_bar_show(Activity activity)
    {
     this.activity = activity;
    }

    /**
     * Show_snack_bar is used to show the given message to
     * the users with white text
     */
    public void Show_snack_bar(String messege)
    {
        // Anchored to the activity's content root, so the activity must already have its content
        // view set.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),messege,Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        // The design library's snackbar_text id finds the message view so it can be recoloured
        // white.
        TextView textView = snackBarView.findViewById(com.dalvarix.www.juggle_game.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        snackbar.show();
    }
}
