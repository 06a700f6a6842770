package com.tuya.smart.community.visual.presenter;

import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

public interface IVisualTalkDeviceListPresenter {
    void loadDeviceList(String projectId, String spaceTreeId);

    /**
     * Calling and opening are scoped by projectId and spaceTreeId as well as by the bean itself.
     */
    void callDevice(final String projectId, final String spaceTreeId, final VisualTalkDeviceBean bean);

    void openPanel(final String projectId, final String spaceTreeId, final VisualTalkDeviceBean bean);
}
