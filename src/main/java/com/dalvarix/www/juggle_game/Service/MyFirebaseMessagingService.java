/*
 * Handles Firebase Cloud Messaging pushes and stores each new device token in the shared "IS"
 * preferences file. A notification payload is only rebroadcast locally with a sound, and only
 * while the app is in the foreground. A data payload is turned into JSON and checked for required
 * fields. In the foreground it is rebroadcast as "push_notification" with a sound. In the
 * background it becomes a tray notification that opens Splash, with or without an image. One
 * message can carry both payloads and then goes through both paths.
 */
package com.dalvarix.www.juggle_game.Service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.dalvarix.www.juggle_game.Splash;
import com.dalvarix.www.juggle_game.Utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.sql.Timestamp;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG =MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage == null) return;
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            // In the background, a notification-only message gets no handling from this code.
            handleNotification(remoteMessage.getNotification().getBody());
        }

        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // getData() is a map of strings, so every field arrives as text. Any failure while
                // building or handling the JSON is logged and the data part is dropped.
                JSONObject json = new JSONObject(remoteMessage.getData());
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception1: " + e.getMessage());
            }
        }
    }

    /**
     * The device's instance id token, sent with the user at the next sign-in.
     */
    @Override
    public void onNewToken(String token) {
        // Each new token overwrites the stored "instance_id_token" value, written with commit().
        new Shared_preference_class(this).Save_instance_id(token);
    }

    private void handleNotification(String message){

        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("push_notification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            JSONObject data = json;
            // getString throws JSONException when a key is missing. So type, title, text and image
            // are all required, and a message missing any of them only reaches the log below.
            String type = data.getString("type");
            Log.e(TAG, "enjoy: 0");
            String title = data.getString("title");
            String message = data.getString("text");
            String imageUrl = data.getString("image");
            String match_id = "";
            String event_id = "";
            String link_url = "";
            Date date = new Date();
            // The receipt time is passed to the notification as a JDBC timestamp string, such as
            // "2000-01-31 14:05:09.123".
            String strTimeStamp = new Timestamp(date.getTime()).toString();
            // Type "2" must also carry event_id and match_id, and type "3" must carry link_url.
            // Any other type leaves all three as empty strings.
            if(type.equals("2")){
                event_id = data.getString("event_id");
                match_id = data.getString("match_id");
            } else if(type.equals("3")){
                link_url = data.getString("link_url");
            }
            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Log.e(TAG, "imageUrl: " + imageUrl);

            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Log.e(TAG, "enjoy: 1");
                Intent pushNotification = new Intent("push_notification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {
                // app is in background, show the notification in notification tray
                Log.e(TAG, "enjoy: 2");
                Intent resultIntent = new Intent(getApplicationContext(), Splash.class);
                resultIntent.putExtra("message", message);

                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    Log.e(TAG, "enjoy: 3");
                    showNotificationMessage(getApplicationContext(), title, message, strTimeStamp, resultIntent, type);
                } else {
                    Log.e(TAG, "enjoy: 4");
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), title, message, strTimeStamp, resultIntent, imageUrl, type, match_id, event_id, link_url);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "enjoy: 5");
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "enjoy: 6");
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent, String type) {
        notificationUtils = new NotificationUtils(context);
        // When this intent starts Splash, these flags clear the app's existing task so Splash
        // begins a fresh one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, type);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl, String type, String match_id, String event_id, String link_url) {
        Log.e(TAG, "engage: 6");
        notificationUtils = new NotificationUtils(context);
        Log.d(TAG, match_id+" "+event_id+" "+link_url);
        // match_id, event_id and link_url are empty strings unless type is "2" or "3".
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl, type, match_id, event_id, link_url);
    }
}
