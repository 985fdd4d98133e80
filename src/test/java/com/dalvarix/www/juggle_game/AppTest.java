package com.dalvarix.www.juggle_game;

import android.provider.Settings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the app's tests: the stand-in server runs from its seed, the phone has an ANDROID_ID, and
 * screen frames come as the main looper's clock moves (unpaused, each frame request moves the clock
 * and runs the frame at once, so a screen that animates for good never lets the looper go idle).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Before
    public void phone() throws Exception {
        AppHost.resetServer();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, AppHost.DEVICE_ID);
        ShadowChoreographer.setPaused(true);
    }
}
