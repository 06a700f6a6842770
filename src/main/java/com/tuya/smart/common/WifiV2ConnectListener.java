/*
 * Connection callback for a Wi-Fi V2 controller: errors are only logged. On success, the Bluetooth
 * link to the pairing address is dropped unless the config status is 14.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class WifiV2ConnectListener  implements WifiBaseConnect.ConnectCallback {
    public final WifiV2Controller controller;

    public WifiV2ConnectListener(WifiV2Controller wifiV2Controller) {
        controller = wifiV2Controller;
    }

    @Override
    public void onConnectError2(String s, String s1) {
        L.d("tyble_WifiV2Controller", "onConnectFail() called with: msg = [" + s1 + "]");
    }

    @Override
    public void onConnectSuccess() {
        L.d("tyble_WifiV2Controller", "onConnectSuccess:  mConfigStatus =  " + controller.configStatus);
        if (controller.configStatus != 14) {
            BluetoothClientHolder.getInstance().client.disconnect(controller.pairBean.address);
        }
    }
}
