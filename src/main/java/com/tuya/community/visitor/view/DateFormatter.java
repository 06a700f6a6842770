/*
 * Formats a millisecond timestamp with the given pattern, using a fresh SimpleDateFormat per call.
 */
package com.tuya.community.visitor.view;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String formatDate(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }
}
