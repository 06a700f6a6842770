/*
 * What the device-network page shows: an error dialog, or a network.
 */
package com.tuya.smart.camera.wifiswitch.view;

import com.tuya.smart.camera.wifiswitch.bean.WifiValueBean;

public interface IDeviceMessageView {
    void showErrorDialog();

    void updateText(WifiValueBean bean);
}
