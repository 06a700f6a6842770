package com.tuya.smart.homepage.device.list.model;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** The device list's cards and rooms. */
public interface IUIDataHub {
    List<HomeItemUIBean> getItemList();

    List<RoomUIBean> getRoomList();

    /** Takes the home's devices and rooms, then runs done; false when the home gives nothing to show. */
    boolean updateHomeData(HomeBean homeBean, Runnable done);
}
