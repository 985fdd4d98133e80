/*
 * Robolectric tests check where Splash sends a first-run, a signed-in and a guest user, and the
 * dialogs it shows for an app update or a missing network. The helpers build a set-up Splash, wait
 * for the latest AlertDialog, and change this app's installed version code through the package
 * manager shadow.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTest {

    private static Splash splash() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    private static AlertDialog dialog() {
        // Polls up to 15000 ms and then returns whatever dialog is latest. If none appeared it
        // returns null, and the caller fails on first use.
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void versionCode(int code) {
        Context app = RuntimeEnvironment.getApplication();
        // The version code is written into Robolectric's package info for this app, so it has to
        // be set before the Splash is built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    @Test
    public void firstRunGoesToTheFirstRunPages() {
        Splash splash = splash();
        assertTrue(splash.findViewById(R.id.textView4) instanceof TextView);
        Activity next = AppHost.next(splash, 20000);
        assertEquals(Firsttime1.class, next.getClass());
        // After the route reaches the first-run page, Is_first_time reads false.
        assertFalse(new Shared_preference_class(next).Is_first_time());
    }

    @Test
    public void signedInUserGoesToTheScores() throws Exception {
        AppHost.signIn("Asha");
        Activity scores = AppHost.next(splash(), 20000);
        assertEquals(Scorecard_main.class, scores.getClass());
        // A signed-in user's Intent carries an empty is_logined extra, while a guest's carries
        // not_logined.
        assertEquals("", scores.getIntent().getStringExtra("is_logined"));
    }

    @Test
    public void guestGoesToTheScoresWithSignIn() {
        new Shared_preference_class(RuntimeEnvironment.getApplication()).Set_first_time(true);
        Activity scores = AppHost.next(splash(), 20000);
        assertEquals(Scorecard_main.class, scores.getClass());
        assertEquals("not_logined", scores.getIntent().getStringExtra("is_logined"));
    }

    @Test
    public void optionalUpdateOffersSkipWhichRoutesOnAndForcedOffersOnlyUpdate() {
        // Version code 205 brings a dialog with a Skip button; 150, further down, brings one
        // without it.
        versionCode(205);
        Splash splash = splash();
        AlertDialog optional = dialog();
        Button skip = optional.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Skip update", skip.getText().toString());
        skip.performClick();
        assertEquals(Firsttime1.class, AppHost.next(splash, 20000).getClass());

        // The reset clears the first dialog, so dialog() waits for the new one instead of
        // returning the old one.
        ShadowAlertDialog.reset();
        versionCode(150);
        Splash forced = splash();
        AlertDialog update = dialog();
        assertEquals("Update", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(update.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // After 3000 ms the forced dialog has still started nothing, so there is no route past
        // Splash without updating.
        AppHost.settle(3000);
        assertNull(shadowOf(forced).getNextStartedActivity());
    }

    @Test
    public void noNetworkWarnsWithOnlyTheButtonThatEndsTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed ConnectivityManager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = splash();
        AlertDialog warning = dialog();
        assertEquals("Ok", warning.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(warning.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertEquals("Juggle game requires network connectivity. Enable your internet connectivity",
                shadowOf(warning).getMessage().toString());
        // While the warning is shown, Splash starts no other screen.
        AppHost.settle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
