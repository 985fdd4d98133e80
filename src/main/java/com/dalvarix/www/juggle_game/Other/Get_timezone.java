/*
 * Turns timestamp strings into display strings. Return_date() shifts a parsed time by a fixed
 * amount, Return_date(String) shifts it by the device's raw offset and keeps only the date, and
 * Converttime reads a millisecond count from an underscore-separated string. The time field is set
 * only by the two-argument constructor, so Converttime and Return_date() need that constructor.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Get_timezone class is used to convert the
 * time into a displayable date, shifting it
 * by a time zone offset.
 */
public class Get_timezone
{
    private Context context;
    private List<TimeZone> all_time_zones = new ArrayList<>();
    private TimeZone timeZone;
    private String time = null;
    String formattedDate;
    Date date = null;
    public Get_timezone(Context context,String time)
    {
        this.context = context;
        this.time = time;
    }
    public Get_timezone(Context context)
    {
        this.context = context;
    }
    public long Get_default_raw_offset()
    {
       // Raw offset in milliseconds, without daylight saving; for a zone at UTC+1 it is 3600000.
       TimeZone tz = TimeZone.getDefault();
       return tz.getRawOffset();
    }
    public long Converttime()
    {
        // Takes the third underscore-separated field, so "a_b_5000" gives 5000; fewer than three
        // fields or a non-numeric field throws.
        return Long.parseLong(time.split("_")[2]);
    }
    public String Return_date()
    {
        try
        {
            // The quoted 'Z' is a literal, so the text is parsed in the device's default zone
            // rather than as UTC.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // Prints 12-hour time with AM/PM, so a parsed 10:00:00 comes out as 03:30 PM after the
            // shift.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy hh:mm a");
            date = null;
            try
            {
                date = simpleDateFormat1.parse(time);
                return simpleDateFormat.format(date.getTime() + 19800000);//adds 5 h 30 min (IST offset) to the parsed time
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return "error";
            }
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            return "error";
        }
    }
    public String Return_date(String date_sent)
    {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            SimpleDateFormat simpleDateFormat_to_set = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = null;
            try
            {
                // With a raw offset of +5 h 30 min, a time of 20:00:00 moves to 01:30 the next
                // day, so the printed date advances by one.
                date = simpleDateFormat.parse(date_sent);
                long date_to_change = date.getTime() + Get_default_raw_offset();
                Date date_changed = new Date(date_to_change);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                return simpleDateFormat1.format(date_changed);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return "error";
            }
    }
}
