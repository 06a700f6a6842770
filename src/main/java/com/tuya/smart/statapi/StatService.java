package com.tuya.smart.statapi;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseService;

/**
 * Usage statistics: the events the screens report.
 */
public abstract class StatService extends BaseService {

    public abstract void onEvent(String eventName, Map<String, String> eventMap);

    /** An event without parameters. */
    public abstract void event(String eventName);

    /** An event with its parameters, each value sent as text. */
    public void event(String eventName, Map<String, ?> eventMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : eventMap.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        onEvent(eventName, values);
    }

    /** An event with its data, each value sent as text. */
    public void eventWithData(String eventName, Map<String, Object> data) {
        event(eventName, data);
    }

    /** Sets the uuid that the following events are reported under. */
    public abstract void setUuid(String uuid);

    /** An event with its key values and its extras. */
    public abstract void eventWithExtras(String eventName, Map<String, Object> keyValues, Map<String, Object> extras);

    /** Keeps the handler that shapes the records of {@code eventId} under {@code key} before they are sent. */
    public abstract void registerTemporaryCallBack(String eventId, String key, TemporaryCallBack callBack);

    /** An event with its parameters, under the name the share invitation's presenter calls. */
    public void trackEvent(String eventName, Map<String, String> params) {
        onEvent(eventName, params);
    }

    /** The full-link traces begun and not yet ended, each with the event it reports under. */
    private final Map<Object, String> linkTraces = new HashMap<>();
    private boolean linkTracing = true;

    /** An event of a type with its data; null data sends the event alone. */
    public void eventWithType(String eventName, String type, Map<String, Object> data) {
        if (data == null) {
            event(eventName);
        } else {
            event(eventName, data);
        }
    }

    /** Begins the full-link trace {@code traceId} of the event {@code eventName} with its first record. */
    public void beginFullLinkTrace(String eventName, Object traceId, Map publicMap, Map privateMap) {
        if (linkTracing) {
            linkTraces.put(traceId, eventName);
            eventWithExtras(eventName, publicMap, privateMap);
        }
    }

    /** A record of a begun full-link trace; a trace not begun sends nothing. */
    public void trackFullLink(Object traceId, Map publicMap, Map privateMap) {
        String eventName = linkTraces.get(traceId);
        if (eventName != null) {
            eventWithExtras(eventName, publicMap, privateMap);
        }
    }

    /** The last record of a begun full-link trace, which then ends. */
    public void endFullLinkTrace(Object traceId, Map publicMap, Map privateMap) {
        String eventName = linkTraces.remove(traceId);
        if (eventName != null) {
            eventWithExtras(eventName, publicMap, privateMap);
        }
    }

    /** Whether full-link traces are begun. */
    public void setFullLinkTracing(boolean enabled) {
        linkTracing = enabled;
    }
}
