/*
 * The Wi-Fi list page, redrawn from a list of networks.
 */
package com.tuya.smart.camera.wifiswitch.view;

import com.tuya.smart.camera.wifiswitch.bean.WifiValueBean;

import java.util.List;

public interface IWifiSwitchView {
    void updateList(List<WifiValueBean> list);
}
