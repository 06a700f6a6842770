/*
 * Single-method callback a caller invokes to signal confirmation.
 */
package com.tuya.smart.ipc.panel.callback;

public interface ConfirmCallback {
    void onConfirm();
}
