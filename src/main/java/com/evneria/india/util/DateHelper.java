package com.evneria.india.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every format is a shared static SimpleDateFormat whose time zone is reset to UTC on each call.
 * SimpleDateFormat is not thread-safe, so these methods must not run concurrently.
 */
public class DateHelper {
    // SimpleDateFormat for month and year (ex: SEP 2015)
    private static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy",
            Locale.ENGLISH);

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.ENGLISH);

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.ENGLISH);

    // SimpleDateFormat for day, month and year (ex: 08 March 2015)
    private static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMMM yyyy",
            Locale.ENGLISH);

    // SimpleDateFormat with day of week (ex: Sunday, March 08, 2015)
    private static final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy",
            Locale.ENGLISH);

    // SimpleDate for time (ex: 2:37 PM)
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a",
            Locale.ENGLISH);

    public static Date geDateYYYYMMDD(String date) {
        // The input is read as UTC, e.g. "2015-09-30" gives midnight UTC that day; an unparseable
        // string gives null.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parsed = null;

        try {
            parsed = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return parsed;
    }

    public static Date getDateYYYYMMDDhhMMss(String date) {
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parsed;

        try {
            parsed = dateTimeFormat.parse(date);

        } catch (ParseException e) {
            // An unparseable string yields the current time rather than null.
            parsed = new Date();
            e.printStackTrace();
        }

        return parsed;
    }

    /**
     * Output is "yyyy-MM-dd HH:mm:ss" in UTC, e.g. 0 gives "1970-01-01 00:00:00".
     */
    public static String getTimeISO8601(long date) {
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        return dateTimeFormat.format(d);
    }


    /**
     * Formats date in MONTH YEAR format (ex: SEP 2015)
     *
     * @param date Date to be formatted
     * @return MONTH YEAR formatted date
     */
    public static String getMonthAndYear(long date) {
        monthYearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        // Upper-casing uses the device locale, turning "Sep 2015" into "SEP 2015".
        return monthYearFormat.format(d).toUpperCase(Locale.getDefault());
    }

    /**
     * Formats date in DAY MONTH YEAR format (ex: 30 SEPTEMBER 2015)
     *
     * @param date Date to be formatted
     * @return DAY MONTH YEAR formatted date
     */
    public static String getDayMonthYear(long date) {
        dayMonthYearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        return dayMonthYearFormat.format(d).toUpperCase(Locale.getDefault());
    }

    public static String getYearMonthDay(long date) {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        return dateFormat.format(d).toUpperCase(Locale.getDefault());
    }

    /**
     * Formats date in TIME <AM/PM> format (ex: 10:30 AM)
     *
     * @param date Date to be formatted
     * @return TIME <AM/PM> formatted date
     */
    public static String getTime(long date) {
        // Time is shown in UTC, not device local time, e.g. 0 gives "12:00 AM".
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        return timeFormat.format(d).toUpperCase(Locale.getDefault());
    }


    /**
     * Formats date in Day of Week format (ex: Sunday, November 23, 2014)
     *
     * @param date Date to be formatted
     * @return Day of Week formatted string
     */
    public static String getDayNameMonthDayYearTime(long date) {
        // The output has no time part, e.g. 0 gives "Thursday, January 01, 1970".
        dayNameFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = new Date(date);
        return dayNameFormat.format(d);
    }
}
