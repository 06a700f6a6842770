package com.tuya.android.universal.base;

import android.content.Context;

/**
 * The container that plugins run in (a mini-app): its context, its id (each app keeps its own
 * storage) and the way back to its pages for an event.
 */
public interface UniContext {

    Context getContext();

    String getAppId();

    /** Hands a plugin's event (name, JSON data) to the container's pages. */
    void sendEvent(String event, String data);
}
