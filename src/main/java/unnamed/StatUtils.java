package unnamed;

import com.tuya.smart.statapi.StatService;

/** Reports an event to the statistics service, when one is registered. */
public final class StatUtils {

    private StatUtils() {
    }

    public static void event(String eventName) {
        StatService statService = ServiceManager.getInstance().findService(StatService.class.getName());
        if (statService != null) {
            statService.event(eventName);
        }
    }
}
