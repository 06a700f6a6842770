/*
 * Callbacks through which the presenter drives the door screen: loading, the door list, open-door
 * progress and results, and a bind-room prompt.
 */
package com.tuya.smart.smartdoor.view;

import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;

import java.util.List;

public interface ISmartDoorMainView {
    void showLoading(boolean show);
    void showDoors(List<CommunityAuthorizedDoorBean> list);
    void showOpenDoorLoading();
    void showOpenDoorSuccess();
    void showOpenDoorFail();
    void showBindRoomDialog();
}
