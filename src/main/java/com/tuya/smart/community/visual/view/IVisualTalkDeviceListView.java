package com.tuya.smart.community.visual.view;

import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

import java.util.List;

public interface IVisualTalkDeviceListView {
    void showLoading();
    void hideLoading();
    void showDevices(List<VisualTalkDeviceBean> beans);
    /**
     * Tells whether the cloud placed the call to one entry.
     */
    void onCallResult(boolean success, VisualTalkDeviceBean bean);
}
