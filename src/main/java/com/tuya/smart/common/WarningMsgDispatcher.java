/*
 * Registers itself on the SDK event bus at construction and passes each WarningEvent's message to
 * the listener through the bus's main-thread handler, skipping delivery while the listener is
 * null.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.WarningEvent;

public class WarningMsgDispatcher {
    public IWarningMsgListener listener;

    public WarningMsgDispatcher(IWarningMsgListener listener) {
        this.listener = listener;
        TuyaSdk.getEventBus().register(this);
    }

    public void onEventMainThread(WarningEvent event) {
        if (null != listener) {
            listener.onWarnMessageArrived(event.getMessage());
        }
    }
}
