package com.tuya.smart.interior.log;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.Map;

/** The SDK's log plugin: events for the cloud's statistics (no part of this build registers one). */
public interface ITuyaLogPlugin {
    void event(String eventId, Map<String, Object> params);

    void eventOnDebugTool(String eventId, Map<String, String> params);

    void temporaryEvent(String eventId, String key, Map<String, Object> params, int level, ITemporaryCallBack callback);

    void trackEvent(String eventId, Map<String, Object> evidence, Map<String, Object> params);
}
