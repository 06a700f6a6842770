package com.tuya.smart.device.list.api.data;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.List;
import java.util.Map;

/** The cards of the current home by id, and its rooms. */
public interface IDeviceUIDataContainer {
    List<RoomUIBean> getRoomList();

    Map<String, HomeItemUIBean> getMap();
}
