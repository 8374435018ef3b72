/*
 * Every reader goes through parse, which tries PATTERNS in order and returns the first date any of
 * them reads, or null; the public helpers turn that null into the raw text, an empty string, false
 * or null. Formatting uses Locale.CHINA with a new SimpleDateFormat per call, so no format object
 * is shared between calls.
 */
package com.privetia.tsinghuaeclass.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the server ("yyyy-MM-dd HH:mm:ss", also with "/" or without seconds) turned into
 * the forms the screens show. A text that cannot be read is shown as it came.
 */
public class DateUtils {

    /**
     * Longer patterns must come first: DateFormat.parse(String) stops once its pattern is filled
     * and ignores the rest, so "yyyy-MM-dd" tried first would read "2020-03-04 09:30" as midnight
     * of that day.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields: "2020-13-01" fails every pattern instead
            // of rolling over into the next year.
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(String text, String pattern) {
        Date date = parse(text);
        // A null text gives "" and an unreadable one comes back as it was, so "soon" stays "soon".
        return date == null ? (text == null ? "" : text) : formatDate(date, pattern);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String normalizeDateMinutes(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd" */
    public static String extractDate(String text) {
        return format(text, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm - yyyy-MM-dd HH:mm" */
    public static String formatDateRange(String start, String end) {
        return normalizeDateMinutes(start) + " - " + normalizeDateMinutes(end);
    }

    /** "yyyy-MM-dd - yyyy-MM-dd" */
    public static String formatDateRangeNoTime(String start, String end) {
        return extractDate(start) + " - " + extractDate(end);
    }

    /** True when first is later than second; false when either cannot be read. */
    public static boolean isAfter(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        // Two equal times give false.
        return a != null && b != null && a.after(b);
    }

    /** The time as a Calendar, or null when the text cannot be read. */
    public static Calendar parseCalendar(String text) {
        Date date = parse(text);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String formatDateMinutes(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
