package com.tuya.smart.community.dashboard.event;

import unnamed.DashBoardUpdateEvent;

/** Hears on the event bus that the dashboard's readings were loaded again. */
public interface UpdateEvent {
    void onEventMainThread(DashBoardUpdateEvent event);
}
