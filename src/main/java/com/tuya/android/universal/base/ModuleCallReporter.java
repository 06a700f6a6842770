/*
 * Writes one log line per plugin call through the SDK's L logger: info for a call's start and for
 * its answer, error for a failure. Each line starts with the container's app id, then
 * module.method, so lines from different containers can be told apart.
 */
package com.tuya.android.universal.base;

import com.tuya.smart.android.common.utils.L;

import java.util.Map;

/** Logs each plugin call: its start, its answer, or why it failed. */
public class ModuleCallReporter {
    private static final String TAG = "ModuleCallReporter";

    public static void reportStart(UniContext api, String module, String method, String params) {
        // The start line carries the raw params string as the caller passed it.
        L.i(TAG, appId(api) + " " + module + "." + method + " " + params);
    }

    public static void reportSuccess(UniContext api, String module, String method, String params, String result) {
        // The answer follows an arrow, printed as the result string stands.
        L.i(TAG, appId(api) + " " + module + "." + method + " -> " + result);
    }

    public static void reportError(UniContext api, String module, String method, String params, Map statistics) {
        // The statistics map is printed with its own toString.
        L.e(TAG, appId(api) + " " + module + "." + method + " failed: " + statistics);
    }

    /**
     * A null container yields null, which concatenation prints as the text "null" in the line.
     */
    private static String appId(UniContext api) {
        return api != null ? api.getAppId() : null;
    }
}
