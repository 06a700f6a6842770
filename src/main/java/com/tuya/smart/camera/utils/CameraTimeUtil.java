package com.tuya.smart.camera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A camera's times: the phone's time zone (the SDK's device beans carry none of their own). */
public final class CameraTimeUtil {
    private CameraTimeUtil() {
    }

    public static TimeZone getTimeZone(String devId) {
        return TimeZone.getDefault();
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

    public static String timeYMDHMSFormat(long millis, String devId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(getTimeZone(devId));
        return format.format(new Date(millis));
    }
}
