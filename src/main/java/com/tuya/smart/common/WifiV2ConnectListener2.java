/*
 * Reacts to the outcome of the WifiV2Controller's connection attempt. On success, a pairing marked
 * no-config only posts message 407 to the controller's handler. Otherwise config success is
 * reported and a code-3 command carrying the srand login key is sent. On error the code and
 * message are passed to statStart.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiV2ConnectListener2 implements WifiBaseConnect.ConnectCallback {
    public final WifiV2Controller controller;

    public WifiV2ConnectListener2(WifiV2Controller controller2) {
        this.controller = controller2;
    }

    @Override
    public void onConnectSuccess() {
        L.d("tyble_WifiV2Controller", "onConnectSuccess() called");
        if (this.controller.pairBean.isNoConfig()) {
            this.controller.handler.sendEmptyMessage(407);
        } else {
            this.controller.notifyConfigSuccess();
            // Build the command carrying the controller's auth data and send it
            WifiV2Controller controller = this.controller;
            byte[] extraData = new byte[0];
            byte[] authData = controller.getSrandLoginKeyBytes();
            WifiV2CommandCallback commandCallback = new WifiV2CommandCallback(controller);
            CommandRequest request = new CommandRequest();
            // The body is empty: payload is a zero-length array and dataLength is 0, which keeps
            // the two consistent, and extraData and extraKey are null.
            request.ackSn = 0;
            request.code = 3;
            request.payload = extraData;
            request.dataLength = 0;
            request.sessionKey = authData;
            request.extraData = null;
            // Sent under the srand login key (security flag 5) in 20-byte packets; the reply goes to WifiV2CommandCallback.
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = commandCallback;
            controller.sendRequest(request);
        }
    }

    @Override
    public void onConnectError2(String code, String msg) {
        L.d("tyble_WifiV2Controller", "onConnectFail() called with: msg = [" + msg + "]");
        this.controller.statStart(code, msg);
    }
}
