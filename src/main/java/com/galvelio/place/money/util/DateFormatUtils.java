package com.galvelio.place.money.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the patterns the screens and the server use ("yyyy-MM-dd", "yyyy-MM",
 * "yyyy-MM-dd HH:mm:ss", "M.d", ...). Weeks run from Monday to Sunday.
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String long2Str(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" when isFull is true, else "yyyy-MM-dd". Unparseable text
     * gives 0.
     */
    public static long str2Long(String str, boolean isFull) {
        try {
            return new SimpleDateFormat(isFull ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(str).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Parses the text with the pattern. Unparseable text leaves the calendar at now.
     */
    public static Calendar str2Calendar(String str, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * True when the time and now read the same in the pattern: with "yyyy-MM" any day of the
     * current month, with "yyyy-MM-dd" any time today.
     */
    public static boolean isThisTime(long millis, String pattern) {
        return long2Str(millis, pattern).equals(long2Str(System.currentTimeMillis(), pattern));
    }

    /**
     * The week number, weeks starting on Monday.
     */
    public static int getWeekOfYear(Calendar calendar) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(calendar.getTime());
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Monday 00:00:00.000 of the date's week.
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Sunday 00:00:00.000 of the date's week.
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getFirstDayOfWeek(date));
        c.add(Calendar.DATE, 6);
        return c.getTime();
    }
}
