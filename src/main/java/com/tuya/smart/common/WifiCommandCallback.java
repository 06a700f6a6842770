/*
 * Reacts to the outcome of a command sent by WifiV2Controller. Success advances its configStatus
 * and re-arms the 403 timeout on its handler, while failure is only logged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiCommandCallback implements ActionCallback2 {
    public final WifiV2Controller controller;

    public WifiCommandCallback(WifiV2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess() {
        L.d("tyble_WifiV2Controller", "onCommandSuccess() called");
        WifiV2Controller controller = this.controller;
        // move to the next config step and restart the 403 timeout
        controller.configStatus = 14;
        // Clearing any pending 403 first keeps a single timeout scheduled, now 4000 ms after this
        // success.
        controller.handler.removeMessages(403);
        controller.handler.sendEmptyMessageDelayed(403, 4000L);
    }

    @Override
    public void onFailure(Exception e) {
        L.e("tyble_WifiV2Controller", "onError: " + e.getMessage());
    }

}
