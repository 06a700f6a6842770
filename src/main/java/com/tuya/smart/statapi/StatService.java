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

    /** The uuid that the following events are reported under. */
    protected String statUuid;

    /** Sets the uuid that the following events are reported under. */
    public void X1(String uuid) {
        statUuid = uuid;
    }

    /** An event with its data, under the short name the activator reporters call. */
    public void a2(String eventName, Map<String, Object> data) {
        event(eventName, data);
    }

    /** An event with its key values and its extras, sent together. */
    public void Z1(String eventName, Map<String, Object> keyValues, Map<String, Object> extras) {
        Map<String, Object> data = new HashMap<>();
        if (keyValues != null) {
            data.putAll(keyValues);
        }
        if (extras != null) {
            data.putAll(extras);
        }
        event(eventName, data);
    }

    /** The handlers that shape an event's records before they are sent, by event id and key. */
    protected final Map<String, TemporaryCallBack> temporaryCallBacks = new java.util.concurrent.ConcurrentHashMap<>();

    /** Keeps the handler for the records of {@code eventId} under {@code key}; a later one replaces it. */
    public void registerTemporaryCallBack(String eventId, String key, TemporaryCallBack callBack) {
        temporaryCallBacks.put(eventId + "/" + key, callBack);
    }
}
