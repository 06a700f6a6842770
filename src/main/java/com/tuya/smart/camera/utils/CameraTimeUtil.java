package com.tuya.smart.camera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Camera times: a camera's time zone, and times (ms) written in it.
 */
public class CameraTimeUtil {
    /** The camera's time zone: the devices here keep the phone's. */
    public static TimeZone getTimeZone(String devId) {
        return TimeZone.getDefault();
    }

    /** The zone's offset from GMT now, as "+08:00". */
    public static String getTimezoneGCMById(String timeZoneId) {
        int minutes = TimeZone.getTimeZone(timeZoneId).getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public static String parseDateToString(long time, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date(time));
    }

    /** The hour the time falls in, in the camera's zone: "08:00". */
    public static String timeHourFormat(long time, String devId) {
        return parseDateToString(time, "HH:00", getTimeZone(devId));
    }

    /** The moment (milliseconds) a date string of the given pattern names, in the zone. */
    public static long dateToStemp(String date, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String timeYMDHMSFormat(long time, String devId) {
        return parseDateToString(time, "yyyy-MM-dd HH:mm:ss", getTimeZone(devId));
    }
}
