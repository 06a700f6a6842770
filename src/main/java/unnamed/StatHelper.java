/*
 * Sends analytics events through a StatService that is looked up once, when the single shared
 * instance is created. Each report method puts its arguments into a new map under fixed keys and
 * passes that map, with a fixed event id, to sendEvent. If the lookup returned null, sendEvent and
 * setStatUuid do nothing.
 */
package unnamed;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class StatHelper {
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built instance
     * to other threads.
     */
    private static volatile StatHelper instance;
    private StatService statService;

    private StatHelper() {
        this.statService = (StatService) com.tuya.smart.api.MicroContext.getServiceManager().getService(StatService.class.getName());
    }

    /**
     * The null check outside the lock avoids synchronizing once the instance exists. The second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static StatHelper getInstance() {
        if (instance == null) {
            synchronized (StatHelper.class) {
                if (instance == null) {
                    instance = new StatHelper();
                }
            }
        }
        return instance;
    }

    public void reportUuid(String uuid) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("uuid", uuid);
        sendEvent("ty_rcvex13c0luay1amcgy38g8n3133eogh", eventMap);
    }

    public void reportActivatorItem(String activatorType) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("activatorItem", activatorType);
        sendEvent("ty_xLoDoLeSIRLLOsGihDhMT2TKO0zXWqiD", eventMap);
    }

    /**
     * A true actionType is sent as 1 and false as 2. The position is sent as a decimal string, so
     * 3 becomes "3".
     */
    public void reportThingAction(int position, boolean actionType) {
        Map<String, Object> map = new HashMap<>();
        map.put("thingNum", String.valueOf(position));
        map.put("actionType", actionType ? 1 : 2);
        sendEvent("ty_xe13q3sp80et0gdhaxwpnyzdq6abuxb0", map);
    }

    public void reportResult(String uuid, String deviceId, boolean result, String reason) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("uuid", uuid);
        eventMap.put("device_id", deviceId);
        // This is stored as a Boolean, unlike the 1 or 2 integer code that reportThingAction
        // sends.
        eventMap.put("result", result);
        eventMap.put("errorMsg", reason);
        sendEvent("ty_ckocm87gn5je0c9vgvhxs0jpdsemq5m6", eventMap);
    }

    public void reportActivatorEntryType(String category) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("activatorEntryType", category);
        sendEvent("ty_s1aUN0jWSrnL5TAReEh1Eylc5fWXdpw0", eventMap);
    }

    public void reportThirdCategory(String brandName) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("thirdCategory", brandName);
        sendEvent("ty_ftciuu9rjjf2xqzkn1dwbq2bzhn6rinc", eventMap);
    }

    public void setStatUuid(@NotNull String statUuid) {
        if (this.statService != null) {
            statService.setUuid(statUuid);
        }
    }

    /**
     * When statService is null, the event is dropped without any error.
     */
    public void sendEvent(@NotNull String eventId, Map<String, Object> map) {
        if (this.statService != null) {
            statService.eventWithData(eventId, map);
            String logMessage = "eventId = " + eventId + " , map : " + map.toString();
        }
    }
}
