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
}
