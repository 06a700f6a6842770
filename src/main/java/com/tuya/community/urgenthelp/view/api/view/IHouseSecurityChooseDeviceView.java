/*
 * Callback contract through which a screen receives either the list of community rooms or an error
 * code and message.
 */
package com.tuya.community.urgenthelp.view.api.view;

import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;

import java.util.List;

public interface IHouseSecurityChooseDeviceView {
    void showRooms(List<TuyaCommunityRoomBean> rooms);

    void onError(String code, String error);
}
