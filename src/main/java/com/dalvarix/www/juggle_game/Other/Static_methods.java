package com.dalvarix.www.juggle_game.Other;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Window;

/**
 * Helpers shared by several screens.
 */
public class Static_methods
{
    /**
     * Gives the window's shared-element enter and return transitions the timing of
     * Change_Transition_time. Window transitions exist from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void Set_transition_time(Window window)
    {
        window.setSharedElementEnterTransition(Change_Transition_time.enter_transition());
        window.setSharedElementReturnTransition(Change_Transition_time.return_transition());
    }
}
