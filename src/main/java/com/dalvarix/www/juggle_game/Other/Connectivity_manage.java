package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity_manage tells whether the device has a connected network, asked of the system's
 * ConnectivityManager at the moment of the call.
 */
public class Connectivity_manage
{
    private Context context;

    public Connectivity_manage(Context context)
    {
        this.context = context;
    }

    public boolean Is_Internet_oay()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
