/*
 * Gives a framework PreferenceActivity the AppCompat look by forwarding its lifecycle,
 * content-view and title calls to one AppCompatDelegate. The delegate is created lazily on first
 * use and then reused by every forwarded call, so each lifecycle step reaches the same instance.
 */
package com.dalvarix.www.juggle_game.Preferances_;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;

public class Appcompact_pref_activity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory has to be installed before super.onCreate so that AppCompat can swap in
        // its own widgets when views inflate. The delegate's onCreate also runs before the
        // framework's.
        getmDelegate().installViewFactory();
        getmDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getmDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View v) {
        // Content goes through the delegate so that it sits inside the AppCompat decor rather than
        // the plain framework window.
        getmDelegate().setContentView(v);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        getmDelegate().setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        getmDelegate().addContentView(v, lp);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getmDelegate().onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The framework title still updates through super, and the delegate mirrors it on its own
        // action bar.
        getmDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getmDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getmDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getmDelegate().onDestroy();
    }

    private AppCompatDelegate mDelegate;

    private AppCompatDelegate getmDelegate() {
        // Created with a null callback on the first call, which comes from onCreate. Every later
        // call returns the same object.
        if (mDelegate == null) {mDelegate = AppCompatDelegate.create(this, null);}
        return mDelegate;
    }


}
