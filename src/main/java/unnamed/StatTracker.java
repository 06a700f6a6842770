/*
 * Reports named analytics events through the StatService found via AppContextProvider, and does
 * nothing when no such service is registered. The one-argument form sends a null map.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.Map;

public class StatTracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, String> eventMap) {
        StatService statService = (StatService) AppContextProvider.findService(StatService.class.getName());
        if (statService != null) {
            statService.onEvent(eventName, eventMap);
        }
    }
}
