/*
 * Robolectric tests that drive the home screen's profile and account tabs, the feedback form, the
 * nickname screen and the push message service, then check screens, toasts, dialogs and server
 * data. Each test signs in through AppHost, reaches a screen with one of the static helpers, acts
 * on it, and reads results back from views, Robolectric shadows or the server through
 * AppHost.call. Gallery results, started intents, running processes and posted notifications are
 * fed in or read out through shadows rather than real system screens. pickPhoto only works after a
 * tap has opened the PickImage dialog on the same activity.
 */
package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** J13 profile (photo, feedback, nickname) and J20 push messages. */
@Config(qualifiers = "w411dp-h1400dp")
public class ProfileTest extends AppTest {

    /**
     * The home as Scorecard_main's "go on" button starts it, on its profile page once that has its
     * tabs. The page builds its tabs again each time the winnings arrive (it may load twice), so
     * this waits until they stay.
     */
    static Activity profile() {
        // The home is started directly with the signed-in extra instead of being reached through
        // the earlier screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_main_final.class);
        intent.putExtra("is_logined", "logined");
        Activity home = AppHost.start(intent);
        AppHost.settle(300);
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.nav_profile);
        ViewPager tabs = home.findViewById(R.id.vpgr_profile_view);
        // Fails the test if the profile pager has no adapter within 8 seconds.
        assertTrue(AppHost.waitFor(() -> tabs.getAdapter() != null, 8000));
        // Stops only when two reads 1.5 seconds apart see the same adapter: last starts null,
        // takes adapter A, and after the wait the loop ends if the pager still holds A; if a
        // reload set B, last becomes B and it waits again.
        for (Object last = null; last != tabs.getAdapter(); AppHost.settle(1500)) last = tabs.getAdapter();
        return home;
    }

    /** The home's account page (Fragment_my_profile) once the user's name is on it; returns the home. */
    static Activity account() {
        Activity home = AppHost.home();
        AppHost.settle(300);
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.nav_account);
        // The name view is checked for null first because the account page may not be attached
        // yet, and a non-empty name means its data has loaded.
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.myac_name) != null && AppHost.text(home, R.id.myac_name).length() > 0, 8000));
        return home;
    }

    /** Taps a card or button of the account page and returns the screen it opens. */
    static Activity open(Activity home, int id) {
        home.findViewById(id).performClick();
        // Returns whatever screen AppHost.next reports as started from home within 3 seconds.
        return AppHost.next(home, 3000);
    }

    /** The shown view under root whose text is text. */
    static View find(View root, String text) {
        // Matches only shown TextViews, buttons included, whose text equals text exactly;
        // contentEquals compares the characters, so styled text still matches.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Depth-first search in child order, so the first match wins, and null comes back when
        // nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a small photo in the PickImage dialog that host has just opened, from the gallery. */
    static void pickPhoto(Activity host) throws Exception {
        // The wait's result is not asserted; the lookup below is what the following steps depend
        // on.
        AppHost.waitFor(() -> ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag("PickImageDialog") != null, 3000);
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag("PickImageDialog");
        find(dialog.getDialog().getWindow().getDecorView(), "Gallery").performClick();
        // Tapping Gallery should start a get-content request, which the shadow records instead of
        // launching.
        Intent gallery = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A real 64 by 64 JPEG is written to the cache directory so the returned URI points to a
        // readable image; createTempFile gives each call a fresh name.
        File jpg = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the gallery's answer to host as if the user chose the file, matched to the
        // recorded request.
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    /**
     * Grants both storage permissions on the application shadow; the photo test calls this before
     * opening the profile.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void profileShowsTheUserAndTakesANewPhoto() throws Exception {
        // The returned user id is what the uploaded image's name must start with.
        String uid = AppHost.signIn("Ravi");
        grantStorage();
        Activity home = profile();
        assertTrue(AppHost.waitFor(() -> AppHost.text(home, R.id.txt_user_name).equals("Ravi"), 8000));
        // A newly signed-in user shows zero total winnings.
        assertEquals("0", AppHost.text(home, R.id.txt_total_win_cash));

        home.findViewById(R.id.txt_edit_profile).performClick();
        pickPhoto(home);
        // The expected toast text must match the app's own spelling exactly.
        assertTrue(AppHost.waitFor(() -> "Image uploded successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The server must now list the image as the user id plus ".jpg" in the first entry of
        // user_image.
        assertEquals(uid + ".jpg", new JSONObject(AppHost.call("Load_user_name.php")).getJSONArray("user_image").getJSONObject(0).getString("image_id"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsText() throws Exception {
        AppHost.signIn("Meena");
        Activity home = profile();
        AppHost.settle(500);
        home.findViewById(R.id.txt_feedback).performClick();
        Activity form = AppHost.next(home, 3000);
        assertEquals(Feedback_form.class, form.getClass());

        // Submitting with empty text must show the prompt text and no alert dialog.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(form.getWindow().getDecorView()).contains("Enter your feedback about the app"), 3000));
        // Passes when there is no dialog at all or the latest one is not showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        ((EditText) form.findViewById(R.id.edt_feedback)).setText("More cricket leagues please");
        form.findViewById(R.id.btn_submit).performClick();
        // A non-empty submit opens an alert dialog at once; its text turns to the thanks only
        // after the send finishes.
        AlertDialog sending = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(sending);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(sending.getWindow().getDecorView()).contains("Thank you for your feedback"), 8000));
    }

    @Test
    public void nicknameTakenIsRefusedAndAFreeOneIsSaved() throws Exception {
        AppHost.signIn("Gopal");
        Activity home = account();
        assertEquals("Gopal", AppHost.text(home, R.id.myac_name));
        home.findViewById(R.id.btn_change_nic_name).performClick();
        // Peeking leaves the intent queued so AppHost.next can still take it, and this intent is
        // reused later to hand the result back to home.
        Intent asked = shadowOf(home).peekNextStartedActivity();
        Activity nick = AppHost.next(home, 3000);
        assertEquals(Nic_name_change.class, nick.getClass());
        AppHost.settle(1500);
        EditText name = nick.findViewById(R.id.txt_nic_change);

        name.setText("Arjun_M");
        // The availability text updates as soon as the text is set, and "Arjun_M" is expected to
        // be taken already in the server data.
        assertEquals("Name Already Taken", AppHost.text(nick, R.id.textView19));
        nick.findViewById(R.id.btn_change_nic_save).performClick();
        // Saving a taken name is refused with a toast.
        assertEquals("Same name already taken", ShadowToast.getTextOfLatestToast());

        // Suffix is nanoTime mod 100000, 0 to 99999; a time ending in 123456789 gives
        // "gopal56789", which makes a clash with earlier runs unlikely.
        String free = "gopal" + System.nanoTime() % 100000;
        name.setText(free);
        assertEquals("Name Is Available", AppHost.text(nick, R.id.textView19));
        nick.findViewById(R.id.btn_change_nic_save).performClick();
        assertTrue(AppHost.waitFor(() -> "Name changed successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The nickname screen must end with RESULT_OK so the account page can react.
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals(free, new JSONObject(AppHost.call("Load_user_name.php")).getJSONArray("nickname").getJSONObject(0).getString("nickname"));
        // Back on the account page the new nick name shows and the change button is gone.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals(free, AppHost.text(home, R.id.myac_nicknm));
        assertEquals(View.GONE, home.findViewById(R.id.btn_change_nic_name).getVisibility());
    }

    @Test
    public void pushMessageIsBroadcastInTheForegroundAndNotifiedInTheBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Creates the service through its normal lifecycle so onMessageReceived can be called
        // directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle push = new Bundle();
        push.putString("type", "1");
        push.putString("title", "Match starts");
        push.putString("text", "Your match starts in 30 minutes");
        push.putString("image", "");

        // A one-element array lets the anonymous receiver store what it gets.
        final String[] broadcast = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = intent.getStringExtra("message");
            }
        }, new IntentFilter("push_notification"));
        // In the foreground case the service is expected to send the text as a local
        // "push_notification" broadcast under the "message" extra.
        service.onMessageReceived(new RemoteMessage(push));
        // Local broadcasts are delivered through the main looper, so the looper must run before
        // the check.
        AppHost.settle(0);
        assertEquals("Your match starts in 30 minutes", broadcast[0]);

        // One process entry for this package with cached importance makes the service see the app
        // as in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        service.onMessageReceived(new RemoteMessage(push));
        // The first posted notification must carry the push title.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Match starts", shadowOf(notification).getContentTitle().toString());
        // Tapping the notification must open Splash with the push text in "message".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertEquals("Your match starts in 30 minutes", tap.getStringExtra("message"));
    }

    @Test
    public void accountPageOpenedOfflineLoadsOnRetryOnceOnline() throws Exception {
        AppHost.signIn("Ravi");
        Activity home = AppHost.home();
        AppHost.settle(300);
        // Takes the device offline and keeps the previous network so it can be put back before
        // retrying.
        NetworkInfo online = AppHost.network(null);
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_nav)).setSelectedItemId(R.id.nav_account);
        AppHost.settle(300);
        AppHost.network(online);
        // The retry button is looked up inside the home's fragment container, where the offline
        // account page put it.
        home.findViewById(R.id.mh_frmlyut).findViewById(R.id.network_retry_button).performClick();
        // The name view only appears in the container once the retry has loaded the account page.
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.mh_frmlyut).findViewById(R.id.myac_name) != null
                && AppHost.text(home, R.id.myac_name).equals("Ravi"), 8000));
    }
}
