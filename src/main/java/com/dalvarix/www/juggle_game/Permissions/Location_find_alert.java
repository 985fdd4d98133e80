/*
 * Keeps the context and activity given to its constructor in private fields; the class has no
 * methods that use them.
 */
package com.dalvarix.www.juggle_game.Permissions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class Location_find_alert {

    private Activity activity;
    private Context context;

    private GoogleApiClient googleApiClient;
    public Location_find_alert(Context context , Activity activity){
        this.context=context;
        this.activity=activity;
    }

}
