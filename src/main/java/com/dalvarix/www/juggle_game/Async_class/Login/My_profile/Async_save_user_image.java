/*
 * An AsyncTask whose constructor stores a Context and an Is_every_thing_completed callback;
 * doInBackground returns null, and onPostExecute builds a JSONObject from the result, printing the
 * stack trace if parsing throws JSONException.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.My_profile;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvarix.www.juggle_game.Interfaces.Is_every_thing_completed;

import org.json.JSONException;
import org.json.JSONObject;

public class Async_save_user_image extends AsyncTask<String,Void,String> {
    private Context context=null;
    private Is_every_thing_completed is_every_thing_completed=null;
    public Async_save_user_image(Context context,Is_every_thing_completed is_every_thing_completed) {
        this.context = context;
        this.is_every_thing_completed=is_every_thing_completed;
    }
    @Override
    protected String doInBackground(String... params) {
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            JSONObject jsonObject =new  JSONObject(s);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
