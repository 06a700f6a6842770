/*
 * Looks up the StatService from the micro-service manager by its class name and forwards the
 * caller's key-value and extras maps to it, with an empty string as the first argument. When no
 * service is registered, nothing is sent.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.Map;

public class StatReporter3 {
    public static void reportStat(Map<String, Object> keyValues, Map<String, Object> extras) {
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        StatService service = (StatService) com.tuya.smart.api.MicroContext.getServiceManager().getService(StatService.class.getName());
        if(service != null) {
            service.eventWithExtras("", keyValues, extras);
        }
    }
}
