/*
 * Callback contract through which a screen, such as the device list fragment, receives either
 * urgent-help devices or an error code and message.
 */
package com.tuya.community.urgenthelp.view.api.view;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;

import java.util.List;

public interface IHouseSecurityDeviceListView {
    void showDevices(List<UrgentHelpDeviceBean> devices);

    void onError(String code, String error);
}
