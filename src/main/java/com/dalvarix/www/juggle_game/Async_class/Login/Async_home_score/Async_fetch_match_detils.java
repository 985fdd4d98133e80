/*
 * Background task over String arguments whose doInBackground does no work and returns null; it
 * defines no result handling.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Async_home_score;

import android.content.Context;
import android.os.AsyncTask;

public class Async_fetch_match_detils extends AsyncTask<String,Void,String> {

    private Context context;

    @Override
    protected String doInBackground(String... strings) {

        return null;
    }
}
