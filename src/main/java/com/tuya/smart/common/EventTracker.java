package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.interior.log.ITuyaLogPlugin;

import java.util.Map;

public class EventTracker {

    public ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
    public String trackerId;
    /** The tracker's id under the name the pairing searches read ({@link #trackerId}). */
    public String eventId;
    public boolean paused;
    public boolean tracking;
    /** The id the requests of the tracked run carry (the tracker's id). */
    public String traceId;

    public EventTracker() {
        trackerId = generateUniqueId(this);
        eventId = trackerId;
        traceId = trackerId;
    }

    /**
     * Builds an id from class name, identity hash and current millis, MD5-hashed to Base64; two
     * calls in the same millisecond on one object yield equal ids.
     */
    public static String generateUniqueId(Object object) {
        return MD5Util.md5AsBase64(object.getClass().getName() + "@" + Integer.toHexString(object.hashCode()) + "@" + System.currentTimeMillis());
    }


    /** A step of a pairing run, as the config models tell it: reported as any event. */
    public void onEvent(Map<String, Object> evidence, Map<String, Object> parameters) {
        reportEvent(evidence, parameters);
    }

    public void reportEvent(Map<String, Object> evidence, Map<String, Object> parameters) {
        // The log plugin may be absent, so reporting is silently skipped.
        if (logPlugin != null) {
            logPlugin.trackEvent(trackerId, evidence, parameters);
        }
    }

}
