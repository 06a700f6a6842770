/*
 * Reports the home page's statistics events: a bare event id goes through the community helper,
 * and an event with parameters goes through the stat service looked up at run time.
 */
package com.tuya.smart.homepage.utils;

import com.tuya.smart.statapi.StatService;

import java.util.Map;

/** The home page's statistics events. */
public final class HomeStatUtils {
    private HomeStatUtils() {
    }

    public static void event(String eventId) {
        com.tuya.community.base.utils.StatHelper.report(eventId);
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        StatService statService = com.tuya.smart.api.MicroContext.findServiceByInterface(StatService.class.getName());
        // With no stat service registered, the event is dropped.
        if (statService != null) {
            statService.onEvent(eventId, params);
        }
    }
}
