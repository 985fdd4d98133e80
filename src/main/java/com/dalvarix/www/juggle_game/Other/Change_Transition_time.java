/*
 * Builds ChangeBounds transitions of 1000 ms for animating changes to view bounds.
 */
package com.dalvarix.www.juggle_game.Other;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.animation.DecelerateInterpolator;

/**
 * Change_Transition_time is user to changing the animation
 * time in android layout
 */
public class Change_Transition_time
{
    /**
     * Annotated for KitKat with no runtime check, so callers must guard the API level before
     * calling it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Transition enter_transition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(1000);
        return bounds;
    }
    public static Transition return_transition()
    {
    // Below KitKat this stays null and is returned as null; each later step repeats the check so
    // the cast never runs on older devices.
    Transition transition = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) transition = new ChangeBounds();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ((ChangeBounds)transition).setInterpolator(new DecelerateInterpolator());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ((ChangeBounds)transition).setDuration(1000);
    return transition;
    }
}
