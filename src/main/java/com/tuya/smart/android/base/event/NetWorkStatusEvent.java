package com.tuya.smart.android.base.event;

/**
 * A subscriber of the SDK's event bus that hears when the phone's network comes or goes.
 */
public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
