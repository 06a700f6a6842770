package com.tuya.smart.android.device.event;

/**
 * Whether the app is in the foreground, as the SDK's event bus tells it on each change.
 */
public class ForeGroundStatusModel {
    private final boolean foreground;

    public ForeGroundStatusModel(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
