package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/** A control's result callback that keeps the event it is logged under and the event's parameters. */
public abstract class LoggingResultCallback implements IResultCallback {
    public String eventId;
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }
}
