/*
 * Turns a time zone's raw UTC offset into a signed "HH:MM" string. getTimezoneGCMById resolves a
 * zone ID, with android.icu on API 24 and later and java.util below that. It then passes the
 * zone's raw offset in milliseconds to getTimeZoneByRawOffset. The raw offset leaves out daylight
 * saving, so the string always shows the zone's standard offset, whatever the current date.
 */
package com.tuya.smart.camera.utils.chaos;

import android.icu.util.TimeZone;
import android.os.Build;

import java.util.Locale;
import java.util.SimpleTimeZone;

import unnamed.Tracer;

public class TimeZoneUtils {

    /**
     * 获取时区 RawOffset 对应的 GMT 时间
     */
    public static String getTimeZoneByRawOffset(int rawOffset) {
        String timeZoneString = "";
        // Zero and positive offsets get "+"; for negative offsets the minus sign is left to the
        // formatted hour.
        String flag = rawOffset >= 0 ? "+" : "";
        // Integer division truncates toward zero, so hour and min keep the sign of rawOffset; for
        // 19800000 ms, hour is 5 and min is (19800000 − 18000000) / 60000 = 30, giving "+05:30".
        int hour = rawOffset / 1000 / 3600;
        int min = (rawOffset - hour * 1000 * 3600) / 1000 / 60;
        // For an offset less than one hour below zero, hour truncates to 0 and loses the sign, so
        // it is added here: −1800000 ms gives hour 0, min −30 and "-00:30".
        if (hour == 0 && min < 0) {
            flag = "-";
        }
        // Math.abs keeps the minutes unsigned, since the sign is already carried by flag or by
        // hour.
        timeZoneString = flag + String.format(Locale.getDefault(), "%02d:%02d", hour, Math.abs(min));
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        return timeZoneString;
    }

    /**
     * Both time zone APIs resolve an ID they don't know to a zone with offset 0, so such an ID
     * yields "+00:00" instead of an error.
     */
    public static String getTimezoneGCMById(String timeZoneId) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        // android.icu.util.TimeZone exists only from API 24, so older devices take the java.util
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
            return getTimeZoneByRawOffset(timeZone.getRawOffset());
        } else {
            // getTimeZone is the static method SimpleTimeZone inherits from java.util.TimeZone, so
            // it returns whatever zone type TimeZone resolves, not necessarily a SimpleTimeZone.
            java.util.TimeZone tz = SimpleTimeZone.getTimeZone(timeZoneId);
            return getTimeZoneByRawOffset(tz.getRawOffset());
        }
    }

}
