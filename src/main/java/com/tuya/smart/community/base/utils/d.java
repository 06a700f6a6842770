package com.tuya.smart.community.base.utils;

import com.tuya.community.base.utils.StatHelper;

/** Reports a statistics event, under the short name some modules call it by: the same as StatHelper.report. */
public class d {
    public static void a(String eventId) {
        StatHelper.report(eventId);
    }
}
