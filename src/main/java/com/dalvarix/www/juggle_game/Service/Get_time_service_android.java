/*
 * Reads the current 12-hour clock hour and AM/PM marker and sends both in a local broadcast. It
 * then uses AlarmManager to start itself again 20 seconds later. Once started, it keeps repeating
 * about every 20 seconds.
 */
package com.dalvarix.www.juggle_game.Service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Calendar;

public class Get_time_service_android extends IntentService{
    private int am_pm=0;
    private Intent intent_get;
    int hour=0;
    public Get_time_service_android() {
        super("Get_time_service_android");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        intent_get=intent;
        // The incoming intent is reused as the broadcast, so receivers must register for the
        // action "any_key". The alarm's intent has no action, and this line sets it each run.
        intent_get.setAction("any_key");
        Get_Time_from_android();
    }
    public void Get_Time_from_android()
    {
        //getting the current time and sending to the required activity .
        Calendar c= Calendar.getInstance();
        am_pm=c.get(Calendar.AM_PM);
        // Calendar.HOUR runs 0–11 and AM_PM is 0 for AM and 1 for PM. At 3:15 PM this gives hour 3
        // and am_pm 1.
        hour=c.get(Calendar.HOUR);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (20*1000),
                PendingIntent.getService(this, 0, new Intent(this, Get_time_service_android.class), 0)
        );
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent_get.putExtra("Time",am_pm).putExtra("Hour",hour));
    }

}
