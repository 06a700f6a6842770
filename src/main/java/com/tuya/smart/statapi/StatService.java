package com.tuya.smart.statapi;

import java.util.Map;

import unnamed.BaseService;

/**
 * Usage statistics: the events the screens report.
 */
public abstract class StatService extends BaseService {

    public abstract void onEvent(String eventName, Map<String, String> eventMap);

    /** An event without parameters. */
    public abstract void event(String eventName);

    /** An event with its parameters. */
    public void event(String eventName, Map<String, String> eventMap) {
        onEvent(eventName, eventMap);
    }
}
