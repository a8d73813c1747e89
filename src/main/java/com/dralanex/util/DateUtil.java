package com.dralanex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a duration given in SECONDS (callers divide milliseconds by 1000 first) as
     * "HH:MM:SS", hours zero-padded to at least two digits: 3725 gives "01:02:05", 360000 gives
     * "100:00:00". Callers slice the result by position.
     */
    public static String MillisecondToTime(long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Shortens a server time "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm" for display. A value in
     * another form is returned unchanged; null gives "".
     */
    public static String getDateTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
