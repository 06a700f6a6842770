package com.tuya.smart.android.base.event;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * Posts the SDK's events on its event bus.
 */
public class BaseEventSender {
    public static void send(Object event) {
        TuyaSdk.getEventBus().post(event);
    }
}
