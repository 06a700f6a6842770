/*
 * Callbacks for a device list, which gets item beans or an error.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;

import java.util.List;

public interface IHouseSecurityDeviceListView {
    void showDeviceList(List<HouseSecurityDefenceDeviceItemBean> beans);
    void onError(String errorCode, String errorMessage);
}
