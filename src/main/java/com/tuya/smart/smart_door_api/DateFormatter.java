package com.tuya.smart.smart_door_api;

import unnamed.TimeFormatUtil;

/** Formats the door records' epoch-millisecond times. */
public class DateFormatter {
    public static String formatTime(long time, String pattern) {
        return TimeFormatUtil.format(time, pattern);
    }
}
