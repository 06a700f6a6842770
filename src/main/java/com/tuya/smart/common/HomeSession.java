package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HomeEvent;

/**
 * The user's homes while signed in: the home change listeners, told of the home events the SDK posts.
 */
public class HomeSession {
    private static final HomeSession INSTANCE = new HomeSession();

    public final List<ITuyaHomeChangeListener> homeChangeListeners = new CopyOnWriteArrayList<>();

    public static HomeSession getInstance() {
        return INSTANCE;
    }

    /** Starts hearing the home events, once. */
    public synchronized void ensureLoaded() {
        if (!TuyaSdk.getEventBus().isRegistered(this)) {
            TuyaSdk.getEventBus().register(this);
        }
    }

    public void onEvent(HomeEvent event) {
        for (ITuyaHomeChangeListener listener : homeChangeListeners) {
            if (event.getType() == 0) {
                listener.onHomeRemoved(event.getHomeId());
            } else if (event.getType() == 1) {
                listener.onHomeAdded(event.getHomeId());
            } else if (event.getType() == 2) {
                listener.onHomeInfoChanged(event.getHomeId());
            }
        }
    }
}
