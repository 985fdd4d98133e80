/*
 * Holds a home and an away CircleImageView together with a Glide RequestListener that records a
 * failed image load in image_load_failed. The task body reads two image strings from its arguments
 * and returns null, and onPostExecute only calls the superclass, so the task itself touches
 * neither view.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Join_team_event;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

public class Async_load_match_events extends AsyncTask<String,Void,String> {

    private Context context;
    private CircleImageView circleImage_home,circleImageView_away;
    /**
     * Stays null until a Glide load that uses On_image_load fails, then holds "done"; nothing in
     * this class resets it.
     */
    private String image_load_failed = null;

    public Async_load_match_events(Context context, CircleImageView circleImage_home, CircleImageView circleImageView_away) {
        this.context = context;
        this.circleImage_home = circleImage_home;
        this.circleImageView_away = circleImageView_away;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Two execute arguments are required, home image first and then away. Passing fewer throws
        // ArrayIndexOutOfBoundsException on the background thread.
        String home_image = strings[0];
        String away_image = strings[1];

               return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        }


    /**
     * Returning false from both Glide callbacks lets Glide carry on with its default handling, so
     * the target still shows the image or the error placeholder. Only a failed load sets
     * image_load_failed to "done".
     */
    RequestListener On_image_load = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
              image_load_failed = "done";
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
           return false;
        }
    };
}
