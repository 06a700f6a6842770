package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;

import java.util.List;

/**
 * View for choosing a device by room. Rooms are delivered as one list.
 */
public interface IHouseSecurityChooseDeviceView {
    void showRooms(List<TuyaCommunityRoomBean> beans);
    void onError(String errorCode, String errorMessage);
}
