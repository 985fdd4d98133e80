/*
 * Builds and posts tray notifications for push messages, and tells callers whether any process of
 * the app is in the foreground. Both showNotificationMessage overloads share Build_notification,
 * which sets the content and a PendingIntent for the tap, and Post_notification, which creates the
 * channel on first use before posting. The image overload downloads the picture through
 * getBitmapFromURL and falls back to the text overload when no bitmap results. Text and image
 * notifications each reuse one fixed id, so a new one replaces the last of its kind.
 */
package com.dalvarix.www.juggle_game.Utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dalvarix.www.juggle_game.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.List;

/**
 * Shows the push messages of MyFirebaseMessagingService in the notification tray and plays the
 * notification sound.
 */
public class NotificationUtils
{
    private static final String TAG = NotificationUtils.class.getSimpleName();
    /**
     * Created on demand in Post_notification with the app's name as its visible label.
     */
    private static final String CHANNEL_ID = "juggle_notifications";
    /**
     * Fixed, so each new text notification replaces the previous one rather than stacking.
     */
    private static final int NOTIFICATION_ID = 100;
    /**
     * Separate from the text id, so an image notification and a text notification can both stay in
     * the tray.
     */
    private static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    private Context context;

    public NotificationUtils(Context context)
    {
        this.context = context;
    }

    /**
     * True unless a process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null)
        {
            return true;
        }
        String package_name = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes)
        {
            // Only processes at foreground importance count; the app's own process in the
            // background is skipped.
            if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                continue;
            }
            if (package_name.equals(process.processName))
            {
                return false;
            }
            // A foreground process may also host this package without carrying its name, so its
            // package list is searched too.
            if (process.pkgList != null)
            {
                for (String active_package : process.pkgList)
                {
                    if (package_name.equals(active_package))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Plays the device's default notification sound once.
     */
    public void playNotificationSound()
    {
        try
        {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(context, sound);
            if (ringtone != null)
            {
                ringtone.play();
            }
        }
        catch (Exception e)
        {
            // Any failure to look up or play the sound is only logged.
            Log.e(TAG, "Sound not played: " + e.getMessage());
        }
    }

    /**
     * Posts a text notification; tapping it starts intent.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String type)
    {
        // A null or empty message posts nothing.
        if (TextUtils.isEmpty(message))
        {
            return;
        }
        NotificationCompat.Builder builder = Build_notification(title, message, timeStamp, intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        Post_notification(NOTIFICATION_ID, builder);
    }

    /**
     * Posts a notification showing the image at imageUrl under the text. When the image cannot be
     * fetched, the text notification is shown instead. Type "2" messages carry match_id and
     * event_id and type "3" messages link_url; they are handed on as extras of intent. The image
     * is downloaded on the calling thread, so this must not run on the main thread.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl, String type, String match_id, String event_id, String link_url)
    {
        if (TextUtils.isEmpty(message))
        {
            return;
        }
        // Each extra is added only when non-empty, and the caller's intent is changed in place.
        if (!TextUtils.isEmpty(match_id)) intent.putExtra("match_id", match_id);
        if (!TextUtils.isEmpty(event_id)) intent.putExtra("event_id", event_id);
        if (!TextUtils.isEmpty(link_url)) intent.putExtra("link_url", link_url);

        // A blocking network call; an empty URL or any fetch or decode failure gives null.
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        if (bitmap == null)
        {
            // The intent already carries the extras added above, so the fallback still opens the
            // same target.
            showNotificationMessage(title, message, timeStamp, intent, type);
            return;
        }
        NotificationCompat.Builder builder = Build_notification(title, message, timeStamp, intent)
                .setLargeIcon(bitmap)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .setBigContentTitle(title)
                        .setSummaryText(message)
                        .bigPicture(bitmap));
        Post_notification(NOTIFICATION_ID_BIG_IMAGE, builder);
    }

    private NotificationCompat.Builder Build_notification(String title, String message, String timeStamp, Intent intent)
    {
        // Request code 0 is used for every notification, so intents that match apart from extras
        // share one PendingIntent, and FLAG_UPDATE_CURRENT makes its extras those of the latest
        // notification.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        // setAutoCancel removes the notification once tapped; from API 26 the channel's sound
        // settings apply instead of setSound.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);
    }

    private void Post_notification(int id, NotificationCompat.Builder builder)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
        {
            return;
        }
        // From API 26 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null)
        {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(id, builder.build());
    }

    /**
     * The image at url, or null when it cannot be fetched or decoded.
     */
    private Bitmap getBitmapFromURL(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        try
        {
            // The stream and connection are closed in the finally block whether decoding succeeds
            // or throws.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try
            {
                // decodeStream returns null for data it cannot decode, and that null reaches the
                // caller as no image.
                return BitmapFactory.decodeStream(input);
            }
            finally
            {
                input.close();
                connection.disconnect();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Image not fetched: " + e.getMessage());
            return null;
        }
    }

    /**
     * timeStamp has the form of java.sql.Timestamp's text; anything else gives the current time.
     */
    private static long getTimeMilliSec(String timeStamp)
    {
        try
        {
            // Timestamp.valueOf throws on null or any text not in its format, so every such input
            // falls back to the current time.
            return Timestamp.valueOf(timeStamp).getTime();
        }
        catch (Exception e)
        {
            return System.currentTimeMillis();
        }
    }
}
