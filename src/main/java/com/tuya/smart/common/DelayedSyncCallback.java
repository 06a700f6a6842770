/*
 * Waits for an earlier operation to succeed, then hands its result callback and item list to a
 * SyncController and schedules message 1002 on the controller's handler. Errors skip the
 * controller and go straight to the wrapped callback, if there is one.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class DelayedSyncCallback implements IResultCallback {

    public final SyncController controller;
    public final IResultCallback callback;
    public final List items;

    public DelayedSyncCallback(SyncController controller, IResultCallback callback, List items) {
        this.controller = controller;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess() {
        controller.resultCallback = callback;
        // Clearing before addAll replaces any items left from an earlier run instead of appending
        // to them.
        controller.pendingItems.clear();
        // The delay below is sized from this same list: 3 items give 3 * 6000 + 9000 = 27000 ms,
        // and an empty list still waits 9000 ms.
        controller.pendingItems.addAll(this.items);
        // Delay grows with the number of pending items
        this.controller.handler.sendEmptyMessageDelayed(1002, this.items.size() * 6000 + 9000);
    }
}
