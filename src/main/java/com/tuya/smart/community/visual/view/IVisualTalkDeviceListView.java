package com.tuya.smart.community.visual.view;

import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

import java.util.List;

public interface IVisualTalkDeviceListView {
    void showLoading();
    void hideLoading();
    void showDevices(List<VisualTalkDeviceBean> beans);
    /**
     * Changes one entry, whereas showDevices supplies the whole list.
     */
    void updateDevice(boolean add, VisualTalkDeviceBean bean);
}
