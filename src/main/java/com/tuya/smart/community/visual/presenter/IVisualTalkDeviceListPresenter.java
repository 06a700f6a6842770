package com.tuya.smart.community.visual.presenter;

import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

public interface IVisualTalkDeviceListPresenter {
    void loadDeviceList(String projectId, String spaceTreeId);

    /**
     * Selection is scoped by projectId and spaceTreeId as well as by the bean itself.
     */
    void selectDevice(final String projectId, final String spaceTreeId, final VisualTalkDeviceBean bean);

    void deselectDevice(final String projectId, final String spaceTreeId, final VisualTalkDeviceBean bean);
}
