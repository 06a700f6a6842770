package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HomeEvent;

/**
 * The user's homes while signed in: the home change listeners, told of the home events the SDK posts.
 */
public class HomeSession {
    private static final HomeSession INSTANCE = new HomeSession();

    public final List<ITuyaHomeChangeListener> homeChangeListeners = new CopyOnWriteArrayList<>();
    /** The homes handed out, by id, until each is destroyed. */
    public final Map<Long, GroupManager> groupManagers = new HashMap<>();

    public static HomeSession getInstance() {
        return INSTANCE;
    }

    /** The home of the id: the one handed out before, else a new one. */
    public synchronized GroupManager getHome(long homeId) {
        return groupManagers.computeIfAbsent(homeId, GroupManager::new);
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
