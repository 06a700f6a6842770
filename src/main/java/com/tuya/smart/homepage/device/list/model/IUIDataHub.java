package com.tuya.smart.homepage.device.list.model;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** The device list's cards and rooms. */
public interface IUIDataHub {
    List<HomeItemUIBean> a();

    List<RoomUIBean> i();

    /** Takes the home's devices and rooms, then runs done; false when the home gives nothing to show. */
    boolean F0(HomeBean homeBean, Runnable done);

    /** The cards, under the name the home page's device provider reads them by. */
    default List<HomeItemUIBean> getItemList() {
        return a();
    }
}
