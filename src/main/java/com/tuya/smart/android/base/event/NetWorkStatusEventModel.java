package com.tuya.smart.android.base.event;

/**
 * Whether the phone has a network, as the SDK's event bus tells it on each change.
 */
public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
