/*
 * Looks up the statistics service and records the given event, doing nothing when the service is
 * unavailable.
 */
package unnamed;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;

public final class DashBoardStatUtils {
    public static void trackEvent(String str) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            statService.event(str);
        }

    }
}
