package com.tuya.smart.community.base.utils;

import com.tuya.community.base.utils.StatHelper;

/** Reports a page event to the app's statistics service. */
public final class StatisticsUtils {
    private StatisticsUtils() {
    }

    public static void onEvent(String eventId) {
        StatHelper.report(eventId);
    }
}
