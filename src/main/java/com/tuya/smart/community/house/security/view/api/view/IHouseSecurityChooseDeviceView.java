/*
 * Callbacks for a device-choosing screen, told when its room list loads or fails.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;

import java.util.List;

public interface IHouseSecurityChooseDeviceView {
    void onRoomsLoaded(List<TuyaCommunityRoomBean> beans);
    void onRoomsLoadFailed(String errorCode, String errorMessage);
}
