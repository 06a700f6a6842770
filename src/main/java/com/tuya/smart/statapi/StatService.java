package com.tuya.smart.statapi;

import java.util.Map;

import unnamed.BaseService;

/**
 * Counts what the user does: named events, with parameters or without.
 */
public abstract class StatService extends BaseService {
    public abstract void event(String eventId);

    public abstract void onEvent(String eventId, Map<String, String> params);
}
