/*
 * Sends a named event to the statistics service found through the service locator; if no such
 * service is registered, the event is dropped without error.
 */
package unnamed;

import com.tuya.smart.api.ServiceLocator;
import com.tuya.smart.statapi.StatService;

public final class StatReporter2 {

    public static void reportEvent(String event) {
        StatService service = (StatService) ServiceLocator.getInstance().findService(StatService.class.getName());
        if (service != null) {
            service.event(event);
        }
    }
}
