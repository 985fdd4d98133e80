/*
 * Holds a Context and declares an empty View interface; the class declares no methods.
 */
package com.dalvarix.www.juggle_game.Presenter;

import android.content.Context;

public class Previous_Matches_Preseneter {
    private Context context;

    public interface View{

    }
}
