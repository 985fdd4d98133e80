/*
 * Shows a countdown on a TextView. The span is the millisecond value read from the time string by
 * Get_timezone.Converttime minus start_time. The text updates every second as hours, minutes and
 * seconds, and the view is hidden when the span runs out. Stop_timer cancels the countdown started
 * last.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class Run_timer
{
    private TextView textView;
    private Context context;
    private Get_timezone get_timezone = null;
    private String time;
    /**
     * Null until Run_timer_on_textview runs, so Stop_timer before that does nothing; a second run
     * replaces it, leaving only the newer countdown cancelable.
     */
    private CountDownTimer countDownTimer = null;
    public Run_timer(TextView textView,Context context,String time)
    {
        this.textView = textView;
        this.context = context;
        this.time = time;
    }
    public void Run_timer_on_textview(long start_time)
    {
        String timeInterpunkt = ":";
        final long[] missingTime = {0};
        long now;

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        int seconds = mcurrentTime.get(Calendar.SECOND);

        String mcurrentTime2 = mcurrentTime.get(Calendar.YEAR) + "-" + (mcurrentTime.get(Calendar.MONTH) + 1) + "-" + mcurrentTime.get(Calendar.DAY_OF_MONTH) + " " + hour + timeInterpunkt + minute + timeInterpunkt + seconds;
        SimpleDateFormat juggleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            juggleDateFormat.parse(mcurrentTime2);
            get_timezone = new Get_timezone(context,time);
            now = get_timezone.Converttime();
            // If start_time is at or past that value, the span is zero or negative, and
            // CountDownTimer then finishes at once and hides the view.
            missingTime[0] = now - start_time;
            countDownTimer = new CountDownTimer(missingTime[0], 1000) {
                @Override
                public void onTick(long miliseconds) {
                // Each field is the remainder after the larger unit, so 3725000 ms gives 01h : 02m
                // : 05s; hours are not wrapped, so 90000000 ms shows 25h.
                textView.setText(String.format("%02d" + "h : "
                        + "%02d" + "m : "
                        + "%02d" + "s",
                TimeUnit.MILLISECONDS.toHours(miliseconds),
                        TimeUnit.MILLISECONDS.toMinutes(miliseconds) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(miliseconds)),
                        TimeUnit.MILLISECONDS.toSeconds(miliseconds) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(miliseconds))));
                }
               @Override
               public void onFinish() {
                textView.setVisibility(View.GONE);
               }
                }.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops the countdown, so that a text view handed to a new Run_timer shows only the new one.
     */
    public void Stop_timer()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }
}
