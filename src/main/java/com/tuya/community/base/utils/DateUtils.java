/*
 * Converts millisecond timestamps and Date values into display strings and checks whether a date
 * falls in the current day or year, all by formatting with SimpleDateFormat in the JVM default
 * time zone and locale. formatDate is the shared formatting step for formatDisplayTime,
 * formatMonth, formatYear and isCurrentYear. formatDisplayTime picks its pattern by asking isToday
 * first and isThisYear second. Each check reads the system clock at call time, so answers can
 * change across midnight or New Year. No state is shared, since each method builds its own
 * formatter.
 */
package com.tuya.community.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Tracer;

public class DateUtils {

    /**
     * format date
     *
     * @param date    date
     * @param pattern format pattern
     * @return format date
     */
    public static String formatDate(Date date, String pattern) {
        // A new formatter per call keeps callers from sharing one SimpleDateFormat instance; an
        // invalid pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    /**
     * Is the given year string the current year
     *
     * @return true if it is the current year or null
     */
    public static boolean isCurrentYear(String dateStr) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        // The current year is rendered as a string so the comparison below is exact text equality;
        // a value with spaces or a different digit count never matches.
        String simpleFormat = DateUtils.formatDate(new Date(), "yyyy");
        // A null input counts as the current year and returns true, so callers can pass an absent
        // year without a separate check.
        if (dateStr == null) {
            return true;
        }
        return dateStr.equals(simpleFormat);
    }

    /**
     * Show time according: today, this year, other years
     *
     * @param time time
     * @return string
     */
    public static String formatDisplayTime(long time) {
        Date currentDate = new Date(time);

        // The order matters: today is tested before this year, because every date that is today is
        // also this year and would otherwise get the longer form.
        if (isToday(currentDate)) {
            return DateUtils.formatDate(currentDate, "HH:mm:ss");
        } else if (isThisYear(currentDate)) {
            String dateString = DateUtils.formatDate(currentDate, "MM-dd HH:mm:ss");
            // Only one leading zero of the month is removed, so "03-07 09:05:00" becomes "3-07
            // 09:05:00" while the day and time keep their zeros.
            return dateString.startsWith("0") ? dateString.substring(1) : dateString;
        }
        // Dates outside the current year drop seconds and show the full date, for example
        // "2019-11-04 18:30".
        return DateUtils.formatDate(currentDate, "yyyy-MM-dd HH:mm");
    }

    /**
     * Whether it is the current year
     *
     * @param date date
     * @return this year
     */
    public static boolean isThisYear(Date date) {

        long totalMilliSeconds = System.currentTimeMillis();
        Date queryDate = new Date(totalMilliSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Both years come from the same formatter and are compared as Integer values with equals,
        // not ==, so boxed values outside the small-integer cache still compare correctly.
        Integer queryYear = Integer.valueOf(sdf.format(queryDate));
        Integer ownYear = Integer.valueOf(sdf.format(date));

        return queryYear.equals(ownYear);
    }

    /**
     * Whether it is today
     *
     * @param date date
     * @return today
     */
    public static boolean isToday(Date date) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        long totalMilliSeconds = System.currentTimeMillis();
        Date queryDate = new Date(totalMilliSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first ten characters of the formatted now are the "yyyy-MM-dd" part, so appending a
        // time gives today's start and end as strings in the default time zone.
        String queryDateBegin = sdf.format(queryDate).substring(0, 10) + " 00:00:00";
        String queryDateEnd = sdf.format(queryDate).substring(0, 10) + " 23:59:59";
        Date queryBegin = null;
        Date queryEnd = null;
        try {
            queryBegin = sdf.parse(queryDateBegin);
            queryEnd = sdf.parse(queryDateEnd);
        } catch (ParseException e) {
        }
        // The range is inclusive of midnight and exclusive of the next one: the end string stops
        // at 23:59:59.000, and adding 1000 ms moves the limit to the next day's 00:00:00.000, so
        // 23:59:59.500 still counts as today. date must be non-null because it is dereferenced
        // here.
        if (!date.before(queryBegin) && date.getTime() < queryEnd.getTime() + 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Month formatting
     *
     * @param time time
     * @return month
     */
    public static String formatMonth(long time) {
        String dateString = DateUtils.formatDate(new Date(time), "MM");
        // Only single-digit months start with "0", so removing every zero is safe here: "05"
        // becomes "5", while "10", "11" and "12" skip this branch and keep their zero.
        return dateString.startsWith("0") ? dateString.replaceAll("0", "") : dateString;

    }


    /**
     * year formatting
     *
     * @param time time
     * @return year
     */
    public static String formatYear(long time) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        // Returns the year of the timestamp as text in the default time zone, so a timestamp near
        // New Year can give different years in different zones.
        return DateUtils.formatDate(new Date(time), "yyyy");
    }
}
