package com.dalvarix.www.juggle_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start: runs the stand-in server and the app from its launcher, Splash, under
 * Robolectric, follows the screens it starts, and prints the one it reaches with the texts it shows.
 * Not part of the test suite (its name matches none of surefire's patterns): tools/start.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost.server();
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        while (true) {
            final Activity current = screen;
            final Intent[] started = new Intent[1];
            AppHost.waitFor(() -> (started[0] = shadowOf(current).getNextStartedActivity()) != null, 8000);
            if (started[0] == null || started[0].getComponent() == null) break;
            screen = AppHost.start(started[0]);
        }
        AppHost.settle(3000);
        System.out.println("\n== Screen reached: " + screen.getClass().getName());
        System.out.println(AppHost.texts(screen.getWindow().getDecorView()));
    }
}
